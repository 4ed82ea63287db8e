// Stand-in for the maker's REST library: one resource uri with ${name} placeholders, filled from the bound
// arguments, then from GlobalHttpConfig; requests go over HttpURLConnection through StandInServer.url,
// signed (MAC) by the user centre's current session when one is signed in.
package com.nd.smartcan.core.restful;

import com.nd.smartcan.commons.util.language.Json2Std;
import com.nd.smartcan.frame.dao.GlobalHttpConfig;
import com.nd.uc.authentication.AuthenticationManager;
import com.nd.uc.authentication.CurrentUser;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;

public class ClientResource {

    private static final Pattern PLACEHOLDER = Pattern.compile("\\$\\{([^}]+)\\}");

    private final String mUri;
    private final Map<String, Object> mArguments = new TreeMap<String, Object>();
    private final String mTraceId = UUID.randomUUID().toString();

    public ClientResource(String uri) {
        mUri = uri;
    }

    public void bindArgument(String name, Object value) {
        mArguments.put(name, value);
    }

    public void bindArgument(Map<String, Object> arguments) {
        mArguments.putAll(arguments);
    }

    public String getTraceId() {
        return mTraceId;
    }

    public String getURI() {
        return fill(null);
    }

    /**
     * @return the uri with its placeholders filled, and the bound arguments no placeholder takes as a
     * sorted query
     */
    public String getURIBindMap() {
        Set<String> used = new HashSet<String>();
        String uri = fill(used);
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, Object> entry : mArguments.entrySet()) {
            if (!used.contains(entry.getKey())) {
                query.append(query.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return query.length() == 0 ? uri : uri + (uri.contains("?") ? "&" : "?") + query;
    }

    private String fill(Set<String> used) {
        Matcher matcher = PLACEHOLDER.matcher(mUri);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            Object value = mArguments.get(name);
            if (value != null && used != null) {
                used.add(name);
            }
            if (value == null) {
                value = GlobalHttpConfig.getArgument(name);
            }
            matcher.appendReplacement(out, Matcher.quoteReplacement(value == null ? matcher.group() : String.valueOf(value)));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    public String get() throws ResourceException {
        return request("GET", null);
    }

    public <T> T get(Class<T> type) throws ResourceException {
        return parse(get(), type);
    }

    public String post(Object body) throws ResourceException {
        try {
            return request("POST", body instanceof String ? (String) body : Json2Std.getObectMapper().writeValueAsString(body));
        } catch (IOException e) {
            throw new ResourceException(0, e.getMessage(), null);
        }
    }

    public <T> T post(Object body, Class<T> type) throws ResourceException {
        return parse(post(body), type);
    }

    private <T> T parse(String json, Class<T> type) throws ResourceException {
        try {
            return json == null || json.isEmpty() ? null : Json2Std.getObectMapper().readValue(json, type);
        } catch (IOException e) {
            throw new ResourceException(0, e.getMessage(), null);
        }
    }

    private String request(String method, String body) throws ResourceException {
        String uri = getURI();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(StandInServer.url(uri)).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("X-Trace-Id", mTraceId);
            CurrentUser user = AuthenticationManager.getInstance().getCurrentUser();
            if (user != null) {
                connection.setRequestProperty("Authorization", user.getMacContent(method, uri));
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = read(in);
            if (status >= 400) {
                ExtraErrorInfo info;
                try {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> error = Json2Std.getObectMapper().readValue(text, Map.class);
                    info = new ExtraErrorInfo((String) error.get("code"), (String) error.get("message"));
                } catch (IOException e) {
                    info = new ExtraErrorInfo(String.valueOf(status), text);
                }
                throw new ResourceException(status, info.getMessage(), info);
            }
            return text;
        } catch (IOException e) {
            throw new ResourceException(0, e.toString(), null);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }
}
