/*
 * Shows a paged, pull-to-refresh list of products, filtered by three tabs (category, insurance
 * company and product type), with a toolbar eye icon that shows or hides fees. creatUI wires the
 * views and fires two requests at once: one for the filter categories and one for the first
 * unfiltered page. The category reply arrives in onResponse(SearchCategoryModel), which labels the
 * tabs, sets isLoadCat and makes each tab open CategoryActivity. Picks come back through
 * onActivityResult, which stores them as tags on the tab TextViews and reloads from page 1.
 * Refresh and load-more rebuild the same filter from those tags, so the tags, page and isLoadCat
 * are the state every request path shares.
 */
package com.ralrelix.garrevio.product.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ralrelix.garrevio.MpApplication;
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.chat.ui.ReChatActivity;
import com.ralrelix.garrevio.mvp.other.MvpFragment;
import com.ralrelix.garrevio.product.model.ProductModel;
import com.ralrelix.garrevio.product.model.SearchCategoryModel;
import com.ralrelix.garrevio.product.presenter.ProductPresenter;
import com.ralrelix.garrevio.product.view.adapter.ProductAdapter;
import com.ralrelix.garrevio.search.ui.SearchActivity;
import com.ralrelix.garrevio.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public class ProductFragment extends MvpFragment<ProductPresenter, ProductModel> {


    ImageView mToolbarIvLeft;
    LinearLayout spLinearlayout;

    SmartRefreshLayout mSmartRefreshLayout;
    ProductAdapter mProductAdapter;
    private View mView;

    // View tag keys: "key" holds the selected filter ids, "value" holds the selection map
    private  final  int key = R.id.all;
    /**
     * Under key, catSpText holds one SearchCategoryModel.CategoryItem, while comSpText and
     * shSpText hold int[] id arrays. Every reader casts to exactly these types, so storing
     * anything else under key would throw ClassCastException on the next refresh or load-more.
     */
    private  final  int value = R.id.ALT;
    /**
     * Tab labels: their text shows the current pick, and their tags carry the selection that every
     * request path reads back.
     */
    private TextView catSpText,comSpText,shSpText;
    private ListView productListView;

    /**
     * The last successful category reply, passed whole to CategoryActivity from each tab.
     */
    private SearchCategoryModel mSearchCategoryModel;
    /**
     * Until categories load, refresh and load-more ask for them again and request unfiltered
     * products, because the tabs have no tags yet.
     */
    private boolean isLoadCat = false;

    /**
     * Set by onResume and onHiddenChanged. creatUI reads it before the first onResume, so the
     * adapter starts with fees hidden.
     */
    private boolean isShow = false;
    /**
     * True while no user is known. The first onResume that sees a user clears it and reloads the
     * list. creatUI clears it when a user already exists, so that first onResume does not load the
     * list twice.
     */
    private boolean isLoadShowFrist = true;

    /**
     * page is 1-based. Load-more raises it before the request, and a failed reply lowers it again.
     */
    private  int page = 1,pageSize=10;


    /**
     * Stores param1 under "args"; nothing in this class reads it back.
     */
    public static ProductFragment newInstance(String param1) {
        ProductFragment fragment = new ProductFragment();
        Bundle args = new Bundle();
        args.putString("args", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ProductPresenter createPresenter() {
        return new ProductPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(R.layout.fragment_product,container,false);
        creatUI(mView);
        return mView;
    }

    private void creatUI(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        mToolbarIvLeft = toolbar.findViewById(R.id.toolbar_iv_left);
        mToolbarIvLeft.setImageResource(R.mipmap.visible);
        ImageView mToolbarIvRight = toolbar.findViewById(R.id.toolbar_iv_right);
        mToolbarIvRight.setImageResource(R.mipmap.service);

        spLinearlayout = view.findViewById(R.id.sp_linear);

        EditText mToolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        mToolbarTitle.setOnClickListener(V->{
            startAnimActivty(SearchActivity.class);
        });

        // Tag 1 means fees are hidden; a null or 0 tag counts as shown. So the first tap sets the
        // tag to 1, shows the invisible icon and hides fees, and the next tap reverses it.
        mToolbarIvLeft.setOnClickListener(V->{
                if(mToolbarIvLeft.getTag()!=null && ((int)mToolbarIvLeft.getTag() == 1)){
                    mToolbarIvLeft.setTag(0);
                    mToolbarIvLeft.setImageResource(R.mipmap.visible);
                    if(mProductAdapter!=null){
                        mProductAdapter.setFeeIsvisisble(true);
                    }
                }else{
                    mToolbarIvLeft.setTag(1);
                    mToolbarIvLeft.setImageResource(R.mipmap.invisible);
                    if(mProductAdapter!=null){
                        mProductAdapter.setFeeIsvisisble(false);
                    }
                }
        });

        mToolbarIvRight.setOnClickListener(V->{
            startAnimActivty(ReChatActivity.class);
        });

        catSpText = view.findViewById(R.id.product_cat_tv);
        comSpText = view.findViewById(R.id.product_com_tv);
        shSpText = view.findViewById(R.id.product_sha_tv);

        productListView = view.findViewById(R.id.product_lv_product);
        mSmartRefreshLayout = view.findViewById(R.id.product_refreshLayout);
        // When a user is already logged in, the user id is set before the first requests so that
        // they carry it.
        MpApplication application = (MpApplication) getActivity().getApplication();
        if(application.getUser_2()!=null){
            mvpPresenter.setUserID(application.getUser_2().id);
            if(isLoadShowFrist){
                isLoadShowFrist = false;
            }
        }
        // Both requests go out without waiting for each other, so the first product page is always
        // unfiltered (id 0, null arrays, page 1).
        mvpPresenter.loadproductCategory(this);
        mvpPresenter.loadProduct(0,null,null,page,pageSize);

        mSmartRefreshLayout.setOnRefreshListener((a)->{
            onReLoadData();
        });
        // Load-more raises page first, then rebuilds the filter from the tab tags the same way
        // onReLoadData does. For example, with page 1 shown and a category picked, pulling up
        // requests page 2 for that category id. Before categories load, it asks for them again and
        // requests page 2 unfiltered.
        mSmartRefreshLayout.setOnLoadMoreListener( a->{
            page++;
            if(isLoadCat){
                int id = 0;
                if(catSpText.getTag(key)!=null){
                    SearchCategoryModel.CategoryItem mCategoryItem = (SearchCategoryModel.CategoryItem) catSpText.getTag(key);
                    id = mCategoryItem.id;
                }
                int[] comItem =null;
                if(comSpText.getTag(key)!=null){
                    comItem = (int[] ) comSpText.getTag(key);
                }
                int[] ProductItem =null;
                if(shSpText.getTag(key)!=null){
                    ProductItem = (int[] ) shSpText.getTag(key);
                }

                mvpPresenter.loadProduct(id,comItem,ProductItem, page,pageSize);

            }else{
                mvpPresenter.loadproductCategory(this);
                mvpPresenter.loadProduct(0,null,null, page,pageSize);
            }

        });

        // The adapter starts empty and onResponse fills it. Fee visibility starts at isShow, which
        // is still false here.
        ArrayList<ProductModel.Product> linkedList = new ArrayList<>();
        mProductAdapter = new ProductAdapter(getActivity(),linkedList,view.findViewById(R.id.product_main));
        mProductAdapter.setFeeIsvisisble(isShow);
        productListView.setAdapter(mProductAdapter);

        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
              // Opens the tapped product's detail_url in WebViewActivity with source 1.
              ProductModel.Product mProduct =  ProductFragment.this.mProductAdapter.mlist.get(position);
                Intent intent = new Intent(ProductFragment.this.getActivity(), WebViewActivity.class);
                intent.putExtra("args",mProduct.detail_url);
                intent.putExtra("source",1);
              startActivity(intent);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


        // The user is read again on every resume, so logging in or out while away is picked up
        // here.
        MpApplication application = (MpApplication) getActivity().getApplication();
        if(application.getUser_2()!=null){
            mvpPresenter.setUserID(application.getUser_2().id);
            if(isLoadShowFrist){
                isLoadShowFrist = false;
                onReLoadData();
            }
        }else{
            // With no user, the id goes back to 0 and the flag is reset, so the next resume that
            // sees a user reloads the list.
            mvpPresenter.setUserID(0);
            isLoadShowFrist = true;
        }


        // Only users whose is_check is 2 see the eye icon. A null tag means it was never toggled,
        // so fees are shown. A set tag keeps the user's last choice, and the adapter is left as it
        // was.
        if(application.getUser_2()!=null && application.getUser_2().is_check == 2){
            mToolbarIvLeft.setVisibility(View.VISIBLE);
            isShow = true;
            if(mToolbarIvLeft.getTag()==null){
                mToolbarIvLeft.setImageResource(R.mipmap.visible);
                if(mProductAdapter!=null){
                    mProductAdapter.setFeeIsvisisble(true);
                }
            }
        }else{
            // For every other user the icon is hidden and fees are forced off, whatever the tag
            // says.
            mToolbarIvLeft.setVisibility(View.GONE);
            isShow = false;
            if(mProductAdapter!=null){
                mProductAdapter.setFeeIsvisisble(false);
            }
        }
    }

    /**
     * Resets to page 1 and empties the adapter before requesting, because onResponse only appends.
     */
    private void onReLoadData(){
        initFristList();

        if(isLoadCat){
            int id = 0;
            if(catSpText.getTag(key)!=null){
                SearchCategoryModel.CategoryItem mCategoryItem = (SearchCategoryModel.CategoryItem) catSpText.getTag(key);
                id = mCategoryItem.id;
            }
            int[] comItem =null;
            if(comSpText.getTag(key)!=null){
                comItem = (int[] ) comSpText.getTag(key);
            }
            int[] ProductItem =null;
            if(shSpText.getTag(key)!=null){
                ProductItem = (int[] ) shSpText.getTag(key);
            }

            mvpPresenter.loadProduct(id,comItem,ProductItem, page,pageSize);

        }else{
            mvpPresenter.loadproductCategory(this);
            mvpPresenter.loadProduct(0,null,null, page,pageSize);
        }
    }

    @Override
    public void onResponse(ProductModel mProductModel) {

        // A non-zero code counts as success. A page shorter than pageSize ends paging: for
        // example, 7 items against a pageSize of 10 turns load-more off until initFristList turns
        // it back on.
        if(mProductModel!=null && mProductModel.code!=0 && mProductModel.data!=null && mProductModel.data.pro_info!=null){
            mProductAdapter.addData(mProductModel.data.pro_info);
            if(mProductModel.data.pro_info.size()<pageSize){
                mSmartRefreshLayout.setEnableLoadMore(false);
            }
        }else{
            // Rolling back makes the next load-more ask for the same page again; page 1 is never
            // lowered.
            if(page>1){
                page--;
            }
            if(mProductModel!=null && mProductModel.msg!=null){
                toastShow(mProductModel.msg);
            }else{
                //网络错误
                onError(getResources().getString(R.string.error_server_msg));
            }
        }

    }

    /**
     * Load-more is turned back on here because a short page may have turned it off.
     */
    public void initFristList() {
        mSmartRefreshLayout.setEnableLoadMore(true);
        page  = 1;
        if(mProductAdapter!=null){
            mProductAdapter.clear();
        }
    }


    public void onResponse(SearchCategoryModel searchCategoryModel) {
        // The work is posted to the UI thread, so this method can be called from any thread.
        ProductFragment.this.getActivity().runOnUiThread(()->{
            if(searchCategoryModel!=null && searchCategoryModel.code!=0 && searchCategoryModel.data!=null){
                mSearchCategoryModel = searchCategoryModel;
                // Each tab starts with the default name that the reply gives for its group.
                catSpText.setText(searchCategoryModel.data.search_category.name);
                comSpText.setText(searchCategoryModel.data.insurance_company.name);
                shSpText.setText(searchCategoryModel.data.product_category.name);
                isLoadCat = true;

                // Each tab sends the full model, a source equal to its request code, and its
                // previous selection map under selectargs. That map is null before the first pick.
                catSpText.setOnClickListener(a->{
                    if(mSearchCategoryModel!=null && mSearchCategoryModel.data!=null && mSearchCategoryModel.data.search_category!=null){
                        Intent intent = new Intent(ProductFragment.this.getActivity(),CategoryActivity.class);
                        intent.putExtra("args",mSearchCategoryModel);
                        intent.putExtra("source",10021);
                        intent.putExtra("selectargs", (HashMap) catSpText.getTag(value));
                        startAnimActivtyForResult(intent,10021);
                    }
                });
                comSpText.setOnClickListener(a->{
                    if(mSearchCategoryModel!=null && mSearchCategoryModel.data!=null && mSearchCategoryModel.data.insurance_company!=null){
                        Intent intent = new Intent(ProductFragment.this.getActivity(),CategoryActivity.class);
                        intent.putExtra("source",10022);
                        intent.putExtra("args",mSearchCategoryModel);
                        intent.putExtra("selectargs", (HashMap) comSpText.getTag(value));
                        startAnimActivtyForResult(intent,10022);
                    }
                });
                shSpText.setOnClickListener(a->{
                    if(mSearchCategoryModel!=null && mSearchCategoryModel.data!=null && mSearchCategoryModel.data.product_category!=null){
                        Intent intent = new Intent(ProductFragment.this.getActivity(),CategoryActivity.class);
                        intent.putExtra("args",mSearchCategoryModel);
                        intent.putExtra("source",10023);
                        intent.putExtra("selectargs", (HashMap) shSpText.getTag(value));
                        startAnimActivtyForResult(intent,10023);
                    }
                });


            }else{
                if(searchCategoryModel!=null && searchCategoryModel.msg!=null){
                    toastShow(searchCategoryModel.msg);
                }else{
                    //网络错误
                    onError(getResources().getString(R.string.error_server_msg));
                }
            }
        });
    }

    public void onSearchError(String msg) {
        toastShow(msg);
    }

    @Override
    public void onError(String error) {
        toastShow(error);
    }


    /**
     * Stops the load-more animation.
     */
    public void onLoadFishsh() {
        mSmartRefreshLayout.finishLoadMore();
    }

    public void onRefresh() {
        // Stops the pull-to-refresh animation.
        mSmartRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode==Activity.RESULT_OK){
            // Only a RESULT_OK reply that carries a non-null "args" map changes the filters;
            // anything else leaves them untouched.
            HashMap hashMap  =(HashMap) data.getSerializableExtra("args");
            if(hashMap!=null){
                //分类
                if(requestCode==10021){
                    // Every branch empties the list and goes back to page 1 first. An empty map
                    // means the filter was cleared: the key tag is removed, the label goes back to
                    // its default text, and the other two tabs' filters still apply.
                    initFristList();
                    if(hashMap.isEmpty()){
                        catSpText.setTag(value,hashMap);
                        catSpText.setTag(key,null);

                        int[] comItem =null;
                        if(comSpText.getTag(key)!=null){
                            comItem = (int[] ) comSpText.getTag(key);
                        }
                        int[] ProductItem =null;
                        if(shSpText.getTag(key)!=null){
                            ProductItem = (int[] ) shSpText.getTag(key);
                        }
                        mvpPresenter.loadProduct(0, comItem, ProductItem, page, pageSize);
                        catSpText.setText("筛选排序");
                    }else{
                        // The category filter holds a single item, so the map's first value
                        // becomes that item, and its id and name drive the request and the label.
                        SearchCategoryModel.CategoryItem searchCategoryItem = (SearchCategoryModel.CategoryItem) hashMap.values().iterator().next();
                        catSpText.setTag(value,hashMap);
                        catSpText.setTag(key,searchCategoryItem);

                        int[] comItem =null;
                        if(comSpText.getTag(key)!=null){
                            comItem = (int[] ) comSpText.getTag(key);
                        }
                        int[] ProductItem =null;
                        if(shSpText.getTag(key)!=null){
                            ProductItem = (int[] ) shSpText.getTag(key);
                        }
                        mvpPresenter.loadProduct(searchCategoryItem.id, comItem, ProductItem, page, pageSize);
                        catSpText.setText(searchCategoryItem.name);
                    }
                }else if(requestCode==10022){
                    initFristList();
                    if(hashMap.isEmpty()){
                        comSpText.setTag(value,hashMap);
                        comSpText.setTag(key,null);

                        int catItem =0;
                        if(catSpText.getTag(key)!=null){
                            SearchCategoryModel.CategoryItem mCategoryItem = (SearchCategoryModel.CategoryItem) catSpText.getTag(key);
                            catItem = mCategoryItem.id;
                        }

                        int[] ProductItem =null;
                        if(shSpText.getTag(key)!=null){
                            ProductItem = (int[] ) shSpText.getTag(key);
                        }
                        mvpPresenter.loadProduct(catItem, null, ProductItem, page, pageSize);
                        comSpText.setText("保险公司");
                    }else{
                        // The label shows the company of the map's first value, but the request
                        // uses every key. For example, keys {3, 8} become comIds [3, 8] while the
                        // label names only one of the two companies.
                        SearchCategoryModel.InsuranceCompanyItem insuranceCompanyItem = (SearchCategoryModel.InsuranceCompanyItem) hashMap.values().iterator().next();
                        comSpText.setTag(value,hashMap);

                        int[] comIds = listTOArray(hashMap.keySet());
                        comSpText.setTag(key,comIds);
                        int catItem =0;
                        if(catSpText.getTag(key)!=null){
                            SearchCategoryModel.CategoryItem mCategoryItem = (SearchCategoryModel.CategoryItem) catSpText.getTag(key);
                            catItem = mCategoryItem.id;
                        }
                        int[] ProductItem =null;
                        if(shSpText.getTag(key)!=null){
                            ProductItem = (int[] ) shSpText.getTag(key);
                        }
                        mvpPresenter.loadProduct(catItem, comIds, ProductItem, page, pageSize);
                        comSpText.setText(insuranceCompanyItem.company);
                    }
                }else if(requestCode==10023){
                    initFristList();
                    if(hashMap.isEmpty()){
                        shSpText.setTag(value,hashMap);
                        shSpText.setTag(key,null);
                        // The product-type tab also keeps its chosen ProductCategoryItem as the
                        // plain view tag, so clearing the filter clears that tag as well.
                        shSpText.setTag(null);

                        int[] comItem =null;
                        if(comSpText.getTag(key)!=null){
                            comItem = (int[] ) comSpText.getTag(key);
                        }
                        int catItem =0;
                        if(catSpText.getTag(key)!=null){
                            SearchCategoryModel.CategoryItem mCategoryItem = (SearchCategoryModel.CategoryItem) catSpText.getTag(key);
                            catItem = mCategoryItem.id;
                        }
                        mvpPresenter.loadProduct(catItem,comItem, null, page, pageSize);
                        shSpText.setText("险种类别");
                    }else{
                        SearchCategoryModel.ProductCategoryItem productCategoryItem = (SearchCategoryModel.ProductCategoryItem) hashMap.values().iterator().next();
                        shSpText.setTag(value,hashMap);
                        int[] proIds = listTOArray(hashMap.keySet());
                        shSpText.setTag(key,proIds);
                        // The plain tag holds the same first value whose name the label shows.
                        shSpText.setTag(productCategoryItem);

                        int[] comItem =null;
                        if(comSpText.getTag(key)!=null){
                            comItem = (int[] ) comSpText.getTag(key);
                        }
                        int catItem =0;
                        if(catSpText.getTag(key)!=null){
                            SearchCategoryModel.CategoryItem mCategoryItem = (SearchCategoryModel.CategoryItem) catSpText.getTag(key);
                            catItem = mCategoryItem.id;
                        }
                        mvpPresenter.loadProduct(catItem,comItem, proIds, page, pageSize);
                        shSpText.setText(productCategoryItem.name);
                    }
                }
            }
        }

    }

    /**
     * Copies the keys into an array sized from keys.size(), in the set's iteration order. An empty
     * set gives an empty array. A null key would throw NullPointerException when it is unboxed.
     * The callers pass a raw HashMap's keySet, so a non-Integer key would fail only here, with
     * ClassCastException.
     */
    private int[] listTOArray(Set<Integer> keys) {
        int[] comIds = new int[keys.size()];
        Iterator<Integer> iterator = keys.iterator();
        int i=0;
        while (iterator.hasNext()){
            comIds[i] = iterator.next();
            i++;
        }
        return comIds;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if(mView!=null){
            if(hidden){
                // Only the visible fragment fits system windows, so a hidden one does not take the
                // window insets.
                mView.setFitsSystemWindows(false);
            }else{
                mView.setFitsSystemWindows(true);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                // requestApplyInsets exists from API 20, and it makes the new fitsSystemWindows
                // value apply at once.
                mView.requestApplyInsets();
            }

            // Switching fragments with hide and show does not call onResume, so the fee-visibility
            // rule from onResume is applied again here.
            MpApplication application = (MpApplication) getActivity().getApplication();
            if(application.getUser_2()!=null && application.getUser_2().is_check == 2){
                mToolbarIvLeft.setVisibility(View.VISIBLE);
                isShow = true;
                if(mToolbarIvLeft.getTag()==null){
                    mToolbarIvLeft.setImageResource(R.mipmap.visible);
                    if(mProductAdapter!=null){
                        mProductAdapter.setFeeIsvisisble(true);
                    }
                }
            }else{
                mToolbarIvLeft.setVisibility(View.GONE);
                isShow = false;
                if(mProductAdapter!=null){
                    mProductAdapter.setFeeIsvisisble(false);
                }
            }
        }
        super.onHiddenChanged(hidden);
    }
}
