/*
 * Gson TypeToken subclass that captures List<ProductResult>, so ProductListCallback can parse the
 * data string into a typed list.
 */
package com.dordavia.product.home;

import com.google.gson.reflect.TypeToken;
import com.dordavia.entity.ProductResult;

import java.util.List;

class ProductListTypeToken extends TypeToken<List<ProductResult>> {
    final ProductListCallback owner;

    ProductListTypeToken(ProductListCallback owner) {
        this.owner = owner;
    }
}
