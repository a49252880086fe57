package com.ralrelix.garrevio.webview.vo;

import com.ralrelix.garrevio.person.model.PersonModel;

/** Login state handed to a page: code 1 = logged in, with the user. */
public class BridgeVo {
    public int code;
    public PersonModel.User userAccunt;
}
