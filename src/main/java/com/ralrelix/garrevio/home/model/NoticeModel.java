package com.ralrelix.garrevio.home.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

import java.util.List;

public class NoticeModel extends BaseModel {
    public List<NoticeBean> data;

    /** One notice; the strip that shows notices (home.view.NoticeLinearLayout) is not built. */
    public static class NoticeBean {
    }
}
