package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Area Other: the app's version, the member centre's entries, questions and feedback, the partner cities. */
final class OtherApi {

    static void register(Api api) {
        // IsNeedUpdate when the Version header is older than the newest version.
        api.open("Other/UpdateCheck", call -> {
            JSONObject latest = (JSONObject) call.store.seed.getJSONObject("appVersion").clone();
            latest.put("IsNeedUpdate", older(String.valueOf(call.header("Version")), latest.getString("Version")));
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
