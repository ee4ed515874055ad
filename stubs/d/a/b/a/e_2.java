package d.a.b.a;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for Volley's DiskBasedCache (obfuscated d.a.b.a.e_2): one file per cache key in a
 * folder. An unreadable file counts as a miss.
 */
public class e_2 implements d.a.b.b_2 {
    public final File a;

    public e_2(File root) {
        a = root;
    }

    @Override
    public synchronized void a() {
        // Only creates the folder, whereas Volley's cache also indexes the files already there.
        a.mkdirs();
    }

    @Override
    public synchronized d.a.b.b_2.a_2 a(String key) {
        File file = b(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            d.a.b.b_2.a_2 entry = new d.a.b.b_2.a_2();
            String etag = in.readUTF();
            entry.b = etag.isEmpty() ? null : etag;
            entry.c = in.readLong();
            entry.d = in.readLong();
            entry.e = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (int count = in.readInt(); count > 0; count--) {
                entry.e.put(in.readUTF(), in.readUTF());
            }
            entry.a = new byte[in.readInt()];
            in.readFully(entry.a);
            return entry;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void a(String key, d.a.b.b_2.a_2 entry) {
        // No total size is enforced here, unlike Volley, which prunes old entries to stay under a
        // limit.
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(b(key)))) {
            out.writeUTF(entry.b == null ? "" : entry.b);
            out.writeLong(entry.c);
            out.writeLong(entry.d);
            out.writeInt(entry.e.size());
            for (Map.Entry<String, String> header : entry.e.entrySet()) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            out.writeInt(entry.a.length);
            out.write(entry.a);
        } catch (IOException e) {
            b(key).delete();
        }
    }

    private File b(String key) {
        return new File(a, Integer.toHexString(key.hashCode()) + "-" + key.length());
    }
}
