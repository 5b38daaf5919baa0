package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Area Capital: the banks, the member's bank cards (seed "bankCards": MemberId, BankCardId,
 * BankId of "banks", RealName, BankCardNumber; newest first) and the withdrawal of wine coin,
 * which adds an outgoing record to "wineCoins".
 */
final class CapitalApi {

    static final int NO_BANK_CARD = 7;

    static void register(Api api) {
        api.open("Capital/GetBanks", call -> IndexApi.listOf(call.store.seed.get("banks")));
        // Each card with its bank's name.
        api.member("Capital/GetMyBankCards", call -> {
            JSONArray list = new JSONArray();
            for (JSONObject card : call.store.mine("bankCards", call.member().getString("MemberId"))) {
                JSONObject item = new JSONObject(true);
                item.putAll(card);
                item.put("Name", bank(call.store, card.getString("BankId")).getString("Name"));
                list.add(item);
            }
            return IndexApi.listOf(list);
        });
        // BankId is a bank's, or the BankCardId of a card of the member's, which the card screen
        // sends when it shows that card. A card of the same number is bound anew; the card bound
        // last comes first.
        api.member("Capital/BindingBankCard", call -> {
            String me = call.member().getString("MemberId"), number = call.param("BankCardNumber"), bankId = call.param("BankId");
            if (isEmpty(call.param("RealName")) || isEmpty(number)) {
                throw new ApiException("请填写持卡人姓名和银行卡号");
            }
            JSONObject same = null;
            for (JSONObject card : call.store.mine("bankCards", me)) {
                if (card.getString("BankCardId").equals(bankId)) {
                    bankId = card.getString("BankId");
                }
                if (card.getString("BankCardNumber").equals(number)) {
                    same = card;
                }
            }
            if (bank(call.store, bankId) == null) {
                throw new ApiException("请选择开户银行");
            }
            JSONArray cards = call.store.seed.getJSONArray("bankCards");
            cards.remove(same);
            JSONObject card = new JSONObject(true);
            card.put("MemberId", me);
            card.put("BankCardId", "card" + System.nanoTime());
            card.put("BankId", bankId);
            card.put("RealName", call.param("RealName"));
            card.put("BankCardNumber", number);
            cards.add(0, card);
            return true;
        });
        // WinCoin, the amount, goes to the member's first card: code 7 without a card, refused
        // past the balance.
        api.member("Capital/CashWineCoin", call -> {
            String me = call.member().getString("MemberId");
            double amount;
            try {
                amount = Double.parseDouble(call.param("WinCoin"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            if (!(amount > 0)) {
                throw new ApiException("请输入正确的提现金额");
            }
            List<JSONObject> cards = call.store.mine("bankCards", me);
            if (cards.isEmpty()) {
                throw new ApiException(NO_BANK_CARD, "请先绑定银行卡");
            }
            double balance = wineCoin(call.store, me);
            if (amount > balance + 0.001) {
                throw new ApiException("提现金额超过酒币余额" + Store.money(balance));
            }
            String number = cards.get(0).getString("BankCardNumber");
            JSONObject record = new JSONObject(true);
            record.put("MemberId", me);
            record.put("CreateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            record.put("Money", Store.money(amount));
            record.put("InexType", "1");
            record.put("WineCoinSource", "提现");
            record.put("Title", "提现");
            record.put("Remark", "提现到" + bank(call.store, cards.get(0).getString("BankId")).getString("Name")
                    + "(尾号" + number.substring(Math.max(0, number.length() - 4)) + ")");
            call.store.seed.getJSONArray("wineCoins").add(record);
            return true;
        });
    }

    /** The member's wine coin: the incoming records less the outgoing ones. */
    static double wineCoin(Store store, String memberId) {
        double balance = 0;
        for (JSONObject record : store.mine("wineCoins", memberId)) {
            balance += ("0".equals(record.getString("InexType")) ? 1 : -1) * record.getDoubleValue("Money");
        }
        return balance;
    }

    static JSONObject bank(Store store, String bankId) {
        for (JSONObject bank : store.list("banks")) {
            if (bank.getString("Id").equals(bankId)) {
                return bank;
            }
        }
        return null;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
