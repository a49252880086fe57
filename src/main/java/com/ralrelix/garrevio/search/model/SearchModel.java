/*
 * Holds a search reply: the base result fields plus the products that matched, in data.
 */
package com.ralrelix.garrevio.search.model;

import com.ralrelix.garrevio.mvp.model.BaseModel;
import com.ralrelix.garrevio.product.model.ProductModel;

import java.util.List;

public class SearchModel extends BaseModel {
    public List<ProductModel.Product> data;
}
