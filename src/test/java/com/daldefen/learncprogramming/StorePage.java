package com.daldefen.learncprogramming;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The store page the version check reads, answered from this machine: the app keeps asking for its
 * own store address, and in the test JVM https answers that one host from a local page showing the
 * given "Current Version". Other https hosts are not reachable in tests.
 */
final class StorePage {

    static volatile String version = "";
    static final AtomicInteger requests = new AtomicInteger();
    private static int port;

    private StorePage() {
    }

    static synchronized void serve(String currentVersion) throws IOException {
        version = currentVersion;
        requests.set(0);
        if (port != 0) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] page = ("<html><body><div><span>Updated</span><span>December 2026</span></div>"
                    + "<div><span>Current Version</span><span>" + version + "</span></div></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(page);
            }
            requests.incrementAndGet();
        });
        server.start();
        port = server.getAddress().getPort();
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!url.getHost().equals("play.google.com")) {
                    throw new IOException(url.getHost() + " is not reachable in tests");
                }
                return new URL("http://localhost:" + port + url.getFile()).openConnection();
            }
        });
    }
}
