/*
 * BaseModel carrying a data list of BannerData, each with name, jump_url and banner_url strings;
 * getName returns the name.
 */
package com.ralrelix.garrevio.home.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

import java.util.List;

public class HomeBannerModel extends BaseModel {
    public List<BannerData> data;

    public static class BannerData {
        public String name;
        public String jump_url;
        public String banner_url;

        public String getName() {
            return name;
        }
    }
}
