/*
 * Runs the product search screen. The user types a keyword in the toolbar field or taps a history
 * or hot keyword. onSearchData then hides the keyword panel, asks SearchPresenter to search, and
 * records the keyword in a history kept in shared preferences under "args". The presenter answers
 * through onResponse, which either fills the list with a new ProductAdapter or clears it and shows
 * the empty image; tapping a product opens WebViewActivity with its detail URL. History is one
 * string of keywords joined by "&&@", newest first and at most five, and initSearchKey turns it
 * and the hot keyword table into SearchLinearlayout panels.
 */
package com.ralrelix.garrevio.search.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.mvp.other.MvpActivity;
import com.ralrelix.garrevio.product.model.ProductModel;
import com.ralrelix.garrevio.product.view.adapter.ProductAdapter;
import com.ralrelix.garrevio.search.model.SearchModel;
import com.ralrelix.garrevio.search.presenter.SearchPresenter;
import com.ralrelix.garrevio.search.widget.SearchLinearlayout;
import com.ralrelix.garrevio.util.SharedPreferencesHelper;
import com.ralrelix.garrevio.webview.WebViewActivity;

import java.util.HashMap;
import java.util.Iterator;

public class SearchActivity extends MvpActivity<SearchPresenter, SearchModel> {
    Toolbar toolbar;
    EditText editText;
    TextView textView;
    ListView mListView;
    ProductAdapter mProductAdapter;
    ImageView emptyIV, searchDeletIV;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout searchLinear;
    SearchLinearlayout localSearch, hotSearch;
    private LinearLayout mLinearLayout;
    /**
     * The keys are the labels shown as hot keywords. Because this is a HashMap, they come out in
     * hash order, not in the order they are put in below.
     */
    static HashMap<String, String> hotMap = new HashMap<>();

    SharedPreferencesHelper helper;

    static {
        hotMap.put("百万医疗", "泰康在线百万医疗");
        hotMap.put("吉瑞宝", "光大永明吉瑞宝两全保险");
        hotMap.put("康健人生", "长城康健人生两全保险");
        hotMap.put("华宝安行", "国华华宝安行两全保险");
        hotMap.put("住院宝", "泰康在线住院宝");
        hotMap.put("鑫福来", "鑫福来年金保险");
        hotMap.put("康惠保", "百年康惠保重大疾病保险");
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void onResponse(SearchModel data) {
        // The failure branch covers a null reply, code 0, or a null product list. Example: code 1
        // with a message and null data gives the "nothing found" toast. Any other code with a
        // message shows that message, and a null reply or null message falls back to the generic
        // server error text. In every case the old results are cleared and the empty image is
        // shown.
        if (data == null || data.code == 0 || data.data == null) {
            if (data != null && data.msg != null && data.code == 1) {
                toastShow("没有搜索到您要的数据");
            } else if (data != null && data.msg != null) {
                toastShow(data.msg);
            } else {
                onError(getResources().getString(R.string.error_server_msg));
            }
            if (mProductAdapter != null) {
                mProductAdapter.clear();
                mProductAdapter.notifyDataSetChanged();
            }
            emptyIV.setVisibility(View.VISIBLE);
        } else {
            // Each successful reply builds a new adapter that replaces the old list; results are
            // never appended.
            mProductAdapter = new ProductAdapter(this, data.data, mListView);
            mListView.setAdapter(mProductAdapter);
            emptyIV.setVisibility(View.GONE);
        }

    }

    /**
     * Called by the presenter's paged search when its request finishes.
     */
    public void onRefresh() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onError(String msg) {
        toastShow(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_search);
        helper = new SharedPreferencesHelper(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        emptyIV = (ImageView) findViewById(R.id.search_empty);

        textView = (TextView) toolbar.findViewById(R.id.search_toolbar_tv_right);
        editText = (EditText) toolbar.findViewById(R.id.search_toolbar_title);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key hides the keyboard and runs the search; returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onSearchData();
                    return true;
                }
                return false;
            }
        });


        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Pressing delete on a field that is already empty brings the keyword panel back.
                // Returning false lets the key still reach the field as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(editText.getText().toString())) {
                    searchLinear.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.search_refreshLayout);
        mListView = (ListView) findViewById(R.id.search_listview);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list item is the Product held by the adapter, and its detail_url is passed
                // as the "args" extra.
                ProductModel.Product product = (ProductModel.Product) adapterView.getItemAtPosition(i);
                Intent intent = new Intent(SearchActivity.this, WebViewActivity.class);
                intent.putExtra("args", product.detail_url);
                startActivity(intent);

            }
        });
        // This listener and the load-more listener below run only if those features are enabled,
        // and both are switched off just below.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                onSearchData();
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载更多
                onSearchDataNext();
            }
        });

        //历史搜索
        searchLinear = (LinearLayout) findViewById(R.id.search_select);
        localSearch = (SearchLinearlayout) findViewById(R.id.search_location);
        hotSearch = (SearchLinearlayout) findViewById(R.id.search_hot);
        searchDeletIV = (ImageView) findViewById(R.id.search_delet);
        // Clears the helper's stored preferences, removes the history chips, and rebuilds only the
        // history panel, leaving the hot keywords untouched.
        searchDeletIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helper.clear();
                localSearch.removeAllViews();
                initSearchKey(1);
            }
        });
        // Type 0 builds both panels at start.
        initSearchKey(0);
    }

    /**
     * Type 1 rebuilds the history panel, type 2 the hot panel, and type 0 both.
     */
    private void initSearchKey(int type) {
        if (type == 1 || type == 0) {
            String product_tag = (String) helper.getSharedPreference("args", "");
            if (!TextUtils.isEmpty(product_tag)) {
                // The stored string ends with the separator, and split drops the trailing empty
                // entry, so "a&&@b&&@" gives two keywords.
                String[] strArray = product_tag.split("&&@");
                localSearch.setData(strArray, this, this);
            } else {
                localSearch.setData(null, this, this);
            }
            localSearch.setmOnClickTextLister(new SearchLinearlayout.OnClickTextLister() {
                @Override
                public void onClickTextLister(String data) {
                    editText.setText(data);
                    onSearchData();
                }
            });
        }
        if (type == 2 || type == 0) {
            // Copies the hot labels into an array sized to the key count, for setData.
            String[] strArr = new String[hotMap.keySet().size()];
            int i = 0;
            Iterator<String> mIterator = hotMap.keySet().iterator();
            while (mIterator.hasNext()) {
                strArr[i] = mIterator.next();
                i++;
            }
            hotSearch.setData(strArr, this, this);
            hotSearch.setmOnClickTextLister(new SearchLinearlayout.OnClickTextLister() {
                @Override
                public void onClickTextLister(String data) {
                    editText.setText(data);
                    onSearchData();
                }
            });

        }


    }

    private void onSearchData() {
        searchLinear.setVisibility(View.GONE);
        String searchKey = editText.getText().toString();
        // The field text is sent as it is, even when empty.
        mvpPresenter.search(searchKey);

        String local = (String) helper.getSharedPreference("args", "");
        // Prepending puts the new keyword first, before duplicates are removed. Example: stored
        // "b&&@a&&@" with key "a" gives "a&&@b&&@a&&@", which splits into a, b, a.
        local = searchKey + "&&@" + local;
        String[] strArray = local.split("&&@");

        int index = 0;
        StringBuffer buffer = new StringBuffer();
        // Keeps the first entry, which is the new keyword, drops later copies of it, and stops
        // after five entries; the example above stores "a&&@b&&@".
        for (String data : strArray) {
            if (!data.equals(searchKey)) {
                buffer.append(data).append("&&@");
                index++;
            } else if (index == 0) {
                buffer.append(data).append("&&@");
                index++;
            }
            if (index == 5) {
                break;
            }
        }
        helper.put("args", buffer.toString());
    }

    /**
     * Asks for the next page through the paged overload and does not touch the history; only the
     * load-more listener calls it.
     */
    private void onSearchDataNext() {
        searchLinear.setVisibility(View.GONE);
        String searchKey = editText.getText().toString();
        mvpPresenter.search(searchKey, 0, 1);

    }
}
