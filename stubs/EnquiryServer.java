/*
 * Stand-in for the enquiry web server, which can't be had here. It runs with the JDK alone:
 *     java stubs/EnquiryServer.java PORT
 * and listens on 127.0.0.1:PORT. It takes the enquiry form's POST at /app_movies/saveyogaeng.php,
 * decodes the fields fname, email, phone, address, requests and course, appends each enquiry as a
 * line to enquiries.txt in the folder it was started from, and answers with a line naming what it
 * saved. Point the app at it with -Denquiry.url=http://127.0.0.1:PORT/app_movies/saveyogaeng.php.
 */

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.Map;

public class EnquiryServer {

    static final String[] FIELDS = {"fname", "email", "phone", "address", "requests", "course"};

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app_movies/saveyogaeng.php", exchange -> {
            if (!"POST".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(405, -1);
                exchange.close();
                return;
            }
            // A form body without a charset is ISO-8859-1, HTTP's default and the app's encoding.
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            int at = type.indexOf("charset=");
            Charset charset = at < 0 ? StandardCharsets.ISO_8859_1 : Charset.forName(type.substring(at + 8).trim());
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.US_ASCII).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), charset), URLDecoder.decode(pair.substring(eq + 1), charset));
                }
            }
            StringBuilder saved = new StringBuilder();
            for (String field : FIELDS) {
                saved.append(saved.length() == 0 ? "" : "\t").append(field).append('=').append(form.getOrDefault(field, ""));
            }
            Files.write(Paths.get("enquiries.txt"), (saved + "\n").getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            byte[] answer = ("saved enquiry: " + saved + "\n").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.out.println("Enquiry server on http://127.0.0.1:" + port + "/app_movies/saveyogaeng.php");
    }
}
