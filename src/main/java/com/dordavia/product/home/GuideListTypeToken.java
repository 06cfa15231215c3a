/*
 * Gson TypeToken subclass that keeps List<Guide> as its generic type at runtime, so GuideCallback
 * can deserialize a typed list.
 */
package com.dordavia.product.home;

import com.google.gson.reflect.TypeToken;
import com.dordavia.entity.Guide;

import java.util.List;

class GuideListTypeToken extends TypeToken<List<Guide>> {
    final GuideCallback owner;

    GuideListTypeToken(GuideCallback owner) {
        this.owner = owner;
    }
}
