package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** Area Index: the home page, its popup, the welcome ad. */
final class IndexApi {

    static void register(Api api) {
        api.open("Index/GetBuyerWelcomeAds", call -> call.store.seed.get("welcomeAd"));
        api.open("Index/ShowDialog", call -> call.store.seed.get("dialog"));
        // The home page of the seed, with the recommended goods of the catalogue, the seckill's time
        // left and, for a logged-in member, the people the member invited and their reward.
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
            // The seckill entries count down to the end of the seckill's session.
            JSONArray seckills = new JSONArray();
            for (Object ad : home.getJSONArray("SeckillAds")) {
                JSONObject seckill = (JSONObject) ((JSONObject) ad).clone();
                seckill.put("CountDown", ActiveApi.countDown(call.store.seed.getJSONObject("seckill")));
                seckills.add(seckill);
            }
            home.put("SeckillAds", seckills);
            int invited = call.member() == null ? 0 : call.store.invitedBy(call.member()).size();
            home.put("InvitedNum", invited);
            home.put("InvitedReward", Store.money(invited * call.store.seed.getDoubleValue("inviteReward")));
            return home;
        });
    }

    static JSONObject listOf(Object list) {
        JSONObject data = new JSONObject(true);
        data.put("list", list);
        return data;
    }
}
