/*
 * Screen where the user picks a red-packet coupon for a product. It reads the preselected coupon
 * id and the product id from the launching intent, binds a coupon list view model to the layout,
 * and reloads the list for that product on every resume. Selection changes arrive through the
 * RxBus CouponChangedEvent and are handled by separate listener objects, and the unused button
 * gets its own click listener.
 */
package com.dordavia.ui.purchase;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.coupon.CouponListViewModel;
import com.dordavia.databinding.ActivityCouponBinding;
import com.dordavia.rx.RxBus;

/**
 * 红包选择界面
 */
public class CouponActivity extends BaseActivity {

    private ActivityCouponBinding binding;

    /**
     * Both ids use -1 as the value for an extra that was not supplied.
     */
    private int selectedId;
    private int productId;

    CouponListViewModel viewModel;

    /**
     * 关闭界面
     */
    @Override
    protected void close() {
        // Closing reports RESULT_CANCELED, so the caller's result handler leaves the current
        // coupon choice unchanged.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * 加载布局视图
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_coupon);

        Intent intent = getIntent();
        // The caller sends selectId only when a coupon is already chosen, so -1 means nothing is
        // preselected.
        selectedId = intent.getIntExtra("selectId", -1);
        productId = intent.getIntExtra("pid", -1);
        viewModel = new CouponListViewModel();
        binding.setViewModel(viewModel);
        // Preselection is applied only for a real id, so the view model keeps its own default when
        // no coupon was passed.
        if (selectedId != -1) {
            viewModel.selectedCouponId.set(selectedId);
        }
        initTitleBar();
        setActivityTitle("红包");

        observeCouponSelection();

        bindClickListeners();
    }

    /**
     * 加载红包列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than onCreate refetches the list each time the screen returns
        // to the foreground; productId may be -1 when no pid extra was given.
        viewModel.loadCoupons(productId);
    }

    /**
     * 绑定红包选择回调事件
     */
    private void observeCouponSelection() {
        // Adding the subscription to compositeSubscription ties it to the activity's shared
        // subscription container instead of leaving it unmanaged.
        compositeSubscription.add(RxBus.getInstance().toObservable(CouponListViewModel.CouponChangedEvent.class)
                .subscribe(new CouponSelectListener(this), new CouponErrorListener(this)));
    }

    /**
     * 绑定按钮点击事件
     */
    private void bindClickListeners() {
        binding.btnUnused.setOnClickListener(new CouponConfirmClickListener(this));
    }
}
