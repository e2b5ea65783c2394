// Stand-in for the cross-promotion ad service (a server that cannot be had here): a small HTTP
// server on 127.0.0.1 that answers the app's two calls from apps.tsv beside it, counts and logs
// the reported downloads, and serves the icons under icons/. Start it with
// `java -cp target/classes adservice.AdService [port]` from the project folder (port 80 by default).
package adservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdService {
    private static final String BASE = "/prank_adservice/";
    private final File folder;
    private final Map<String, Integer> downloads = new ConcurrentHashMap<>();
    private final HttpServer server;

    private AdService(File folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port), 0);
        server.createContext(BASE, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange);
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    public static AdService start(int port) throws IOException {
        return new AdService(new File("stubs/adservice"), port);
    }

    public void stop() {
        server.stop(0);
    }

    /** How many downloads were reported for the package. */
    public int downloads(String packageName) {
        Integer count = downloads.get(packageName);
        return count == null ? 0 : count;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(BASE.length());
        if (name.equals("getalladsnew.php")) {
            String from = readForm(exchange).get("packagename");
            StringBuilder data = new StringBuilder();
            for (String line : Files.readAllLines(new File(folder, "apps.tsv").toPath(), StandardCharsets.UTF_8)) {
                String[] app = line.split("\t");
                // A promoted app is never offered to itself.
                if (app.length == 4 && !app[2].equals(from)) {
                    data.append(data.length() == 0 ? "" : ",").append("{\"app_name\":").append(quote(app[0]))
                            .append(",\"app_desc\":").append(quote(app[1])).append(",\"package_name\":")
                            .append(quote(app[2])).append(",\"app_icon\":").append(quote(app[3])).append('}');
                }
            }
            send(exchange, 200, "application/json", ("{\"success\":1,\"data\":[" + data + "]}").getBytes(StandardCharsets.UTF_8));
        } else if (name.equals("updatedownloadcount.php")) {
            Map<String, String> form = readForm(exchange);
            String clicked = form.get("clickedpackagename");
            int count = downloads.merge(String.valueOf(clicked), 1, Integer::sum);
            System.out.println("AdService: download of " + clicked + " from " + form.get("frompackagename")
                    + " (adtype " + form.get("adtype") + "), " + count + " so far");
            send(exchange, 200, "application/json", "{\"success\":1}".getBytes(StandardCharsets.UTF_8));
        } else if (name.startsWith("icons/") && new File(folder, name).isFile()) {
            send(exchange, 200, "image/png", Files.readAllBytes(new File(folder, name).toPath()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
        System.out.println("AdService: listening on 127.0.0.1");
    }
}
