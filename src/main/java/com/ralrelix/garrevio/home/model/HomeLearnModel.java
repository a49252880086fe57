/*
 * BaseModel carrying a data list of entries, each with an int id and title, picture and
 * article_url strings; getId returns the id.
 */
package com.ralrelix.garrevio.home.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;

import java.util.List;

public class HomeLearnModel extends BaseModel {
    public List<LearnInsuranceModelData> data;

    public static class LearnInsuranceModelData {
        public int id;
        public String title;
        public String picture;
        public String article_url;

        public int getId() {
            return id;
        }
    }
}
