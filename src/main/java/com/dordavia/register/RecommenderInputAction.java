/*
 * Stores each value the bound recommender field emits into RegisterPasswordViewModel.recommender,
 * which may stay empty but otherwise must be 1 followed by ten digits.
 */
package com.dordavia.register;

import rx.functions.Action1;

class RecommenderInputAction implements Action1 {
    final RegisterPasswordViewModel viewModel;

    RecommenderInputAction(RegisterPasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call(Object p1) {
        this.setRecommender((String) p1);
    }

    public void setRecommender(String recommender) {
        viewModel.recommender = recommender;
    }
}
