/*
 * Stand-in HTTP server for the app's APIs (see the README): serves the files of a folder by
 * request path, with the content type the app expects for the file's extension, and answers 404
 * for anything it does not have. The query string is ignored; a path that names a folder is
 * answered with that folder's index.* file. It holds no answers of its own.
 *
 * Run:   java stubs/StubServer.java <folder> <port>
 * The app, started with -Dnews.server=127.0.0.1:<port>, asks for
 * http://127.0.0.1:<port>/<original host>/<original path>, so the folder holds one sub-folder per
 * host, e.g. <folder>/www5.broadcaster.example/news/app/service.json.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StubServer {

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: java stubs/StubServer.java <folder> <port>");
            System.exit(2);
        }
        Path root = Path.of(args[0]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[1])), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
        System.out.println("serving " + root + " on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    static void serve(Path root, HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        Path file = root.resolve(path.substring(1)).normalize();
        if (file.startsWith(root) && Files.isDirectory(file)) {
            File[] index = file.toFile().listFiles((dir, name) -> name.startsWith("index."));
            file = index != null && index.length > 0 ? index[0].toPath() : file;
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        if (!file.startsWith(root) || !Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", contentType(file.getFileName().toString()));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * JSON (and the extension-less API paths, which answer JSON) as UTF-8; XML as plain
     * application/xml, so the client reads the charset from the XML declaration (the feeds are
     * Shift_JIS); other text (.txt, .js) as Shift_JIS.
     */
    static String contentType(String name) {
        if (name.endsWith(".json")) return "application/json; charset=utf-8";
        if (name.endsWith(".xml")) return "application/xml";
        if (name.endsWith(".txt") || name.endsWith(".js")) return "text/plain; charset=Shift_JIS";
        return "application/json; charset=utf-8";
    }
}
