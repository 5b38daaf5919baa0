/*
 * Serializable holder for a member's account data after login or registration: sign and member id,
 * role, name, avatar, verification state, level, mobile, QR code, category, partner type, tips,
 * and two flags for a sent voucher and an existing payment password. Each field has a plain getter
 * and setter, so a bean-based mapper can fill it by property name, and the object can be placed in
 * an Intent or Bundle.
 */
package com.lanralin.login.bean;

import java.io.Serializable;

public class LoginResponseBean implements Serializable {

    /**
     * Field names start with a capital letter, and each accessor keeps that spelling after its
     * get, set or is prefix.
     */
    private String Sign;
    private String MemberId;
    /**
     * The int fields stay 0 when never set.
     */
    private int MemberRole;
    private String RealName;
    private String HeadPic;
    private int AttestState;
    private int Level;
    private String Mobile;
    private String QrCode;
    private String Category;
    private int PartnerType;
    private String Tips;
    private String AttestRealName;
    /**
     * Boolean fields stay false when never set.
     */
    private boolean IsSendVoucher;
    private boolean IsHavePayPwd;

    public String getSign() {
        return Sign;
    }

    public void setSign(String Sign) {
        this.Sign = Sign;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
    }

    public int getMemberRole() {
        return MemberRole;
    }

    public void setMemberRole(int MemberRole) {
        this.MemberRole = MemberRole;
    }

    public String getRealName() {
        return RealName;
    }

    public void setRealName(String RealName) {
        this.RealName = RealName;
    }

    public String getHeadPic() {
        return HeadPic;
    }

    public void setHeadPic(String HeadPic) {
        this.HeadPic = HeadPic;
    }

    public int getAttestState() {
        return AttestState;
    }

    public void setAttestState(int AttestState) {
        this.AttestState = AttestState;
    }

    public int getLevel() {
        return Level;
    }

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getQrCode() {
        return QrCode;
    }

    public void setQrCode(String QrCode) {
        this.QrCode = QrCode;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public int getPartnerType() {
        return PartnerType;
    }

    public void setPartnerType(int PartnerType) {
        this.PartnerType = PartnerType;
    }

    public String getTips() {
        return Tips;
    }

    public void setTips(String Tips) {
        this.Tips = Tips;
    }

    public String getAttestRealName() {
        return AttestRealName;
    }

    public void setAttestRealName(String AttestRealName) {
        this.AttestRealName = AttestRealName;
    }

    /**
     * Because the field name already starts with Is, the getter is named isIsSendVoucher; the same
     * pattern applies to isIsHavePayPwd.
     */
    public boolean isIsSendVoucher() {
        return IsSendVoucher;
    }

    public void setIsSendVoucher(boolean IsSendVoucher) {
        this.IsSendVoucher = IsSendVoucher;
    }

    public boolean isIsHavePayPwd() {
        return IsHavePayPwd;
    }

    public void setIsHavePayPwd(boolean IsHavePayPwd) {
        this.IsHavePayPwd = IsHavePayPwd;
    }
}
