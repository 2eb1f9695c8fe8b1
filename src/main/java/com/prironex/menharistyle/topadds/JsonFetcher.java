package com.prironex.menharistyle.topadds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {
    /**
     * Fetch a Json file from the given URL.
     * @param URL address to request
     * @return the parsed object, or null if it could not be read or parsed
     */
    public static JSONObject fetchJson(String URL) {
        InputStream is = null;
        String result = "";
        JSONObject jsonObject = null;
        HttpClient httpclient = new DefaultHttpClient();

        // HTTP
        try {
            // The request is sent as a POST.
            HttpPost httppost = new HttpPost(URL);
            HttpResponse response = httpclient.execute(httppost);
            HttpEntity entity = response.getEntity();

            is = entity.getContent();

        } catch (Exception e) {
        }

        // Read response to string
        try {
            // If the request failed, is stays null and this throws; the catch leaves result empty,
            // the parse below then fails, and null is returned.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(is, "UTF-8"), 8);
            StringBuilder sb = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so a newline is added back after each line.
                sb.append(line + "\n");
            }

            is.close();
            result = sb.toString();

        } catch (Exception e) {
        } finally {
            // closes the connection, also when the read fails partway
            httpclient.getConnectionManager().shutdown();
        }

        // Convert string to object
        try {
            jsonObject = new JSONObject(result);
        } catch (JSONException e) {
        }

        return jsonObject;

    }
}
