/*
 * Keeps the login session in the shared preferences file through the inherited static put and get
 * calls. putUser stores the login response fields, and loginSuccess then sets the login flag and
 * posts true on the user-login event tag. logout removes every session key except the last account
 * name and posts false on the same tag. All string getters go through get, so callers receive an
 * empty string rather than null for missing values.
 */
package com.lanralin.app;

import android.content.Context;

import cn.trinea.android.common.util.PreferencesUtils;

import com.lanralin.login.bean.LoginInformation;
import com.zalnetec.utils.ETag;

import org.simple.eventbus.EventBus;

/**
 * 账号管理：登录状态与用户信息，保存在本地偏好设置里
 */
public class AccountMgr extends PreferencesUtils {

    /**
     * Preference keys. They live in the same file as every other PreferencesUtils caller, so their
     * names must not clash with keys stored elsewhere.
     */
    private static final String IS_LOGIN = "is_login";
    private static final String SIGN = "sign";
    private static final String MEMBER_ID = "member_id";
    private static final String MEMBER_ROLE = "member_role";
    private static final String REAL_NAME = "real_name";
    private static final String HEAD_PIC = "head_pic";
    private static final String MOBILE = "mobile";
    private static final String ATTEST_STATUS = "attest_status";
    /** 上次登录用的账号，退出登录后保留 */
    private static final String LAST_NAME = "last_name";

    /** 角色 0.个人会员；1.经营者；2.平台 */
    private static final String[] ROLE_NAMES = {"个人会员", "经营者", "平台"};

    /**
     * 保存登录返回的用户信息
     */
    public static void putUser(Context context, LoginInformation user) {
        // Each field is committed as its own write. The member role is not stored here;
        // putMemberRole stores it.
        putString(context, SIGN, user.getSign());
        putString(context, MEMBER_ID, user.getMemberId());
        putString(context, REAL_NAME, user.getRealName());
        putString(context, HEAD_PIC, user.getHeadPic());
        putString(context, MOBILE, user.getMobile());
        putInt(context, ATTEST_STATUS, user.getAttestState());
    }

    public static void loginSuccess(Context context) {
        // The flag is written before the event is posted, so a subscriber that calls isLogin while
        // handling the event sees true.
        putBoolean(context, IS_LOGIN, true);
        EventBus.getDefault().post(true, ETag.ETag_UserLogin);
    }

    public static boolean isLogin(Context context) {
        return getBoolean(context, IS_LOGIN, false);
    }

    /**
     * 退出登录：清掉登录状态和用户信息，上次登录的账号保留
     */
    public static void logout(Context context) {
        // MEMBER_ROLE is cleared as well, so getRoleName returns an empty string after logout.
        remove(context, IS_LOGIN, SIGN, MEMBER_ID, MEMBER_ROLE, REAL_NAME, HEAD_PIC, MOBILE, ATTEST_STATUS);
        // Posts false on the same tag that loginSuccess uses, so one subscriber can handle both
        // login and logout.
        EventBus.getDefault().post(false, ETag.ETag_UserLogin);
    }

    /**
     * @return 请求签名，未登录时为空串
     */
    public static String getSignStr(Context context) {
        return get(context, SIGN);
    }

    /**
     * @return 会员id，未登录时为空串
     */
    public static String getMemberId(Context context) {
        return get(context, MEMBER_ID);
    }

    public static String getRealName(Context context) {
        return get(context, REAL_NAME);
    }

    public static String getHeadPic(Context context) {
        return get(context, HEAD_PIC);
    }

    public static String getMobile(Context context) {
        return get(context, MOBILE);
    }

    public static void putMemberRole(Context context, int role) {
        putInt(context, MEMBER_ROLE, role);
    }

    /**
     * @return 会员角色的名称，未保存角色时为空串
     */
    public static String getRoleName(Context context) {
        // -1 means no role was stored. Any value outside 0..2, for example 3, also maps to an
        // empty string, while 1 gives the second name.
        int role = getInt(context, MEMBER_ROLE, -1);
        return role >= 0 && role < ROLE_NAMES.length ? ROLE_NAMES[role] : "";
    }

    /**
     * @return 合作商认证状态，没有记录时为-1（未申请）
     */
    public static int getAttestStatus(Context context) {
        return getInt(context, ATTEST_STATUS, -1);
    }

    public static void setAttestStatus(Context context, int status) {
        putInt(context, ATTEST_STATUS, status);
    }

    public static void putLastName(Context context, String name) {
        putString(context, LAST_NAME, name);
    }

    public static String getLastName(Context context) {
        return get(context, LAST_NAME);
    }

    /**
     * Turns a missing key, which getString returns as null, into an empty string. A stored empty
     * string stays empty.
     */
    private static String get(Context context, String key) {
        String value = getString(context, key);
        return value == null ? "" : value;
    }
}
