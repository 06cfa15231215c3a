package com.dordavia.product.home;

import com.c.a.c.a_2;
import com.dordavia.entity.Guide;

import java.util.List;

/**
 * Carries the generic type List<Guide> for parsing data.
 */
class GuideListTypeToken extends a_2<List<Guide>> {
    final GuideCallback owner;

    GuideListTypeToken(GuideCallback owner) {
        this.owner = owner;
    }
}
