// Stand-in for the user-info service: POST /v0.1/users/{component}/infos/actions/query?platform=...
// with {"uids":[...]} answers, for each asked uid found in userinfo-users.json, an AVATAR item (the
// user's avatar url) and a NAME item, styled as the file says, (the nick name); uids it does not know are left out.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class UserInfoHandler implements HttpHandler {
    private static final Pattern PATH = Pattern.compile("/v0\\.1/users/([^/]+)/infos/actions/query");
    private static final int MAX_UIDS = 20;
    private final ObjectMapper mapper = new ObjectMapper();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Matcher matcher = PATH.matcher(StandInServer.path(exchange));
        String query = exchange.getRequestURI().getQuery();
        if (!matcher.matches() || !"POST".equals(exchange.getRequestMethod())) {
            StandInServer.reply(exchange, 404, "{\"code\":\"UIVS/NOT_FOUND\",\"message\":\"no such api\"}");
            return;
        }
        if (query == null || !query.startsWith("platform=") || query.length() == "platform=".length()) {
            StandInServer.reply(exchange, 400, "{\"code\":\"UIVS/INVALID_ARGUMENT\",\"message\":\"platform is required\"}");
            return;
        }
        JsonNode uids;
        try {
            uids = mapper.readTree(StandInServer.body(exchange)).path("uids");
        } catch (IOException e) {
            uids = null;
        }
        if (uids == null || !uids.isArray() || uids.size() == 0 || uids.size() > MAX_UIDS) {
            StandInServer.reply(exchange, 400, "{\"code\":\"UIVS/INVALID_ARGUMENT\",\"message\":\"1 to " + MAX_UIDS + " uids are required\"}");
            return;
        }
        JsonNode data = mapper.readTree(new File("stubs/standin/userinfo-users.json"));
        ObjectNode answer = mapper.createObjectNode();
        ArrayNode items = answer.putArray("items");
        for (JsonNode uid : uids) {
            for (JsonNode user : data.path("users")) {
                if (user.path("uid").asLong() == uid.asLong()) {
                    ObjectNode item = items.addObject();
                    item.put("uid", uid.asLong());
                    ArrayNode infos = item.putArray("infos");
                    infos.addObject().put("type", "AVATAR").put("size", data.path("avatar_size").asInt())
                            .put("url", user.path("avatar").isNull() ? null : user.path("avatar").asText());
                    ObjectNode name = infos.addObject().put("type", "NAME").put("text", user.path("nick_name").asText());
                    name.setAll((ObjectNode) data.path("name_style"));
                }
            }
        }
        StandInServer.reply(exchange, 200, mapper.writeValueAsString(answer));
    }
}
