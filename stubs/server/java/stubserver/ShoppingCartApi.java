package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Area ShoppingCart: the member's cart, the seed's "carts" [{MemberId, CartId, GoodsId, BuyCount}];
 * without a login the app's calls carry MemberId "", whose lines are the logged-out cart.
 */
final class ShoppingCartApi {

    static void register(Api api) {
        // The cart lines joined with the catalogue, and the recommended goods that are not in it.
        api.open("ShoppingCart/GetCartItems", call -> {
            JSONArray lines = new JSONArray();
            List<String> inCart = new ArrayList<>();
            for (JSONObject line : call.store.mine("carts", owner(call))) {
                JSONObject goods = call.store.goods(line.getString("GoodsId"));
                JSONObject item = new JSONObject(true);
                item.putAll(goods);
                item.put("CartId", line.getString("CartId"));
                item.put("BuyCount", line.getIntValue("BuyCount"));
                item.put("IsCanBuy", goods.getIntValue("Inventory") >= line.getIntValue("BuyCount"));
                item.put("Tip", item.getBooleanValue("IsCanBuy") ? "" : "库存不足");
                lines.add(item);
                inCart.add(goods.getString("GoodsId"));
            }
            JSONArray recommends = new JSONArray();
            for (JSONObject goods : call.store.list("goods")) {
                if (goods.getBooleanValue("Recommend") && !inCart.contains(goods.getString("GoodsId"))) {
                    recommends.add(goods);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("CartGoods", lines);
            data.put("RecommendGoods", recommends);
            return data;
        });
        // GoodsItems [{GoodsId, BuyCount}] added to (OpeType 0) or set as (OpeType 1) the cart's
        // lines. A line stays within the goods' stock and limit, else nothing changes and the
        // answer is code 3 with the reason. Answers the cart's units as {StatisticsType 2, Count}.
        api.open("ShoppingCart/AddCart", call -> {
            List<JSONObject> lines = call.store.mine("carts", owner(call)), added = new ArrayList<>(), changed = new ArrayList<>();
            List<Integer> counts = new ArrayList<>();
            for (JSONObject item : call.objects("GoodsItems")) {
                JSONObject goods = call.store.goods(item.getString("GoodsId")), line = null;
                if (goods == null) {
                    throw new ApiException("该商品已下架");
                }
                for (JSONObject existing : lines) {
                    if (existing.getString("GoodsId").equals(goods.getString("GoodsId"))) {
                        line = existing;
                    }
                }
                if (line == null) {
                    line = new JSONObject(true);
                    line.put("MemberId", owner(call));
                    line.put("CartId", "c" + UUID.randomUUID().toString().substring(0, 8));
                    line.put("GoodsId", goods.getString("GoodsId"));
                    line.put("BuyCount", 0);
                    lines.add(line);
                    added.add(line);
                }
                int count = item.getIntValue("BuyCount") + (call.intParam("OpeType", 0) == 0 ? line.getIntValue("BuyCount") : 0);
                int canBuy = GoodsApi.canBuy(call, goods);
                if (count > goods.getIntValue("Inventory")) {
                    throw new ApiException(3, goods.getString("Name") + "库存不足");
                } else if (canBuy >= 0 && count > canBuy) {
                    throw new ApiException(3, goods.getString("Name") + GoodsApi.limitTip(call.store, goods));
                }
                changed.add(line);
                counts.add(count);
            }
            call.store.seed.getJSONArray("carts").addAll(added);
            int units = 0;
            for (int i = 0; i < changed.size(); i++) {
                changed.get(i).put("BuyCount", counts.get(i));
            }
            for (JSONObject line : lines) {
                units += line.getIntValue("BuyCount");
            }
            JSONObject data = new JSONObject(true);
            data.put("StatisticsType", 2);
            data.put("Count", units);
            return data;
        });
        // CartIds (and, without a login, GoodsIds), JSON lists: those lines leave the caller's cart.
        api.open("ShoppingCart/DelCartItems", call -> {
            List<String> ids = new ArrayList<>(JSON.parseArray(call.param("CartIds"), String.class));
            if (call.param("GoodsIds") != null) {
                ids.addAll(JSON.parseArray(call.param("GoodsIds"), String.class));
            }
            for (JSONObject line : call.store.mine("carts", owner(call))) {
                if (ids.contains(line.getString("CartId")) || ids.contains(line.getString("GoodsId"))) {
                    call.store.seed.getJSONArray("carts").remove(line);
                }
            }
            return null;
        });
    }

    /** Whose cart the call is: the logged-in member's, else the logged-out cart (MemberId ""). */
    private static String owner(Call call) {
        return call.member() == null ? "" : call.member().getString("MemberId");
    }
}
