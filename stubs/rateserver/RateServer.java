/*
 * Stand-in for the public exchange-rate server that ExchangeRateFetcher asks (it cannot be had): a
 * small HTTP server on the JDK's com.sun.net.httpserver, bound to 127.0.0.1, that answers
 * GET /currency?from=X&to=Y with {"rate": r}, where one X is worth r Y, computed from a rate table
 * file of "CODE value" lines (the value of one base unit in that currency, see stubs/rates.txt).
 * An unknown or missing code gets status 400. Run it with
 *   java -cp target/classes rateserver.RateServer stubs/rates.txt 8090
 * and point the app's "rateServerUrl" setting (BudgetPreferences.getRateServerUrl) at
 * http://127.0.0.1:8090.
 */
package rateserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class RateServer {

    private final Map<String, Double> table = new HashMap<>();
    private final HttpServer server;

    public RateServer(Path tableFile, int port) throws IOException {
        for (String line : Files.readAllLines(tableFile, StandardCharsets.UTF_8)) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 2 && !parts[0].startsWith("#")) {
                table.put(parts[0].toUpperCase(), Double.parseDouble(parts[1]));
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/currency", this::answer);
    }

    /** The address to put in the app's rateServerUrl setting. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8").toUpperCase());
            }
        }
        Double from = table.get(query.get("from"));
        Double to = table.get(query.get("to"));
        int status = from != null && to != null ? 200 : 400;
        String body = status == 200 ? "{\"rate\": " + (to / from) + "}" : "{\"err\": \"unknown currency\"}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        RateServer server = new RateServer(Paths.get(args.length > 0 ? args[0] : "stubs/rates.txt"),
                args.length > 1 ? Integer.parseInt(args[1]) : 8090);
        server.start();
        System.out.println("Rate server at " + server.getUrl());
    }
}
