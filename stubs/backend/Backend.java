// Stand-in for the app's servers (TMS gateway and passport): one in-process HTTP server, state in memory, seeded from seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Routes: {@link #app} for the app's API (checked and answered as its interceptors expect, by the /api/, /v2/api/,
 * /v3/api/, /v4/api/ version in the path), {@link #login} for the app's login calls (AddLoginParamInterceptor's sign),
 * {@link #passport} for the login library's passport API. A handler returns the answer's data or throws {@link Fail}.
 */
public class Backend {

    public static final String SEED = "stubs/backend/seed.json";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public interface Handler {
        Object handle(Call c) throws Fail;
    }

    /** An error answer: its code and the message the app shows. */
    public static class Fail extends Exception {
        final String code;

        public Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its params (decoded, base params included) and the signed-in user (null on external/ paths without one). */
    public static class Call {
        public final JsonObject p;
        public final JsonObject user;

        Call(JsonObject p, JsonObject user) {
            this.p = p;
            this.user = user;
        }

        public String s(String key) {
            return str(p, key);
        }
    }

    private enum Kind {APP, LOGIN, PASSPORT}

    private static class Route {
        final Kind kind;
        final Handler h;

        Route(Kind kind, Handler h) {
            this.kind = kind;
            this.h = h;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, java.util.function.UnaryOperator<String>> raws = new HashMap<>();
    private final Map<String, java.util.function.Supplier<byte[]>> files = new HashMap<>();
    private HttpServer server;
    private ServerSocket front;
    /** The headers and body bytes of the raw call being answered (signatures in headers, uploaded files). */
    com.sun.net.httpserver.Headers rawHeaders;
    byte[] rawBody;

    /** The store: the seed's lists and objects, changed in place by the handlers. */
    public final JsonObject db;
    /** clientId handed out at login → user; a call with another clientId is answered 2001. */
    final Map<String, JsonObject> sessions = new HashMap<>();
    /** clientId → the passport ticket it was opened with. */
    final Map<String, String> sessionTickets = new HashMap<>();
    /** passport ticket → user, and ticket → user_token. */
    final Map<String, JsonObject> tickets = new HashMap<>();
    final Map<String, String> ticketTokens = new HashMap<>();
    /** phone → the last SMS code sent to it. */
    final Map<String, String> codes = new HashMap<>();

    public Backend(Path seed) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8)).getAsJsonObject();
        StartApi.register(this);
        HomeApi.register(this);
        CheckApi.register(this);
        DeliveryApi.register(this);
        TransferApi.register(this);
        DeviceApi.register(this);
        EventApi.register(this);
        PickupApi.register(this);
        LineApi.register(this);
        WebApi.register(this);
        MineApi.register(this);
        MerchantApi.register(this);
        PrintApi.register(this);
        PayApi.register(this);
        PopApi.register(this);
        BranchApi.register(this);
    }

    public static Backend start(int port) throws IOException {
        return start(port, Paths.get(SEED));
    }

    public static Backend start(int port, Path seed) throws IOException {
        Backend b = new Backend(seed);
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        b.server.createContext("/", b::serve);
        b.server.start();
        b.front = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            try {
                while (true) {
                    Socket c = b.front.accept();
                    daemon(() -> b.relay(c));
                }
            } catch (IOException stopped) {
            }
        });
        return b;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r);
        t.setDaemon(true);
        t.start();
    }

    /**
     * The JDK server answers 400 to a request whose target starts with "//" (it refuses to read an authority there), where
     * a real server takes it as a path (an app's base URL ending in "/" gets one more): this front of the server joins
     * repeated slashes in each request's path and relays the bytes both ways.
     */
    private void relay(Socket client) {
        try (Socket c = client; Socket s = new Socket(server.getAddress().getAddress(), server.getAddress().getPort())) {
            c.setTcpNoDelay(true);
            s.setTcpNoDelay(true);
            daemon(() -> {
                try {
                    s.getInputStream().transferTo(c.getOutputStream());
                    c.close();
                } catch (IOException closed) {
                }
            });
            InputStream in = new BufferedInputStream(c.getInputStream());
            OutputStream out = s.getOutputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int last = 0;
            for (int ch; (ch = in.read()) != -1; ) {
                head.write(ch);
                last = last << 8 | ch;
                if (last != 0x0D0A0D0A) {
                    continue;
                }
                String h = head.toString(StandardCharsets.ISO_8859_1);
                head.reset();
                int from = h.indexOf(' ') + 1;
                String target = h.substring(from, h.indexOf(' ', from));
                int path = target.indexOf('?') < 0 ? target.length() : target.indexOf('?');
                head.write((h.substring(0, from) + target.substring(0, path).replaceAll("/{2,}", "/") + h.substring(from + path))
                        .getBytes(StandardCharsets.ISO_8859_1));
                boolean streamed = Pattern.compile("(?im)^transfer-encoding:.*chunked").matcher(h).find();
                Matcher n = Pattern.compile("(?im)^content-length:\\s*(\\d+)").matcher(h);
                head.write(in.readNBytes(!streamed && n.find() ? Integer.parseInt(n.group(1)) : 0));
                out.write(head.toByteArray());
                head.reset();
                if (streamed) {
                    in.transferTo(out); // a streamed body: the rest of the connection as it comes
                    break;
                }
            }
        } catch (IOException closed) {
        }
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + front.getLocalPort() + "/";
    }

    public void stop() throws IOException {
        front.close();
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        Backend b = args.length > 1 ? start(Integer.parseInt(args[0]), Paths.get(args[1]))
                : start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(b.url());
    }

    public void app(String path, Handler h) {
        routes.put(path, new Route(Kind.APP, h));
    }

    public void login(String path, Handler h) {
        routes.put(path, new Route(Kind.LOGIN, h));
    }

    public void passport(String path, Handler h) {
        routes.put(path, new Route(Kind.PASSPORT, h));
    }

    /** A route of an outside library's own server (its own wire format): the handler maps the raw body to the raw answer. */
    public void raw(String path, java.util.function.UnaryOperator<String> h) {
        raws.put(path, h);
    }

    /** A file served as it is (a download), made when it is asked for. */
    public void file(String path, java.util.function.Supplier<byte[]> f) {
        files.put(path, f);
    }

    // ---- the dispatcher

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        Route r = routes.get(path);
        byte[] out;
        String type = "application/json; charset=utf-8";
        if ("welcome.png".equals(path)) {
            out = welcomeImage();
            type = "image/png";
        } else if (files.containsKey(path)) {
            out = files.get(path).get();
            type = "application/octet-stream";
            log(path, "ok");
        } else if (raws.containsKey(path)) {
            rawHeaders = ex.getRequestHeaders();
            rawBody = ex.getRequestBody().readAllBytes();
            out = raws.get(path).apply(new String(rawBody, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            log(path, "ok");
        } else if (r == null) {
            System.out.println("[backend] no route: " + path);
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        } else {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            out = (r.kind == Kind.PASSPORT ? passportAnswer(r, path, body) : appAnswer(r, path, body)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String appAnswer(Route r, String path, String text) {
        String url = "/" + path;
        int v = url.contains("/v4/api/") ? 4 : url.contains("/v3/api/") ? 3 : url.contains("/v2/api/") ? 2 : 1;
        JsonObject answer;
        try {
            JsonObject in = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            JsonObject p = r.kind == Kind.LOGIN || v < 3 ? in : Wire.open(in);
            boolean signed = r.kind == Kind.LOGIN || v == 1 ? Wire.signed(p) : v == 4 ? p != null : p != null && Wire.signedV2(p);
            if (!signed) {
                throw new Fail("1003", "签名校验失败");
            }
            MineApi.forcedUpgrade(this, path, p);
            JsonObject user = sessions.get(str(p, "clientId"));
            if (r.kind == Kind.APP && !path.startsWith("external/")) {
                if (user == null) {
                    throw new Fail("2001", "登录已失效，请重新登录");
                }
                if (p.has("userNo") && !str(p, "userNo").equals(str(user, "userNo"))) {
                    throw new Fail("2002", "账号信息不一致，请重新登录");
                }
            }
            answer = obj("ret", 1, "message", "成功", "data", r.h.handle(new Call(p, user)));
            log(path, "ok");
        } catch (Fail f) {
            answer = obj("ret", 0, "errorCode", f.code, "message", f.getMessage());
            log(path, f.code + " " + f.getMessage());
        } catch (RuntimeException e) {
            answer = obj("ret", 0, "errorCode", "1000", "message", "参数错误");
            log(path, "1000 " + e);
        }
        String json = GSON.toJson(answer);
        return v == 4 ? GSON.toJson(Wire.seal(json)) : json;
    }

    private String passportAnswer(Route r, String path, String text) {
        JsonObject answer;
        try {
            JsonObject req = JsonParser.parseString(text).getAsJsonObject();
            if (!Wire.passportSigned(path, req, db.getAsJsonObject("passport").getAsJsonObject("apps"))) {
                throw new Fail("10003", "签名错误");
            }
            JsonObject data = JsonParser.parseString(str(req, "data")).getAsJsonObject();
            answer = obj("ret", 0, "data", r.h.handle(new Call(data, null)));
            log(path, "ok");
        } catch (Fail f) {
            answer = obj("ret", Integer.parseInt(f.code), "error", f.getMessage());
            log(path, f.code + " " + f.getMessage());
        } catch (RuntimeException e) {
            answer = obj("ret", 10000, "error", "参数错误");
            log(path, "10000 " + e);
        }
        return GSON.toJson(answer);
    }

    private static void log(String path, String result) {
        System.out.println("[backend] " + path + " -> " + result);
    }

    // ---- shared helpers for handlers

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A task's delivery day (its deliveryTime, seconds) as the lists print it: yyyy-MM-dd. */
    public static String day(JsonObject task) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(task.get("deliveryTime").getAsLong() * 1000));
    }

    /** The objects of a list in the store, e.g. list("users"). */
    public List<JsonObject> list(String name) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(name)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    public JsonObject find(String list, String key, String value) {
        for (JsonObject o : list(list)) {
            if (str(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Opens a TMS session for the user: the login answer (MCLoginResp) with its new clientId. */
    JsonObject session(JsonObject user, String ticket) {
        String clientId = UUID.randomUUID().toString().replace("-", "");
        sessions.put(clientId, user);
        if (ticket != null) {
            sessionTickets.put(clientId, ticket);
        }
        return profile(user, clientId);
    }

    static JsonObject profile(JsonObject user, String clientId) {
        JsonObject p = user.deepCopy();
        p.addProperty("clientId", clientId);
        p.addProperty("systemTime", System.currentTimeMillis());
        return p;
    }

    /** A passport login: a new ticket and user_token (RegisterResultBean). */
    public JsonObject ticket(JsonObject user) {
        String ticket = UUID.randomUUID().toString().replace("-", "");
        String token = UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, user);
        ticketTokens.put(ticket, token);
        return obj("ticket", ticket, "user_token", token);
    }

    /** Passport logout: the ticket and the TMS sessions opened with it end. */
    public boolean logout(String ticket) {
        boolean known = tickets.remove(ticket) != null;
        ticketTokens.remove(ticket);
        sessionTickets.entrySet().removeIf(e -> {
            boolean end = e.getValue().equals(ticket);
            if (end) {
                sessions.remove(e.getKey());
            }
            return end;
        });
        return known;
    }

    void sendCode(String phone) {
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": 验证码 " + code);
    }

    /** The last SMS code sent to a phone (what the driver reads on the phone). */
    public String sentCode(String phone) {
        return codes.get(phone);
    }

    void checkCode(String phone, String code) throws Fail {
        if (code.isEmpty() || !code.equals(codes.get(phone))) {
            throw new Fail("1004", "验证码错误");
        }
        codes.remove(phone);
    }

    /** A new account for a phone: no driver data yet (status 0), it fills them in after login. */
    JsonObject newUser(String phone, String password) {
        List<JsonObject> users = list("users");
        int n = users.size() + 1;
        JsonObject u = obj("phone", phone, "password", password, "userNo", "D" + (10000 + n), "userId", String.valueOf(10000 + n),
                "passportId", 900000 + n, "name", phone, "cityId", users.get(0).get("cityId"), "roleId", new JsonArray(),
                "status", "0", "registerType", "1", "authToken", UUID.randomUUID().toString().replace("-", ""));
        db.getAsJsonArray("users").add(u);
        return u;
    }

    /** The picture the welcome-page config names: a plain generated image. */
    private static byte[] welcomeImage() throws IOException {
        BufferedImage img = new BufferedImage(360, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x0DAF52));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
