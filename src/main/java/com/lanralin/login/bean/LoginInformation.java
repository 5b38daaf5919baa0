/*
 * Extends the login response bean with one extra field, the level picture, which
 * AccountMgr.putUser does not store.
 */
package com.lanralin.login.bean;

/**
 * 登录用户信息，AccountMgr.putUser 保存它：登录应答的字段，另加等级图标
 */
public class LoginInformation extends LoginResponseBean {

    private String LevelPic;

    public String getLevelPic() {
        return LevelPic;
    }

    public void setLevelPic(String LevelPic) {
        this.LevelPic = LevelPic;
    }
}
