// Stand-in for the remote config server, which cannot be had here: serves the files of
// stubs/config (the config JSON and the placeholder image) on 127.0.0.1, at the port of the
// app's config_url setting. The tests and the start (AppStart) run it.
package com.torvavel.coins.diamonds.guide;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class ConfigServer {
    public static HttpServer start(String configUrl) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(configUrl).getPort()), 0);
        server.createContext("/", exchange -> {
            File file = new File("stubs/config", exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
