package d.e.a.a;

import com.loopj.android.http.LogHandler;

/**
 * Stands for android-async-http's LogHandler (obfuscated d.e.a.a.h_2); a(..) logs with a
 * throwable.
 */
public class h_2 extends LogHandler {
    public void a(int priority, String tag, String message, Throwable error) {
        logWithThrowable(priority, tag, message, error);
    }
}
