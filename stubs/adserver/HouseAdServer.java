package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Stand-in for the house-ad server: on 127.0.0.1 it serves the house-ad list (a JSON array of
 * objects with "app_url", "package_url", "click_url" and "image_url") at listUrl(), each ad's icon
 * as a plain one-colour PNG at /icon/N.png, and a short page for every other path (the app and
 * click addresses).
 */
public class HouseAdServer {
    private static final String[] NAMES = {"one", "two", "three"};
    private static final Color[] COLORS = {Color.RED, Color.GREEN, Color.BLUE};

    private final HttpServer server;
    private final String base;

    private HouseAdServer(HttpServer server) {
        this.server = server;
        this.base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static HouseAdServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HouseAdServer ads = new HouseAdServer(server);
        server.createContext("/", ads::handle);
        server.start();
        return ads;
    }

    public String listUrl() {
        return base + "/ads.json";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/ads.json")) {
            StringBuilder list = new StringBuilder("[");
            for (int index = 0; index < NAMES.length; index++) {
                String name = NAMES[index];
                list.append(index == 0 ? "" : ",")
                        .append("{\"app_url\":\"").append(base).append("/app/").append(name)
                        .append("\",\"package_url\":\"com.example.houseads.").append(name)
                        .append("\",\"click_url\":\"").append(base).append("/click/").append(name)
                        .append("\",\"image_url\":\"").append(base).append("/icon/").append(index).append(".png\"}");
            }
            send(exchange, "application/json; charset=utf-8", list.append("]").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.matches("/icon/[0-2]\\.png")) {
            BufferedImage icon = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = icon.createGraphics();
            graphics.setColor(COLORS[path.charAt(6) - '0']);
            graphics.fillRect(0, 0, 64, 64);
            graphics.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(icon, "png", png);
            send(exchange, "image/png", png.toByteArray());
        } else {
            send(exchange, "text/html; charset=utf-8", ("<html><body>House ad " + path + "</body></html>").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
