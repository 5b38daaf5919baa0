package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Area Goods: the catalogue's list and its filters, the search's hot words, a goods' details and
 * reviews, the order to confirm and the recommended goods, computed from the seed and the member.
 * <p>
 * A goods of the seed's "goods" holds, besides GoodsId, Name, Pic, Price, MarketPrice, Inventory,
 * BrandId (of home.Brands) and Recommend: SaleVolume (strSaleVolume shows it), AttrValIds (its
 * values of "conditions"), Pics and BigPics, Detail (HTML), Units, MinBuyCount, FastMaxBuyCount
 * (the most that go by instant delivery), Freight (a unit's), ExtendText and, when each member may
 * buy only so many, BuyLimit. "conditions" are the filter groups after the brands: [{AttrType,
 * AttrName, Values [{AttrValId, AttrValName}]}]. Reviews are the seed's "goodsAppraises" and those
 * members write on their orders ("appraisals"): GoodsId, MemberId (a member's name, head and level
 * picture come from the account) or RealName, HeadPic and LevelPic, CreateTime, Score, Content,
 * Pics. "searchCounts" counts each searched word; "goodsCoupons" [{Title, StrDenomination,
 * Description, MinAmount, ToAction}] are offered on the goods that cost MinAmount or more;
 * "delivery" holds the order's send tips and hours; "servicePhone" is the goods' phone.
 * <p>
 * A listed goods (the list, details, recommendations) adds: CommonPrice (its price), Level (the
 * member's, 0 without a login) with ComparePrice (the saving on the market price) and
 * ComparePriceColor, Stock, AppraiseCount, GoodRate (percent of reviews scored 4 or more) and
 * LimitTip. Goods/ConfirmOrder answers {GoodsItems [{GoodsId, Name, Pic, Price, MarketPrice,
 * Inventory, FranStock (the stock that is sent at once), Freight, FastMaxBuyCount, MinBuyCount,
 * BuyCount, LimitBuy?, LimitSeckill?, LimitTip, ProductTip}], the "delivery" keys (FastSendTip,
 * ExpressSendTip, EndSendTime, CanSendBeginTime, CanSendEndTime), IsCanPayAfter (every item in
 * stock), MinBuyCount, ConsignAddr (the consignee of the member's latest order that has one)}, no
 * BuyTips; the app adds up the totals from the items.
 * LimitBuy is {CanBuyNum, Tip}, LimitSeckill {CanBuyNum, Price, Tip, CountDown} (see limits).
 */
final class GoodsApi {

    static void register(Api api) {
        // Key (in the name, the brand's name or a value name of the goods), BrandIds[],
        // attrValIds[0..] (the goods has each), SortColumn (0 the catalogue's order, 1 the most
        // sold first, 2 by price, IsAsc), paged. A search's first page counts for the hot words.
        api.open("Goods/GetGoodsList", call -> {
            String key = call.param("Key") == null ? "" : call.param("Key").trim();
            String brand = call.param("BrandIds[]");
            List<String> values = new ArrayList<>();
            for (int i = 0; call.param("attrValIds[" + i + "]") != null; i++) {
                values.add(call.param("attrValIds[" + i + "]"));
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject goods : call.store.list("goods")) {
                if ((brand == null || brand.equals(goods.getString("BrandId")))
                        && goods.getJSONArray("AttrValIds").containsAll(values)
                        && words(call.store, goods).contains(key)) {
                    found.add(listed(call, goods));
                }
            }
            if (call.intParam("SortColumn", 0) == 1) {
                found.sort(Comparator.comparingInt((JSONObject goods) -> -goods.getIntValue("SaleVolume")));
            } else if (call.intParam("SortColumn", 0) == 2) {
                boolean asc = !"false".equalsIgnoreCase(call.param("IsAsc"));
                found.sort(Comparator.comparingDouble((JSONObject goods) -> (asc ? 1 : -1) * goods.getDoubleValue("Price")));
            }
            if (!key.isEmpty() && call.intParam("PageIndex", 1) == 1) {
                JSONObject counts = call.store.seed.getJSONObject("searchCounts");
                counts.put(key, counts.getIntValue(key) + 1);
            }
            JSONObject data = new JSONObject(true);
            data.put("count", found.size());
            data.put("list", MemberApi.page(call, found));
            return data;
        });
        // The brands that have goods (AttrType 1), then the seed's conditions.
        api.open("Goods/GetCondition", call -> {
            JSONArray brands = new JSONArray();
            for (JSONObject brand : call.store.seed.getJSONObject("home").getJSONArray("Brands").toJavaList(JSONObject.class)) {
                for (JSONObject goods : call.store.list("goods")) {
                    if (goods.getString("BrandId").equals(brand.getString("BrandId"))) {
                        brands.add(value(brand.getString("BrandId"), brand.getString("Name")));
                        break;
                    }
                }
            }
            JSONObject group = new JSONObject(true);
            group.put("AttrType", 1);
            group.put("AttrName", "品牌");
            group.put("Values", brands);
            JSONArray list = new JSONArray();
            list.add(group);
            list.addAll(call.store.seed.getJSONArray("conditions"));
            return IndexApi.listOf(list);
        });
        // The eight most searched words.
        api.open("Goods/SearchIndex", call -> {
            List<Map.Entry<String, Object>> counts = new ArrayList<>(call.store.seed.getJSONObject("searchCounts").entrySet());
            counts.sort(Comparator.comparingInt(count -> -((Number) count.getValue()).intValue()));
            JSONArray hotKeys = new JSONArray();
            for (Map.Entry<String, Object> count : counts.subList(0, Math.min(8, counts.size()))) {
                hotKeys.add(count.getKey());
            }
            JSONObject data = new JSONObject(true);
            data.put("hotKeys", hotKeys);
            return data;
        });
        // goodsId: the listed goods with its six newest reviews, brand and condition values, the
        // similar goods in stock, its limits, coupons and share content.
        api.open("Goods/GetGoodsDetail", call -> {
            JSONObject goods = call.store.goods(call.param("goodsId"));
            if (goods == null) {
                throw new ApiException("该商品已下架");
            }
            JSONObject detail = listed(call, goods);
            List<JSONObject> appraises = appraises(call.store, goods.getString("GoodsId"));
            detail.put("Appraise", appraises.subList(0, Math.min(6, appraises.size())));
            JSONArray attrs = new JSONArray();
            attrs.add(attr("品牌", brandName(call.store, goods)));
            for (JSONObject group : call.store.list("conditions")) {
                for (JSONObject value : group.getJSONArray("Values").toJavaList(JSONObject.class)) {
                    if (goods.getJSONArray("AttrValIds").contains(value.getString("AttrValId"))) {
                        attrs.add(attr(group.getString("AttrName"), value.getString("AttrValName")));
                    }
                }
            }
            detail.put("GoodsAttrs", attrs);
            JSONArray similar = new JSONArray();
            for (JSONObject other : call.store.list("goods")) {
                if (other != goods && other.getIntValue("Inventory") > 0
                        && other.getJSONArray("AttrValIds").get(0).equals(goods.getJSONArray("AttrValIds").get(0))) {
                    similar.add(listed(call, other));
                }
            }
            detail.put("Recommend", similar);
            limits(call, goods, detail);
            JSONArray coupons = new JSONArray();
            StringBuilder titles = new StringBuilder();
            for (JSONObject coupon : call.store.list("goodsCoupons")) {
                if (goods.getDoubleValue("Price") >= coupon.getDoubleValue("MinAmount")) {
                    coupons.add(coupon);
                    titles.append(titles.length() == 0 ? "领券：" : "，").append(coupon.getString("Title"));
                }
            }
            if (!coupons.isEmpty()) {
                JSONObject dialog = new JSONObject(true);
                dialog.put("Title", "优惠券");
                dialog.put("Tip", "领取后在“我的优惠券”中查看");
                dialog.put("Coupons", coupons);
                detail.put("DialogCoupon", dialog);
                detail.put("BuyingTip", titles.toString());
            }
            JSONObject share = new JSONObject(true);
            share.put("Title", goods.getString("Name"));
            share.put("Content", "¥" + goods.getString("Price") + " " + goods.getString("ExtendText"));
            share.put("Link", "http://m.shop.example/goods/" + goods.getString("GoodsId"));
            share.put("Pic", goods.getString("Pic"));
            detail.put("ShareContent", share);
            detail.put("Telephone", call.store.seed.getString("servicePhone"));
            return detail;
        });
        // GoodsId, IsHavePic (only reviews with pictures), paged; the score is of all reviews.
        api.open("Goods/GetAppraise", call -> {
            List<JSONObject> all = appraises(call.store, call.param("GoodsId"));
            List<JSONObject> withPics = new ArrayList<>();
            double total = 0;
            for (JSONObject appraise : all) {
                total += appraise.getDoubleValue("Score");
                if (!appraise.getJSONArray("Pics").isEmpty()) {
                    withPics.add(appraise);
                }
            }
            List<JSONObject> shown = "true".equalsIgnoreCase(call.param("IsHavePic")) ? withPics : all;
            JSONObject data = new JSONObject(true);
            data.put("count", shown.size());
            data.put("totalScore", String.format(Locale.ROOT, "%.1f", all.isEmpty() ? 0 : total / all.size()));
            data.put("havePicCount", withPics.size());
            data.put("list", MemberApi.page(call, shown));
            return data;
        });
        // BuyGoodsItems [{GoodsId, BuyCount}]: the items as the member would buy them now.
        api.member("Goods/ConfirmOrder", call -> {
            JSONArray items = new JSONArray();
            boolean inStock = true;
            for (JSONObject bought : call.objects("BuyGoodsItems")) {
                JSONObject goods = call.store.goods(bought.getString("GoodsId"));
                if (goods == null) {
                    throw new ApiException("该商品已下架");
                }
                int count = bought.getIntValue("BuyCount"), stock = goods.getIntValue("Inventory");
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"GoodsId", "Name", "Pic", "Price", "MarketPrice", "Inventory", "Freight", "FastMaxBuyCount", "MinBuyCount"}) {
                    item.put(key, goods.get(key));
                }
                item.put("FranStock", stock);
                item.put("BuyCount", count);
                limits(call, goods, item);
                item.put("LimitTip", canBuy(call, goods) < 0 ? "" : limitTip(call.store, goods));
                item.put("ProductTip", stock >= 1 && stock < count ? "库存仅剩" + stock + goods.getString("Units") : "");
                inStock &= count <= stock;
                items.add(item);
            }
            JSONObject data = new JSONObject(true);
            data.put("GoodsItems", items);
            data.putAll(call.store.seed.getJSONObject("delivery"));
            data.put("IsCanPayAfter", inStock);
            data.put("MinBuyCount", 1);
            String last = "";
            for (JSONObject order : call.store.mine("orders", call.member().getString("MemberId"))) {
                if (order.containsKey("ConsignInfo") && order.getString("CreateTime").compareTo(last) > 0) {
                    data.put("ConsignAddr", order.get("ConsignInfo"));
                    last = order.getString("CreateTime");
                }
            }
            return data;
        });
        // The recommended goods in stock, the first size of them (0 for all).
        api.open("Goods/GetRecommend", call -> {
            List<JSONObject> found = recommended(call);
            int size = call.intParam("size", 0);
            return size > 0 && size < found.size() ? found.subList(0, size) : found;
        });
    }

    /** The recommended goods in stock, as lists show them. */
    static List<JSONObject> recommended(Call call) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject goods : call.store.list("goods")) {
            if (goods.getBooleanValue("Recommend") && goods.getIntValue("Inventory") > 0) {
                found.add(listed(call, goods));
            }
        }
        return found;
    }

    /** The goods as lists show it to the caller. */
    static JSONObject listed(Call call, JSONObject goods) {
        JSONObject item = new JSONObject(true);
        item.putAll(goods);
        List<JSONObject> appraises = appraises(call.store, goods.getString("GoodsId"));
        int good = 0;
        for (JSONObject appraise : appraises) {
            good += appraise.getDoubleValue("Score") >= 4 ? 1 : 0;
        }
        item.put("AppraiseCount", appraises.size());
        item.put("GoodRate", appraises.isEmpty() ? 100 : good * 100 / appraises.size());
        item.put("CommonPrice", goods.getString("Price"));
        item.put("Stock", goods.getIntValue("Inventory"));
        item.put("Level", call.member() == null ? 0 : call.member().getIntValue("Level"));
        item.put("ComparePrice", "省¥" + Store.money(goods.getDoubleValue("MarketPrice") - goods.getDoubleValue("Price")));
        item.put("ComparePriceColor", "FFFFFF");
        item.put("LimitTip", canBuy(call, goods) < 0 ? "" : limitTip(call.store, goods));
        return item;
    }

    /**
     * How many of the goods the member may have in a cart line or an order: a running seckill's
     * CanBuyNum, else what BuyLimit leaves after the member's orders that are not cancelled; -1
     * without a limit.
     */
    static int canBuy(Call call, JSONObject goods) {
        JSONObject seckill = ActiveApi.seckill(call.store, goods.getString("GoodsId"));
        if (seckill != null) {
            return seckill.getIntValue("CanBuyNum");
        }
        if (!goods.containsKey("BuyLimit")) {
            return -1;
        }
        int left = goods.getIntValue("BuyLimit");
        if (call.member() != null) {
            for (JSONObject order : call.store.mine("orders", call.member().getString("MemberId"))) {
                if (goods.getString("GoodsId").equals(order.getString("GoodsId")) && order.getIntValue("State") != -1) {
                    left -= order.getIntValue("BuyCount");
                }
            }
        }
        return Math.max(left, 0);
    }

    /** What the limit of the goods says, e.g. 每人限购2瓶. */
    static String limitTip(Store store, JSONObject goods) {
        JSONObject seckill = ActiveApi.seckill(store, goods.getString("GoodsId"));
        return seckill != null ? "秒杀价，限购" + seckill.getIntValue("CanBuyNum") + goods.getString("Units")
                : "每人限购" + goods.getIntValue("BuyLimit") + goods.getString("Units");
    }

    /** LimitSeckill {CanBuyNum, Price, Tip, CountDown} while a seckill of the goods runs, else LimitBuy {CanBuyNum, Tip} for a BuyLimit. */
    static void limits(Call call, JSONObject goods, JSONObject item) {
        JSONObject seckill = ActiveApi.seckill(call.store, goods.getString("GoodsId"));
        JSONObject limit = new JSONObject(true);
        limit.put("CanBuyNum", canBuy(call, goods));
        limit.put("Tip", limitTip(call.store, goods));
        if (seckill != null) {
            limit.put("Price", seckill.getString("Price"));
            limit.put("CountDown", seckill.getLongValue("CountDown"));
            item.put("LimitSeckill", limit);
        } else if (goods.containsKey("BuyLimit")) {
            item.put("LimitBuy", limit);
        }
    }

    /** The reviews of the goods, newest first. */
    static List<JSONObject> appraises(Store store, String goodsId) {
        List<JSONObject> found = new ArrayList<>();
        for (String key : new String[]{"goodsAppraises", "appraisals"}) {
            for (JSONObject record : store.list(key)) {
                if (record.getString("GoodsId").equals(goodsId)) {
                    JSONObject appraise = new JSONObject(true);
                    appraise.putAll(record);
                    JSONObject writer = store.account(record.getString("MemberId"));
                    if (writer != null) {
                        appraise.put("RealName", writer.getString("RealName"));
                        appraise.put("HeadPic", writer.getString("HeadPic"));
                        appraise.put("LevelPic", writer.getString("LevelPic"));
                    }
                    if (appraise.getJSONArray("Pics") == null) {
                        appraise.put("Pics", new JSONArray());
                    }
                    found.add(appraise);
                }
            }
        }
        found.sort(Comparator.comparing((JSONObject appraise) -> appraise.getString("CreateTime")).reversed());
        return found;
    }

    /** The words a search finds the goods by: its name, its brand's name and its value names. */
    private static String words(Store store, JSONObject goods) {
        StringBuilder words = new StringBuilder(goods.getString("Name")).append('\n').append(brandName(store, goods));
        for (JSONObject group : store.list("conditions")) {
            for (JSONObject value : group.getJSONArray("Values").toJavaList(JSONObject.class)) {
                if (goods.getJSONArray("AttrValIds").contains(value.getString("AttrValId"))) {
                    words.append('\n').append(value.getString("AttrValName"));
                }
            }
        }
        return words.toString();
    }

    private static String brandName(Store store, JSONObject goods) {
        for (JSONObject brand : store.seed.getJSONObject("home").getJSONArray("Brands").toJavaList(JSONObject.class)) {
            if (brand.getString("BrandId").equals(goods.getString("BrandId"))) {
                return brand.getString("Name");
            }
        }
        return "";
    }

    private static JSONObject value(String id, String name) {
        JSONObject value = new JSONObject(true);
        value.put("AttrValId", id);
        value.put("AttrValName", name);
        return value;
    }

    private static JSONObject attr(String name, String value) {
        JSONObject attr = new JSONObject(true);
        attr.put("AttrName", name);
        attr.put("AttrValName", value);
        return attr;
    }
}
