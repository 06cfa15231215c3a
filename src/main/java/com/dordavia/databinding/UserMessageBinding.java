/*
 * Binds one UserMessage record to a message row of item_user_message: title, content, message time
 * and creation date. setUserMessage, or setVariable id 72, sets bit 0x1 and schedules a rebind.
 * The record is not observed, so onFieldChange always returns false. executeBindings reads the
 * four fields, formats the two Integer times through TextFormatter and writes all four text views
 * together. Every view field is private, so callers reach the row only through the root view and
 * the variable setter.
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

import com.dordavia.R;
import com.dordavia.greendao.UserMessage;
import com.dordavia.prefs.TextFormatter;

public class UserMessageBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the layout has a binding tag, so mapBindings finds all five views
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView createTimeView;
    private final android.widget.TextView titleView;
    private final android.widget.TextView msgTimeView;
    private final android.widget.TextView contentView;
    // variables
    private UserMessage mUserMessage;

    // Dirty flags, guarded by this.
    private long mDirtyFlags = -1L;

    /**
     * No observable local fields are reserved. The five mapped views are the root plus four text
     * views, and each has its binding tag cleared before invalidateAll schedules the first bind.
     */
    public UserMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.createTimeView = (android.widget.TextView) bindings[1];
        this.createTimeView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.msgTimeView = (android.widget.TextView) bindings[3];
        this.msgTimeView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Here 0x2 is the full-rebind bit; with the message bit 0x1 it makes up mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 72 is handled; any other id leaves the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // data binding variable ids
        switch(variableId) {
            case 72 :
                setUserMessage((UserMessage) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the record without registering it, so later edits to the same record appear only
     * after it is set again or invalidateAll is called.
     */
    public void setUserMessage(UserMessage UserMessage) {
        this.mUserMessage = UserMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    public UserMessage getUserMessage() {
        return mUserMessage;
    }

    /**
     * Always false because nothing is registered for change notifications.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleViewAndroidStringDot = null;
        java.lang.String userMessageMsgContent = null;
        java.lang.Integer userMessageMsgTime = null;
        java.lang.Integer userMessageCreateTime = null;
        java.lang.String createTimeViewContextTextFormatterFormatDateStringU =  null;
        java.lang.String msgTimeViewContextTextFormatterFormatMessageListS =  null;
        com.dordavia.greendao.UserMessage userMessage = mUserMessage;

        // The times are boxed Integers. With a null message, both stay null and are still passed
        // to TextFormatter.formatMessageTime and formatDate, and title and content stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (userMessage != null) {
                    // read userMessage.msg_content
                    userMessageMsgContent = userMessage.getMsg_content();
                    // read userMessage.msg_time
                    userMessageMsgTime = userMessage.getMsg_time();
                    // read userMessage.create_time
                    userMessageCreateTime = userMessage.getCreate_time();
                    // read userMessage.msg_title
                    titleViewAndroidStringDot = userMessage.getMsg_title();
                }


                // read TextFormatter.formatMessageTime(userMessage.msg_time)
                msgTimeViewContextTextFormatterFormatMessageListS = TextFormatter.formatMessageTime(userMessageMsgTime);
                // read TextFormatter.formatDate(userMessage.create_time)
                createTimeViewContextTextFormatterFormatDateStringU = TextFormatter.formatDate(userMessageCreateTime);
        }
        // All four text views are rewritten on every pass gated by 0x3, including to null for a
        // missing message.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.createTimeView, createTimeViewContextTextFormatterFormatDateStringU);
            TextViewBindingAdapter.setText(this.titleView, titleViewAndroidStringDot);
            TextViewBindingAdapter.setText(this.msgTimeView, msgTimeViewContextTextFormatterFormatMessageListS);
            TextViewBindingAdapter.setText(this.contentView, userMessageMsgContent);
        }
    }

    /**
     * Each inflate overload uses item_user_message and the default component unless one is given.
     */
    public static UserMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static UserMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_user_message, root, attachToRoot, bindingComponent);
    }
    public static UserMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static UserMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_user_message, null, false), bindingComponent);
    }
    public static UserMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the root view's tag matches this layout's tag string.
     */
    public static UserMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_user_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserMessageBinding(bindingComponent, view);
    }
}
