/*
 * Stand-in for the app's web backend (the *.example hosts): a small HTTP/HTTPS server on 127.0.0.1
 * ports 80 and 443 that answers the app's requests from in-memory tables. What one request stores,
 * another returns; uploads are kept and served back. Reference data comes from seed.txt beside this
 * file. Tests call ensureStarted(), read or seed tables with table(name), and reset() between tests.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIn {

    /** Rows per page, as the app's lists expect. */
    static final int PAGE = 20;

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final Object LOCK = new Object();
    private static final Map<String, List<Map<String, String>>> TABLES = new TreeMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();
    private static final Map<String, Integer> COUNTERS = new HashMap<>();
    /** Service.aspx handlers keyed "requestfor/mode" or "requestfor/*". */
    static final Map<String, Handler> SERVICE = new HashMap<>();
    /** Other endpoints keyed by the end of the lower-case path, e.g. "/seturlreq". */
    static final Map<String, Handler> PATHS = new LinkedHashMap<>();

    private static HttpServer http;
    private static HttpsServer https;

    static {
        Account.register();
        Public.register();
        Admin.register();
        Tracking.register();
        Utility.register();
        load();
    }

    private StandIn() {
    }

    /** Starts the server once (HTTP 127.0.0.1:80, HTTPS 127.0.0.1:443); later calls do nothing. */
    public static void ensureStarted() {
        synchronized (LOCK) {
            if (http != null) {
                return;
            }
            try {
                // the address the hosts setting (jdk.net.hosts.file) gives the app's hosts: 127.0.0.1 in stubs/hosts
                java.net.InetAddress at = java.net.InetAddress.getByName("service.example");
                HttpServer h = HttpServer.create(new InetSocketAddress(at, 80), 50);
                h.createContext("/", StandIn::exchange);
                h.setExecutor(Executors.newCachedThreadPool(daemon()));
                HttpsServer s = HttpsServer.create(new InetSocketAddress(at, 443), 50);
                s.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                s.createContext("/", StandIn::exchange);
                s.setExecutor(Executors.newCachedThreadPool(daemon()));
                h.start();
                s.start();
                http = h;
                https = s;
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server could not start", e);
            }
        }
    }

    /** Starts the server and keeps it running (the README's start command). */
    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        System.err.println("[stand-in] listening on 127.0.0.1:80 and :443");
        Thread.currentThread().join();
    }

    /** Clears every table and stored file, then reads the seed again. */
    public static void reset() {
        synchronized (LOCK) {
            load();
        }
    }

    /** The live rows of a table (created empty when new); change them to seed a test. */
    public static List<Map<String, String>> table(String name) {
        synchronized (LOCK) {
            return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
        }
    }

    /** Names of the tables that exist now. */
    public static List<String> tables() {
        synchronized (LOCK) {
            return new ArrayList<>(TABLES.keySet());
        }
    }

    /** Stores a file served at the given path, e.g. "/Images/Banners/YOUR_APP_ID/leadernew.jpg". */
    public static void putFile(String path, byte[] data) {
        synchronized (LOCK) {
            FILES.put(path.toLowerCase(), data);
        }
    }

    /** A stored file by path, or null. */
    public static byte[] file(String path) {
        synchronized (LOCK) {
            return FILES.get(path.toLowerCase());
        }
    }

    // ---------------------------------------------------------------- serving

    private static void exchange(HttpExchange ex) throws IOException {
        Object reply;
        Req r = null;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            if (host != null && host.indexOf(':') > 0) {
                host = host.substring(0, host.indexOf(':'));
            }
            r = new Req(ex.getRequestMethod(), host, ex.getRequestURI().getRawPath(),
                    ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0) {
                if (type != null && type.toLowerCase().startsWith("multipart/")) {
                    multipart(r, type, body);
                } else {
                    r.addForm(new String(body, StandardCharsets.UTF_8));
                }
            }
            synchronized (LOCK) {
                reply = route(r);
            }
        } catch (Exception e) {
            System.err.println("[stand-in] error on " + r + ": " + e);
            e.printStackTrace();
            reply = Collections.emptyList();
        }
        byte[] out;
        String type;
        int code = 200;
        if (reply == null) {
            out = "Not Found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain; charset=utf-8";
            code = 404;
        } else if (reply instanceof byte[]) {
            out = (byte[]) reply;
            type = contentType(r.path);
            if (type.equals("application/pdf")) {
                ex.getResponseHeaders().set("Content-Disposition",
                        "attachment; filename=\"" + r.rawPath.substring(r.rawPath.lastIndexOf('/') + 1) + "\"");
            }
        } else if (reply instanceof String) {
            String s = (String) reply;
            out = s.getBytes(StandardCharsets.UTF_8);
            type = s.startsWith("<") ? "text/html; charset=utf-8" : "text/plain; charset=utf-8";
        } else {
            out = Json.write(reply).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
            ex.sendResponseHeaders(code, -1);
        } else {
            ex.sendResponseHeaders(code, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static Object route(Req r) throws Exception {
        if (r.path.startsWith("/images/") || r.path.startsWith("/uploads/")) {
            return FILES.get(r.path);
        }
        if (r.host.equals("pressrelease.example")) {
            return Admin.releasePage(r);
        }
        if (r.path.endsWith("/service.aspx")) {
            String key = r.p("Requestfor").trim() + "/" + r.p("Mode").trim();
            Handler h = SERVICE.get(key);
            if (h == null) {
                h = SERVICE.get(r.p("Requestfor").trim() + "/*");
            }
            if (h != null) {
                return h.handle(r);
            }
            return unknown(r);
        }
        for (Map.Entry<String, Handler> e : PATHS.entrySet()) {
            if (r.path.endsWith(e.getKey())) {
                return e.getValue().handle(r);
            }
        }
        if (r.path.endsWith(".aspx")) {
            return Tracking.page(r);
        }
        return unknown(r);
    }

    /** Logs a request the stand-in does not know and answers what the code takes for empty. */
    static Object unknown(Req r) {
        System.err.println("[stand-in] unknown request: " + r);
        return Collections.emptyList();
    }

    private static void multipart(Req r, String type, byte[] body) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                next = body.length;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2;
            if (dataEnd < dataStart) {
                dataEnd = dataStart;
            }
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    byte[] data = new byte[dataEnd - dataStart];
                    System.arraycopy(body, dataStart, data, 0, data.length);
                    String url = storeUpload(r.host, fileName, data);
                    r.put(name, url);
                    r.fileUrl = url;
                } else {
                    r.put(name, new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
                }
            }
            pos = next < body.length ? next : -1;
        }
    }

    private static String attribute(String head, String name) {
        String lower = head.toLowerCase();
        int i = lower.indexOf("; " + name + "=\"");
        int skip = name.length() + 4;
        if (i < 0) {
            i = lower.indexOf(";" + name + "=\"");
            skip = name.length() + 3;
        }
        if (i < 0) {
            return null;
        }
        int start = i + skip;
        int end = head.indexOf('"', start);
        return end < 0 ? null : head.substring(start, end);
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /** Keeps an uploaded file and returns the URL that serves it. */
    static String storeUpload(String host, String fileName, byte[] data) {
        String base = fileName.replace('\\', '/');
        base = base.substring(base.lastIndexOf('/') + 1).replaceAll("[^A-Za-z0-9._-]", "_");
        if (base.isEmpty()) {
            base = "file";
        }
        String path = "/Uploads/" + nextId("upload") + "/" + base;
        FILES.put(path.toLowerCase(), data);
        Map<String, String> row = row("Path", path, "Name", base, "Size", String.valueOf(data.length),
                "DateTime", now());
        t("uploads").add(row);
        return "http://" + (host == null || host.isEmpty() ? "app-server.example" : host) + path;
    }

    private static String contentType(String path) {
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (path.endsWith(".png")) {
            return "image/png";
        } else if (path.endsWith(".mp4")) {
            return "video/mp4";
        } else if (path.endsWith(".3gp")) {
            return "video/3gpp";
        } else if (path.endsWith(".mp3")) {
            return "audio/mpeg";
        } else if (path.endsWith(".pdf")) {
            return "application/pdf";
        }
        return "application/octet-stream";
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return task -> {
            Thread t = new Thread(task, "stand-in");
            t.setDaemon(true);
            return t;
        };
    }

    private static SSLContext sslContext() throws Exception {
        // The JDK's TLS sets up its named groups (binary curves too) once per JVM, through the first
        // EC provider; under Robolectric that is Conscrypt, which refuses binary curves. So that set-up
        // runs here with Conscrypt set aside for a moment.
        java.security.Provider conscrypt = java.security.Security.getProvider("Conscrypt");
        int at = java.util.Arrays.asList(java.security.Security.getProviders()).indexOf(conscrypt) + 1;
        if (conscrypt != null) {
            java.security.Security.removeProvider(conscrypt.getName());
        }
        try {
            SSLContext.getDefault().createSSLEngine();
        } finally {
            if (conscrypt != null) {
                java.security.Security.insertProviderAt(conscrypt, at);
            }
        }
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(locate("stand-in.jks"))) {
            ks.load(in, "stand-in".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "stand-in".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** A file of stubs/server, found from -Dstandin.dir, the working directory or this class's location. */
    static File locate(String name) {
        String own = System.getProperty("standin.dir");
        if (own != null && new File(own, name).isFile()) {
            return new File(own, name);
        }
        File f = new File("stubs/server", name);
        if (f.isFile()) {
            return f;
        }
        try {
            File dir = new File(StandIn.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            for (int i = 0; i < 4 && dir != null; i++, dir = dir.getParentFile()) {
                File c = new File(dir, "stubs/server/" + name);
                if (c.isFile()) {
                    return c;
                }
            }
        } catch (Exception e) {
            // fall through
        }
        return f;
    }

    // ---------------------------------------------------------------- seed

    private static void load() {
        TABLES.clear();
        FILES.clear();
        COUNTERS.clear();
        try {
            List<String> lines = Files.readAllLines(locate("seed.txt").toPath(), StandardCharsets.UTF_8);
            List<Map<String, String>> rows = null;
            String[] header = null;
            for (String line : lines) {
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                if (line.startsWith("[") && line.trim().endsWith("]")) {
                    rows = t(line.trim().substring(1, line.trim().length() - 1));
                    header = null;
                } else if (header == null) {
                    header = line.split("\\|", -1);
                } else if (rows != null) {
                    String[] cells = line.split("\\|", -1);
                    Map<String, String> row = new LinkedHashMap<>();
                    for (int i = 0; i < header.length; i++) {
                        row.put(header[i].trim(), i < cells.length ? cells[i].trim() : "");
                    }
                    rows.add(row);
                }
            }
            for (Map<String, String> banner : t("banners")) {
                FILES.put(("/Images/Banners/" + banner.get("AppId") + "/" + banner.get("Name")).toLowerCase(),
                        plainJpeg(Integer.parseInt(banner.get("Colour"), 16)));
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in seed not readable", e);
        }
    }

    /** A small JPEG of one colour. */
    private static byte[] plainJpeg(int rgb) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers for the handlers

    static List<Map<String, String>> t(String name) {
        return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A row from name/value pairs. */
    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return m;
    }

    /** A copy of the given keys of a row, in that order ("" for a missing key). */
    static Map<String, String> pick(Map<String, String> row, String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            String v = row.get(k);
            m.put(k, v == null ? "" : v);
        }
        return m;
    }

    /** A list of copies of the given keys of rows. */
    static List<Map<String, String>> pick(List<Map<String, String>> rows, String... keys) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            out.add(pick(r, keys));
        }
        return out;
    }

    /** The "No Record" row: every key the code reads, counts "0", all else "No Record". */
    static List<Map<String, String>> noRecord(String... keys) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : keys) {
            m.put(k, k.toLowerCase().contains("count") ? "0" : "No Record");
        }
        List<Map<String, String>> l = new ArrayList<>();
        l.add(m);
        return l;
    }

    /** rows, or the "No Record" row when there are none. */
    static List<Map<String, String>> orNone(List<Map<String, String>> rows, String... keys) {
        return rows.isEmpty() ? noRecord(keys) : pick(rows, keys);
    }

    static List<Map<String, String>> status(String s) {
        List<Map<String, String>> l = new ArrayList<>();
        l.add(row("Status", s));
        return l;
    }

    static List<Map<String, String>> list(Map<String, String> row) {
        List<Map<String, String>> l = new ArrayList<>();
        l.add(row);
        return l;
    }

    /** One page (1-based) of PAGE rows. */
    static List<Map<String, String>> page(List<Map<String, String>> rows, int page) {
        int from = (page - 1) * PAGE;
        if (from >= rows.size() || from < 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
    }

    /** Rows whose column equals the value (ignoring case). */
    static List<Map<String, String>> where(List<Map<String, String>> rows, String col, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            if (value.equalsIgnoreCase(r.getOrDefault(col, ""))) {
                out.add(r);
            }
        }
        return out;
    }

    static Map<String, String> first(List<Map<String, String>> rows, String col, String value) {
        for (Map<String, String> r : rows) {
            if (value.equalsIgnoreCase(r.getOrDefault(col, ""))) {
                return r;
            }
        }
        return null;
    }

    /** Rows newest first (by the stored "_t" stamp). */
    static List<Map<String, String>> newest(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(stamp(b), stamp(a)));
        return out;
    }

    static long stamp(Map<String, String> row) {
        try {
            return Long.parseLong(row.getOrDefault("_t", "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Next number of a counter, from 1 (ids the backend gives). */
    static String nextId(String counter) {
        int n = COUNTERS.getOrDefault(counter, 0) + 1;
        for (Map<String, String> r : TABLES.getOrDefault(counter, Collections.emptyList())) {
            for (String k : new String[] {"ID", "Id", "PostID", "ContentID"}) {
                try {
                    n = Math.max(n, Integer.parseInt(r.getOrDefault(k, "")) + 1);
                } catch (NumberFormatException e) {
                    // not numeric
                }
            }
        }
        COUNTERS.put(counter, n);
        return String.valueOf(n);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
    }

    /** Formats a stored stamp. */
    static String fmt(Map<String, String> row, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(stamp(row)));
    }

    /** Marks a new row with its creation time ("_t", millis) and returns it. */
    static Map<String, String> stamped(Map<String, String> row) {
        row.put("_t", String.valueOf(System.currentTimeMillis()));
        return row;
    }

    private static final String[] DATE_FORMATS = {"d/M/yyyy", "yyyy-MM-dd", "d-M-yyyy", "dd MMM yyyy",
        "d MMM yyyy", "MM/dd/yyyy"};

    /** Midnight of a date the app sends (d/M/yyyy and the like), or null. */
    static Long day(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        for (String f : DATE_FORMATS) {
            try {
                SimpleDateFormat df = new SimpleDateFormat(f, Locale.ENGLISH);
                df.setLenient(false);
                return df.parse(text.trim()).getTime();
            } catch (ParseException e) {
                // next format
            }
        }
        return null;
    }

    /** Rows whose "_t" falls within the given date range (either end may be blank). */
    static List<Map<String, String>> between(List<Map<String, String>> rows, String from, String to) {
        Long f = day(from);
        Long t = day(to);
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) {
            long s = stamp(r);
            if ((f == null || s >= f) && (t == null || s < t + 86_400_000L)) {
                out.add(r);
            }
        }
        return out;
    }

    static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
