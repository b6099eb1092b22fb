/*
 * Stand-in for the payment server (PaymentSdk's calls under /payment/), which can't be had here.
 * Every call must be signed the way PaymentSdk signs: otp is the one-time code of the session's
 * secret_key (the payment_secret_key setting) for the current 30 s step (one step either side
 * allowed), token the HMAC of the MD5 of the query's values as sent, in order, followed by the
 * otp; a bad one answers -1, a call without an access token 104. payment_list answers the methods
 * of the data file (stubs/standin/payment_list.json), each product with a new transaction id;
 * payment_google verifies a receipt for such a transaction: unpaid (111) unless a test has called
 * setPaying(true), then paid once (110, the product's message).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import vn.lanbevan.sdk.lib.SecurityUtils;

public class PaymentApi implements HttpHandler {
    /** The payment_secret_key setting, which the session hands the client as secret_key. */
    static final String SECRET = "aowStandInPaySecret";
    static final String DATA = "stubs/standin/payment_list.json";

    private static volatile boolean paying = false;
    /** Transaction ids handed out and not yet paid, with their products. */
    private static final Map<String, JsonObject> transactions = new HashMap<String, JsonObject>();
    private static int nextTransaction = 1;

    /** Test hook: whether a verified receipt counts as paid (true) or every one is unpaid. */
    public static void setPaying(boolean value) {
        paying = value;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<String, String>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            params.put(eq < 0 ? pair : pair.substring(0, eq), eq < 0 ? "" : pair.substring(eq + 1));
        }
        String answer;
        synchronized (PaymentApi.class) {
            answer = answer(exchange, params);
        }
        StandInServer.reply(exchange, 200, answer);
    }

    private static String answer(HttpExchange exchange, Map<String, String> params) throws IOException {
        if (!StandInServer.signed(params, SECRET, SecurityUtils::getMD5)) {
            return message(-1, "Invalid request signature", null);
        }
        if (params.getOrDefault("access_token", "").isEmpty()) {
            return message(104, "Your session has expired, please log in again", null);
        }
        String call = params.get("control") + "/" + params.get("func");
        switch (call) {
        case "payment/payment_list":
            JsonObject list = JsonParser.parseString(Files.readString(Paths.get(DATA))).getAsJsonObject();
            for (JsonElement method : list.getAsJsonArray("methods")) {
                JsonObject m = method.getAsJsonObject();
                if (m.has("url")) {
                    m.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host") + m.get("url").getAsString());
                }
                JsonArray products = m.getAsJsonArray("products");
                for (int i = 0; products != null && i < products.size(); i++) {
                    String id = "T" + nextTransaction++;
                    transactions.put(id, products.get(i).getAsJsonObject().deepCopy());
                    products.get(i).getAsJsonObject().addProperty("transaction_id", id);
                    products.get(i).getAsJsonObject().remove("paid");
                }
            }
            return message(100, "OK", list);
        case "payment/payment_google":
            String id = URLDecoder.decode(params.getOrDefault("transaction_id", ""), StandardCharsets.UTF_8);
            String receipt = URLDecoder.decode(params.getOrDefault("receipt_data", ""), StandardCharsets.UTF_8);
            if (!paying || receipt.isEmpty() || !transactions.containsKey(id)) {
                return message(111, "The payment has not been received", null);
            }
            return message(110, transactions.remove(id).get("paid").getAsString(), null);
        default:
            return message(-2, "Unknown function " + call, null);
        }
    }

    private static String message(int code, String message, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.addProperty("desc", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer.toString();
    }
}
