package d.a.b;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Volley's VolleyLog (obfuscated d.a.b.w); a_2 is its MarkerLog, which collects a
 * request's markers and logs them with their times when the request finishes.
 */
public class w {
    public static class a_2 {
        public static final boolean a = Log.isLoggable("Volley", Log.VERBOSE);
        private final List<String> b = new ArrayList<>();
        private final long c = SystemClock.elapsedRealtime();

        public synchronized void a(String name, long threadId) {
            // Times here run from creation; Volley logs each marker's gap from the previous one.
            b.add("+" + (SystemClock.elapsedRealtime() - c) + " ms [" + threadId + "] " + name);
        }

        public synchronized void a(String header) {
            Log.d("Volley", "(" + (SystemClock.elapsedRealtime() - c) + " ms) " + header);
            for (String marker : b) {
                Log.d("Volley", marker);
            }
        }
    }
}
