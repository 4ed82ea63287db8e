// Stand-in for the user centre's organisation service (aqapi.app.example/v0.93/organizations): from
// stubs/standin/uc-orgs.json it answers an organisation to its signed-in members, makes the sync files
// (gzip of long tick, int count, count x (int index, int length, UTF-8 JSON record)) of the nodes and users
// changed up to the org's snapshot tick, stores them on the content service with a session to read them,
// and answers the records changed after a given tick.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.GZIPOutputStream;

public class OrgHandler implements HttpHandler {

    private static final String SERVICE = "uc_orgdata";

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = StandInServer.path(exchange).replaceFirst("^/v[0-9.]+/", "").split("/");
        try {
            JSONObject org = null;
            JSONArray orgs = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/standin/uc-orgs.json")),
                    StandardCharsets.UTF_8)).getJSONArray("orgs");
            for (int i = 0; i < orgs.length() && path.length > 1; i++) {
                if (String.valueOf(orgs.getJSONObject(i).getLong("org_id")).equals(path[1])) {
                    org = orgs.getJSONObject(i);
                }
            }
            long uid = UcHandler.signedInUser(exchange);
            if (uid < 0) {
                StandInServer.reply(exchange, 401, "{\"code\":\"UC/AUTH_INVALID_TOKEN\",\"message\":\"not signed in\"}");
            } else if (org == null || records(org, "users", uid, -1, Long.MAX_VALUE).length() == 0) {
                StandInServer.reply(exchange, 404, "{\"code\":\"UC/ORG_NOT_FOUND\",\"message\":\"no organization of the user\"}");
            } else if (path.length == 2) {
                StandInServer.reply(exchange, 200, new JSONObject().put("org_id", org.getLong("org_id"))
                        .put("org_name", org.getString("org_name")).put("org_code", org.getString("org_code")).toString());
            } else if (path.length == 3 && path[2].equals("orgdata")) {
                long tick = org.getLong("snapshot_tick");
                String folder = "/" + org.getLong("org_id") + "/";
                String nodes = ContentHandler.store(SERVICE, folder + "nodes.gz", file(tick, records(org, "nodes", -1, -1, tick)));
                String users = ContentHandler.store(SERVICE, folder + "users.gz", file(tick, records(org, "users", -1, -1, tick)));
                StandInServer.reply(exchange, 200, new JSONObject().put("session_id", ContentHandler.issueSession(SERVICE, folder))
                        .put("service_name", SERVICE).put("node_dentry_id", nodes).put("user_dentry_id", users).toString());
            } else if (path.length == 4 && path[3].equals("increment") && (path[2].equals("orgnodes") || path[2].equals("users"))) {
                String query = exchange.getRequestURI().getQuery();
                long since = Long.parseLong(query == null ? "0" : query.replaceFirst(".*tick=(-?[0-9]+).*", "$1"));
                JSONArray items = records(org, path[2].equals("orgnodes") ? "nodes" : "users", -1, since, Long.MAX_VALUE);
                long tick = since;
                for (int i = 0; i < items.length(); i++) {
                    tick = Math.max(tick, items.getJSONObject(i).getLong("updated"));
                }
                StandInServer.reply(exchange, 200, new JSONObject().put("tick", tick).put("items", items).toString());
            } else {
                StandInServer.reply(exchange, 404, "{\"code\":\"UC/NOT_FOUND\",\"message\":\"no such resource\"}");
            }
        } catch (JSONException | NumberFormatException e) {
            StandInServer.reply(exchange, 400, "{\"code\":\"UC/REQUIRE_ARGUMENT\",\"message\":" + JSONObject.quote(e.getMessage()) + "}");
        }
    }

    /**
     * @return the org's records of the kind (users only the one of uid when uid >= 0) changed after since
     * and up to until; a user's org and node are put under "org", a node's org as "org_id"
     */
    private static JSONArray records(JSONObject org, String kind, long uid, long since, long until) throws JSONException {
        JSONArray all = org.getJSONArray(kind);
        JSONArray out = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject record = new JSONObject(all.getJSONObject(i).toString());
            long updated = record.getLong("updated");
            if (updated > since && updated <= until && (uid < 0 || record.getLong("user_id") == uid)) {
                if (kind.equals("users")) {
                    record.put("org", new JSONObject().put("org_id", org.getLong("org_id")).put("node_id", record.remove("node_id")));
                } else {
                    record.put("org_id", org.getLong("org_id"));
                }
                out.put(record);
            }
        }
        return out;
    }

    private static byte[] file(long tick, JSONArray records) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(new GZIPOutputStream(bytes));
        out.writeLong(tick);
        out.writeInt(records.length());
        for (int i = 0; i < records.length(); i++) {
            byte[] json = records.getJSONObject(i).toString().getBytes(StandardCharsets.UTF_8);
            out.writeInt(i);
            out.writeInt(json.length);
            out.write(json);
        }
        out.close();
        return bytes.toByteArray();
    }
}
