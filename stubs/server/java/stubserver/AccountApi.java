package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

/**
 * Area Account: logins, registration, password reset, and the sign-in of third-party users (the
 * seed's "thirdParty" users: Type 2 Alipay, 3 QQ, 5 WeChat, each with the platform's OpenId and
 * Token, an access token or an Alipay auth code, and the MemberId bound to it, "0" for none).
 */
final class AccountApi {

    /**
     * The third-party user last looked up with no member bound: the next LoginByCode binds it to
     * its phone (the backend keeps it in the caller's session; the app's calls carry no other link).
     */
    private static JSONObject unbound;

    static void register(Api api) {
        // Account = the mobile number, Password = Base64 of the password's bytes.
        api.open("Account/LoginByPwd", call -> {
            JSONObject account = call.store.accountByMobile(call.param("Account"));
            if (account == null || !account.getString("Password").equals(password(call))) {
                throw new ApiException("账号或密码错误");
            }
            return loginAnswer(call.store, account);
        });
        // A phone with its code logs in; one not yet registered is registered, as the bind-phone
        // screen tells its user. A third-party user waiting to be bound is bound to it.
        api.open("Account/LoginByCode", call -> {
            String mobile = call.param("Account");
            SmsApi.use(call, mobile, 4);
            JSONObject account = call.store.accountByMobile(mobile);
            if (account == null) {
                // No password yet: its user sets one by finding the password.
                account = newAccount(call.store, mobile, UUID.randomUUID().toString(), "");
            }
            if (unbound != null) {
                unbound.put("MemberId", account.getString("MemberId"));
                unbound = null;
            }
            return loginAnswer(call.store, account);
        });
        api.open("Account/ValidCode", call -> {
            SmsApi.check(call, call.param("Account"), 1);
            return true;
        });
        // The inviter is InviteId (a MemberId) or the member of RecommendMobile; the answer says
        // that a new member's vouchers were sent (IsSendVoucher).
        api.open("Account/Register", call -> {
            String mobile = call.param("Mobile");
            if (call.store.accountByMobile(mobile) != null) {
                throw new ApiException("该手机号已注册");
            }
            JSONObject inviter = call.store.account(call.param("InviteId"));
            if (inviter == null && call.param("RecommendMobile") != null) {
                inviter = call.store.accountByMobile(call.param("RecommendMobile"));
                if (inviter == null) {
                    throw new ApiException("推荐人不存在");
                }
            }
            SmsApi.use(call, mobile, 1);
            JSONObject account = newAccount(call.store, mobile, password(call), inviter == null ? "" : inviter.getString("MemberId"));
            JSONObject answer = loginAnswer(call.store, account);
            answer.put("IsSendVoucher", true);
            return answer;
        });
        api.open("Account/FindLoginPassword", call -> {
            JSONObject account = call.store.accountByMobile(call.param("Account"));
            if (account == null) {
                throw new ApiException("该手机号未注册");
            }
            SmsApi.use(call, account.getString("Mobile"), 3);
            account.put("Password", password(call));
            return true;
        });
        // What AuthTask hands to Alipay: the shop's app and a new target of this sign-in.
        api.open("Account/GetAlipayAuthStr", call -> {
            JSONObject answer = new JSONObject(true);
            answer.put("authStr", "apiname=com.alipay.account.auth&app_id=" + call.store.seed.getJSONObject("thirdParty").getString("alipayAppId")
                    + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + UUID.randomUUID().toString().replace("-", ""));
            return answer;
        });
        api.open("Account/GetThirdInfoByToken", call -> thirdAnswer(call.store,
                thirdUser(call.store, call.param("type"), call.param("openId"), call.param("accessToken"))));
        api.open("Account/GetAlipayMemberInfo", call -> thirdAnswer(call.store,
                thirdUser(call.store, "2", null, call.param("authCode"))));
    }

    /** What a login answers: the account without its password, with a new Sign. */
    static JSONObject loginAnswer(Store store, JSONObject account) {
        JSONObject answer = new JSONObject(true);
        answer.putAll(account);
        answer.remove("Password");
        answer.put("Sign", store.login(account.getString("MemberId")));
        return answer;
    }

    /** The Password parameter decoded from Base64; null when it is no Base64. */
    private static String password(Call call) {
        try {
            return new String(Base64.getDecoder().decode(String.valueOf(call.param("Password"))), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A new member's account, with the fields of the seed's accounts, under the next MemberId. */
    private static JSONObject newAccount(Store store, String mobile, String password, String inviterId) {
        int last = 10000;
        for (JSONObject account : store.list("accounts")) {
            last = Math.max(last, account.getIntValue("MemberId"));
        }
        JSONObject account = new JSONObject(true);
        account.put("MemberId", String.valueOf(last + 1));
        account.put("Mobile", mobile);
        account.put("Password", password);
        for (String text : new String[]{"RealName", "HeadPic", "LevelPic", "QrCode", "Category", "Tips", "AttestRealName"}) {
            account.put(text, "");
        }
        for (String number : new String[]{"MemberRole", "Level", "PartnerType"}) {
            account.put(number, 0);
        }
        account.put("AttestState", -1); // no partner application yet
        account.put("IsSendVoucher", false);
        account.put("IsHavePayPwd", false);
        account.put("InviterId", inviterId);
        store.addAccount(account);
        return account;
    }

    /** The seed's third-party user of that platform, OpenId (any when null) and Token. */
    private static JSONObject thirdUser(Store store, String type, String openId, String token) throws ApiException {
        for (Object item : store.seed.getJSONObject("thirdParty").getJSONArray("users")) {
            JSONObject user = (JSONObject) item;
            if (user.getString("Type").equals(type) && (openId == null || user.getString("OpenId").equals(openId))
                    && user.getString("Token").equals(token)) {
                return user;
            }
        }
        throw new ApiException("授权已失效，请重新授权");
    }

    /** The bound member's login, or MemberId "0" with the user's name and picture, to be bound. */
    private static JSONObject thirdAnswer(Store store, JSONObject user) {
        JSONObject account = store.account(user.getString("MemberId"));
        if (account != null) {
            return loginAnswer(store, account);
        }
        unbound = user;
        JSONObject answer = new JSONObject(true);
        answer.put("MemberId", "0");
        answer.put("RealName", user.getString("RealName"));
        answer.put("HeadPic", user.getString("HeadPic"));
        return answer;
    }
}
