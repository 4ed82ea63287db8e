// Stand-in for the open-course gateways (the old one, /v1/open_courses filtered by tag or type, and
// open-course2, /v1/m/open_courses filtered by the learner's status): pages of the courses in
// opencourses.json beside this file, with their totals, and a solid cover image per course.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public class OpenCoursesHandler implements HttpHandler {

    private static final File DATA = new File("stubs/standin/opencourses.json");

    private final ObjectMapper mMapper = new ObjectMapper();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = StandInServer.path(exchange);
        String host = exchange.getRequestURI().getPath().split("/")[1];
        JsonNode courses = mMapper.readTree(DATA);
        if (path.startsWith("/covers/") && path.endsWith(".png")) {
            String id = path.substring("/covers/".length(), path.length() - 4);
            for (JsonNode course : courses) {
                if (course.get("unit_id").asText().equals(id)) {
                    StandInServer.reply(exchange, 200, "image/png", png(Integer.parseInt(course.get("color").asText().substring(1), 16)));
                    return;
                }
            }
            StandInServer.reply(exchange, 404, "{\"code\":\"OPEN_COURSE/NOT_FOUND\",\"message\":\"no cover " + id + "\"}");
            return;
        }
        boolean byStatus = path.equals("/v1/m/open_courses");
        if (!byStatus && !path.equals("/v1/open_courses")) {
            StandInServer.reply(exchange, 404, "{\"code\":\"OPEN_COURSE/NOT_FOUND\",\"message\":\"no api " + path + "\"}");
            return;
        }
        int page = -1, size = -1, status = 0;
        List<String> types = new ArrayList<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            try {
                if (kv[0].equals("page")) page = Integer.parseInt(value);
                else if (kv[0].equals("size")) size = Integer.parseInt(value);
                else if (kv[0].equals("status")) status = Integer.parseInt(value);
                else if (kv[0].equals("type") && !value.isEmpty()) types.add(value);
            } catch (NumberFormatException e) {
                page = -1;
            }
        }
        if (page < 0 || size <= 0 || (byStatus && (status < 1 || status > 4))) {
            StandInServer.reply(exchange, 400, "{\"code\":\"OPEN_COURSE/INVALID_ARGUMENT\",\"message\":\"bad page, size or status\"}");
            return;
        }
        List<JsonNode> matching = new ArrayList<>();
        for (JsonNode course : courses) {
            boolean match = byStatus ? course.get("status").asInt() == status : true;
            for (String type : types) {
                boolean has = course.get("type").asText().equals(type);
                for (JsonNode tag : course.get("tags")) {
                    has |= tag.asText().equals(type);
                }
                match &= has;
            }
            if (match) {
                matching.add(course);
            }
        }
        ObjectNode result = mMapper.createObjectNode();
        result.put("total", matching.size());
        ArrayNode items = result.putArray("items");
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/" + host;
        for (int i = page * size; i < Math.min(matching.size(), (page + 1) * size); i++) {
            items.add(item(matching.get(i), base));
        }
        StandInServer.reply(exchange, 200, mMapper.writeValueAsString(result));
    }

    private ObjectNode item(JsonNode course, String base) {
        ObjectNode item = mMapper.createObjectNode();
        for (String key : new String[]{"unit_id", "title", "description", "type", "user_count"}) {
            item.set(key, course.get(key));
        }
        item.put("cover", course.get("unit_id").asText());
        item.put("cover_url", base + "/covers/" + course.get("unit_id").asText() + ".png");
        item.put("online_status", 1);
        item.put("time_status", course.get("status").asInt());
        item.put("enabled", true);
        ArrayNode tags = item.putArray("tags");
        for (JsonNode tag : course.get("tags")) {
            tags.addObject().put("id", tag.asText()).put("title", tag.asText());
        }
        ObjectNode commodity = item.putObject("commodity");
        commodity.put("is_free", course.get("is_free").asBoolean());
        commodity.putObject("price").set("CHANNEL_CASH", course.get("price"));
        return item;
    }

    /** A 16 x 9 PNG of one colour. */
    private static byte[] png(int rgb) throws IOException {
        int width = 16, height = 9;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++) {
            raw.write(0);
            for (int x = 0; x < width; x++) {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped, new Deflater())) {
            out.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(png);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(width);
        h.writeInt(height);
        h.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", header.toByteArray());
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        out.writeInt(data.length);
        byte[] name = type.getBytes("US-ASCII");
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
