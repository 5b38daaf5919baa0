package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One call's request: its parameters from the query, a form body or a multipart body (names match
 * case-insensitively, as the backend's model binding does), the files of a multipart body, and
 * the logged-in member for calls registered with Api.member().
 */
public final class Call {

    public final Store store;
    public final List<Part> files = new ArrayList<>();
    private final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> headers;
    String memberId;

    Call(Store store, StubServer.Request request) {
        this.store = store;
        this.headers = request.headers;
        form(request.query());
        String type = headers.get("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            form(new String(request.body, StandardCharsets.US_ASCII));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(request.body, type.substring(type.indexOf("boundary=") + 9));
        }
    }

    /** The parameter, or null when the request has none of that name. */
    public String param(String name) {
        return params.get(name);
    }

    public int intParam(String name, int otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    /**
     * A parameter that holds a JSON list of objects, e.g. GoodsItems [{"buyCount":2,"goodsId":"2001"}]
     * (fastjson names the app's beans' fields in lower camel case), their names matched
     * case-insensitively as the parameters' are: getString("GoodsId") reads goodsId.
     */
    public List<JSONObject> objects(String name) {
        List<JSONObject> objects = new ArrayList<>();
        for (JSONObject sent : JSON.parseArray(params.get(name), JSONObject.class)) {
            JSONObject object = new JSONObject(new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER));
            object.putAll(sent);
            objects.add(object);
        }
        return objects;
    }

    /** The logged-in member's account; null in an open call made without a login. */
    public JSONObject member() {
        return store.account(memberId);
    }

    public String header(String name) {
        return headers.get(name);
    }

    /** The Sign the app sends as "Authorization: Basic <Sign>". */
    String sign() {
        String authorization = headers.get("Authorization");
        return authorization != null && authorization.startsWith("Basic ") ? authorization.substring(6).trim() : "";
    }

    private void form(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            params.put(decode(equals < 0 ? pair : pair.substring(0, equals)),
                    equals < 0 ? "" : decode(pair.substring(equals + 1)));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.US_ASCII);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.US_ASCII);
        byte[] blank = {'\r', '\n', '\r', '\n'};
        int at = indexOf(body, delimiter, 0) + delimiter.length;
        while (at + 1 < body.length && !(body[at] == '-' && body[at + 1] == '-')) {
            int headEnd = indexOf(body, blank, at);
            int end = indexOf(body, next, headEnd + 4);
            String head = new String(body, at, headEnd - at, StandardCharsets.UTF_8);
            byte[] content = new byte[end - headEnd - 4];
            System.arraycopy(body, headEnd + 4, content, 0, content.length);
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            if (filename == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                files.add(new Part(name, filename, type, content));
            }
            at = end + next.length;
        }
    }

    private static String attribute(String head, String name) {
        String key = " " + name + "=\"";
        int start = head.indexOf(key);
        if (start < 0) {
            key = ";" + name + "=\"";
            start = head.indexOf(key);
        }
        return start < 0 ? null : head.substring(start + key.length(), head.indexOf('"', start + key.length()));
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return data.length;
    }

    /** One file of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String type;
        public final byte[] bytes;

        Part(String name, String filename, String type, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }
}
