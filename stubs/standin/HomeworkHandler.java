// Stand-in for the homework service (the API_URL host of component com.nd.homework): answers its
// REST api from stubs/standin/homework.json and keeps what the app changes in memory.
package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HomeworkHandler implements HttpHandler {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final ObjectNode data;

    private int sequence;

    private int correctVersion = 1;

    /** A request the service refuses, with its status. */
    private static class Refusal extends RuntimeException {
        final int status;

        Refusal(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public HomeworkHandler() {
        try {
            data = (ObjectNode) MAPPER.readTree(new File("stubs/standin/homework.json"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        data.putObject("user_actions");
        data.putArray("pre_questions");
        data.putArray("std_objects");
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String body = StandInServer.body(exchange);
        try {
            JsonNode in = body.isEmpty() ? MAPPER.createObjectNode() : MAPPER.readTree(body);
            JsonNode out = answer(exchange.getRequestMethod() + " " + StandInServer.path(exchange), query, in);
            if (out == null) {
                StandInServer.reply(exchange, 204, "application/json", new byte[0]);
            } else {
                StandInServer.reply(exchange, 200, MAPPER.writeValueAsString(out));
            }
        } catch (Refusal e) {
            StandInServer.reply(exchange, e.status, MAPPER.createObjectNode().put("code", e.status).put("message", e.getMessage()).toString());
        }
    }

    private JsonNode answer(String call, Map<String, String> q, JsonNode in) {
        String[] g;
        // navigation
        if (match(call, "GET /v1/users/actions/navigations") != null) {
            int version = number(need(q, "native_version"));
            need(q, "native");
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode n : data.get("navigations")) {
                if (n.get("min_native_version").asInt() <= version) {
                    items.add(pick(n, "code", "name", "url"));
                }
            }
            return MAPPER.createObjectNode().set("items", items);
        }
        if (match(call, "GET /v1/users/navigations/status") != null) {
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode n : data.get("navigations")) {
                items.add(pick(n, "code", "status"));
            }
            return MAPPER.createObjectNode().set("items", items);
        }
        // teacher correcting
        if ((g = match(call, "GET /v1/homeworks/([^/]+)/correct_questions")) != null) {
            JsonNode hw = find("homeworks", g[0]);
            long finishTime = Long.parseLong(need(q, "finish_time"));
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode question : hw.get("questions")) {
                int submitted = 0;
                for (JsonNode sh : stuHomeworks("homework_id", g[0])) {
                    long t = sh.get("finish_time").asLong();
                    submitted += t > 0 && t <= finishTime && sh.get("answers").has(question.get("id").asText()) ? 1 : 0;
                }
                items.add(pick(question, "id", "type").put("submit_count", submitted));
            }
            return sum(items);
        }
        if ((g = match(call, "GET /v1/homeworks/([^/]+)")) != null) {
            JsonNode hw = find("homeworks", g[0]);
            int submitted = 0;
            List<JsonNode> all = stuHomeworks("homework_id", g[0]);
            for (JsonNode sh : all) {
                submitted += sh.get("finish_time").asLong() > 0 ? 1 : 0;
            }
            return pick(hw, "id", "title", "subject_code", "answer_publish").put("student_count", all.size()).put("submit_count", submitted);
        }
        if ((g = match(call, "GET /v1.1/homeworks/([^/]+)/correcting")) != null) {
            find("homeworks", g[0]);
            boolean annotation = "true".equals(q.get("annotation"));
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode sh : stuHomeworks("homework_id", g[0])) {
                for (JsonNode card : sh.get("sub_cards")) {
                    ObjectNode item = pick(card, "id", "question_id", "status", "correct_mode").put("stu_homework_id", sh.get("id").asText());
                    if (annotation) {
                        item.set("annotations", card.get("annotations"));
                    }
                    items.add(item);
                }
            }
            return MAPPER.createObjectNode().put("homework_id", g[0]).put("version", correctVersion).set("items", items);
        }
        if (match(call, "PUT /v1.1/question_cards/answers/correct") != null) {
            ArrayNode ids = MAPPER.createArrayNode();
            for (JsonNode item : in.path("items")) {
                ObjectNode card = subCard(item.path("id").asText());
                card.put("status", item.path("status").asInt()).put("correct_mode", item.path("correct_mode").asInt());
                ids.add(item.path("id").asText());
            }
            if (ids.size() == 0) {
                throw new Refusal(400, "no directive");
            }
            correctVersion++;
            return sum(ids);
        }
        if ((g = match(call, "POST /v1/question_cards/sub_card_details/([^/]+)/annotations")) != null) {
            ObjectNode card = subCard(g[0]);
            for (JsonNode annotation : in.path("annotations")) {
                ((ArrayNode) card.get("annotations")).add(annotation);
            }
            return pick(card, "id", "annotations");
        }
        if ((g = match(call, "PUT /v1/homeworks/([^/]+)/answer_publish")) != null) {
            int publish = in.path("answer_publish").asInt(-1);
            if (publish != 0 && publish != 1) {
                throw new Refusal(400, "answer_publish is 0 or 1");
            }
            ((ObjectNode) find("homeworks", g[0])).put("answer_publish", publish);
            return null;
        }
        if ((g = match(call, "GET /v1/homeworks/([^/]+)/revisals/actions/whether_publish")) != null) {
            JsonNode hw = find("homeworks", g[0]);
            int revise = 0;
            for (JsonNode sh : stuHomeworks("homework_id", g[0])) {
                for (JsonNode card : sh.get("sub_cards")) {
                    revise += card.get("status").asInt() == 2 ? 1 : 0;
                }
            }
            return pick(hw, "answer_publish").put("homework_id", g[0]).put("revise_count", revise);
        }
        // student answers
        if ((g = match(call, "GET /v1/stu_homeworks/([^/]+)/stu_homework_details")) != null) {
            JsonNode sh = find("stu_homeworks", g[0]);
            JsonNode hw = find("homeworks", sh.get("homework_id").asText());
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode question : hw.get("questions")) {
                ObjectNode item = pick(question, "id", "type").put("stu_homework_id", g[0]);
                item.set("answer", sh.get("answers").get(question.get("id").asText()));
                if (hw.get("answer_publish").asInt() == 1) {
                    item.set("right_answer", question.get("answer"));
                }
                items.add(item);
            }
            return sum(items);
        }
        if ((g = match(call, "POST /v1(?:\\.1)?/stu_homeworks/([^/]+)/answer_results")) != null) {
            ObjectNode sh = (ObjectNode) find("stu_homeworks", g[0]);
            for (JsonNode answer : in.path("items")) {
                save(sh, answer);
            }
            sh.put("finish_time", System.currentTimeMillis());
            JsonNode hw = find("homeworks", sh.get("homework_id").asText());
            int total = hw.get("questions").size();
            int correct = correct(hw, sh);
            return MAPPER.createObjectNode().put("stu_homework_id", g[0]).put("total", total).put("correct", correct).put("score", correct * 100 / total);
        }
        if ((g = match(call, "POST /v1/stu_homeworks/std/([^/]+)/actions/answer")) != null) {
            ObjectNode sh = (ObjectNode) find("stu_homeworks", g[0]);
            save(sh, in);
            return MAPPER.createObjectNode().put("stu_homework_id", g[0]).put("saved", sh.get("answers").size());
        }
        // reports and statistics
        if ((g = match(call, "GET /v1/report/students/(\\d+)/(homework_progress|homework_correct_rate|stu_homeworks|errors)")) != null) {
            String date = q.get("date");
            String subject = q.get("subject_code");
            int total = 0;
            int finished = 0;
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode sh : stuHomeworks("student_id", g[0])) {
                JsonNode hw = find("homeworks", sh.get("homework_id").asText());
                String day = sh.get("date").asText();
                boolean done = sh.get("finish_time").asLong() > 0;
                if (!matches(subject, hw.get("subject_code").asText()) || date != null && !date.equals(day)
                        || !within(day, q.get("begin"), q.get("end"))) {
                    continue;
                }
                total++;
                finished += done ? 1 : 0;
                double rate = (double) correct(hw, sh) / hw.get("questions").size();
                if ("errors".equals(g[1])) {
                    for (JsonNode question : hw.get("questions")) {
                        JsonNode answer = sh.get("answers").get(question.get("id").asText());
                        if (answer != null && !answer.equals(question.get("answer"))) {
                            items.add(pick(question, "id", "type").put("stu_homework_id", sh.get("id").asText())
                                    .put("answer", answer.asText()).put("right_answer", question.get("answer").asText()));
                        }
                    }
                } else if ("homework_correct_rate".equals(g[1]) && done) {
                    items.add(MAPPER.createObjectNode().put("date", day).put("subject_code", hw.get("subject_code").asText()).put("correct_rate", rate));
                } else if ("stu_homeworks".equals(g[1])) {
                    items.add(MAPPER.createObjectNode().put("stu_homework_id", sh.get("id").asText()).put("date", day)
                            .put("subject_code", hw.get("subject_code").asText()).put("finished", done).put("correct_rate", rate));
                }
            }
            if ("homework_progress".equals(g[1])) {
                return MAPPER.createObjectNode().put("date", date).put("subject_code", subject).put("total", total).put("finished", finished);
            }
            return "stu_homeworks".equals(g[1]) ? page(items, q) : sum(items);
        }
        if ((g = match(call, "GET /v1/report/students/(\\d+)/exams/(subject_report|subject_detail_report|subjects/([^/]+)/(questions|error_questions))")) != null) {
            String subject = g[2] != null ? g[2] : q.get("subject_code");
            ArrayNode exams = MAPPER.createArrayNode();
            ArrayNode questions = MAPPER.createArrayNode();
            int scores = 0;
            for (JsonNode exam : data.get("exams")) {
                if (exam.get("student_id").asText().equals(g[0]) && matches(subject, exam.get("subject_code").asText())
                        && within(exam.get("date").asText(), q.get("begin"), q.get("end"))) {
                    exams.add(pick(exam, "id", "date", "subject_code", "score"));
                    scores += exam.get("score").asInt();
                    for (JsonNode question : exam.get("questions")) {
                        if (!"error_questions".equals(g[3]) || !question.get("right").asBoolean()) {
                            questions.add(pick(exam, "date").put("exam_id", exam.get("id").asText())
                                    .put("question_id", question.get("id").asText()).set("right", question.get("right")));
                        }
                    }
                }
            }
            if ("subject_report".equals(g[1])) {
                return MAPPER.createObjectNode().put("subject_code", subject).put("exam_count", exams.size())
                        .put("average_score", exams.size() == 0 ? 0 : (double) scores / exams.size());
            }
            return page(g[2] == null ? exams : questions, q);
        }
        // server time, settings, offline package
        if (match(call, "GET /v1/services/current_times") != null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            long now = System.currentTimeMillis();
            return MAPPER.createObjectNode().put("current_time", format.format(new Date(now))).put("timestamp", now);
        }
        if (match(call, "GET /v1/sys_arg_cfgs") != null) {
            String key = need(q, "param_key");
            if (!data.get("sys_arg_cfgs").has(key)) {
                throw new Refusal(404, "no setting " + key);
            }
            return MAPPER.createObjectNode().put("param_key", key).set("param_value", data.get("sys_arg_cfgs").get(key));
        }
        if (match(call, "GET /v1/mobile_resources/actions/latest") != null) {
            int nativeVersion = number(need(q, "native_version"));
            JsonNode latest = null;
            for (JsonNode r : data.get("mobile_resources")) {
                if (r.get("native").asText().equals(q.get("native")) && r.get("native_version").asInt() <= nativeVersion
                        && (latest == null || r.get("html_version").asInt() > latest.get("html_version").asInt())) {
                    latest = r;
                }
            }
            if (latest == null) {
                throw new Refusal(404, "no package for native version " + nativeVersion);
            }
            return pick(latest, "native_version", "html_version", "url")
                    .put("need_update", latest.get("html_version").asInt() > number(need(q, "html_version")));
        }
        // smart questions
        if ((g = match(call, "(GET|POST) /v1/user_latest_actions/action_types/(\\d+)")) != null) {
            ObjectNode actions = (ObjectNode) data.get("user_actions");
            if ("POST".equals(g[0])) {
                actions.set(g[1], MAPPER.createObjectNode().put("action_type", Integer.parseInt(g[1]))
                        .put("content", in.path("content").asText(null)).put("update_time", System.currentTimeMillis()));
            }
            return actions.has(g[1]) ? actions.get(g[1]) : MAPPER.createObjectNode().put("action_type", Integer.parseInt(g[1]));
        }
        if ((g = match(call, "GET /v1/categories/actions/(all|relations)")) != null) {
            String pattern = "all".equals(g[0]) ? "" : need(q, "pattern_path");
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode c : data.get("categories")) {
                if (c.get("path").asText().startsWith(pattern)) {
                    items.add(c);
                }
            }
            return items;
        }
        if (match(call, "GET /v1/tmaterials/actions/query") != null) {
            Matcher limit = Pattern.compile("\\((\\d+),(\\d+)\\)").matcher(need(q, "limit"));
            if (!limit.matches()) {
                throw new Refusal(400, "limit is (offset,count)");
            }
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode t : data.get("tmaterials")) {
                if (t.get("category").asText().startsWith(need(q, "category"))) {
                    items.add(pick(t, "id", "title", "category"));
                }
            }
            q.put("page_size", limit.group(2));
            q.put("page_num", String.valueOf(Integer.parseInt(limit.group(1)) / Math.max(1, Integer.parseInt(limit.group(2))) + 1));
            return page(items, q);
        }
        if ((g = match(call, "GET /v1/tmaterials/([^/]+)/chapters")) != null) {
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode c : find("tmaterials", g[0]).get("chapters")) {
                items.add(pick(c, "id", "title"));
            }
            return sum(items);
        }
        if (match(call, "GET /v1/questions/chapters") != null) {
            JsonNode chapter = chapter(need(q, "tmaterial_id"), need(q, "chapter_id"));
            return MAPPER.createObjectNode().put("tmaterial_id", q.get("tmaterial_id")).put("chapter_id", q.get("chapter_id"))
                    .put("count", chapter.get("questions").size());
        }
        if (match(call, "POST /v1/pre_questions/actions/generate") != null) {
            String tm = in.path("tmaterial_id").asText();
            int count = in.path("count").asInt();
            ArrayNode set = (ArrayNode) data.get("pre_questions");
            for (Iterator<JsonNode> it = set.iterator(); it.hasNext(); ) {
                if (it.next().get("tmaterial_id").asText().equals(tm)) {
                    it.remove();
                }
            }
            int made = 0;
            for (JsonNode chapterId : in.path("chapter_ids")) {
                for (JsonNode question : chapter(tm, chapterId.asText()).get("questions")) {
                    if (made < count) {
                        set.addObject().put("id", "pq" + (++sequence)).put("question_id", question.asText())
                                .put("chapter_id", chapterId.asText()).put("tmaterial_id", tm);
                        made++;
                    }
                }
            }
            if (made == 0) {
                throw new Refusal(400, "no question chosen");
            }
            return MAPPER.createObjectNode().put("tmaterial_id", tm).put("count", made);
        }
        if ((g = match(call, "GET /v1/pre_questions/questions/(\\d+)")) != null) {
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode pq : data.get("pre_questions")) {
                if (pq.get("tmaterial_id").asText().equals(q.get("tmaterial_id"))) {
                    items.add(pick(pq, "id", "question_id", "chapter_id"));
                }
            }
            return sum(items);
        }
        if ((g = match(call, "POST /v1/pre_questions/([^/]+)/actions/change")) != null) {
            ObjectNode pq = (ObjectNode) find("pre_questions", g[0]);
            List<String> used = new ArrayList<>();
            for (JsonNode other : data.get("pre_questions")) {
                used.add(other.get("question_id").asText());
            }
            for (JsonNode question : chapter(pq.get("tmaterial_id").asText(), pq.get("chapter_id").asText()).get("questions")) {
                if (!used.contains(question.asText())) {
                    pq.put("question_id", question.asText());
                    return pick(pq, "id", "question_id", "chapter_id");
                }
            }
            throw new Refusal(409, "no other question in the chapter");
        }
        if (match(call, "PUT /v1/pre_questions/questions/actions/sequence/(\\d+)") != null) {
            String tm = need(q, "tmaterial_id");
            ArrayNode set = (ArrayNode) data.get("pre_questions");
            List<JsonNode> sorted = new ArrayList<>();
            for (JsonNode id : in.path("ids")) {
                JsonNode pq = find("pre_questions", id.asText());
                if (!pq.get("tmaterial_id").asText().equals(tm)) {
                    throw new Refusal(400, id.asText() + " is not a question of " + tm);
                }
                set.remove(indexOf(set, pq));
                sorted.add(pq);
            }
            set.addAll(sorted);
            return MAPPER.createObjectNode().put("count", sorted.size());
        }
        // reach-standard homework
        if ((g = match(call, "GET /v1/ndr_resources/std_obj_types/([^/]+)/(entries|std_demands)")) != null) {
            JsonNode type = find("std_obj_types", g[0]);
            if ("std_demands".equals(g[1])) {
                return type.get("demands");
            }
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode entry : type.get("entries")) {
                if (matches(q.get("chapter_id"), entry.get("chapter_id").asText())) {
                    items.add(entry);
                }
            }
            return page(items, q);
        }
        if ((g = match(call, "GET /v1/ndr_resources/([^/]+)")) != null) {
            ArrayNode items = MAPPER.createArrayNode();
            for (JsonNode type : data.get("std_obj_types")) {
                if (type.get("subject").asText().equals(g[0])) {
                    items.add(pick(type, "id", "subject", "title"));
                }
            }
            return items;
        }
        if (match(call, "POST /v1/standard_homeworks/std_objects") != null) {
            JsonNode type = find("std_obj_types", in.path("std_obj_type_id").asText());
            if (indexOf((ArrayNode) type.get("entries"), in.path("std_obj_id").asText()) < 0
                    || indexOf((ArrayNode) type.get("demands"), in.path("std_demand_id").asText()) < 0) {
                throw new Refusal(400, "object or demand not of type " + type.get("id").asText());
            }
            ((ArrayNode) data.get("std_objects")).add(pick(in, "std_obj_id", "std_obj_type_id", "std_demand_id", "mode").put("id", "so" + (++sequence)));
            q.put("mode", in.path("mode").asText());
            return preview(q);
        }
        if ((g = match(call, "DELETE /v1/standard_homeworks/(std_objects|std_obj_types)/([^/]+)(?:/std_objects)?")) != null) {
            String key = "std_objects".equals(g[0]) ? "std_obj_id" : "std_obj_type_id";
            int deleted = 0;
            for (Iterator<JsonNode> it = data.get("std_objects").iterator(); it.hasNext(); ) {
                JsonNode so = it.next();
                if (so.get(key).asText().equals(g[1]) && so.get("mode").asText().equals(need(q, "mode"))
                        && matches(q.get("std_demand_id"), so.get("std_demand_id").asText())) {
                    it.remove();
                    deleted++;
                }
            }
            if (deleted == 0 && "std_objects".equals(g[0])) {
                throw new Refusal(404, "no chosen object " + g[1]);
            }
            return MAPPER.createObjectNode().put("deleted", deleted);
        }
        if (match(call, "GET /v1/standard_homeworks") != null) {
            need(q, "mode");
            return preview(q);
        }
        if ((g = match(call, "PUT /v1/standard_homeworks/std_obj_demands/([^/]+)")) != null) {
            ObjectNode so = (ObjectNode) find("std_objects", g[0]);
            JsonNode type = find("std_obj_types", so.get("std_obj_type_id").asText());
            if (indexOf((ArrayNode) type.get("demands"), in.path("std_demand_id").asText()) < 0) {
                throw new Refusal(400, "no demand " + in.path("std_demand_id").asText());
            }
            return so.put("std_demand_id", in.path("std_demand_id").asText());
        }
        throw new Refusal(404, "no resource " + call);
    }

    private static String[] match(String call, String regex) {
        Matcher m = Pattern.compile(regex).matcher(call);
        if (!m.matches()) {
            return null;
        }
        String[] groups = new String[m.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = m.group(i + 1);
        }
        return groups;
    }

    private static String need(Map<String, String> q, String key) {
        String value = q.get(key);
        if (value == null || value.isEmpty()) {
            throw new Refusal(400, key + " is missing");
        }
        return value;
    }

    private static int number(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Refusal(400, "not a number: " + text);
        }
    }

    /** An empty filter matches every value. */
    private static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || filter.equals(value);
    }

    private static boolean within(String day, String begin, String end) {
        return (begin == null || begin.isEmpty() || day.compareTo(begin) >= 0) && (end == null || end.isEmpty() || day.compareTo(end) <= 0);
    }

    private static ObjectNode pick(JsonNode node, String... fields) {
        ObjectNode out = MAPPER.createObjectNode();
        for (String f : fields) {
            if (node.has(f)) {
                out.set(f, node.get(f));
            }
        }
        return out;
    }

    private static JsonNode sum(ArrayNode items) {
        return MAPPER.createObjectNode().put("count", items.size()).set("items", items);
    }

    /** The page page_num (from 1) of page_size items, with the count of all. */
    private static JsonNode page(ArrayNode items, Map<String, String> q) {
        int size = number(need(q, "page_size"));
        int num = number(need(q, "page_num"));
        if (size < 1 || num < 1) {
            throw new Refusal(400, "page_size and page_num start at 1");
        }
        ArrayNode page = MAPPER.createArrayNode();
        for (long i = (long) (num - 1) * size; i < items.size() && i < (long) num * size; i++) {
            page.add(items.get((int) i));
        }
        return MAPPER.createObjectNode().put("count", items.size()).set("items", page);
    }

    private static int indexOf(ArrayNode list, Object idOrNode) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == idOrNode || list.get(i).path("id").asText().equals(idOrNode)) {
                return i;
            }
        }
        return -1;
    }

    private JsonNode find(String list, String id) {
        int i = indexOf((ArrayNode) data.get(list), id);
        if (i < 0) {
            throw new Refusal(404, "no " + list + " " + id);
        }
        return data.get(list).get(i);
    }

    private List<JsonNode> stuHomeworks(String key, String value) {
        List<JsonNode> out = new ArrayList<>();
        for (JsonNode sh : data.get("stu_homeworks")) {
            if (sh.get(key).asText().equals(value)) {
                out.add(sh);
            }
        }
        return out;
    }

    private ObjectNode subCard(String id) {
        for (JsonNode sh : data.get("stu_homeworks")) {
            int i = indexOf((ArrayNode) sh.get("sub_cards"), id);
            if (i >= 0) {
                return (ObjectNode) sh.get("sub_cards").get(i);
            }
        }
        throw new Refusal(404, "no sub card " + id);
    }

    private JsonNode chapter(String tmaterialId, String chapterId) {
        JsonNode chapters = find("tmaterials", tmaterialId).get("chapters");
        int i = indexOf((ArrayNode) chapters, chapterId);
        if (i < 0) {
            throw new Refusal(404, "no chapter " + chapterId);
        }
        return chapters.get(i);
    }

    private void save(ObjectNode sh, JsonNode answer) {
        String question = answer.path("question_id").asText();
        if (indexOf((ArrayNode) find("homeworks", sh.get("homework_id").asText()).get("questions"), question) < 0) {
            throw new Refusal(400, "no question " + question + " in " + sh.get("id").asText());
        }
        ((ObjectNode) sh.get("answers")).put(question, answer.path("answer").asText());
    }

    private static int correct(JsonNode hw, JsonNode sh) {
        int correct = 0;
        for (JsonNode question : hw.get("questions")) {
            correct += question.get("answer").equals(sh.get("answers").get(question.get("id").asText())) ? 1 : 0;
        }
        return correct;
    }

    private JsonNode preview(Map<String, String> q) {
        ArrayNode items = MAPPER.createArrayNode();
        for (JsonNode so : data.get("std_objects")) {
            if (so.get("mode").asText().equals(q.get("mode"))) {
                items.add(so);
            }
        }
        return sum(items);
    }
}
