package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Area Member: the member's data, counts, wine coin and cashback. */
final class MemberApi {

    static void register(Api api) {
        // 1 unread messages, 2 goods in the cart, 3-6 the member's orders of the list tabs 1-4.
        api.member("Member/GetStatisticsCount", call -> {
            String me = call.member().getString("MemberId");
            int[] counts = new int[6];
            for (JSONObject message : call.store.mine("messages", me)) {
                counts[0] += message.getBooleanValue("isReaded") ? 0 : 1;
            }
            for (JSONObject line : call.store.mine("carts", me)) {
                counts[1] += line.getIntValue("BuyCount");
            }
            for (JSONObject order : call.store.mine("orders", me)) {
                int tab = OrderApi.tab(order.getIntValue("State"));
                if (tab > 0) {
                    counts[tab + 1]++;
                }
            }
            JSONArray list = new JSONArray();
            for (int i = 0; i < counts.length; i++) {
                JSONObject item = new JSONObject(true);
                item.put("StatisticsType", i + 1);
                item.put("Count", counts[i]);
                list.add(item);
            }
            return IndexApi.listOf(list);
        });
        api.member("Member/GetMemberInfo", call -> {
            JSONObject info = new JSONObject(true);
            info.putAll(call.member());
            info.remove("Password");
            return info;
        });
        // The uploaded picture's URL (pic) becomes the member's head picture.
        api.member("Member/SaveHeadPic", call -> {
            call.member().put("HeadPic", call.param("pic"));
            return true;
        });
        api.member("Member/SaveRealName", call -> {
            String name = call.param("realName");
            if (name == null || name.trim().isEmpty()) {
                throw new ApiException("姓名不能为空");
            }
            call.member().put("RealName", name);
            return true;
        });
        // OldPassword and NewPassword are Base64 of the passwords' bytes, as LoginByPwd takes them.
        api.member("Member/UpdatePassword", call -> {
            String password = base64(call.param("NewPassword"));
            if (!call.member().getString("Password").equals(base64(call.param("OldPassword")))) {
                throw new ApiException("原密码错误");
            } else if (password == null || password.length() < 6) {
                throw new ApiException("密码不少于六位");
            }
            call.member().put("Password", password);
            return true;
        });
        // The wine coin records of the member, newest first, filtered by source (the id of a
        // WineCoinType, whose name the records carry) and month ("2026年12", "" for all), paged.
        api.member("Member/GetWineCoinInfo", call -> {
            String source = null, month = call.param("SearchTime");
            if (month != null && month.matches("\\d{4}年\\d{1,2}")) {
                month = String.format("%s-%02d", month.substring(0, 4), Integer.parseInt(month.substring(5)));
            }
            for (JSONObject type : call.store.list("wineCoinTypes")) {
                if (type.getString("ConditionId").equals(call.param("WineCoinSource"))) {
                    source = type.getString("ConditionName");
                }
            }
            double total = 0;
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject record : call.store.mine("wineCoins", call.member().getString("MemberId"))) {
                double money = record.getDoubleValue("Money");
                total += "0".equals(record.getString("InexType")) ? money : -money;
                if ((source == null || source.equals(record.getString("WineCoinSource")))
                        && (month == null || month.isEmpty() || record.getString("CreateTime").startsWith(month))) {
                    found.add(0, record);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("TotalWineCoin", Store.money(total));
            data.put("Tips", call.store.seed.getString("wineCoinTips"));
            data.put("Count", found.size());
            data.put("WineCoinTypes", call.store.seed.get("wineCoinTypes"));
            data.put("List", page(call, found));
            return data;
        });
        // This month's order amounts of the people the member invited, and the cashback on them.
        api.member("Member/GetCashBackWithMonth", call -> {
            String month = Store.month();
            double performance = 0;
            for (JSONObject invited : call.store.invitedBy(call.member())) {
                for (JSONObject order : call.store.mine("orders", invited.getString("MemberId"))) {
                    if (order.getString("CreateTime").startsWith(month)) {
                        performance += order.getDoubleValue("Amount");
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("performance", (int) performance);
            data.put("predictCashback", Store.money(performance * call.store.seed.getDoubleValue("cashbackRate")));
            return data;
        });
    }

    /** The text whose UTF-8 bytes the Base64 holds; null when it is none. */
    static String base64(String text) {
        try {
            return new String(Base64.getDecoder().decode(String.valueOf(text)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Page PageIndex (from 1) of PageSize items. */
    static List<JSONObject> page(Call call, List<JSONObject> items) {
        int size = call.intParam("PageSize", 10), from = (call.intParam("PageIndex", 1) - 1) * size;
        return items.subList(Math.min(from, items.size()), Math.min(from + size, items.size()));
    }
}
