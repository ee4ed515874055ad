/*
 * Test helpers. waitFor repeatedly idles the main looper and sleeps 20 ms until a condition holds,
 * giving background threads time to finish. server and serve start an HttpServer on a free
 * loopback port and register handlers that answer with a fixed body.
 */
package com.obrilia.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

/** Shared by the tests: runs the main looper until a condition holds, and serves bodies from 127.0.0.1. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Idles the main looper, letting background threads work, until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the deadline, so one that already holds returns at once
        // without idling the looper.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static HttpServer server() throws IOException {
        // Port 0 lets the system choose a free port, and serve reads it back from getAddress; a
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.start();
        return server;
    }

    /** Answers GETs of path with the body and content type, and returns the full address. */
    public static String serve(HttpServer server, String path, String type, byte[] body) {
        // A context matches any path that begins with path, and createContext throws
        // IllegalArgumentException if path is already registered on this server.
        server.createContext(path, exchange -> {
            exchange.getResponseHeaders().set("Content-Type", type);
            // With an empty body this passes 0, which HttpServer takes as a chunked response of no
            // set length; close then ends it with nothing written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }
}
