package i;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands for the Vimeo extractor (obfuscated i.d_2), a small replacement: on a thread of its own it
 * takes the numeric video id from the URL, fetches the player config JSON from configUrl and reads
 * its progressive streams (request.files.progressive, each with a "quality" and a "url"). The
 * listener is called on that thread. The password is not used.
 */
public class d_2 {
    public static d_2 a;
    // the player config address; %s is the video id
    public static String configUrl = "https://player.vimeo.com/video/%s/config";

    public void a(String url, String password, a_2 listener) {
        new Thread(() -> b(url, listener)).start();
    }

    private void b(String url, a_2 listener) {
        e_2 video = new e_2();
        try {
            Matcher id = Pattern.compile("/(\\d+)(?=[/?#]|$)").matcher(url);
            if (!id.find()) {
                throw new IOException("No video id in " + url);
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(String.format(configUrl, id.group(1))).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for the config of " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int count; (count = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, count);
                }
            }
            JSONArray streams = new JSONObject(body.toString(StandardCharsets.UTF_8.name()))
                    .getJSONObject("request").getJSONObject("files").getJSONArray("progressive");
            for (int index = 0; index < streams.length(); index++) {
                JSONObject stream = streams.getJSONObject(index);
                video.a.put(stream.getString("quality"), stream.getString("url"));
            }
        } catch (Exception e) {
            listener.a(e);
            return;
        }
        listener.a(video);
    }
}
