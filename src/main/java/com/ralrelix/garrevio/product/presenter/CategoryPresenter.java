/*
 * Presenter bound to a CategoryActivity; it adds nothing to BasePresenter.
 */
package com.ralrelix.garrevio.product.presenter;

import com.ralrelix.garrevio.mvp.other.BasePresenter;
import com.ralrelix.garrevio.product.view.CategoryActivity;

public class CategoryPresenter extends BasePresenter<CategoryActivity> {

    public CategoryPresenter(CategoryActivity context) {
        super(context);
    }
}
