// Stand-in for the app's backend (fast-api / newapi / wechat .vocab.example, the word hosts and the H5 page hosts).
// One JDK HttpsServer (127.0.0.1:443) and HttpServer (127.0.0.1:80) answer every host the app names; the JVM's
// hosts file and a trusted certificate bring the app's fixed URLs here. Answers come in the envelope the app
// unwraps: {"code":200,"message":"ok","msg":"ok","data":...}; session expiry is code -100.
package backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/** Entry point, HTTP plumbing and routing. Endpoint logic lives in ApiUser, ApiLearning, ApiReading, ApiVideo. */
public final class Server {

    /** One endpoint: computes the envelope's data from the request and the store. */
    interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A failure answered in the envelope (HTTP 200 unless http is set). */
    static final class ApiError extends RuntimeException {
        final int code;
        final int http;

        ApiError(int code, String msg) {
            this(code, msg, 200);
        }

        ApiError(int code, String msg, int http) {
            super(msg);
            this.code = code;
            this.http = http;
        }
    }

    /** A raw (non-envelope) answer: pages, media, word files. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static final String COOKIE = "JGSESSION";
    static final Map<String, Route> routes = new HashMap<>();
    static Store store;
    static File dataDir;

    static void route(Route r, String... paths) {
        for (String p : paths) routes.put(p, r);
    }

    public static void main(String[] args) throws Exception {
        dataDir = new File(args.length > 0 ? args[0] : "data");
        String p12 = args.length > 1 ? args[1] : "target/certs/server.p12";
        char[] pw = (args.length > 2 ? args[2] : "changeit").toCharArray();
        String bind = System.getProperty("backend.bind", "127.0.0.1");
        int httpsPort = Integer.getInteger("backend.https", 443);
        int httpPort = Integer.getInteger("backend.http", 80);

        store = new Store(dataDir);
        ApiUser.register();
        ApiLearning.register();
        ApiReading.register();
        ApiVideo.register();

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(p12)) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpHandler handler = new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        };
        HttpsServer https = HttpsServer.create(new InetSocketAddress(bind, httpsPort), 64);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/", handler);
        https.setExecutor(Executors.newFixedThreadPool(8));
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress(bind, httpPort), 64);
        http.createContext("/", handler);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        log("backend up: https " + bind + ":" + httpsPort + ", http " + bind + ":" + httpPort + ", data " + dataDir.getAbsolutePath()
                + ", " + routes.size() + " endpoints");
    }

    static synchronized void log(String s) {
        System.out.println(new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + s);
        System.out.flush();
    }

    static void serve(HttpExchange ex) throws IOException {
        Req req = null;
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        String line = ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI();
        try {
            req = new Req(ex);
            Object result;
            Route r = routes.get(req.path);
            synchronized (store) {
                result = r != null ? r.handle(req) : Pages.serve(req);
            }
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                status = raw.status;
                type = raw.type;
                out = raw.body;
            } else {
                out = envelope(200, "ok", result);
            }
        } catch (ApiError e) {
            status = e.http;
            out = envelope(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace(System.out);
            status = 500;
            out = envelope(500, "server error: " + e, null);
        }
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", type);
        if (req != null && req.setCookie != null) h.add("Set-Cookie", req.setCookie);
        String rangeNote = "";
        if (req != null && req.rangeFrom >= 0 && status == 200 && !type.startsWith("application/json")) {
            // Byte ranges for media players.
            int from = (int) Math.min(req.rangeFrom, out.length);
            int to = req.rangeTo < 0 ? out.length - 1 : (int) Math.min(req.rangeTo, out.length - 1);
            byte[] part = new byte[Math.max(0, to - from + 1)];
            System.arraycopy(out, from, part, 0, part.length);
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + out.length);
            status = 206;
            out = part;
            rangeNote = " range";
        }
        h.set("Accept-Ranges", "bytes");
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : (out.length == 0 ? -1 : out.length));
        if (!head && out.length > 0) {
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        }
        ex.close();
        String body = type.startsWith("application/json") ? new String(out, StandardCharsets.UTF_8) : (out.length + " bytes " + type);
        if (body.length() > 300) body = body.substring(0, 300) + "...";
        log(line + (req != null && !req.params.isEmpty() ? " " + req.params : "") + (req != null && req.uid != null ? " [user " + req.uid + "]" : "")
                + " -> " + status + rangeNote + " " + body);
    }

    static byte[] envelope(int code, String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("msg", message);
        m.put("data", data);
        return Json.write(m).getBytes(StandardCharsets.UTF_8);
    }

    /** One request: method, host, normalised path, merged query/form/JSON/multipart parameters, session. */
    static final class Req {
        final String method;
        final String host;
        final String path;
        final Map<String, String> params = new TreeMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Headers headers;
        Object json;
        Integer uid;
        String sessionId;
        String setCookie;
        long rangeFrom = -1;
        long rangeTo = -1;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            headers = ex.getRequestHeaders();
            String hostHeader = headers.getFirst("Host");
            host = hostHeader == null ? "" : hostHeader.replaceFirst(":\\d+$", "").toLowerCase();
            // From the request line as sent ("//x/y" must stay a path, not become an authority).
            String uri = ex.getRequestURI().toString();
            int q = uri.indexOf('?');
            String raw = q < 0 ? uri : uri.substring(0, q);
            String p = raw.replaceFirst("^[a-zA-Z]+://[^/]*", "").replaceAll("/+", "/");
            while (p.startsWith("/")) p = p.substring(1);
            path = URLDecoder.decode(p, "UTF-8");
            parseForm(q < 0 ? null : uri.substring(q + 1));
            byte[] body = readAll(ex.getRequestBody());
            String ct = headers.getFirst("Content-Type");
            ct = ct == null ? "" : ct.toLowerCase();
            if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8);
                if (ct.contains("json") || (ct.isEmpty() && text.trim().startsWith("{"))) {
                    json = Json.parse(text);
                    if (json instanceof Map) {
                        for (Map.Entry<String, Object> e : Json.obj(json).entrySet()) {
                            Object v = e.getValue();
                            if (v == null || v instanceof Map || v instanceof java.util.List) continue;
                            params.put(e.getKey(), v instanceof Double && (Double) v == Math.rint((Double) v)
                                    ? String.valueOf(((Double) v).longValue()) : String.valueOf(v));
                        }
                    }
                } else if (ct.contains("multipart/")) {
                    parseMultipart(body, ct);
                } else {
                    parseForm(text);
                }
            }
            String range = headers.getFirst("Range");
            if (range != null && range.startsWith("bytes=")) {
                String[] ft = range.substring(6).split("-", -1);
                try {
                    rangeFrom = ft[0].isEmpty() ? 0 : Long.parseLong(ft[0]);
                    rangeTo = ft.length > 1 && !ft[1].isEmpty() ? Long.parseLong(ft[1]) : -1;
                } catch (NumberFormatException ignored) {
                    rangeFrom = -1;
                }
            }
            String cookies = headers.getFirst("Cookie");
            if (cookies != null) {
                for (String c : cookies.split(";")) {
                    String[] kv = c.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(COOKIE)) {
                        Integer u = store.sessions.get(kv[1]);
                        if (u != null) {
                            sessionId = kv[1];
                            uid = u;
                        }
                    }
                }
            }
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }

        private void parseMultipart(byte[] body, String ct) {
            int bi = ct.indexOf("boundary=");
            if (bi < 0) return;
            String boundary = ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
            String all = new String(body, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            for (String part : all.split(java.util.regex.Pattern.quote(delim))) {
                int he = part.indexOf("\r\n\r\n");
                if (he < 0) continue;
                String head = part.substring(0, he);
                String content = part.substring(he + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!m.find()) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (head.contains("filename=")) files.put(m.group(1), bytes);
                else params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }

        /** The signed-in user; a request without a live session gets code -100 (the app opens its login screen). */
        Store.User user() {
            if (uid == null) throw new ApiError(-100, "permission denied");
            Store.User u = store.users.get(uid);
            if (u == null) throw new ApiError(-100, "permission denied");
            return u;
        }

        Store.User userOrNull() {
            return uid == null ? null : store.users.get(uid);
        }

        String str(String name) {
            return params.get(name);
        }

        String need(String name) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) throw new ApiError(400, "缺少参数 " + name);
            return v.trim();
        }

        int num(String name, int def) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty() || v.equals("null")) return def;
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数 " + name + " 不是数字");
            }
        }

        long lnum(String name, long def) {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) return def;
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, "参数 " + name + " 不是数字");
            }
        }

        /** Starts a session for uid and sends the cookie (host-only, or for the whole .vocab.example family). */
        void signIn(int id) {
            String sid = store.newSession(id);
            uid = id;
            sessionId = sid;
            String domain = host.endsWith(".vocab.example") ? "; Domain=vocab.example" : "";
            setCookie = COOKIE + "=" + sid + "; Path=/" + domain + "; Max-Age=31536000; HttpOnly";
        }

        void signOut() {
            if (sessionId != null) store.sessions.remove(sessionId);
            String domain = host.endsWith(".vocab.example") ? "; Domain=vocab.example" : "";
            setCookie = COOKIE + "=; Path=/" + domain + "; Max-Age=0";
            uid = null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) b.write(buf, 0, n);
        return b.toByteArray();
    }

    static byte[] readFile(File f) throws IOException {
        return Files.readAllBytes(f.toPath());
    }
}
