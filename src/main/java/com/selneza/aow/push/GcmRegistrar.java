/*
 * Reports a GCM registration id to the push server as form-encoded HTTP POSTs, and records the
 * outcome with GCMRegistrar.setRegisteredOnServer. register builds the parameter map and retries
 * post up to ten times with a doubling, randomly jittered delay, while unregister makes a single
 * attempt. post encodes the map through encodeParams, adds the device udid header and returns the
 * HTTP status, and both callers treat only status 200 as success. register blocks through its
 * sleeps, so it must be called off the UI thread.
 */
package com.selneza.aow.push;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gcm.GCMRegistrar;
import com.selneza.aow.utils.system.AppLog;
import com.selneza.aow.utils.system.DeviceInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class GcmRegistrar {
    private static AsyncTask<Void, Void, Void> task = null;
    private static Context                     context;
    /**
     * Source of the 0-999 ms jitter added to register's first backoff.
     */
    private static final Random                random = new Random();

    /**
     * Issue a POST/DELETE request to the given URL with the given parameters.
     * <p>
     * If params is {@code null}, a DELETE request will be issued, otherwise a
     * POST request would be issued.
     */
    private static int post(String endpoint, Map<String, String> params) throws IOException {
        URL url;
        try {
            url = new URL(endpoint);
        } catch (MalformedURLException e) {
            // Rethrown unchecked, so it escapes register's IOException handler instead of counting
            // as a failed attempt.
            throw new IllegalArgumentException("invalid url: " + endpoint);
        }

        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) url.openConnection();
            conn.addRequestProperty("udid", DeviceInfo.getUdid());
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            if (params != null) {
                byte[] body = encodeParams(params);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                // Fixed-length mode sends a Content-Length equal to the encoded body, so the body
                // must be fully built before anything is written.
                conn.setFixedLengthStreamingMode(body.length);
                conn.setRequestMethod("POST");
                OutputStream out = conn.getOutputStream();
                out.write(body);
                out.close();
            } else {
                conn.setRequestMethod("DELETE");
            }
            // handle the response
            return conn.getResponseCode();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Attempts to register the device on the server.
     * 
     * @param context application's context.
     * @param regId the GCM registration id.
     */
    public static boolean register(final Context context, final String regId) {
        AppLog.logInfo("GCMUtils", "registering device (regId = " + regId + ")");

        Map<String, String> params = new HashMap<String, String>();
        params.put("register_id", regId);
        params.put("language", DeviceInfo.getLanguage());
        params.put("locale", DeviceInfo.getCountry());
        params.put("project", "ageofwarriors");

        // The first delay is 2000-2999 ms; for example, 2500 gives waits of 2500, 5000 and 10000
        // ms, and so on.
        long backoff = 2000 + random.nextInt(1000);

        // Ten attempts with nine sleeps; starting at 2500 ms the waits total 2500 × 511 =
        // 1,277,500 ms, about 21 minutes.
        for (int i = 1; i <= 10; i++) {
            AppLog.logDebug("GCMUtils", "Attempt #" + i + " to register");
            // Stays 0 when post throws, so a network failure falls through to the retry path like
            // a bad status.
            int status = 0;
            try {
                status = post("http://push.gateway.example/gcm/register.json", params);
            } catch (IOException e) {
                AppLog.logError("GCMUtils", "Failed to register on attempt " + i);
                AppLog.logException("GCMUtils", e);
            }

            if (status == HttpURLConnection.HTTP_OK) {
                AppLog.logDebug("GCMUtils", "Register on server successfully");
                GCMRegistrar.setRegisteredOnServer(context, true);
                return true;
            }

            AppLog.logError("GCMUtils",
                    String.format("Failed to register on attemp %d, statusCode: %d", i, status));
            // No sleep follows the last attempt; the loop ends and false is returned.
            if (i == 10) {
                break;
            }
            try {
                AppLog.logDebug("GCMUtils", "Sleeping for " + backoff + " ms before retry");
                Thread.sleep(backoff);
            } catch (InterruptedException e1) {
                AppLog.logDebug("GCMUtils", "Thread interrupted: abort remaining retries!");
                // Restores the interrupt flag that sleep cleared, so callers can still see it.
                Thread.currentThread().interrupt();
                return false;
            }
            // increase backoff exponentially
            backoff *= 2;
        }

        return false;
    }

    /**
     * Joins entries as key=value separated by '&' with no trailing separator, for example
     * register_id=abc&project=ageofwarriors, in HashMap iteration order; an empty map yields an
     * empty body. The text is logged verbatim before conversion to bytes.
     */
    private static byte[] encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> e = it.next();
            sb.append(e.getKey()).append('=').append(e.getValue());
            if (it.hasNext()) {
                sb.append('&');
            }
        }
        String param = sb.toString();
        AppLog.logVerbose("GCMUtils", "Posting: " + param);
        return param.getBytes();
    }

    /**
     * Unregisters the device on the server.
     *
     * @param context application's context.
     * @param regId the GCM registration id.
     */
    public static void unregister(final Context context, final String regId) {
        AppLog.logInfo("GCMUtils", "unregistering device (regId = " + regId + ")");

        Map<String, String> params = new HashMap<String, String>();
        params.put("register_id", regId);
        params.put("project", "ageofwarriors");
        try {
            int status = post("http://push.gateway.example/gcm/unregister.json", params);
            if (status == HttpURLConnection.HTTP_OK) {
                AppLog.logDebug("GCMUtils", "unregister on our server successfully");
            }
            // Marked unregistered whenever post returns without an exception, whatever the status.
            GCMRegistrar.setRegisteredOnServer(context, false);
        } catch (IOException e) {
            AppLog.logException("GCMUtils", e);
        }
    }
}
