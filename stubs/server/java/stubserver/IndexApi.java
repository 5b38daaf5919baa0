package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Area Index, and Other: the home page, its popup, the welcome ad, the app's version. */
final class IndexApi {

    static void register(Api api) {
        api.open("Index/GetBuyerWelcomeAds", call -> call.store.seed.get("welcomeAd"));
        api.open("Index/ShowDialog", call -> call.store.seed.get("dialog"));
        // The home page of the seed, with the recommended goods of the catalogue and, for a
        // logged-in member, the people the member invited and their reward.
        api.open("Index/Home", call -> {
            JSONObject home = new JSONObject(true);
            home.putAll(call.store.seed.getJSONObject("home"));
            JSONArray recommends = new JSONArray();
            for (JSONObject goods : call.store.list("goods")) {
                if (goods.getBooleanValue("Recommend")) {
                    recommends.add(goods);
                }
            }
            home.put("Recommends", recommends);
            int invited = call.member() == null ? 0 : call.store.invitedBy(call.member()).size();
            home.put("InvitedNum", invited);
            home.put("InvitedReward", Store.money(invited * call.store.seed.getDoubleValue("inviteReward")));
            return home;
        });
        // IsNeedUpdate when the Version header is older than the newest version.
        api.open("Other/UpdateCheck", call -> {
            JSONObject latest = (JSONObject) call.store.seed.getJSONObject("appVersion").clone();
            latest.put("IsNeedUpdate", older(String.valueOf(call.header("Version")), latest.getString("Version")));
            return latest;
        });
        api.open("Other/GetMemberItemRemark", call -> listOf(call.store.seed.getJSONArray("memberItems")));
    }

    static JSONObject listOf(Object list) {
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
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
