/*
 * Stand-in for the game's push server (GcmRegistrar's register.json and unregister.json at
 * push.gateway.example, which runs map to 127.0.0.1): a POSTed register_id is kept as registered
 * (register) or forgotten (unregister), answering 200. Served by StandInServer's push listener.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PushGateway implements HttpHandler {
    private static final Set<String> registered = new LinkedHashSet<String>();
    private static volatile boolean failing = false;
    private static int requests = 0;

    /** Test hook: while set, every request answers 503 (the server is down). */
    public static void setFailing(boolean value) {
        failing = value;
    }

    /** The registration ids registered now. */
    public static synchronized Set<String> registered() {
        return new LinkedHashSet<String>(registered);
    }

    /** How many requests have arrived. */
    public static synchronized int requests() {
        return requests;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServer.params(exchange);
        String path = exchange.getRequestURI().getPath();
        String id = params.get("register_id");
        int status;
        synchronized (PushGateway.class) {
            requests++;
            if (failing) {
                status = 503;
            } else if (!"POST".equals(exchange.getRequestMethod()) || id == null || id.isEmpty()) {
                status = 400;
            } else if (path.equals("/gcm/register.json")) {
                registered.add(id);
                status = 200;
            } else if (path.equals("/gcm/unregister.json")) {
                registered.remove(id);
                status = 200;
            } else {
                status = 404;
            }
        }
        StandInServer.reply(exchange, status, "{\"status\":" + status + "}");
    }
}
