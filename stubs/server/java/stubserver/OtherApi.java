package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Area Other: the app's version and its package, the member centre's entries, questions and feedback, the partner cities, all cities. */
final class OtherApi {

    static void register(Api api) {
        JSONObject newest = api.store.seed.getJSONObject("appVersion");
        byte[] apk = apk(newest.getString("Version"));
        api.store.putFile(URI.create(newest.getString("DownLoadUrl")).getPath(), "application/vnd.android.package-archive", apk);
        // IsNeedUpdate when the Version header is older than the newest version, IsForceUpdate
        // when it is older than MinVersion, the oldest one still served; the size of the package.
        api.open("Other/UpdateCheck", call -> {
            JSONObject latest = (JSONObject) call.store.seed.getJSONObject("appVersion").clone();
            String version = String.valueOf(call.header("Version"));
            latest.put("IsNeedUpdate", older(version, latest.getString("Version")));
            latest.put("IsForceUpdate", older(version, latest.getString("MinVersion")));
            latest.put("PackageSize", String.format(Locale.ROOT, "%.1fK", apk.length / 1024.0));
            return latest;
        });
        api.open("Other/GetMemberItemRemark", call -> IndexApi.listOf(call.store.seed.getJSONArray("memberItems")));
        // The question categories in the order of their Sort, and the service phone.
        api.open("Other/GetQuestions", call -> {
            List<JSONObject> categories = call.store.list("questions");
            categories.sort(Comparator.comparingInt(category -> category.getIntValue("Sort")));
            JSONObject data = IndexApi.listOf(categories);
            data.put("servicePhone", call.store.seed.getString("servicePhone"));
            return data;
        });
        // Kept under "feedbacks" with the time and, when logged in, the member.
        api.open("Other/AddFeedback", call -> {
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiException("反馈的内容不能为空");
            }
            JSONObject feedback = new JSONObject(true);
            feedback.put("MemberId", call.member() == null ? "" : call.member().getString("MemberId"));
            feedback.put("Content", content);
            feedback.put("Mobile", call.param("mobile"));
            feedback.put("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            call.store.seed.getJSONArray("feedbacks").add(feedback);
            return true;
        });
        // The cities open to partners (Name, RegionId of the app's region data, Province).
        api.open("Other/GetCity", call -> IndexApi.listOf(call.store.seed.get("partnerCities")));
        // The seed's "cities" [{Name, SortLetter}] by the first letter of their pinyin.
        api.open("Other/GetAllCity", call -> {
            List<JSONObject> cities = call.store.list("cities");
            cities.sort(Comparator.comparing(city -> city.getString("SortLetter")));
            return IndexApi.listOf(cities);
        });
    }

    /** The package of a version: a zip, as an APK is, that holds the version. */
    static byte[] apk(String version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(("com.lanralin " + version).getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Dotted versions compared part by part as numbers: 1.1.8 is older than 1.1.10. */
    static boolean older(String version, String than) {
        String[] a = version.split("\\."), b = than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && a[i].matches("\\d+") ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && b[i].matches("\\d+") ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }
}
