/*
 * Screen that lists login records. onCreate binds the layout to a new LoginRecordViewModel and
 * adds dividers to the list, and every onResume asks the view model to load more records.
 */
package com.dordavia.ui.security;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.databinding.LoginRecordBinding;
import com.dordavia.loginrecord.LoginRecordViewModel;

public class LoginRecordActivity extends BaseActivity {

    private LoginRecordBinding binding;
    private LoginRecordViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_record);
        initTitleBar();
        setActivityTitle("登录记录");

        // The view model is created in onCreate, which the lifecycle runs before onResume, so
        // loadMore never sees a null viewModel.
        viewModel = new LoginRecordViewModel(this);
        binding.setItem(viewModel);

        binding.recyclerView.addItemDecoration(new DividerItemDecoration2(this, R.drawable.divider_line, 12, true));
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadMore();
    }
}
