package recruitserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Stand-in for the app's HTTP API (the real one can't be had): a small server on 127.0.0.1 that
 * answers the ApiUrls paths the app calls, from in-memory state. Every reply is the envelope
 * {code, msg, data: [...], total, extra} (HTTP status 200):
 * code 200 success; 401 the token has expired, msg holds a new token (the client saves it and
 * sends the request again); 403 not signed in; 400 any other business error (msg says why);
 * 404 unknown path; 500 a fault in a route.
 * Routes are registered per area (CoreRoutes, SignRoutes, JobRoutes, ...).
 */
public class AppServer {
    public static final int OK = 200;
    public static final int TOKEN_REFRESH = 401;
    public static final int NOT_SIGNED_IN = 403;
    public static final int ERROR = 400;
    public static final int NOT_FOUND = 404;
    public static final int FAULT = 500;

    /** Tokens live this long (ms) before the server answers TOKEN_REFRESH. */
    public static final long TOKEN_LIFETIME = 7L * 24 * 3600 * 1000;

    /** One route: computes the reply from the request and the state. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    private static class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    private static class Session {
        final User user;
        final long expiresAt;

        Session(User user, long expiresAt) {
            this.user = user;
            this.expiresAt = expiresAt;
        }
    }

    final Gson gson = new Gson();
    private final int requestedPort;
    private HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> refreshed = new ConcurrentHashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> stores = new ConcurrentHashMap<>();
    private final Map<String, Map<Long, Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> dict;
    private final Random random = new Random();
    private long nextId = 1;
    private long clockOffset;

    /** A server on a free port. */
    public AppServer() {
        this(0);
    }

    /** A server on the given port (0 = any free port). */
    public AppServer(int port) {
        this.requestedPort = port;
        this.dict = loadDict();
        CoreRoutes.register(this);
        SignRoutes.register(this);
        JobRoutes.register(this);
        CommunityRoutes.register(this);
        SeekerRoutes.register(this);
        EmployerRoutes.register(this);
        CompanyRoutes.register(this);
    }

    public synchronized AppServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The API host, as the app keeps it (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    // ---- routes ----

    /** A route that needs a signed-in user (req.user() is never null inside). */
    public void route(String path, Handler handler) {
        add(path, new Route(handler, false));
    }

    /** A route anyone may call (req.user() is the user if a valid token came, else null). */
    public void open(String path, Handler handler) {
        add(path, new Route(handler, true));
    }

    private void add(String path, Route route) {
        // one route per path: a second one would silently replace the first
        if (routes.putIfAbsent(path, route) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    // ---- state ----

    /** Each area keeps its state in its own class; one instance per server. */
    @SuppressWarnings("unchecked")
    public <T> T store(Class<T> type, Supplier<T> create) {
        return (T) stores.computeIfAbsent(type, k -> create.get());
    }

    /**
     * A shared table of records by id (created empty on first use), for state several areas read:
     * "companies" (id = the owner's user id), "jobs", "resumes" (id = the seeker's user id),
     * "deliveries", ... Records are maps keyed by the app's model field names.
     */
    public Map<Long, Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** Adds a record with a new id (put under "id" too) to the table; returns the record. */
    public Map<String, Object> insert(String table, Map<String, Object> record) {
        long id = nextId();
        record.put("id", id);
        table(table).put(id, record);
        return record;
    }

    public synchronized long nextId() {
        return nextId++;
    }

    /** Server time in ms (tests may move it forward with advanceClock). */
    public long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    public void advanceClock(long ms) {
        clockOffset += ms;
    }

    /** Dictionary list by name (see stubs/server/dict.json). */
    public List<Map<String, Object>> dict(String name) {
        List<Map<String, Object>> list = dict.get(name);
        return list == null ? new ArrayList<>() : list;
    }

    public synchronized User user(long id) {
        return users.get(id);
    }

    public synchronized User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** Creates a user with this mobile (role 0: not chosen yet). */
    public synchronized User addUser(String mobile) {
        User u = new User(nextId(), mobile);
        users.put(u.id, u);
        return u;
    }

    // ---- sign-in ----

    /** Makes a 6-digit SMS code for the mobile and "sends" it (logs it to stdout). */
    public String sendSmsCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[SMS] to " + mobile + ": 验证码 " + code);
        return code;
    }

    /** Checks and uses up the SMS code sent to this mobile. */
    public boolean checkSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    /** The last code sent to the mobile (what the user reads on the phone), or null. */
    public String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new Session(user, now() + TOKEN_LIFETIME));
        return token;
    }

    public void dropToken(String token) {
        if (token != null) {
            sessions.remove(token);
        }
    }

    /** Makes the token expire now (the next request with it gets TOKEN_REFRESH). */
    public void expireToken(String token) {
        Session s = sessions.get(token);
        if (s != null) {
            sessions.put(token, new Session(s.user, now() - 1));
        }
    }

    /** The user of a valid token, or null. */
    public User userOf(String token) {
        Session s = token == null ? null : sessions.get(token);
        return s == null || s.expiresAt < now() ? null : s.user;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        if ("GET".equals(ex.getRequestMethod()) && ex.getRequestURI().getPath().startsWith("/files/")) {
            serveFile(ex);
            return;
        }
        Reply reply;
        try {
            reply = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(FAULT, "服务器错误: " + e);
        }
        byte[] body = gson.toJson(reply.toMap()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * GET /files/{id}/{name}: a file uploaded to FILE_UPLOAD (table "files", field "bytes");
     * GET /files/{name}.png: a picture beside the dictionary data (banner.png, the banners' placeholder).
     */
    private void serveFile(HttpExchange ex) throws IOException {
        String[] parts = ex.getRequestURI().getPath().split("/");
        Map<String, Object> file = null;
        if (parts.length > 2 && parts[2].matches("\\d+")) {
            synchronized (this) {
                file = table("files").get(Long.parseLong(parts[2]));
            }
        } else if (parts.length == 3 && parts[2].matches("\\w+\\.png")) {
            File png = new File(new File(System.getProperty("recruitserver.data", "stubs/server/dict.json")).getParentFile(), parts[2]);
            if (png.exists()) {
                file = new HashMap<>();
                file.put("bytes", Files.readAllBytes(png.toPath()));
            }
        }
        byte[] body = file == null ? new byte[0] : (byte[]) file.get("bytes");
        ex.sendResponseHeaders(file == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        Route route = routes.get(path);
        if (route == null) {
            return new Reply(NOT_FOUND, "接口不存在: " + path);
        }
        byte[] body = readAll(ex.getRequestBody());
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        Req req = new Req(this, path, ex.getRequestURI().getRawQuery(), contentType, body);
        String token = ex.getRequestHeaders().getFirst("token");
        Session session = token == null ? null : sessions.get(token);
        if (session != null && session.expiresAt < now()) {
            // 过期的 token：换一个新的，客户端保存后重新请求
            sessions.remove(token);
            refreshed.put(token, newToken(session.user));
        }
        if (token != null && refreshed.containsKey(token)) {
            // requests sent together with the expired token all get the same new one
            return new Reply(TOKEN_REFRESH, refreshed.get(token));
        }
        req.token = session == null ? null : token;
        req.user = session == null ? null : session.user;
        if (!route.open && req.user == null) {
            return new Reply(NOT_SIGNED_IN, "请先登录");
        }
        synchronized (this) {
            return route.handler.handle(req);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private Map<String, List<Map<String, Object>>> loadDict() {
        File file = new File(System.getProperty("recruitserver.data", "stubs/server/dict.json"));
        try (Reader r = file.exists()
                ? new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)
                : new InputStreamReader(AppServer.class.getResourceAsStream("/dict.json"), StandardCharsets.UTF_8)) {
            Map<String, List<Map<String, Object>>> map = gson.fromJson(r,
                    new TypeToken<LinkedHashMap<String, List<LinkedHashMap<String, Object>>>>() {
                    }.getType());
            if (map == null) {
                return new HashMap<>();
            }
            for (List<Map<String, Object>> list : map.values()) {
                for (Map<String, Object> item : list) {
                    for (Map.Entry<String, Object> e : item.entrySet()) {
                        // JSON numbers arrive as Double: keep whole numbers whole
                        if (e.getValue() instanceof Double && ((Double) e.getValue()) % 1 == 0) {
                            e.setValue(((Double) e.getValue()).longValue());
                        }
                    }
                }
            }
            return map;
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the dictionary data " + file, e);
        }
    }

    private static AppServer shared;

    /**
     * One server for all tests of a run, on a free port, started on first use. The app's
     * ApiManager is built once with the host it first sees, so tests share this server; it also
     * sets the system property the app reads its host from (McApplication "app.api.host").
     */
    public static synchronized AppServer shared() throws IOException {
        if (shared == null) {
            shared = new AppServer().start();
            System.setProperty("app.api.host", shared.url());
        }
        return shared;
    }

    /** Runs the server until killed: java recruitserver.AppServer [port]. */
    public static void main(String[] args) throws IOException {
        AppServer s = new AppServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("server replacement on " + s.url());
    }
}
