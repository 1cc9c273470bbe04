/*
 * Stand-in for the app's backend server (not here): a small HTTP server on this machine that
 * serves the index.php?...&a=ACTION calls the app's jobs make. Its state lives in memory, loaded
 * from seed.json beside this file; every answer is computed from that state and the request.
 * Answers are the app's envelope {status, msg, data}: status 1 success, 0 refused.
 * A GET under uploads/ answers the stored photo's bytes: the seed's photos (uploads/ beside
 * this file, copied in at start and reset) and those photourl_edit stored.
 */
package backend;

import com.alrilia.ylx.utils.UserHelp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
    public static final File SEED = new File("stubs/backend/seed.json");
    public static final File SEED_UPLOADS = new File("stubs/backend/uploads");

    private final HttpServer server;
    private final File uploads;
    private JsonObject state;
    private int nextOrder;
    /** the complaints submit_complain stored */
    public final List<JsonObject> complaints = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        uploads = Files.createTempDirectory("ylx-uploads").toFile();
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL the app's Cfg setting takes to reach this server. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Back to the seed data. */
    public synchronized void reset() throws IOException {
        state = JsonParser.parseString(new String(Files.readAllBytes(SEED.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        nextOrder = 1000;
        complaints.clear();
        for (File photo : SEED_UPLOADS.listFiles()) {
            Files.copy(photo.toPath(), new File(uploads, photo.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public synchronized JsonObject state() {
        return state;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/uploads/")) {
            File photo = new File(uploads, new File(path).getName());
            if (photo.isFile()) {
                send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(photo.toPath()));
            } else {
                send(exchange, 404, "");
            }
            return;
        }
        byte[] body = readAll(exchange.getRequestBody());
        Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (contentType.startsWith("multipart/form-data")) {
            parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), form, files);
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            form = parseForm(new String(body, StandardCharsets.UTF_8));
        }
        String action = String.valueOf(query.get("a"));
        if ("index".equals(action) && exchange.getRequestURI().getRawQuery().contains("c=Pingpp")) {
            String charge = charge(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            send(exchange, charge == null ? 400 : 200, charge == null ? "" : charge);
            return;
        }
        JsonObject answer;
        try {
            answer = answer(action, form, files);
        } catch (Refusal r) {
            answer = envelope(0, r.getMessage(), null);
        }
        send(exchange, 200, answer.toString());
    }

    private JsonObject answer(String action, Map<String, String> form, Map<String, byte[]> files) throws IOException {
        switch (action) {
            case "login": {
                for (JsonElement e : state.getAsJsonArray("users")) {
                    JsonObject user = e.getAsJsonObject();
                    if (str(user, "CellPhone").equals(form.get("cellphone")) && str(user, "Password").equals(form.get("password"))) {
                        JsonObject data = new JsonObject();
                        data.addProperty("UID", str(user, "UID"));
                        data.addProperty("Token", str(user, "Token"));
                        data.addProperty("UType", user.get("Utype").getAsInt());
                        JsonObject list = new JsonObject();
                        list.addProperty("NickName", str(user, "NickName"));
                        list.addProperty("CellPhone", str(user, "CellPhone"));
                        data.add("list", list);
                        return envelope(1, "登录成功", data);
                    }
                }
                throw new Refusal("手机号或密码错误");
            }
            case "get_user_info": {
                JsonObject user = authorized(form);
                JsonObject profile = user.deepCopy();
                profile.remove("Password");
                profile.remove("Token");
                profile.remove("Coupons");
                profile.addProperty("OrdersNum", String.valueOf(ordersOf(str(user, "UID")).size()));
                profile.addProperty("BonusNum", String.valueOf(user.getAsJsonArray("Coupons").size()));
                return envelope(1, "", profile);
            }
            case "photourl_edit": {
                JsonObject user = authorized(form);
                byte[] photo = files.get("photourl");
                if (photo == null || photo.length == 0) {
                    throw new Refusal("请选择图片");
                }
                String name = "uploads/" + str(user, "UID").toLowerCase() + "_" + (++nextOrder) + ".jpg";
                Files.write(new File(uploads, name.substring(8)).toPath(), photo);
                user.addProperty("PhotoURL", name);
                return envelope(1, "头像已更新", new JsonObject());
            }
            case "get_system_set":
                return envelope(1, "", state.get("system"));
            case "get_country_list":
                authorized(form);
                return envelope(1, "", state.get("areas"));
            case "search_data": {
                if (!"0".equals(form.get("act"))) {
                    throw new Refusal("不支持的搜索");
                }
                JsonArray tags = new JsonArray();
                for (JsonElement tag : state.getAsJsonArray("search_tags")) {
                    JsonObject item = new JsonObject();
                    item.add("Name", tag);
                    tags.add(item);
                }
                return envelope(1, "", tags);
            }
            case "get_user_nickname_photo": {
                JsonObject user = user(form.get("uid"));
                if (user == null) {
                    throw new Refusal("用户不存在");
                }
                JsonObject data = new JsonObject();
                data.addProperty("NickName", str(user, "NickName"));
                data.addProperty("PhotoURL", str(user, "PhotoURL"));
                return envelope(1, "", data);
            }
            case "check_user_chat":
                return checkUserChat(authorized(form), form.get("muid"));
            case "orders_add_admire": {
                JsonObject user = authorized(form);
                JsonObject master = user(form.get("muid"));
                if (master == null || master.get("Utype").getAsInt() != UserHelp.UTYPE_MASTER) {
                    throw new Refusal("大师不存在");
                }
                BigDecimal amount = money(form.get("amount"));
                if (amount == null || amount.signum() <= 0) {
                    throw new Refusal("请输入正确的金额");
                }
                JsonObject order = new JsonObject();
                order.addProperty("DOID", "D" + (++nextOrder));
                order.addProperty("UID", str(user, "UID"));
                order.addProperty("MUID", str(master, "UID"));
                order.addProperty("Status", "unpaid");
                order.addProperty("Amount", amount.setScale(2).toPlainString());
                order.addProperty("DPName", "赞赏");
                order.addProperty("Content", String.valueOf(form.get("content")));
                state.getAsJsonArray("orders").add(order);
                JsonObject data = new JsonObject();
                data.addProperty("DOID", str(order, "DOID"));
                return envelope(1, "", data);
            }
            case "submit_complain": {
                JsonObject user = authorized(form);
                JsonObject complaint = new JsonObject();
                complaint.addProperty("uid", str(user, "UID"));
                complaint.addProperty("muid", form.get("muid"));
                complaint.addProperty("content", form.get("content"));
                complaints.add(complaint);
                return envelope(1, "", new JsonPrimitive("已记录"));
            }
            case "editBirthday": {
                JsonObject user = authorized(form);
                JsonObject order = order(form.get("doid"));
                if (order == null || !(str(user, "UID").equals(str(order, "UID")) || str(user, "UID").equals(str(order, "MUID")))) {
                    throw new Refusal("订单不存在");
                }
                order.addProperty("Birthday", form.get("birthday"));
                order.addProperty("Sex", form.get("sex"));
                order.addProperty("Birth_Address", form.get("address"));
                return envelope(1, "修改成功", null);
            }
            case "prepare_pay": {
                JsonObject user = authorized(form);
                JsonObject order = ownOrder(user, form.get("doid"));
                JsonObject master = user(str(order, "MUID"));
                JsonObject data = new JsonObject();
                data.addProperty("ByName", str(master, "NickName"));
                data.addProperty("PhotoURL", str(master, "PhotoURL"));
                data.addProperty("Balance", str(user, "Balance"));
                data.addProperty("Amount", str(order, "Amount"));
                data.addProperty("DPName", str(order, "DPName"));
                data.add("list", user.get("Coupons"));
                return envelope(1, "", data);
            }
            case "orders_balance_pay": {
                JsonObject user = authorized(form);
                JsonObject order = ownOrder(user, form.get("doid"));
                if (!"unpaid".equals(str(order, "Status"))) {
                    throw new Refusal("订单已支付");
                }
                BigDecimal balance = money(str(user, "Balance"));
                BigDecimal amount = money(str(order, "Amount"));
                if (balance.compareTo(amount) < 0) {
                    throw new Refusal("余额不足");
                }
                user.addProperty("Balance", balance.subtract(amount).setScale(2).toPlainString());
                order.addProperty("Status", "paid");
                return envelope(1, "支付成功", null);
            }
            default:
                throw new Refusal("未知接口：" + action);
        }
    }

    /**
     * The chat with muid is open ("1") while the two have a paid order between them; otherwise
     * closed ("0"), msg saying why. oinfo is their latest paid order, else their latest.
     */
    private JsonObject checkUserChat(JsonObject user, String muid) {
        JsonObject latest = null;
        boolean open = false;
        for (JsonElement e : state.getAsJsonArray("orders")) {
            JsonObject order = e.getAsJsonObject();
            boolean between = str(user, "UID").equalsIgnoreCase(str(order, "UID")) && str(order, "MUID").equalsIgnoreCase(muid)
                    || str(user, "UID").equalsIgnoreCase(str(order, "MUID")) && str(order, "UID").equalsIgnoreCase(muid);
            boolean paid = "paid".equals(str(order, "Status"));
            if (between && (paid || !open)) {
                latest = order;
                open |= paid;
            }
        }
        JsonObject answer = envelope(1, open ? "" : latest == null ? "暂无进行中的订单，无法发送消息" : "订单已结束，无法发送消息",
                new JsonPrimitive(open ? "1" : "0"));
        JsonObject chat = state.getAsJsonObject("chat");
        answer.add("faq", chat.get("faq"));
        answer.add("reply", chat.get("reply"));
        answer.add("hint", chat.get("hint"));
        if (latest != null) {
            answer.addProperty("doid", str(latest, "DOID"));
            JsonObject oinfo = new JsonObject();
            for (String key : new String[]{"DOID", "Sex", "Birthday", "Birth_Address", "BaziURL"}) {
                oinfo.add(key, latest.get(key));
            }
            answer.add("oinfo", oinfo);
        }
        return answer;
    }

    /**
     * A charge for the rest of an unpaid order of the user's: total (in fen) is the order's
     * amount, or what the user's balance leaves of it. Null when the request does not hold.
     */
    private String charge(JsonObject request) {
        JsonObject user = user(str(request, "uid"));
        if (user == null || !str(user, "Token").equals(str(request, "token"))) {
            return null;
        }
        JsonObject order = order(str(request, "doid"));
        if (order == null || !str(order, "UID").equals(str(user, "UID")) || !"unpaid".equals(str(order, "Status"))) {
            return null;
        }
        BigDecimal total = money(str(request, "total"));
        BigDecimal amount = money(str(order, "Amount")).movePointRight(2);
        BigDecimal rest = amount.subtract(money(str(user, "Balance")).movePointRight(2));
        if (total == null || total.compareTo(amount) != 0 && total.compareTo(rest) != 0) {
            return null;
        }
        JsonObject charge = new JsonObject();
        charge.addProperty("id", "ch_" + str(order, "DOID") + "_" + (++nextOrder));
        charge.addProperty("object", "charge");
        charge.addProperty("order_no", str(order, "DOID"));
        charge.addProperty("channel", str(request, "channel"));
        charge.addProperty("amount", total.intValue());
        charge.addProperty("paid", false);
        return charge.toString();
    }

    private JsonObject authorized(Map<String, String> form) {
        JsonObject user = user(form.get("uid"));
        if (user == null || !str(user, "Token").equals(form.get("token"))) {
            throw new Refusal("登录已失效，请重新登录");
        }
        return user;
    }

    private JsonObject user(String uid) {
        for (JsonElement e : state.getAsJsonArray("users")) {
            if (str(e.getAsJsonObject(), "UID").equalsIgnoreCase(uid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject order(String doid) {
        for (JsonElement e : state.getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "DOID").equals(doid)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject ownOrder(JsonObject user, String doid) {
        JsonObject order = order(doid);
        if (order == null || !str(order, "UID").equals(str(user, "UID"))) {
            throw new Refusal("订单不存在");
        }
        return order;
    }

    private List<JsonObject> ordersOf(String uid) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("orders")) {
            if (str(e.getAsJsonObject(), "UID").equals(uid)) {
                orders.add(e.getAsJsonObject());
            }
        }
        return orders;
    }

    private static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("status", status);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        return envelope;
    }

    private static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /**
     * Splits a multipart body into its text fields and its file parts, each under its name.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            int nameStart = headers.indexOf("name=\"") + 6;
            String name = headers.substring(nameStart, headers.indexOf('"', nameStart));
            String content = part.substring(headerEnd + 4, part.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name, bytes);
            } else {
                form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }
}
