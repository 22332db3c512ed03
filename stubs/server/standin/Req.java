/*
 * Stand-in for the app's web backend: one request as the backend reads it.
 * Parameter names are matched without regard to case (the app sends Mode/mode/MODE, AppID/APPID/AppId);
 * they come from the query string and from form or multipart POST bodies. Uploaded files are kept by
 * StandIn and their parameter carries the URL that serves them back.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Req {

    final String method;
    final String host;
    /** Path in lower case, e.g. "/service.aspx". */
    final String path;
    /** Path as sent. */
    final String rawPath;
    final String rawQuery;
    private final Map<String, String> params = new LinkedHashMap<>();
    /** URL of the last file uploaded with this request, or null. */
    String fileUrl;

    Req(String method, String host, String rawPath, String rawQuery) {
        this.method = method;
        this.host = host == null ? "" : host.toLowerCase();
        this.rawPath = rawPath;
        String p = rawPath.toLowerCase();
        while (p.length() > 1 && p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        this.path = p;
        this.rawQuery = rawQuery;
        addForm(rawQuery);
    }

    /** Adds the pairs of a query string or form body; the first value of a name wins. */
    void addForm(String form) {
        if (form == null) {
            return;
        }
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            put(decode(name), decode(value));
        }
    }

    void put(String name, String value) {
        String key = name.trim().toLowerCase();
        if (!key.isEmpty() && !params.containsKey(key)) {
            params.put(key, value);
        }
    }

    /** The value of a parameter, "" when absent. */
    String p(String name) {
        String v = params.get(name.toLowerCase());
        return v == null ? "" : v;
    }

    boolean has(String name) {
        return params.containsKey(name.toLowerCase());
    }

    Map<String, String> all() {
        return params;
    }

    /** Page number from PageNo / PageNumber / Page (1 when absent). */
    int page() {
        for (String n : new String[] {"PageNo", "PageNumber", "Page"}) {
            try {
                int v = Integer.parseInt(p(n).trim());
                if (v > 0) {
                    return v;
                }
            } catch (NumberFormatException e) {
                // next name
            }
        }
        return 1;
    }

    /** URL decoding that keeps text it cannot decode (the app does not encode every value). */
    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                } else if (c == '+') {
                    out.write(' ');
                } else {
                    byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                    out.write(b, 0, b.length);
                }
            }
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    private static boolean isHex(char c) {
        return Character.digit(c, 16) >= 0;
    }

    @Override
    public String toString() {
        return method + " " + host + rawPath + (rawQuery == null ? "" : "?" + rawQuery)
                + (params.isEmpty() ? "" : " " + params);
    }
}
