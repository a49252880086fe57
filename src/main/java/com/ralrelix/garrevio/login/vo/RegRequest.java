/*
 * Request body with mobile, passWord, user_platform and source as public fields; Gson uses the
 * field names as JSON keys, so renaming one changes what the server receives. An unset
 * user_platform is sent as 0 and an unset string is left out.
 */
package com.ralrelix.garrevio.login.vo;

import com.ralrelix.garrevio.mvp.model.BaseRequest;

public class RegRequest extends BaseRequest {
    public String mobile;
    public String passWord;
    public int user_platform;
    public String source;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public void setUser_platform(int user_platform) {
        this.user_platform = user_platform;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
