package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Calendar;

/**
 * Area Active: the seckill of the seed's "seckill": ActiveId, Tips, a daily session from BeginHour
 * to EndHour (0-24, the server's time), and its Goods [{GoodsId, Price (the seckill's), CanBuyNum
 * (the most a member may have in a cart line or an order)}].
 */
final class ActiveApi {

    static void register(Api api) {
        // activeId: the seckill's goods at its price, countDown the seconds left of the session
        // (0 outside it), tips its title.
        api.open("Active/GetGoodsList", call -> {
            JSONObject active = call.store.seed.getJSONObject("seckill");
            if (!active.getString("ActiveId").equals(call.param("activeId"))) {
                throw new ApiException("活动不存在或已结束");
            }
            JSONArray list = new JSONArray();
            for (JSONObject entry : active.getJSONArray("Goods").toJavaList(JSONObject.class)) {
                JSONObject goods = call.store.goods(entry.getString("GoodsId"));
                JSONObject item = new JSONObject(true);
                item.put("GoodsId", goods.getString("GoodsId"));
                item.put("Name", goods.getString("Name"));
                item.put("Pic", goods.getString("Pic"));
                item.put("Price", entry.getString("Price"));
                item.put("MarketPrice", goods.getString("MarketPrice"));
                item.put("LimitTip", "限购" + entry.getIntValue("CanBuyNum") + goods.getString("Units"));
                list.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("countDown", countDown(active));
            data.put("tips", active.getString("Tips"));
            data.put("list", list);
            return data;
        });
    }

    /** The seckill's entry for the goods with its CountDown while the session runs, else null. */
    static JSONObject seckill(Store store, String goodsId) {
        JSONObject active = store.seed.getJSONObject("seckill");
        long countDown = countDown(active);
        for (JSONObject entry : active.getJSONArray("Goods").toJavaList(JSONObject.class)) {
            if (countDown > 0 && entry.getString("GoodsId").equals(goodsId)) {
                JSONObject seckill = new JSONObject(true);
                seckill.putAll(entry);
                seckill.put("CountDown", countDown);
                return seckill;
            }
        }
        return null;
    }

    /** Seconds from now to the end of today's session while it runs, else 0. */
    static long countDown(JSONObject active) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long now = System.currentTimeMillis(), hour = 3600 * 1000L;
        long begin = day.getTimeInMillis() + active.getIntValue("BeginHour") * hour;
        long end = day.getTimeInMillis() + active.getIntValue("EndHour") * hour;
        return now >= begin && now < end ? (end - now) / 1000 : 0;
    }
}
