/*
 * Sends one GET request over HTTPS and returns its status and body. buildQuery turns the params
 * map into a URL-encoded query and attaches it to the base URL. execute opens the connection with
 * that URL, applies the headers collected by addHeader, reads the whole body as UTF-8 and wraps it
 * in an HttpResponse. Headers must be added before execute, which reads the header map only while
 * it sets up the connection.
 */
package app.network3;

import android.support.v4.media.b_2;

import app.router.Logging;

import concat.StringConcat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String url;
    /**
     * Stored as given, with no copy, so changes made to the map before execute() show up in the
     * request.
     */
    public final Map<String, String> params;
    public final HashMap headers;

    /**
     * Only values are encoded, with URLEncoder in UTF-8, so spaces become '+'; keys are inserted
     * as given. A null value leaves 'key=' with nothing after it. For example, {q='a b', n=null}
     * gives 'q=a+b&n=', in the map's iteration order.
     */
    public final String buildQuery(String baseUrl, Map<String, String> query) throws UnsupportedEncodingException {
        if (query.isEmpty()) {
            return baseUrl;
        }
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = query.entrySet().iterator();
        // The first pair is written without a separator, and the loop puts '&' before each later
        // pair; an empty map has already returned the base URL unchanged.
        Map.Entry<String, String> entry = iterator.next();
        builder.append(entry.getKey());
        builder.append("=");
        if (entry.getValue() != null) {
            builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        while(iterator.hasNext()) {
            entry = iterator.next();
            builder.append("&");
            builder.append(entry.getKey());
            builder.append("=");
            if (entry.getValue() != null) {
                builder.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }

        String queryString = builder.toString();
        if (queryString.isEmpty()) {
            return baseUrl;
        } else if (baseUrl.contains("?")) {
            String suffix = queryString;
            if (!baseUrl.endsWith("&")) {
                suffix = b_2.a("&", queryString);
            }

            return b_2.a(baseUrl, suffix);
        } else {
            return StringConcat.concat(baseUrl, "?", queryString);
        }
    }

    /**
     * Throws IOException on connection or read failure. HttpURLConnection.getInputStream also
     * throws for error status codes, so those come out as exceptions rather than as an
     * HttpResponse.
     */
    public final HttpResponse execute() throws IOException {
        InputStream stream = null;
        HttpsURLConnection connection = null;

        try {
            String requestUrl = this.buildQuery(this.url, this.params);
            Logging.logger.debug("GET Request URL: " + requestUrl);
            // The URL must be https: an http URL gives a connection that is not an
            // HttpsURLConnection, and this cast throws ClassCastException.
            connection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            // Both limits are 10000 ms, ten seconds for connecting and ten seconds for each wait
            // on a read.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            Iterator headerIterator = this.headers.entrySet().iterator();

            while(headerIterator.hasNext()) {
                Map.Entry header = (Map.Entry)headerIterator.next();
                // addRequestProperty adds to any existing value, but the HashMap holds only one
                // value per header name.
                connection.addRequestProperty((String)header.getKey(), (String)header.getValue());
            }

            connection.connect();
            int responseCode = connection.getResponseCode();
            stream = connection.getInputStream();
            String body = null;
            if (stream != null) {
                Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                char[] buffer = new char[8192];
                StringBuilder bodyBuilder = new StringBuilder();

                // Reads 8192 chars at a time until read returns -1. body is assigned only at end
                // of stream, so it stays null when no stream was returned.
                while(true) {
                    int read = reader.read(buffer);
                    if (read == -1) {
                        body = bodyBuilder.toString();
                        break;
                    }

                    bodyBuilder.append(buffer, 0, read);
                }
            }

            return new HttpResponse(responseCode, body);
        } finally {
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public HttpGetRequest(String url, Map<String, String> params) {
        super();
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    /**
     * Returns this so calls can be chained; repeating a name replaces its earlier value.
     */
    public final HttpGetRequest addHeader(String name, String value) {
        this.headers.put(name, value);
        return this;
    }
}
