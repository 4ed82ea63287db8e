// Stand-in for the user-info service: POST /v0.1/users/{component}/infos/actions/query?platform=...
// with {"uids":[...]} answers, for each asked uid among the user centre's users (uc-users.json), an
// AVATAR item (the user's avatar url on the content service) and a NAME item (the nick name); uids it
// does not know are left out.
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
    private static final int AVATAR_SIZE = 40;
    private static final String AVATAR_URL = "http://cs.app.example/v0.1/static/cscommon/avatar/";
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
        JsonNode users = mapper.readTree(new File("stubs/standin/uc-users.json")).path("users");
        ObjectNode answer = mapper.createObjectNode();
        ArrayNode items = answer.putArray("items");
        for (JsonNode uid : uids) {
            for (JsonNode user : users) {
                if (user.path("user_id").asLong() == uid.asLong()) {
                    ObjectNode item = items.addObject();
                    item.put("uid", uid.asLong());
                    ArrayNode infos = item.putArray("infos");
                    infos.addObject().put("type", "AVATAR").put("size", AVATAR_SIZE)
                            .put("url", AVATAR_URL + uid.asLong() + "/" + uid.asLong() + ".jpg");
                    infos.addObject().put("type", "NAME").put("text", user.path("nick_name").asText())
                            .put("font_size", 14).put("font_color", "#333333");
                }
            }
        }
        StandInServer.reply(exchange, 200, mapper.writeValueAsString(answer));
    }
}
