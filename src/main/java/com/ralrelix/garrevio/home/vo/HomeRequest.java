/*
 * Request payload extending BaseRequest with a search string and a user id; only search has
 * accessors.
 */
package com.ralrelix.garrevio.home.vo;

import com.ralrelix.garrevio.mvp.model.BaseRequest;

public class HomeRequest extends BaseRequest {
    public String search;
    public String userid;

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
