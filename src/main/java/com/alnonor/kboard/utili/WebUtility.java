/*
 * Two static helpers: a connectivity check, and one blocking HTTP call that sends an optional JSON
 * body and reads the whole reply as UTF-8 text.
 */
package com.alnonor.kboard.utili;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alnonor.nft.nftkeyboard.util.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP for the keyboard's API calls.
 */
public class WebUtility {

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Sends the request (the JSON as body when there is one) and returns the response body; an
     * HTTP error status throws an IOException.
     */
    public static String invokePostProcedure(String url, String json, String requestType, String userAgent,
                                             String deviceId) throws IOException {
        // The URL passes through Constants.serverUrl first; the raw url is what appears in the
        // error message.
        HttpURLConnection connection = (HttpURLConnection) new URL(Constants.serverUrl(url)).openConnection();
        connection.setRequestMethod(requestType);
        connection.setRequestProperty("User-Agent", userAgent);
        connection.setRequestProperty("device-id", deviceId);
        // Allows 15 s to connect and 30 s for each read; a timeout throws an IOException.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        // With a null body the request gets no output and no Content-Type, as for a GET.
        if (json != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Sends the request and blocks until the status line arrives.
        int status = connection.getResponseCode();
        // Statuses of 400 and above, client and server errors alike, become an IOException
        // carrying the status.
        if (status >= 400) {
            throw new IOException("HTTP " + status + " for " + url);
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Copies the body in 4 KB chunks until the end of the stream.
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            return body.toString("UTF-8");
        } finally {
            // Runs whether the read succeeds or throws.
            connection.disconnect();
        }
    }
}
