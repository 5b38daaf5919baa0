package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Area Account: logins. */
final class AccountApi {

    static void register(Api api) {
        // Account = the mobile number, Password = Base64 of the password's bytes.
        api.open("Account/LoginByPwd", new Api.Handler() {
            @Override
            public Object handle(Call call) throws ApiException {
                JSONObject account = call.store.accountByMobile(call.param("Account"));
                String password;
                try {
                    password = new String(Base64.getDecoder().decode(String.valueOf(call.param("Password"))), StandardCharsets.UTF_8);
                } catch (IllegalArgumentException e) {
                    password = null;
                }
                if (account == null || !account.getString("Password").equals(password)) {
                    throw new ApiException("账号或密码错误");
                }
                return loginAnswer(call.store, account);
            }
        });
    }

    /** What a login answers: the account without its password, with a new Sign. */
    static JSONObject loginAnswer(Store store, JSONObject account) {
        JSONObject answer = new JSONObject(true);
        answer.putAll(account);
        answer.remove("Password");
        answer.put("Sign", store.login(account.getString("MemberId")));
        return answer;
    }
}
