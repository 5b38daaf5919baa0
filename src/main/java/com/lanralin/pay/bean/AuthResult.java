/*
 * Parses the map returned by an Alipay auth call into three strings: the status taken straight
 * from the map, and the result_code and auth_code picked out of the '&'-joined result string. All
 * parsing happens once in the constructor; the getters only read the fields.
 */
package com.lanralin.pay.bean;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权的返回结果：AuthTask.authV2 返回的 resultStatus，以及 result 串
 * （形如 success=true&result_code=200&auth_code=xxx）里的 result_code 与 auth_code
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 为 true 时去掉值两端的双引号
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With no result string, resultStatus is kept but both codes stay null; a null map leaves
        // all three null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Example: success=true&result_code=200&auth_code=abc gives resultCode 200 and authCode
        // abc; the success pair is ignored, and a later duplicate key overwrites an earlier one.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            // The value is everything after the first '=', so a=b=c yields b=c.
            String value = pair.substring(index + 1);
            // The length check stops a lone quote character from being cut to an empty string;
            // only a value that both starts and ends with a quote is trimmed.
            if (removeBrackets && value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (pair.startsWith("result_code=")) {
                resultCode = value;
            } else if (pair.startsWith("auth_code=")) {
                authCode = value;
            }
        }
    }

    /** 状态码，9000 为请求成功 */
    public String getResultStatus() {
        return resultStatus;
    }

    /** 200 为授权成功 */
    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
