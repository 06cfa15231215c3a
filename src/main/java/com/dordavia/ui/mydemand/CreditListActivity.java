package com.dordavia.ui.mydemand;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.dordavia.R;
import com.dordavia.adapter.GenericListAdapter;
import com.dordavia.adapter.credit.CreditBankAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.CustomLinearLayoutManager;
import com.dordavia.databinding.CreditListBinding;
import com.dordavia.entity.CreditBank;

import java.util.ArrayList;
import java.util.List;

/**
 * The banks whose credit cards can be added ("creditList"); a tapped bank is returned as "bank".
 */
public class CreditListActivity extends BaseActivity {
    CreditListBinding binding;
    List<CreditBank> creditList;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_list);
        // The cast is unchecked, so an extra holding other items fails only when an item is read
        // as CreditBank.
        creditList = (List<CreditBank>) getIntent().getSerializableExtra("creditList");
        // A missing list becomes an empty one, so the adapter always gets a list and simply shows
        // no rows.
        if (creditList == null) {
            creditList = new ArrayList<>();
        }
        initTitleBar();
        setActivityTitle("选择银行");

        CreditBankAdapter helper = new CreditBankAdapter(this, 1);
        helper.setOnItemClickListener(new CreditBankItemClickListener(this));
        GenericListAdapter<CreditBank> adapter = new GenericListAdapter<>(this, creditList);
        adapter.setHelper(helper);
        binding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }
}
