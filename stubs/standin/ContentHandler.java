// Stand-in for the content service (cs.app.example, downloads also at cdncs.app.example) and its session
// service (cscommon.web.svc.example):
// keeps uploaded files by service and path, gives files by dentry id to a session that may read them,
// serves stored files (else the seeded ones in stubs/standin/cs/<service>/<path>) back under
// static/<service>/<path>, and issues avatar upload sessions to the
// signed-in user of the user centre for the path /avatar/<uid>.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ContentHandler implements HttpHandler {

    /** "service:path" of each stored file, by dentry id. */
    private static final Map<String, String> DENTRIES = new HashMap<String, String>();
    private static final Map<String, byte[]> FILES = new HashMap<String, byte[]>();
    /** "service:path prefix" each session may use, by session id. */
    private static final Map<String, String> SESSIONS = new HashMap<String, String>();

    /**
     * @return the dentry id of the file stored (or replaced) at the service's path
     */
    public static synchronized String store(String service, String path, byte[] data) {
        String where = service + ":" + path;
        FILES.put(where, data);
        for (Map.Entry<String, String> entry : DENTRIES.entrySet()) {
            if (entry.getValue().equals(where)) {
                return entry.getKey();
            }
        }
        String dentryId = UUID.randomUUID().toString();
        DENTRIES.put(dentryId, where);
        return dentryId;
    }

    /**
     * @return a new session that may read and write the service's files under the path prefix
     */
    public static synchronized String issueSession(String service, String pathPrefix) {
        String session = UUID.randomUUID().toString();
        SESSIONS.put(session, service + ":" + pathPrefix);
        return session;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestURI().getPath().split("/")[1];
        String path = StandInServer.path(exchange).replaceFirst("^/v[0-9.]+/", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        synchronized (ContentHandler.class) {
            if (path.equals("csession/avatar")) {
                long uid = UcHandler.signedInUser(exchange);
                if (uid < 0) {
                    StandInServer.reply(exchange, 401, "{\"code\":\"CS/AUTH_INVALID_TOKEN\",\"message\":\"not signed in\"}");
                    return;
                }
                String service = host.substring(0, host.indexOf('.'));
                String session = issueSession(service, "/avatar/" + uid + "/");
                StandInServer.reply(exchange, 200, "{\"session\":\"" + session + "\",\"path\":\"/avatar/" + uid + "\"}");
            } else if (path.startsWith("static/")) {
                String rest = path.substring("static/".length());
                int slash = rest.indexOf('/');
                byte[] data = slash < 0 ? null : FILES.get(rest.substring(0, slash) + ":" + rest.substring(slash));
                java.io.File seeded = new java.io.File("stubs/standin/cs/" + rest);
                if (data == null && !rest.contains("..") && seeded.isFile()) {
                    data = java.nio.file.Files.readAllBytes(seeded.toPath());
                }
                if (data == null) {
                    StandInServer.reply(exchange, 404, "{\"code\":\"CS/FILE_NOT_EXIST\",\"message\":\"no file " + path + "\"}");
                } else {
                    StandInServer.reply(exchange, 200, "image/jpeg", data);
                }
            } else if (path.equals("upload") && exchange.getRequestMethod().equals("POST")) {
                String service = query.get("serviceName");
                String target = query.get("path");
                if (!allowed(query.get("session"), service, target)) {
                    StandInServer.reply(exchange, 403, "{\"code\":\"CS/SESSION_INVALID\",\"message\":\"session may not write " + target + "\"}");
                    return;
                }
                String dentryId = store(service, target, IOUtils.toByteArray(exchange.getRequestBody()));
                StandInServer.reply(exchange, 200, "{\"dentry_id\":\"" + dentryId + "\",\"path\":\"" + target
                        + "\",\"name\":\"" + target.substring(target.lastIndexOf('/') + 1) + "\"}");
            } else if (path.equals("download")) {
                String where = DENTRIES.get(query.get("dentryId"));
                if (where == null) {
                    StandInServer.reply(exchange, 404, "{\"code\":\"CS/DENTRY_NOT_FOUND\",\"message\":\"no dentry\"}");
                } else if (!allowed(query.get("session"), query.get("serviceName"), where.substring(where.indexOf(':') + 1))
                        || !where.startsWith(query.get("serviceName") + ":")) {
                    StandInServer.reply(exchange, 403, "{\"code\":\"CS/SESSION_INVALID\",\"message\":\"session may not read it\"}");
                } else {
                    StandInServer.reply(exchange, 200, "application/octet-stream", FILES.get(where));
                }
            } else {
                StandInServer.reply(exchange, 404, "{\"code\":\"CS/NOT_FOUND\",\"message\":\"" + path + "\"}");
            }
        }
    }

    private static boolean allowed(String session, String service, String path) {
        String scope = session == null ? null : SESSIONS.get(session);
        if (scope == null || service == null || path == null || path.contains("..")) {
            return false;
        }
        String prefix = scope.substring(scope.indexOf(':') + 1);
        return scope.startsWith(service + ":") && path.startsWith(prefix);
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        return query;
    }
}
