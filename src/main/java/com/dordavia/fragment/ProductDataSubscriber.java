/*
 * Updates ProductFragment's message button and float dialog when the view model reports that the
 * float items changed.
 */
package com.dordavia.fragment;

import android.view.View;

import com.dordavia.product.home.HomeViewModel;

import rx.functions.Action1;

class ProductDataSubscriber implements Action1<HomeViewModel.FloatsUpdatedEvent> {

    final ProductFragment fragment;

    ProductDataSubscriber(ProductFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void call(HomeViewModel.FloatsUpdatedEvent floatsUpdatedEvent) {
        onProductLoaded(floatsUpdatedEvent);
    }

    public void onProductLoaded(HomeViewModel.FloatsUpdatedEvent s) {
        // The button is shown only for a non-empty list outside a refresh. A null or empty list
        // hides it, while a non-empty list during a refresh leaves it unchanged.
        if (fragment.viewModel.floatItems != null && fragment.viewModel.floatItems.size() > 0) {
            if (!fragment.refreshing) {
                fragment.messageButton.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.messageButton.setVisibility(View.GONE);
        }
        // floatResult is read without a null check, so it must be set before this event arrives.
        // An appear value of 1 opens the dialog unless a refresh is in progress.
        if (fragment.viewModel.floatResult.getAppear() == 1 && !fragment.refreshing) {
            fragment.showFloatDialog();
            fragment.refreshing = false;
        }
    }

}
