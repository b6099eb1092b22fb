/*
 * Stand-in for the Mobo account server (ApiClient's calls under /api/), which can't be had here.
 * Accounts live in memory, passwords as the client sends them (MD5). Every call but ntp must be
 * signed the way ApiClient signs: otp is the one-time code of the secretkey_id setting for the
 * current 30 s step (one step either side allowed) and token the HMAC of the parameter values in
 * the order sent followed by the otp; a bad one answers "-1". Answers are the SDK's Message JSON. Bad
 * server answers that the client reports (its log URL, /api/log) are kept for reading.
 */
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import vn.lanbevan.sdk.lib.SecurityUtils;

public class AccountApi implements HttpHandler {
    /** The secretkey_id setting. */
    static final String SECRET = "aowStandInSecret1";

    private static final Map<String, JsonObject> accountsByName = new HashMap<String, JsonObject>();
    private static final Map<String, JsonObject> accountsByToken = new HashMap<String, JsonObject>();
    private static final Map<String, String> passwords = new HashMap<String, String>();
    private static final List<Map<String, String>> logs = new ArrayList<Map<String, String>>();
    private static int nextId = 1000001;

    /** The reports posted to the log URL, oldest first. */
    public static synchronized List<Map<String, String>> logs() {
        return new ArrayList<Map<String, String>>(logs);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServer.params(exchange);
        String answer;
        synchronized (AccountApi.class) {
            answer = answer(exchange, params);
        }
        StandInServer.reply(exchange, 200, answer);
    }

    private static String answer(HttpExchange exchange, Map<String, String> params) {
        if (exchange.getRequestURI().getPath().endsWith("/log")) {
            logs.add(params);
            return message("200", "Logged", null);
        }
        String call = params.get("control") + "/" + params.get("func");
        if ("user/ntp".equals(call)) {
            JsonObject data = new JsonObject();
            data.addProperty("timestamps", System.currentTimeMillis() / 1000L);
            return message("103", "OK", data);
        }
        if (!StandInServer.signed(params, SECRET, text -> text)) {
            return message("-1", "Invalid request signature", null);
        }
        String name = params.get("user_name");
        JsonObject account = accountsByToken.get(params.get("access_token"));
        switch (call) {
        case "index/init":
            return message("200", "OK", links("http://" + exchange.getRequestHeaders().getFirst("Host")));
        case "user/register":
            // The client sends the MD5 of the password, so an empty one comes as the MD5 of "".
            String sent = params.get("password");
            if (name == null || name.isEmpty() || sent == null || sent.equals(SecurityUtils.getMD5(""))) {
                return message("500022", "Please enter a user name and a password", null);
            }
            if (accountsByName.containsKey(name)) {
                return message("500021", "This user name is already taken", null);
            }
            account = newAccount(name, params.get("email"), "");
            passwords.put(name, sent);
            return login("500020", account);
        case "user/authorize":
            String password = passwords.get(name);
            if (password == null || !password.equals(params.get("password"))) {
                return message("500011", "Wrong user name or password", null);
            }
            return login("500010", accountsByName.get(name));
        case "user/authorize_facebook":
            String fbToken = params.get("fb_access_token");
            if (fbToken == null || fbToken.isEmpty()) {
                return message("500012", "Facebook login failed", null);
            }
            account = accountsByName.get("fb:" + fbToken);
            return login("500010", account != null ? account : newAccount("fb:" + fbToken, "", fbToken));
        case "user/get":
            if (account == null || !account.get("user_id").getAsString().equals(params.get("user_id"))) {
                return message("-3", "Your session has expired, please log in again", null);
            }
            return message("500102", "OK", account);
        case "user/logout":
            if (account == null) {
                return message("-3", "Your session has expired, please log in again", null);
            }
            accountsByToken.remove(params.get("access_token"));
            return message("500110", "Logged out", null);
        default:
            return message("-2", "Unknown function " + call, null);
        }
    }

    private static JsonObject newAccount(String name, String email, String fbId) {
        JsonObject account = new JsonObject();
        account.addProperty("user_id", String.valueOf(nextId++));
        account.addProperty("user_name", name);
        account.addProperty("email", email);
        account.addProperty("fb_id", fbId);
        account.addProperty("create_date", LocalDate.now().toString());
        account.addProperty("active", "Y");
        accountsByName.put(name, account);
        return account;
    }

    /** A new session token for the account. */
    private static String login(String code, JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(token, account);
        JsonObject data = new JsonObject();
        data.add("user_id", account.get("user_id"));
        data.addProperty("access_token", token);
        return message(code, "OK", data);
    }

    /** The index: the account links and the service URLs, all on this server. */
    private static JsonObject links(String base) {
        JsonObject data = new JsonObject();
        data.addProperty("forget_password", base + "/api/forget_password");
        data.addProperty("change_password", base + "/api/change_password");
        data.addProperty("payment", base + "/payment");
        data.addProperty("url_service_mobo", base + "/api/");
        data.addProperty("url_mobo_api", base + "/api/");
        data.addProperty("url_log_sdk", base + "/api/log");
        data.addProperty("url_payment_service", base + "/payment");
        return data;
    }

    private static String message(String code, String message, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer.toString();
    }
}
