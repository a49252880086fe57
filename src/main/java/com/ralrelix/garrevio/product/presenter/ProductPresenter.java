/*
 * Runs two product API calls through BasePresenter's addSubscription and hands the results to a
 * ProductFragment. loadproductCategory sends a fixed search request and reports the result to the
 * fragment passed in. loadProduct builds its JSON body from filter arrays and paging values,
 * filling in defaults for missing ones. The result of loadProduct goes to mvpView. mUserID is
 * shared state: it must be set through setUserID before loadProduct runs for the user id to be
 * sent.
 */
package com.ralrelix.garrevio.product.presenter;

import android.util.Log;

import com.ralrelix.garrevio.home.vo.HomeRequest;
import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.product.model.ProductModel;
import com.ralrelix.garrevio.product.model.SearchCategoryModel;
import com.ralrelix.garrevio.product.view.ProductFragment;
import com.ralrelix.garrevio.retrofit.ApiCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductPresenter extends BasePresenter<ProductFragment> {

    /**
     * Defaults to 0, which loadProduct sends as an empty string.
     */
    int mUserID;

    public ProductPresenter(ProductFragment context) {
        super(context);
    }
    public void setUserID(int userid){
        this.mUserID = userid;
    }

    public void loadproductCategory(final ProductFragment baseView) {
        HomeRequest homeRequest = new HomeRequest();
       homeRequest.setSearch("筛选所有方式");
        String json = toJSON(homeRequest);
        baseView.showLoading();
        // The JSON body is signed with getSign before it is sent. The base view's loading
        // indicator, shown above, is hidden in onFinish after either the success or the failure
        // callback.
        addSubscription(apiStores.productCategory(getSign(json),2,json), new ApiCallback<SearchCategoryModel>() {
            @Override
            public void onSuccess(SearchCategoryModel model) {
                baseView.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                baseView.onSearchError(msg);
            }

            @Override
            public void onFinish() {
                baseView.hideLoading();
            }

        });


    }

    /**
     * A null array or negative number means "not set". For example, (-1, null, {3,5}, 1, 10) with
     * mUserID 0 produces pro_cate [3,5], comp_cate [], sear_cate "", page 1, page_size 10, and
     * userid "".
     */
    public void loadProduct( int searchCategory, int[]companyCategories,int [] productCategories, int page, int pageSize) {
        //调用product接口获取产品的列表数据
        JSONObject jsonObject = new JSONObject();
        try {
            if (productCategories!=null){
                JSONArray productArray = new JSONArray();
                for (int product:productCategories) {
                    productArray.put(product);
                }
                jsonObject.put("pro_cate",productArray);
            }else {
                jsonObject.put("pro_cate",new JSONArray());
            }
            if (companyCategories!=null){
                JSONArray companyArray = new JSONArray();
                for (int company:companyCategories){
                    companyArray.put(company);
                }
                jsonObject.put("comp_cate",companyArray);
            }else {
                jsonObject.put("comp_cate",new JSONArray());
            }
            // A negative searchCategory is sent as an empty string rather than a number, while a
            // negative page falls back to 0.
            if (searchCategory>=0){
                jsonObject.put("sear_cate",searchCategory);
            }else {
                jsonObject.put("sear_cate","");
            }
            if (page>=0){
                jsonObject.put("page",page);
            }else {
                jsonObject.put("page",0);
            }
            if (pageSize>=0){
                jsonObject.put("page_size",pageSize);
            }else {
                jsonObject.put("page_size","");
            }
            if (mUserID>0){
                jsonObject.put("userid",mUserID);
            }else {
                jsonObject.put("userid","");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        Log.e("tag","product:"+json);
        addSubscription(apiStores.product(getSign(json),2,json), new ApiCallback<ProductModel>() {
            @Override
            public void onSuccess(ProductModel model) {
                Log.e("tag","product:"+ProductPresenter.this.toJSON(model));
                // The fragment receives both the success and failure outcomes through onResponse;
                // only a failure carries its message in msg.
                mvpView.onResponse(model);
            }

            @Override
            public void onFailure(String msg) {
                // Handed on as a failed answer, so a failed load more rolls its page back.
                ProductModel model = new ProductModel();
                model.msg = msg;
                mvpView.onResponse(model);
            }

            @Override
            public void onFinish() {
                // This runs after either callback, so the refresh and load-more indicators are
                // cleared whether or not the request succeeded.
                mvpView.onRefresh();
                mvpView.onLoadFishsh();
            }

        });
    }
}
