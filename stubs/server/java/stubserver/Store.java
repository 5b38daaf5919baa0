package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The server's state, in memory, seeded from stubs/server/seed.json: the seed itself (areas read
 * and change their collections in it), the accounts by MemberId, the logins, and the files served
 * by path (uploads, a generated picture for every picture URL the seed names, and the H5 pages of
 * the seed's "pages", path to HTML).
 */
public final class Store {

    private static final Pattern PICTURE = Pattern.compile("https?://[^/]+(/[^?#]*\\.(png|jpe?g|gif|webp))", Pattern.CASE_INSENSITIVE);

    /** The whole seed, keys in file order. */
    public final JSONObject seed;
    /** Where stored files are served, e.g. http://img.shop.example */
    public final String fileHost;

    private final Map<String, JSONObject> accounts = new LinkedHashMap<>();
    /** Every Sign given out, to its MemberId. */
    private final Map<String, String> signs = new HashMap<>();
    /** Each member's current Sign: a new login replaces the last one. */
    private final Map<String, String> logins = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();

    Store(File seedFile) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8), Feature.OrderedField);
        fileHost = seed.getString("fileHost");
        JSONArray list = seed.getJSONArray("accounts");
        for (int i = 0; i < list.size(); i++) {
            accounts.put(list.getJSONObject(i).getString("MemberId"), list.getJSONObject(i));
        }
        pictures(seed);
        JSONObject pages = seed.getJSONObject("pages");
        for (String path : pages.keySet()) {
            files.put(path, new StoredFile("text/html; charset=utf-8", pages.getString(path).getBytes(StandardCharsets.UTF_8)));
        }
    }

    public JSONObject account(String memberId) {
        return memberId == null ? null : accounts.get(memberId);
    }

    public JSONObject accountByMobile(String mobile) {
        for (JSONObject account : accounts.values()) {
            if (account.getString("Mobile").equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    /** Adds the account to the seed's accounts. */
    public void addAccount(JSONObject account) {
        seed.getJSONArray("accounts").add(account);
        accounts.put(account.getString("MemberId"), account);
    }

    /** The objects of a list of the seed, e.g. list("goods"). */
    public List<JSONObject> list(String key) {
        JSONArray list = seed.getJSONArray(key);
        return list == null ? new ArrayList<JSONObject>() : list.toJavaList(JSONObject.class);
    }

    /** The objects of a list of the seed that belong to the member (their MemberId). */
    public List<JSONObject> mine(String key, String memberId) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject item : list(key)) {
            if (memberId.equals(item.getString("MemberId"))) {
                mine.add(item);
            }
        }
        return mine;
    }

    public JSONObject goods(String goodsId) {
        for (JSONObject goods : list("goods")) {
            if (goods.getString("GoodsId").equals(goodsId)) {
                return goods;
            }
        }
        return null;
    }

    /** The accounts whose InviterId is the member's. */
    public List<JSONObject> invitedBy(JSONObject member) {
        List<JSONObject> invited = new ArrayList<>();
        for (JSONObject account : accounts.values()) {
            if (member.getString("MemberId").equals(account.getString("InviterId"))) {
                invited.add(account);
            }
        }
        return invited;
    }

    /** An amount as the app shows it, e.g. 12.50. */
    public static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    /** This month as the seed writes dates, e.g. 2026-12. */
    public static String month() {
        return new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());
    }

    /** Logs the member in: a new Sign, which ends the member's earlier login. */
    public String login(String memberId) {
        String sign = UUID.randomUUID().toString().replace("-", "");
        signs.put(sign, memberId);
        logins.put(memberId, sign);
        return sign;
    }

    /** Api.OK for the member's current login, SIGNED_ELSEWHERE for an earlier one, else NOT_LOGGED_IN. */
    int session(String sign, String memberId) {
        if (memberId == null || !memberId.equals(signs.get(sign))) {
            return Api.NOT_LOGGED_IN;
        }
        if (sign.equals(logins.get(memberId))) {
            return Api.OK;
        }
        return logins.containsKey(memberId) ? Api.SIGNED_ELSEWHERE : Api.NOT_LOGGED_IN;
    }

    /** Keeps a file at the path and answers its URL. */
    public String putFile(String path, String type, byte[] bytes) {
        files.put(path, new StoredFile(type, bytes));
        return fileHost + path;
    }

    StoredFile file(String path) {
        synchronized (this) {
            return files.get(path);
        }
    }

    private void pictures(Object value) {
        if (value instanceof String) {
            Matcher matcher = PICTURE.matcher((String) value);
            if (matcher.matches() && !files.containsKey(matcher.group(1))) {
                files.put(matcher.group(1), new StoredFile("image/png", png(matcher.group(1).hashCode())));
            }
        } else if (value instanceof Map) {
            for (Object item : ((Map<?, ?>) value).values()) {
                pictures(item);
            }
        } else if (value instanceof Iterable) {
            for (Object item : (Iterable<?>) value) {
                pictures(item);
            }
        }
    }

    /** A 64x64 PNG of one colour taken from the seed. */
    static byte[] png(int seed) {
        int size = 64;
        byte[] rows = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            int row = y * (1 + size * 3);
            for (int x = 0; x < size; x++) {
                rows[row + 1 + x * 3] = (byte) (seed >> 16 | 0x40);
                rows[row + 2 + x * 3] = (byte) (seed >> 8 | 0x40);
                rows[row + 3 + x * 3] = (byte) (seed | 0x40);
            }
        }
        try {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(zipped)) {
                deflater.write(rows);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
            chunk(png, "IDAT", zipped.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    static final class StoredFile {
        final String type;
        final byte[] bytes;

        StoredFile(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }
}
