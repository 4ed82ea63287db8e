// The stand-in server for the services the app calls (their hosts are placeholders): JDK HttpServer
// on loopback, ephemeral port. A request for http(s)://<host>/<path> goes to <standin.url>/<host>/<path>;
// each service host has one small handler that computes its answer from the request and its data.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

    /**
     * The setting: the base url of the stand-in server on this machine.
     */
    public static final String SETTING = "standin.url";

    private static final Map<String, HttpHandler> HANDLERS = new HashMap<String, HttpHandler>();

    private static HttpServer sServer;

    /**
     * Starts the server once, with every service handler, and sets {@link #SETTING}.
     */
    public static synchronized void start() throws IOException {
        if (sServer != null) {
            return;
        }
        registerAll();
        sServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        sServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                int slash = path.indexOf('/', 1);
                String host = slash > 0 ? path.substring(1, slash) : path.substring(1);
                HttpHandler handler = null;
                synchronized (StandInServer.class) {
                    // The longest registered "host[/path]" that the request's host and path start with.
                    for (String key = path.substring(1); handler == null && !key.isEmpty(); key = key.substring(0, Math.max(0, key.lastIndexOf('/')))) {
                        handler = HANDLERS.get(key);
                    }
                }
                if (handler == null) {
                    reply(exchange, 404, "{\"code\":\"NOT_FOUND\",\"message\":\"no service " + host + "\"}");
                } else {
                    handler.handle(exchange);
                }
            }
        });
        sServer.start();
        System.setProperty(SETTING, "http://127.0.0.1:" + sServer.getAddress().getPort());
    }

    /**
     * The service handlers, one line each.
     */
    private static void registerAll() {
        register("zhifu.app.example", new PaymentHandler());
        register("userinfo.svc.example", new UserInfoHandler());
        register("zy-api.app.example", new HomeworkHandler());
        ContentHandler content = new ContentHandler();
        register("cs.app.example", content);
        register("cdncs.app.example", content);
        register("cscommon.web.svc.example", content);
        register("aqapi.app.example/v0.93/organizations", new OrgHandler());
        UcHandler uc = new UcHandler();
        register("aqapi.app.example", uc);
        register("captcha.app.example", uc);
        register("auxo-open-course-gateway.edu.web.svc.example", new OpenCoursesHandler());
        register("opencourse2-gateway.svc.example", new OpenCoursesHandler());
    }

    public static synchronized void register(String host, HttpHandler handler) {
        HANDLERS.put(host, handler);
    }

    /**
     * @return the url on the stand-in server when the setting is given, else the url itself
     */
    public static String url(String url) {
        String base = System.getProperty(SETTING);
        if (base == null || url == null) {
            return url;
        }
        URI uri = URI.create(url);
        if (uri.getHost() == null) {
            return url;
        }
        String rawQuery = uri.getRawQuery();
        return base + "/" + uri.getHost() + (uri.getRawPath() == null ? "" : uri.getRawPath())
                + (rawQuery == null ? "" : "?" + rawQuery);
    }

    /**
     * @return the request path without the leading /host
     */
    public static String path(HttpExchange exchange) {
        String path = exchange.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        return slash > 0 ? path.substring(slash) : "/";
    }

    public static String body(HttpExchange exchange) throws IOException {
        return IOUtils.toString(exchange.getRequestBody(), StandardCharsets.UTF_8);
    }

    public static void reply(HttpExchange exchange, int status, String json) throws IOException {
        reply(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    public static void reply(HttpExchange exchange, int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }
}
