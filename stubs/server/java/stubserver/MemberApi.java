package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** Area Member: the member's data, counts, wine coin and cashback, partner application, share content. */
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
        // WineCoinType, whose name the records carry) and month ("2026年12月", "" for all), paged.
        api.member("Member/GetWineCoinInfo", call -> {
            String source = null, month = call.param("SearchTime");
            if (month != null && month.matches("\\d{4}年\\d{1,2}月?")) {
                month = String.format("%s-%02d", month.substring(0, 4), Integer.parseInt(month.substring(5).replace("月", "")));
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
        // This month's order amounts of the people the member invited (performance), the cashback
        // on them at the rate of the tier the performance reaches, and per person (IsHaveReward:
        // only those who spent) the spend and its cashback, paged.
        api.member("Member/GetCashBackWithMonth", call -> {
            String month = Store.month();
            double performance = 0;
            List<JSONObject> people = new ArrayList<>();
            for (JSONObject invited : call.store.invitedBy(call.member())) {
                double spend = 0;
                for (JSONObject order : call.store.mine("orders", invited.getString("MemberId"))) {
                    if (order.getString("CreateTime").startsWith(month)) {
                        spend += order.getDoubleValue("Amount");
                    }
                }
                performance += spend;
                JSONObject person = new JSONObject(true);
                person.put("HeadPic", invited.getString("HeadPic"));
                person.put("Name", invited.getString("RealName"));
                person.put("Spend", Store.money(spend));
                people.add(person);
            }
            double rate = cashbackRate(call.store, performance);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject person : people) {
                double spend = person.getDoubleValue("Spend");
                person.put("Performance", Store.money(spend * rate));
                if (spend > 0 || !"true".equalsIgnoreCase(call.param("IsHaveReward"))) {
                    found.add(person);
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("performance", (int) performance);
            data.put("predictCashback", Store.money(performance * rate));
            data.put("count", found.size());
            data.put("list", page(call, found));
            return data;
        });
        // The tips and the tiers of the monthly cashback.
        api.open("Member/GetCashBackWithMonthHelp", call -> {
            JSONArray rates = new JSONArray();
            for (JSONObject tier : call.store.list("cashbackRates")) {
                JSONObject rate = new JSONObject(true);
                rate.put("Spend", "月业绩满¥" + tier.getIntValue("Spend"));
                rate.put("Rate", Math.round(tier.getDoubleValue("Rate") * 100) + "%");
                rates.add(rate);
            }
            JSONObject data = new JSONObject(true);
            data.put("CashbackTip", call.store.seed.get("cashbackTips"));
            data.put("CashbackRates", rates);
            return data;
        });
        api.open("Member/GetPartnerCategory", call -> IndexApi.listOf(call.store.seed.get("partnerCategories")));
        // The member's partner application of "partnerAttests"; Status 0 submitted, 1 told to
        // train, 2 passed, 3 refused with a Reason. The account's AttestState follows it.
        api.member("Member/GetPartnerAttestInfo", call -> {
            JSONObject attest = partnerAttest(call.store, call.member().getString("MemberId"));
            if (attest == null) {
                throw new ApiException("暂无加盟申请");
            }
            return attest;
        });
        // A new application, or one again after a refusal, waits for review (Status 0) in a city of
        // Other/GetCity.
        api.member("Member/SubmitPartnerAttestInfo", call -> {
            JSONObject member = call.member(), city = null, old = partnerAttest(call.store, member.getString("MemberId"));
            for (JSONObject item : call.store.list("partnerCities")) {
                if (item.getString("RegionId").equals(call.param("RegionId"))) {
                    city = item;
                }
            }
            if (city == null) {
                throw new ApiException("该城市暂未开放加盟");
            }
            if (call.intParam("Category", -1) < 0 || call.intParam("Category", -1) >= call.store.list("partnerCategories").size()) {
                throw new ApiException("请选择加盟类型");
            }
            for (String name : new String[]{"RealName", "Mobile", "Address", "IDCardFaceImg", "IDCardBackImg"}) {
                if (call.param(name) == null || call.param(name).trim().isEmpty()) {
                    throw new ApiException(name.startsWith("IDCard") ? "请上传身份证正反面照片" : "请填写完整的申请信息");
                }
            }
            JSONObject attest = new JSONObject(true);
            attest.put("MemberId", member.getString("MemberId"));
            attest.put("Status", 0);
            attest.put("Reason", "申请已提交，请等待审核");
            attest.put("RegionId", Integer.parseInt(city.getString("RegionId")));
            attest.put("CityName", city.getString("Province") + " " + city.getString("Name"));
            attest.put("Category", call.intParam("Category", 0));
            for (String name : new String[]{"RealName", "Mobile", "Address", "IDCardFaceImg", "IDCardBackImg", "Lng", "Lat"}) {
                attest.put(name, call.param(name));
            }
            call.store.seed.getJSONArray("partnerAttests").remove(old);
            call.store.seed.getJSONArray("partnerAttests").add(attest);
            member.put("AttestState", 0);
            return true;
        });
        // The share contents of the types asked for as shareToTypes[0], shareToTypes[1]...
        api.open("Member/GetShareContent", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject content : call.store.list("shareContents")) {
                for (int i = 0; call.param("shareToTypes[" + i + "]") != null; i++) {
                    if (content.getString("ShareToType").equals(call.param("shareToTypes[" + i + "]"))) {
                        list.add(content);
                    }
                }
            }
            return IndexApi.listOf(list);
        });
    }

    /** The rate of the highest tier of "cashbackRates" (Spend ascending) that the amount reaches. */
    static double cashbackRate(Store store, double amount) {
        double rate = 0;
        for (JSONObject tier : store.list("cashbackRates")) {
            if (amount >= tier.getDoubleValue("Spend")) {
                rate = tier.getDoubleValue("Rate");
            }
        }
        return rate;
    }

    static JSONObject partnerAttest(Store store, String memberId) {
        List<JSONObject> mine = store.mine("partnerAttests", memberId);
        return mine.isEmpty() ? null : mine.get(0);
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
