package com.ralrelix.garrevio.home.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

import java.util.List;

public class HomeIndexModel extends BaseModel {
    public List<IndexModelData> data;

    /** A home tile; logo, logo1 and logo2 are its icon at 1x, 2x and 3x. */
    public static class IndexModelData {
        public String name;
        public String jump_url;
        public String logo;
        public String logo1;
        public String logo2;
        public int is_check;
    }
}
