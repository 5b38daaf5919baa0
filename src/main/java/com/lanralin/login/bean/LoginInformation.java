package com.lanralin.login.bean;

import java.io.Serializable;

/**
 * 登录用户信息，AccountMgr.putUser 保存它
 */
public class LoginInformation implements Serializable {

    private String Sign;
    private String MemberId;
    private int MemberRole;
    private String RealName;
    private String HeadPic;
    private int AttestState;
    private int Level;
    private String LevelPic;
    private String Mobile;
    private String QrCode;
    private String Category;
    private String Tips;
    private boolean IsSendVoucher;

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

    public String getLevelPic() {
        return LevelPic;
    }

    public void setLevelPic(String LevelPic) {
        this.LevelPic = LevelPic;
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

    public String getTips() {
        return Tips;
    }

    public void setTips(String Tips) {
        this.Tips = Tips;
    }

    public boolean isIsSendVoucher() {
        return IsSendVoucher;
    }

    public void setIsSendVoucher(boolean IsSendVoucher) {
        this.IsSendVoucher = IsSendVoucher;
    }
}
