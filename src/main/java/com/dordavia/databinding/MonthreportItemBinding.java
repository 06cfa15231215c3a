/*
 * Binds a Notice to a list row: the constructor resolves the root, an unread-marker image, a title
 * text and an arrow image, the arrow being found by id alone. setNotice, called directly or
 * through setVariable with id 47, stores the notice, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then shows or hides the unread marker
 * and sets the title from the notice's detail title. The full-refresh bit 0x2 and the notice bit
 * 0x1 together form the 0x3 mask that gates every view write.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.Notice;

/**
 * 账户月报表项
 */
public class MonthreportItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression; mapBindings places each one in the
     * array at the slot given here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView arrowImage;
    public final ImageView unreadImage;
    public final TextView titleText;
    private final RelativeLayout rootLayout;
    private Notice mNotice;
    private long mDirtyFlags = -1L;

    static {
        // The zrb_feedback view goes into slot 3, which the constructor reads as arrowImage.
        sViewsWithIds.put(R.id.zrb_feedback, 3);
    }

    public MonthreportItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 4 slots: root 0, unread image 1, title 2 and the id-only arrow 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unreadImage = (ImageView) bindings[1];
        this.unreadImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        // Unlike the other views its tag is not cleared, since it was found through sViewsWithIds
        // and no expression writes to it.
        this.arrowImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; combined with setNotice's 0x1 it makes the 0x3 mask
            // used in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 47 goes to setNotice, which reports the same id in notifyPropertyChanged.
            case 47:
                setNotice((Notice) variable);
                break;
            default:
                // Any other id returns false, so the caller knows this layout has no such
                // variable.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNotice(Notice Notice) {
        this.mNotice = Notice;
        synchronized (this) {
            // Bit 0x1 marks a new notice; the notice field is written outside the lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public Notice getNotice() {
        return mNotice;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The notice is read as a plain object and never registered for change callbacks, so
        // changing its fields later does not update the row until setNotice is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps a setNotice that arrives during this pass
        // from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Notice notice = mNotice;
        int noticeUnreadINVISIBLEVISIBLE = 0;
        java.lang.String noticeDetailTitle = null;
        boolean noticeUnread = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null notice leaves the title null and unread false, so the title is cleared and
            // the marker hidden.
            if (notice != null) {
                // read notice.detailTitle
                noticeDetailTitle = notice.getDetailTitle();
                // read notice.unread
                noticeUnread = notice.isUnread();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Bit 0x8 marks an unread notice and 0x4 a read one; both lie outside the 0x3
                // mask.
                if (noticeUnread) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // read notice.unread ? View.VISIBLE : View.INVISIBLE
            noticeUnreadINVISIBLEVISIBLE = noticeUnread ? View.VISIBLE : View.INVISIBLE;
        }
        // Example: unread true gives VISIBLE; false gives INVISIBLE, so the marker's space stays
        // in the layout and the title does not shift.
        if ((dirtyFlags & 0x3L) != 0) {
            this.unreadImage.setVisibility(noticeUnreadINVISIBLEVISIBLE);
            TextViewBindingAdapter.setText(this.titleText, noticeDetailTitle);
        }
    }

    public static MonthreportItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent is currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MonthreportItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class for R.layout.monthreport_item, so the
        // cast matches this class.
        return (MonthreportItemBinding) DataBindingUtil.inflate(inflater, R.layout.monthreport_item, root, attachToRoot,
                bindingComponent);
    }

    public static MonthreportItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MonthreportItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the caller adds the view to its list
        // container.
        return bind(inflater.inflate(R.layout.monthreport_item, null, false), bindingComponent);
    }

    public static MonthreportItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MonthreportItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from data included in the layout at compile time.
        if (!"layout/monthreport_item_0".equals(view.getTag())) {
            // A view that was not inflated as the root of monthreport_item has a different or
            // missing tag and is rejected before mapping.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MonthreportItemBinding(bindingComponent, view);
    }
}
