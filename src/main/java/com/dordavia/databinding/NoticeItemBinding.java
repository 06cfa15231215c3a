/*
 * Binds a Notice to a message row: the constructor resolves the root, an unread marker, a content
 * text of type AlignTextView, a time text and an arrow image that is found by id alone. setNotice,
 * called directly or through setVariable with id 47, stores the notice, sets dirty bit 0x1 and
 * requests a rebind. executeBindings takes and clears the flags under the lock, then reads the
 * notice's creation time, detail title and unread state. It formats the time through
 * TextFormatter.formatDate and writes the three results to the views. The full-refresh bit 0x2 and
 * the notice bit 0x1 together form the 0x3 mask that gates every write.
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
import com.dordavia.custom.AlignTextView;
import com.dordavia.entity.Notice;
import com.dordavia.prefs.TextFormatter;

/**
 * 用户消息项
 */
public class NoticeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the view that has an id but no binding expression; mapBindings places it at the slot
     * given here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView arrowImage;
    public final ImageView unreadImage;
    public final TextView timeText;
    public final AlignTextView contentText;
    private final RelativeLayout rootLayout;
    private Notice mNotice;
    private long mDirtyFlags = -1L;

    static {
        // The zrb_feedback view goes into slot 4, which the constructor reads as arrowImage.
        sViewsWithIds.put(R.id.zrb_feedback, 4);
    }

    public NoticeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root 0, unread image 1, content 2, time 3 and the id-only arrow 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unreadImage = (ImageView) bindings[1];
        this.unreadImage.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        // The content view is an AlignTextView, and TextViewBindingAdapter.setText below accepts
        // it as a TextView.
        this.contentText = (AlignTextView) bindings[2];
        this.contentText.setTag(null);
        // Its tag is not cleared because it was found through sViewsWithIds and no expression
        // writes to it.
        this.arrowImage = (ImageView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; combined with setNotice's 0x1 it forms the 0x3 mask
            // tested in executeBindings.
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
            // Id 47 goes to setNotice; an object of another type throws ClassCastException in the
            // cast.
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
            // Bit 0x1 marks a new notice; only the flag update is inside the lock.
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
        // No observable is registered, so later changes inside the Notice are not shown until
        // setNotice is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step keeps a setNotice made during the pass
        // from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String noticeCreateTime = null;
        int noticeUnreadINVISIBLEVISIBLE = 0;
        java.lang.String noticeDetailTitle = null;
        Notice notice = mNotice;
        boolean noticeUnread = false;
        int noticeCreateTime1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null notice the creation time stays 0 and is still passed to
            // TextFormatter.formatDate, so timeText shows whatever that method returns for 0,
            // while the content is cleared and the marker hidden.
            if (notice != null) {
                // read notice.createTime
                noticeCreateTime1 = notice.getCreateTime();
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

            // read TextFormatter.formatDate(notice.createTime)
            noticeCreateTime = TextFormatter.formatDate(noticeCreateTime1);
            // read notice.unread ? View.VISIBLE : View.INVISIBLE
            noticeUnreadINVISIBLEVISIBLE = noticeUnread ? View.VISIBLE : View.INVISIBLE;
        }
        // Example: an unread notice makes the marker VISIBLE; a read one makes it INVISIBLE, so
        // the row keeps the same layout either way.
        if ((dirtyFlags & 0x3L) != 0) {
            this.unreadImage.setVisibility(noticeUnreadINVISIBLEVISIBLE);
            // The time text is the string returned by formatDate for the int creation time, not
            // the raw number.
            TextViewBindingAdapter.setText(this.timeText, noticeCreateTime);
            TextViewBindingAdapter.setText(this.contentText, noticeDetailTitle);
        }
    }

    public static NoticeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses whatever default DataBindingComponent is currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NoticeItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate picks the binding class for R.layout.notice_item, so the cast
        // matches this class.
        return (NoticeItemBinding) DataBindingUtil.inflate(inflater, R.layout.notice_item, root, attachToRoot, bindingComponent);
    }

    public static NoticeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NoticeItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; the caller must add the view to a container.
        return bind(inflater.inflate(R.layout.notice_item, null, false), bindingComponent);
    }

    public static NoticeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NoticeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a string ID calculated from data included in the layout at compile time.
        if (!"layout/notice_item_0".equals(view.getTag())) {
            // A view not inflated as the root of notice_item has a different or missing tag and is
            // rejected before mapping.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NoticeItemBinding(bindingComponent, view);
    }
}
