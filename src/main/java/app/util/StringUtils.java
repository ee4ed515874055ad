/*
 * Static helpers with no shared state: most join text by concatenation or StringBuilder appends,
 * and a few wrap Parcel reads, error reporting, task creation and verbose logging. Methods that
 * return a StringBuilder leave it open for more appends, while the append* methods write into the
 * builder the caller passes in.
 */
package app.util;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;

import d.d.b.a.e.a.LR;
import d.d.b.a.e.a.NR;
import d.d.b.a.e.a.Qu;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    /**
     * String.valueOf turns null into "null", so a null obj counts as 4; for 42 with offset 3 the
     * result is 2 + 3 = 5.
     */
    public static int lengthWithOffset(Object obj, int offset) {
        return String.valueOf(obj).length() + offset;
    }

    /**
     * The RemoteException carries no message or cause, so only Helpers.logAdError receives them;
     * callers throw the returned value.
     */
    public static RemoteException remoteError(String m, Throwable cause) {
        Helpers.logAdError(m, cause);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not read from or reuse
     * it afterwards.
     */
    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Every task made here is logged under the operation label before it is returned.
     */
    public static Qu createTask(Object source, Executor executor, String operation) {
        Qu task = new Qu(source, executor);
        Helpers.logAdTask(task, operation);
        return task;
    }

    /**
     * capacity only sizes the initial buffer and never changes the text: (16, "n=", 5) gives "n=5"
     * at any capacity.
     */
    public static String buildStringWithCapacity(int capacity, String a, int v) {
        return new StringBuilder(capacity).append(a).append(v).toString();
    }

    public static String buildDetailedString(int capacity, String a, int v1, String b, int v2) {
        return new StringBuilder(capacity).append(a).append(v1).append(b).append(v2).toString();
    }

    /**
     * The count is appended to the caller's builder, so sb keeps it after this returns.
     */
    public static String appendViewCount(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.getChildCount());
        return sb.toString();
    }

    /**
     * Concatenation prints a null string or object as "null", so ("id:", 7) gives "id:7" and
     * (null, 7) gives "null7".
     */
    public static String concatStringInt(String a, int v) {
        return a + v;
    }

    public static String concatStringObject(String a, Object o) {
        return a + o;
    }

    public static String concatStringObjectString(String a, Object o, String b) {
        return a + o + b;
    }

    public static String concatStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendObjectAndString(StringBuilder sb, Object o, String s) {
        sb.append(o);
        sb.append(s);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String b) {
        sb.append(parser.getPositionDescription());
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder newStringBuilderWithCapacity(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newStringBuilder(String a) {
        return new StringBuilder().append(a);
    }

    public static StringBuilder newStringBuilderWithInt(String a, int v, String b) {
        return new StringBuilder().append(a).append(v).append(b);
    }

    public static StringBuilder newStringBuilderWithInts(String a, int v1, String b, int v2, String c) {
        return new StringBuilder().append(a).append(v1).append(b).append(v2).append(c);
    }

    /**
     * NR.a must write arg into the parcel from lr.a() before the parcel and operation code go to
     * lr.b.
     */
    public static void transactInterface(LR lr, IInterface arg, int operation) {
        android.os.Parcel parcel = lr.a();
        NR.a(parcel, arg);
        lr.b(operation, parcel);
    }

    public static StringBuilder newStringBuilderObject(String a, Object o, String b) {
        return new StringBuilder().append(a).append(o).append(b);
    }

    public static StringBuilder newStringBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * The tag is the last parameter, and the message is a and b joined, so ("count=", 3, tag) logs
     * "count=3".
     */
    public static void logVerbose(String a, Object b, String tag) {
        Log.v(tag, a + b);
    }
}
