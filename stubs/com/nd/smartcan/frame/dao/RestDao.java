// Stand-in for the frame library's REST DAO: blocking JSON requests over HttpURLConnection, each
// sent through the stand-in server's setting.
package com.nd.smartcan.frame.dao;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.nd.smartcan.frame.exception.DaoException;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

public abstract class RestDao<T> {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);

    protected abstract String getResourceUri();

    public <R> R get(String url, Map<String, Object> params, Class<R> cls) throws DaoException {
        return read(send("GET", url, params, null), cls, MAPPER.constructType(cls));
    }

    public <R> R get(String url, Map<String, Object> params, TypeReference<R> type) throws DaoException {
        return read(send("GET", url, params, null), Object.class, MAPPER.getTypeFactory().constructType(type));
    }

    public <R> R post(String url, Object body, Map<String, Object> params, Class<R> cls) throws DaoException {
        return read(send("POST", url, params, body), cls, MAPPER.constructType(cls));
    }

    public <R> R put(String url, Object body, Map<String, Object> params, Class<R> cls) throws DaoException {
        return read(send("PUT", url, params, body), cls, MAPPER.constructType(cls));
    }

    public <R> R delete(String url, Map<String, Object> params, Class<R> cls) throws DaoException {
        return read(send("DELETE", url, params, null), cls, MAPPER.constructType(cls));
    }

    /**
     * Fills each ${key} of the url with the url-encoded parameter (a null value is left empty).
     */
    static String fill(String url, Map<String, Object> params) throws IOException {
        Matcher m = PLACEHOLDER.matcher(url);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            Object value = params == null ? null : params.get(m.group(1));
            String text = value == null ? "" : URLEncoder.encode(String.valueOf(value), "UTF-8");
            m.appendReplacement(out, Matcher.quoteReplacement(text));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static String send(String method, String link, Map<String, Object> params, Object body) throws DaoException {
        HttpURLConnection conn = null;
        String url = link;
        try {
            url = fill(link, params);
            conn = (HttpURLConnection) new URL(StandInServer.url(url)).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(30000);
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            if (body != null) {
                conn.setDoOutput(true);
                OutputStream out = conn.getOutputStream();
                out.write(MAPPER.writeValueAsBytes(body));
                out.close();
            } else if ("POST".equals(method) || "PUT".equals(method)) {
                conn.setDoOutput(true);
                conn.getOutputStream().close();
            }
            int status = conn.getResponseCode();
            String text = text(status < 400 ? conn.getInputStream() : conn.getErrorStream());
            if (status < 200 || status >= 300) {
                throw new DaoException(method + " " + url + " -> HTTP " + status + " " + text);
            }
            return text;
        } catch (IOException e) {
            throw new DaoException(method + " " + url + " failed: " + e.getMessage(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String text(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    @SuppressWarnings("unchecked")
    private static <R> R read(String text, Class<?> cls, JavaType type) throws DaoException {
        if (cls == String.class) {
            return (R) text;
        }
        if (cls == Void.class || text.trim().isEmpty()) {
            return null;
        }
        try {
            return MAPPER.readValue(text, type);
        } catch (IOException e) {
            throw new DaoException("bad answer: " + e.getMessage(), e);
        }
    }
}
