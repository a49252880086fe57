/*
 * Shows a three-column grid in which the user picks entries from one category group carried in the
 * launching Intent, then sends the picked entries back to the caller. onCreate reads the
 * serialized model, a numeric source code and a selection map from the extras, looks up the views,
 * and uses the source code to choose which group of the model to show. initData flattens that
 * group into a list headed by a title item, and this list and the selection map go to
 * CategoryReceverAdapter. onClick then clears the selection, closes the screen, or returns the
 * adapter's selection as the result.
 */
package com.ralrelix.garrevio.product.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelix.garrevio.R;
import com.ralrelix.garrevio.mvp.other.MvpActivity;
import com.ralrelix.garrevio.product.model.SearchCategoryModel;
import com.ralrelix.garrevio.product.presenter.CategoryPresenter;
import com.ralrelix.garrevio.product.view.adapter.CategoryReceverAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryActivity extends MvpActivity<CategoryPresenter, SearchCategoryModel> implements View.OnClickListener {
    private TextView titleTV, bottomCalceTv, bottomSureTV;
    private RecyclerView mRecyclerView;
    private ImageView backIV;
    private CategoryReceverAdapter adapter;
    private SearchCategoryModel mMode;
    private int type;
    /**
     * Read from the "selectargs" extra and passed unchanged to the adapter; it is null when the
     * caller supplies no such extra.
     */
    public HashMap<Integer, CategoryReceverAdapter.ItemData> selectList;

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The branches below dereference mMode.data and the chosen group's name before initData
        // runs, so a missing model or group throws here even though initData itself tolerates a
        // null group.
        mMode = (SearchCategoryModel) getIntent().getSerializableExtra("args");
        // Defaults to 0 when absent, which matches none of the three codes below and leaves
        // adapter null.
        type = getIntent().getIntExtra("source", 0);
        selectList = (HashMap<Integer, CategoryReceverAdapter.ItemData>) getIntent().getSerializableExtra("selectargs");
        setContentView(R.layout.activity_category);
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        backIV = (ImageView) toolBar.findViewById(R.id.toolbar_iv_left);
        titleTV = (TextView) toolBar.findViewById(R.id.toolbar_title);
        mRecyclerView = (RecyclerView) findViewById(R.id.category_listview);
        bottomCalceTv = (TextView) findViewById(R.id.category_bottom_cal);
        bottomSureTV = (TextView) findViewById(R.id.category_bottom_sure);
        // Delegates to the shared onClick so that the same switch handles the back icon and the
        // bottom buttons.
        backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryActivity.this.onClick(v);
            }
        });
        bottomCalceTv.setOnClickListener(this);
        bottomSureTV.setOnClickListener(this);
        // With 3 spans, a title then 7 entries lays out as rows of 1 title, 3, 3 and 1 cells,
        // because the lookups below give title items the full 3 spans and every other item 1.
        final GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        // Each code selects one group of the model; only 10021 passes true as the adapter's third
        // argument, and the other two pass false.
        if (10022 == type) {
            titleTV.setText(mMode.data.insurance_company.name);
            adapter = new CategoryReceverAdapter(this, initData(mMode.data.insurance_company),false,selectList);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // The lookup reads the adapter field when layout runs, so it sees the adapter assigned
            // just above.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == CategoryReceverAdapter.TYPE_VIEW_TITLE) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
        } else if (10021 == type) {
            titleTV.setText(mMode.data.search_category.name);
            adapter = new CategoryReceverAdapter(this, initData(mMode.data.search_category),true,selectList);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == CategoryReceverAdapter.TYPE_VIEW_TITLE) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
        } else if (10023 == type) {
            titleTV.setText(mMode.data.product_category.name);
            adapter = new CategoryReceverAdapter(this, initData(mMode.data.product_category),false,selectList);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (adapter.getItemViewType(position) == CategoryReceverAdapter.TYPE_VIEW_TITLE) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
        }

        // Without this check an unknown source code would set a null adapter; the list then simply
        // stays empty.
        if (adapter != null)
            mRecyclerView.setAdapter(adapter);
    }

    public interface OnSelectCategoryListener {

    }


    /**
     * The presenter callbacks do nothing here, because the screen is built entirely from Intent
     * data.
     */
    @Override
    public void onResponse(SearchCategoryModel model) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.category_bottom_cal:
                adapter.clearSelect();
                break;
            case R.id.category_bottom_sure:
                // putExtra overwrites the "args" extra on the launching Intent, which held the
                // model, with the adapter's selection, and that same Intent object is returned as
                // the result data.
                setResult(Activity.RESULT_OK, getIntent().putExtra("args", adapter.getSelectmList()));
                finish();
                break;
        }
    }

    /**
     * Puts the group's title item first and its entries after it. A null group gives an empty
     * list, and a group whose data is null gives only the title. The two overloads below follow
     * the same shape for the other group types.
     */
    public List<CategoryReceverAdapter.ItemData> initData(SearchCategoryModel.ProductCategory productCategory) {
        List<CategoryReceverAdapter.ItemData> data = new ArrayList<>();
        if (productCategory != null) {
            data.add(new ItemDataTitle(productCategory.name));
            if (productCategory.data != null)
                data.addAll(productCategory.data);
        }
        return data;
    }


    public List<CategoryReceverAdapter.ItemData> initData(SearchCategoryModel.InsuranceCompany insuranceCompany) {
        List<CategoryReceverAdapter.ItemData> data = new ArrayList<>();
        if (insuranceCompany != null) {
            data.add(new ItemDataTitle(insuranceCompany.name));
            if (insuranceCompany.data != null)
                data.addAll(insuranceCompany.data);
        }
        return data ;
    }


    public List<CategoryReceverAdapter.ItemData> initData(SearchCategoryModel.SearchCategory searchCategory) {
        List<CategoryReceverAdapter.ItemData> data = new ArrayList<>();
        if (searchCategory != null) {
            data.add(new ItemDataTitle(searchCategory.name));
            if (searchCategory.data != null)
                data.addAll(searchCategory.data);
        }
        return data;
    }

    /**
     * Header row that is inserted ahead of each group's entries. Its getType value is what makes
     * the span lookups stretch it across all three columns, and every instance reports the same
     * constant ID.
     */
    public static class ItemDataTitle extends CategoryReceverAdapter.ItemData {
        private String name;

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int getType() {
            return CategoryReceverAdapter.TYPE_VIEW_TITLE;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getID() {
            return -11;
        }

        public ItemDataTitle(String name) {
            this.name = name;

        }
    }
}
