/*
 * Request body holding a username and a verification code; Gson uses these exact field names as
 * JSON keys, so renaming one changes what is sent.
 */
package com.ralrelix.garrevio.login.vo;

import com.ralrelix.garrevio.mvp.model.BaseRequest;

public class LoginRequest extends BaseRequest {
    public String username;
    public String verification;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }
}
