/*
 * Product list screen: onCreate binds a ProductListViewModel to the layout, installs a
 * ProductTypeAdapter in the recycler view, attaches a footer through the adapter the view hands
 * back, and subscribes to two bus events. Each onResume asks the view model to load products;
 * ProductsUpdatedEvent refreshes the rows through KuaiProductDataAction, and LoadingEvent sets the
 * footer through KuaiProductStateAction.
 */
package com.dordavia.ui.product;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.dordavia.R;
import com.dordavia.home.product.ProductTypeAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.custom.EmptyView;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.KuaiProductBinding;
import com.dordavia.product.home.ProductListViewModel;
import com.dordavia.rx.RxBus;

public class KuaiProductActivity extends BaseActivity {

	private KuaiProductBinding binding;
	ProductListViewModel viewModel;
	ProductTypeAdapter productAdapter;
	WrapRecyclerAdapter wrapAdapter;

	EmptyView footerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_kuai_product);
		viewModel = new ProductListViewModel();
		binding.setItem(viewModel);

		initTitleBar();

		setActivityTitle("更多快投");

		productAdapter = new ProductTypeAdapter(this, viewModel.products);
		binding.recyclerView.setAdapter(productAdapter);
		// getAdapter is read after setAdapter, so wrapAdapter is the adapter the recycler view
		// actually holds; setupFooter and later change notifications rely on it being set first.
		wrapAdapter = binding.recyclerView.getAdapter();
		binding.recyclerView
				.addItemDecoration(new DividerItemDecoration2(
						this, R.drawable.recylerview_divider));
		setupFooter();

		bindObservables();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loads on every resume, not only the first, so coming back to the screen refreshes the
		// list.
		viewModel.loadProducts();
	}

	private void setupFooter() {
		footerView = new EmptyView(this);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		footerView.setLayoutParams(params);

		// The footer is attached once here; KuaiProductStateAction afterwards only toggles its
		// visibility and content.
		wrapAdapter.addFooterView(footerView);
	}

	private void bindObservables() {
		compositeSubscription.add(RxBus
				.getInstance()
				.toObservable(ProductListViewModel.ProductsUpdatedEvent.class)
				.subscribe(new KuaiProductDataAction(this),
						new KuaiProductErrorAction(this)));
		compositeSubscription
				.add(RxBus.getInstance()
						.toObservable(ProductListViewModel.LoadingEvent.class)
						.subscribe(new KuaiProductStateAction(this),
								new KuaiProductErrorAction2(this)));
	}
}
