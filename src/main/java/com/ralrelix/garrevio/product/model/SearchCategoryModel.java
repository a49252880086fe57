/*
 * Gson shape of the three product filters, each a titled group of id-and-name items. Every item
 * class extends the adapter's ItemData, so adapter code can read type, name and id from them
 * without copying. All parts implement Serializable so the whole model can be put into an Intent.
 */
package com.ralrelix.garrevio.product.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.product.view.adapter.CategoryReceverAdapter;

import java.io.Serializable;
import java.util.List;

/** The three product filters (sort, insurance company, product kind); travels between screens in an Intent. */
public class SearchCategoryModel extends BaseModel {
    public CategoryData data;

    /**
     * Serializable here and on every nested class, because a single non-serializable member makes
     * writing the whole model fail.
     */
    public static class CategoryData implements Serializable {
        public SearchCategory search_category;
        public InsuranceCompany insurance_company;
        public ProductCategory product_category;
    }

    public static class SearchCategory implements Serializable {
        public String name;
        public List<CategoryItem> data;
    }

    public static class InsuranceCompany implements Serializable {
        public String name;
        public List<InsuranceCompanyItem> data;
    }

    public static class ProductCategory implements Serializable {
        public String name;
        public List<ProductCategoryItem> data;
    }

    public static class CategoryItem extends CategoryReceverAdapter.ItemData implements Serializable {
        public int id;
        public String name;

        /**
         * Each of the three item classes reports TYPE_VIEW_CONTENT, whichever group it comes from.
         */
        @Override public int getType() { return CategoryReceverAdapter.TYPE_VIEW_CONTENT; }
        @Override public String getName() { return name; }
        @Override public int getID() { return id; }
    }

    public static class InsuranceCompanyItem extends CategoryReceverAdapter.ItemData implements Serializable {
        public int id;
        public String company;

        @Override public int getType() { return CategoryReceverAdapter.TYPE_VIEW_CONTENT; }
        /**
         * getName returns the company field, so the adapter shows company names although this item
         * has no name field.
         */
        @Override public String getName() { return company; }
        @Override public int getID() { return id; }
    }

    public static class ProductCategoryItem extends CategoryReceverAdapter.ItemData implements Serializable {
        public int id;
        public String name;

        @Override public int getType() { return CategoryReceverAdapter.TYPE_VIEW_CONTENT; }
        @Override public String getName() { return name; }
        @Override public int getID() { return id; }
    }
}
