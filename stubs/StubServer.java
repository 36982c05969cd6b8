/*
 * Stand-in HTTP server for the app's APIs (see the README): serves the files of a folder by
 * request path, with the content type the app expects for the file's extension, and answers 404
 * for anything it does not have. It holds no answers of its own.
 *
 * The one query rule: a path that names a folder is answered with the folder's file named after
 * the first of the query's name=value pairs that it holds (<name>=<value> or <name>=<value>.<ext>,
 * the pairs tried in the query's order), else with its index.* file. So
 * newsweb/v1.1/getdata?format=json&target=syuyo is answered by getdata/target=syuyo.json when the
 * folder holds it, and by getdata/index.json when not. A path that names a file ignores the query.
 *
 * The POST rule: a POST (the push registration, the location sends) is answered like a GET, with
 * the file at its path, or 404; its body is read and logged, never kept.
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
import java.util.ArrayList;
import java.util.List;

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
            file = byQuery(file, exchange.getRequestURI().getRawQuery());
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] posted = exchange.getRequestBody().readAllBytes();
        if (posted.length > 0) {
            System.out.println("  " + new String(posted, StandardCharsets.UTF_8));
        }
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

    /** The folder's file named after the first query pair it holds, else its index.* file (the header's rule). */
    static Path byQuery(Path folder, String query) {
        List<String> names = new ArrayList<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            names.add(URLDecoder.decode(pair, StandardCharsets.UTF_8));
        }
        names.add("index");
        for (String name : names) {
            File[] found = folder.toFile().listFiles((dir, file) -> file.equals(name) || file.startsWith(name + "."));
            if (found != null && found.length > 0) return found[0].toPath();
        }
        return folder;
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
