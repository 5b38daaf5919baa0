package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Area ShoppingCart: the member's cart. */
final class ShoppingCartApi {

    static void register(Api api) {
        // The member's cart lines joined with the catalogue (none without a login), and the
        // recommended goods that are not in it.
        api.open("ShoppingCart/GetCartItems", call -> {
            JSONArray lines = new JSONArray();
            List<String> inCart = new ArrayList<>();
            if (call.member() != null) {
                for (JSONObject line : call.store.mine("carts", call.member().getString("MemberId"))) {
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
    }
}
