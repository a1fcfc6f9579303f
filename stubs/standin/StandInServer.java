/*
 * Stand-in server: plays, on this machine, the four hosts that the app's Retrofit instances talk to
 * (goods, gallery and content, news, sign-in), which cannot be had here. Each answer is computed from
 * the request and from the catalogue that it reads at start: lists are filtered by the fields and
 * keyword that the request names and paged by its page and size parameters, and a page past the end
 * answers code 10006. Sign-in is a plain stand-in that takes any verify code that is not empty.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=standin.StandInServer -Dexec.args="PORT CATALOGUE"
 * (by default 8080 and stubs/standin/catalogue.json).
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class StandInServer {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", handler(args.length > 1 ? args[1] : "stubs/standin/catalogue.json"));
        server.start();
        System.out.println("Stand-in server on http://localhost:" + port + "/");
    }

    public static HttpHandler handler(String catalogue) throws IOException {
        JsonObject data;
        try (FileReader reader = new FileReader(catalogue, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        JsonObject[] signedIn = new JsonObject[1];
        return exchange -> {
            Map<String, String> request = parameters(exchange.getRequestURI().getRawQuery());
            request.putAll(parameters(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            if (request.containsKey("params")) {
                // The content host takes its whole request as one JSON text, URL-encoded once more.
                new Gson().fromJson(decode(request.get("params")), JsonObject.class).entrySet()
                        .forEach(entry -> request.put(entry.getKey(), entry.getValue().getAsString()));
            }
            JsonElement payload;
            switch (exchange.getRequestURI().getPath()) {
                case "/api/goods/nine/op-goods-list":
                case "/api/goods/topic/goods-list":
                case "/api/goods/get-goods-list":
                case "/api/goods/get-dtk-search-goods":
                    payload = page(data.getAsJsonArray("products"), request);
                    if (payload != null) {
                        JsonObject products = new JsonObject();
                        products.add("productInfos", payload);
                        payload = products;
                    }
                    break;
                case "/api/prettyImage/mini/recommend":
                case "/api/prettyImage/newList":
                case "/interface/v1/app/content/get_follow_recommend_new":
                case "/house/index":
                    payload = page(data.getAsJsonArray("articles"), request);
                    break;
                case "/api/category/get-top100":
                case "/interface/v1/app/label/get_hot_list":
                    payload = data.get("keywords");
                    break;
                case "/app/version":
                    payload = data.getAsJsonObject("versions").get(request.get("pkg"));
                    if (payload == null) {
                        send(exchange, 200, 10001, "没有这个应用", null);
                        return;
                    }
                    break;
                case "/app/login/loginByPhone":
                    if (request.getOrDefault("verifyCode", "").isEmpty()) {
                        send(exchange, 200, 10001, "验证码不能为空", null);
                        return;
                    }
                    String phone = request.get("phoneNo");
                    JsonElement nickName = data.getAsJsonObject("users").get(phone);
                    signedIn[0] = new JsonObject();
                    signedIn[0].addProperty("phoneNo", phone);
                    signedIn[0].addProperty("nickName", nickName == null ? phone : nickName.getAsString());
                    payload = signedIn[0];
                    break;
                case "/app/user/info":
                    if (signedIn[0] == null) {
                        send(exchange, 200, 10002, "未登录", null);
                        return;
                    }
                    payload = signedIn[0];
                    break;
                default:
                    send(exchange, 404, 404, "没有这个接口", null);
                    return;
            }
            if (payload == null) {
                send(exchange, 200, 10006, "没有更多了", null);
            } else {
                send(exchange, 200, 0, null, payload);
            }
        };
    }

    /**
     * The items whose fields match the values that the request gives them (one of a comma-separated
     * list) and whose title holds its keyword, cut to the asked page; null for a page past the end.
     */
    private static JsonArray page(JsonArray items, Map<String, String> request) {
        String keyword = request.getOrDefault("keyWords", request.getOrDefault("keyword", ""));
        JsonArray found = new JsonArray();
        for (JsonElement element : items) {
            boolean matches = element.getAsJsonObject().get("title").getAsString().contains(keyword);
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                String wanted = request.get(field.getKey());
                matches &= wanted == null || Arrays.asList(wanted.split(",")).contains(field.getValue().getAsString());
            }
            if (matches) {
                found.add(element);
            }
        }
        int page = number(request, 1, "pageId", "page", "pageindex");
        int size = number(request, 20, "pageSize", "perPage", "num");
        if (page > 1 && (page - 1) * size >= found.size()) {
            return null;
        }
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, found.size()); i++) {
            result.add(found.get(i));
        }
        return result;
    }

    private static int number(Map<String, String> request, int otherwise, String... names) {
        for (String name : names) {
            if (request.containsKey(name)) {
                return Integer.parseInt(request.get(name));
            }
        }
        return otherwise;
    }

    private static Map<String, String> parameters(String text) {
        Map<String, String> parameters = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            String[] nameValue = pair.split("=", 2);
            parameters.put(decode(nameValue[0]), nameValue.length > 1 ? decode(nameValue[1]) : "");
        }
        return parameters;
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("msg", msg);
        answer.add("data", data);
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
