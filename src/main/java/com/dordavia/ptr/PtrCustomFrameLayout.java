/*
 * A pull-to-refresh frame whose every constructor installs a PtrHeaderView as its header and
 * registers that view for the frame's UI callbacks. getHeader returns the same instance.
 */
package com.dordavia.ptr;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PtrCustomFrameLayout extends PtrFrameLayout {

    private PtrHeaderView header;

    public PtrCustomFrameLayout(Context context) {
        super(context);
        initHeader();
    }

    public PtrCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader();
    }

    public PtrCustomFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader();
    }

    private void initHeader() {
        // The header must be set before addPtrUIHandler(header) runs, so that it starts in its pull
        // state.
        header = new PtrHeaderView(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /**
     * Returns the header created during construction, which each constructor has set before
     * returning.
     */
    public PtrHeaderView getHeader() {
        return header;
    }
}
