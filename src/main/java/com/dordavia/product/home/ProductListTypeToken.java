package com.dordavia.product.home;

import com.c.a.c.a_2;
import com.dordavia.entity.ProductResult;

import java.util.List;

/**
 * Carries the generic type List<ProductResult> for parsing data.
 */
class ProductListTypeToken extends a_2<List<ProductResult>> {
    final ProductListCallback owner;

    ProductListTypeToken(ProductListCallback owner) {
        this.owner = owner;
    }
}
