package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Area SMS: verification codes, one kept per phone and purpose (Type 1 register, 3 find the
 * password, 4 log in by code or bind a phone). The server's output stands in for the SMS gateway:
 * each code is printed there as "SMS to <phone>: <code>".
 */
final class SmsApi {

    /** The code last sent, by "<Type>:<Mobile>". */
    private static final Map<String, String> CODES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Api api) {
        // Token (an MD5 of the phone and a salt that is a placeholder in the app) is not checked.
        api.open("SMS/PostCaptcha", call -> {
            String mobile = call.param("Mobile");
            int type = call.intParam("Type", 0);
            if (mobile == null || !mobile.matches("1[3-9]\\d{9}")) {
                throw new ApiException("请输入正确的手机号码");
            }
            boolean registered = call.store.accountByMobile(mobile) != null;
            if (type == 1 && registered) {
                throw new ApiException("该手机号已注册");
            }
            if (type == 3 && !registered) {
                throw new ApiException("该手机号未注册");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            CODES.put(type + ":" + mobile, code);
            System.out.println("SMS to " + mobile + ": " + code + " (type " + type + ")");
            return true;
        });
    }

    /** Refuses the call unless its ValidCode is the code last sent to the phone for that purpose. */
    static void check(Call call, String mobile, int type) throws ApiException {
        String code = call.param("ValidCode");
        if (code == null || !code.equals(CODES.get(type + ":" + mobile))) {
            throw new ApiException("验证码错误");
        }
    }

    /** As check, and the code is used up. */
    static void use(Call call, String mobile, int type) throws ApiException {
        check(call, mobile, type);
        CODES.remove(type + ":" + mobile);
    }
}
