/*
 * Abstract base for a request whose parsed result has type T: it stores a method code and URL and
 * caches the hash of the URL's host. compareTo orders requests by priority and then by sequence
 * number g. The listener fields and the j and k flags are read and written under the lock object
 * e, and callbacks run only after the listener is copied out of it.
 */
package d.a.b;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.browser.actions.MainEmptyListener;
import app.util.StringUtils;

import java.util.Map;

public abstract class p<T> implements Comparable {
    public Integer g;
    public q h;
    public a_2 o;
    /**
     * Created only when w.a_2.a is true at class load, and a_6 and b(String) check the same flag
     * before using it.
     */
    public final w.a_2 a_5 = w.a_2.a ? new w.a_2() : null;
    public final Object e = new Object();
    public boolean i = true;
    public boolean j;
    public boolean k;
    public boolean l;
    public d.a.b.b_2.a_2 n;
    public final int b;
    public final String c;
    public r.a_2 f;
    public f_2 m;
    // hash code of the URL's host, 0 when there is none
    public final int d_4;

    public p(int method, String url, r.a_2 listener) {
        int hostHash = 0;
        j = false;
        k = false;
        l = false;
        n = null;
        b = method;
        c = url;
        f = listener;
        m = new f_2();
        // A null or empty URL, or one with no host, leaves the hash at 0.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    hostHash = host.hashCode();
                }
            }
        }
        d_4 = hostHash;
    }

    // the URL, prefixed with the method when it is neither 0 nor -1
    public String c() {
        String url = c;
        int method = b;
        // For method 1 and URL U the key is "1-U"; for 0 or -1 it is U alone.
        return method != 0 && method != -1 ? Integer.toString(method) + "-" + url : url;
    }

    @Override
    public int compareTo(Object other) {
        p otherRequest = (p) other;
        b_2 left = b_2.NORMAL;
        b_2 right = otherRequest.h();
        // This request always counts as NORMAL rather than calling its own h(). If the other's h()
        // is also NORMAL, g decides: 3 against 7 gives -4, so the lower g sorts first. If the
        // other is HIGH, 2 - 1 = 1 puts it first. g must be set on both requests, or intValue
        // throws.
        return left == right ? g.intValue() - otherRequest.g.intValue() : right.ordinal() - left.ordinal();
    }

    @Override
    public String toString() {
        // A d_4 of 255 prints as "0xff", giving a line such as "[ ] U 0xff NORMAL 4".
        String hostHash = StringUtils.newStringBuilder("0x").append(Integer.toHexString(d_4)).toString();
        return new StringBuilder().append(k() ? "[X] " : "[ ] ").append(c).append(" ").append(hostHash).append(" ")
                .append(b_2.NORMAL).append(" ").append(g).toString();
    }

    public static w.a_2 a(p request) {
        return request.a_5;
    }

    public p<?> a(d.a.b.b_2.a_2 entry) {
        this.n = entry;
        return this;
    }

    public abstract r<T> a(m response);

    public void a(a_2 listener) {
        synchronized (e) {
            o = listener;
        }
    }

    public void a(r<?> response) {
        a_2 listener;
        // The callback runs outside the lock, after the listener is copied under e.
        synchronized (e) {
            listener = o;
        }
        if (listener != null) {
            ((d_2.a_2) listener).a(this, response);
        }
    }

    public void a(v error) {
        r.a_2 listener;
        synchronized (e) {
            listener = f;
        }
        if (listener != null) {
            // only the cast is made; no callback receives the error
            MainEmptyListener emptyListener = (MainEmptyListener) listener;
        }
    }

    public abstract void a(T response);

    public void a_6(String marker) {
        if (w.a_2.a) {
            a_5.a(marker, Thread.currentThread().getId());
        }
    }

    public v b(v error) {
        return error;
    }

    public void b(String marker) {
        q queue = this.h;
        if (queue != null) {
            queue.b(this);
        }
        if (w.a_2.a) {
            long threadId = Thread.currentThread().getId();
            if (Looper.myLooper() != Looper.getMainLooper()) {
                // Off the main thread, the marker and thread id are posted to the main looper and
                // the method returns, so a_5 is used here only on the main thread.
                new Handler(Looper.getMainLooper()).post(new o(this, marker, threadId));
                return;
            }
            a_5.a(marker, threadId);
            a_5.a(toString());
        }
    }

    public Map<String, String> g() {
        return null;
    }

    public b_2 h() {
        return b_2.NORMAL;
    }

    public int i() {
        return d_4;
    }

    /**
     * j() reads field k, which l() sets; k() reads field j, which is what toString shows as [X].
     */
    public boolean j() {
        synchronized (e) {
            return k;
        }
    }

    public boolean k() {
        synchronized (e) {
            return j;
        }
    }

    public void l() {
        synchronized (e) {
            k = true;
        }
    }

    public void m() {
        a_2 listener;
        synchronized (e) {
            listener = o;
        }
        if (listener != null) {
            ((d_2.a_2) listener).b(this);
        }
    }

    public final boolean n() {
        return i;
    }

    public enum b_2 {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }

    interface a_2 {}
}
