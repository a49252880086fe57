package com.ralrelix.garrevio.webview.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

/** A page event of the web view: code is one of the TYPE_ constants, url the page, data e.g. its title. */
public class WebViewModel extends BaseModel {
    public static final int TYPE_ERROR = 1;
    public static final int TYPE_HTTP_ERROR = 2;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_FINISHED = 4;

    public String url;
    public String data;

    public WebViewModel(int code, String url, String data) {
        this.code = code;
        this.url = url;
        this.data = data;
    }
}
