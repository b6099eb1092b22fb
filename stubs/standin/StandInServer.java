/*
 * Stand-in for the game's back-end hosts, which can't be had here: one small HTTP server on
 * 127.0.0.1 that serves the account API (AccountApi, under /api/) and the payment API
 * (PaymentApi, under /payment/) on the port set by -Dstandin.port (18080 unless set; the
 * mobosdk_domain string points there), and a second listener for the push gateway (PushGateway,
 * /gcm/) on -Dstandin.push.port (80, the port of the fixed push URL; runs map push.gateway.example
 * to 127.0.0.1). The start command and the tests start it in-process.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;

import vn.lanbevan.sdk.lib.TOTPUtils;

public final class StandInServer {
    public static final int PORT = Integer.getInteger("standin.port", 18080);
    public static final int PUSH_PORT = Integer.getInteger("standin.push.port", 80);

    private static HttpServer api;
    private static HttpServer push;

    private StandInServer() {
    }

    /** Starts both listeners once; later calls do nothing. */
    public static synchronized void start() throws IOException {
        if (api != null) {
            return;
        }
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        api.createContext("/api/", new AccountApi());
        api.createContext("/payment/", new PaymentApi());
        api.start();
        push = HttpServer.create(new InetSocketAddress("127.0.0.1", PUSH_PORT), 0);
        push.createContext("/gcm/", new PushGateway());
        push.start();
    }

    public static synchronized void stop() {
        if (api != null) {
            api.stop(0);
            push.stop(0);
            api = null;
            push = null;
        }
    }

    /** The query's and the form body's parameters, decoded, in the order they were sent. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        return params;
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /**
     * Whether a call is signed with secret the way the SDK signs: otp is the secret's one-time code
     * for the current 30 s step (one step either side allowed), token the keyed hash of hashed(the
     * values of the other parameters in order, followed by the otp).
     */
    static boolean signed(Map<String, String> params, String secret, UnaryOperator<String> hashed) {
        String otp = params.getOrDefault("otp", "");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (!"otp".equals(param.getKey()) && !"token".equals(param.getKey())) {
                text.append(param.getValue());
            }
        }
        if (!TOTPUtils.getToken(secret, hashed.apply(text + otp)).equals(params.get("token"))) {
            return false;
        }
        long now = System.currentTimeMillis() / 1000L;
        for (long step = -1; step <= 1; step++) {
            if (otp.equals(TOTPUtils.getCode(secret, now + step * 30))) {
                return true;
            }
        }
        return false;
    }

    static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
