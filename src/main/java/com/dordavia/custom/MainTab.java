package com.dordavia.custom;

import com.dordavia.R;
import com.dordavia.fragment.CustomerServiceFragment;
import com.dordavia.fragment.ProductFragment;
import com.dordavia.fragment.ZRBAccountFragment;
import com.dordavia.fragment.ZRBIncomeFragment;

/**
 * The four tabs of MainActivity in display order. The title string is also the tab's tag and the
 * tag of its fragment.
 */
public enum MainTab {
    HOME(0, R.string.tab_home, ProductFragment.class),
    INCOME(1, R.string.tab_income, ZRBIncomeFragment.class),
    CUSTOMER(2, R.string.tab_customer, CustomerServiceFragment.class),
    ACCOUNT(3, R.string.tab_account, ZRBAccountFragment.class);

    private final int index;
    private final int titleRes;
    private final Class<?> fragmentClass;
    private int iconRes;

    MainTab(int index, int titleRes, Class<?> fragmentClass) {
        this.index = index;
        this.titleRes = titleRes;
        this.fragmentClass = fragmentClass;
    }

    public int getIndex() {
        return index;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
