/*
 * Records the brand chosen through BrandListViewModel's brandSelectCommand and then posts
 * BrandSelectedEvent. The event carries no data, so subscribers read selectedBrand, which is set
 * first.
 */
package com.dordavia.support;

import com.dordavia.entity.Brand;
import com.dordavia.rx.RxBus;

import rx.functions.Action1;

class BrandSelectHandler implements Action1<Brand> {
	final BrandListViewModel viewModel;

	BrandSelectHandler(BrandListViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void call(Brand brand) {
		onBrandSelected(brand);
	}

	public void onBrandSelected(Brand brand) {
		this.viewModel.selectedBrand = brand;
		RxBus.getInstance().post(viewModel.new BrandSelectedEvent());
	}
}
