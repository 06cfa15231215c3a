/*
 * Fills the header above a term list with three values from the view model's MyTermInfos: an
 * amount, a profit amount and an expected profit. It also shows a hint line only when the view
 * model's hasItems flag is false. setViewModel stores the model and marks it dirty. The
 * MyTermInfos and the ObservableBoolean are observed and report changes through onFieldChange,
 * which sets their own dirty bits. executeBindings snapshots the bits, re-registers both observed
 * objects, derives strings and visibility, and writes only the views whose inputs changed.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.q.income.TermListViewModel;
import com.dordavia.model.MyTermInfos;
import com.dordavia.prefs.TextFormatter;

public class HeaderMyTermListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no expression are mapped to slots 5 to 9 so mapBindings can find
     * them; slots 1 to 4 hold the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView totalIncomeQuestion;
    public final LinearLayout termInfoLayout;
    public final TextView amountText;
    public final TextView profitAmountText;
    public final TextView totalIncomeHint;
    public final LinearLayout totalIncomeHintWrapper;
    public final TextView profitExpText;
    public final TextView useableText;
    private final LinearLayout rootLayout;
    private final TextView hintText;
    private TermListViewModel viewModel;
    /**
     * The input bits are 1 for MyTermInfos changed, 2 for hasItems changed, 4 for view model
     * replaced and 8 for full refresh. Higher bits are branch markers that exist only within one
     * executeBindings pass.
     */
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.term_info_layout, 5);
        sViewsWithIds.put(R.id.tv_useable, 6);
        sViewsWithIds.put(R.id.total_income_hint_wrapper, 7);
        sViewsWithIds.put(R.id.total_income_hint, 8);
        sViewsWithIds.put(R.id.my_terms_question_total_income, 9);
    }

    public HeaderMyTermListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves two observed-object slots, 0 for MyTermInfos and 1 for hasItems, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        // Bound views have the tag mapBindings used to find them cleared; the views found by id
        // keep their tags.
        this.rootLayout.setTag((Object)null);
        this.hintText = (TextView)bindings[4];
        this.hintText.setTag((Object)null);
        this.totalIncomeQuestion = (ImageView)bindings[9];
        this.termInfoLayout = (LinearLayout)bindings[5];
        this.amountText = (TextView)bindings[1];
        this.amountText.setTag((Object)null);
        this.profitAmountText = (TextView)bindings[3];
        this.profitAmountText.setTag((Object)null);
        this.totalIncomeHint = (TextView)bindings[8];
        this.totalIncomeHintWrapper = (LinearLayout)bindings[7];
        this.profitExpText = (TextView)bindings[2];
        this.profitExpText.setTag((Object)null);
        this.useableText = (TextView)bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only this variable id is accepted; any other returns false.
            case 46:
                this.setViewModel((TermListViewModel)variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(TermListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 4 is in both mask 13 and mask 14, so a new view model refreshes the amounts and
            // the hint.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(46);
        super.requestRebind();
    }

    public TermListViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onInfosChanged((MyTermInfos)object, fieldId);
            case 1:
                return this.onToggleChanged((ObservableBoolean)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Runs when the registered MyTermInfos notifies. Only field id 0 marks bit 1 and returns true;
     * any other id returns false and leaves the flags unchanged.
     */
    private boolean onInfosChanged(MyTermInfos object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    /**
     * Same pattern for hasItems: field id 0 sets bit 2, and any other id is ignored.
     */
    private boolean onToggleChanged(ObservableBoolean object, int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        double profitAmount = 0.0D;
        boolean profitAmountInvalid = false;
        TermListViewModel viewModel = this.viewModel;
        int visibility = 0;
        double amount = 0.0D;
        boolean amountInvalid = false;
        double profitExp = 0.0D;
        boolean profitExpInvalid = false;
        String amountString = null;
        String profitAmountString = null;
        String profitExpString = null;
        MyTermInfos termInfos = null;
        // Mask 15 is any input bit. Mask 13 (1|4|8: infos, model, refresh) drives the amounts, and
        // mask 14 (2|4|8: hasItems, model, refresh) drives the hint.
        if((dirtyFlags & 15L) != 0L) {
            if((dirtyFlags & 13L) != 0L) {
                if(viewModel != null) {
                    termInfos = viewModel.getTermInfos();
                }

                // Registering again on every pass moves the listener to whichever MyTermInfos the
                // model currently holds.
                this.updateRegistration(0, termInfos);
                // With no model or no infos the three values stay 0.0, which is not -1, so the
                // views show formatted zeros rather than dashes.
                if(termInfos != null) {
                    profitAmount = termInfos.getProfit_amount();
                    amount = termInfos.getAmount();
                    profitExp = termInfos.getProfit_exp();
                }

                // -1 marks a value that is not available; it is shown as dashes
                profitAmountInvalid = profitAmount == -1.0D;
                amountInvalid = amount == -1.0D;
                profitExpInvalid = profitExp == -1.0D;
                if((dirtyFlags & 13L) != 0L) {
                    // The 64/128, 1024/2048 and 16/32 bit pairs record for each value whether it
                    // is usable or -1, so that only usable values are formatted below.
                    if(profitAmountInvalid) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if((dirtyFlags & 13L) != 0L) {
                    if(amountInvalid) {
                        dirtyFlags |= 2048L;
                    } else {
                        dirtyFlags |= 1024L;
                    }
                }

                if((dirtyFlags & 13L) != 0L) {
                    if(profitExpInvalid) {
                        dirtyFlags |= 32L;
                    } else {
                        dirtyFlags |= 16L;
                    }
                }
            }

            if((dirtyFlags & 14L) != 0L) {
                ObservableBoolean hasItems = null;
                if(viewModel != null) {
                    hasItems = viewModel.hasItems;
                }

                // Same registration for hasItems; a null flag counts as false.
                this.updateRegistration(1, hasItems);
                boolean hasItems1 = false;
                if(hasItems != null) {
                    hasItems1 = hasItems.get();
                }

                if((dirtyFlags & 14L) != 0L) {
                    if(hasItems1) {
                        dirtyFlags |= 512L;
                    } else {
                        dirtyFlags |= 256L;
                    }
                }

                // true gives 8 (View.GONE) and false gives 0 (View.VISIBLE), so the hint appears
                // only when there are no items.
                visibility = hasItems1?8:0;
            }
        }

        if((dirtyFlags & 16L) != 0L) {
            // Built only when bit 16 says profitExp is not -1; for -1 this stays null and the dash
            // text below takes its place.
            profitExpString = "￥" + TextFormatter.formatGroupedFixed2(profitExp);
        }

        if((dirtyFlags & 64L) != 0L) {
            profitAmountString = "￥" + TextFormatter.formatGroupedFixed2(profitAmount);
        }

        // Unlike the two profit values, the amount gets no currency sign.
        if((dirtyFlags & 1024L) != 0L) {
            amountString = TextFormatter.formatGroupedFixed2(amount);
        }

        // Runs after the formatting steps, so invalid values end up as dashes. For example, amount
        // -1 gives "--.--" and profitAmount -1 gives the currency sign followed by "--.--".
        if((dirtyFlags & 13L) != 0L) {
            if(profitAmountInvalid) {
                profitAmountString = "￥--.--";
            }

            if(amountInvalid) {
                amountString = "--.--";
            }

            if(profitExpInvalid) {
                profitExpString = "￥--.--";
            }
        }

        if((dirtyFlags & 14L) != 0L) {
            this.hintText.setVisibility(visibility);
        }

        // All three amount views are written together whenever any amount input changed, even if
        // only one value differs.
        if((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.amountText, amountString);
            TextViewBindingAdapter.setText(this.profitAmountText, profitAmountString);
            TextViewBindingAdapter.setText(this.profitExpText, profitExpString);
        }

    }

    public static HeaderMyTermListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderMyTermListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HeaderMyTermListBinding)DataBindingUtil.inflate(inflater, R.layout.header_my_term_list, root, attachToRoot, bindingComponent);
    }

    public static HeaderMyTermListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderMyTermListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.header_my_term_list, (ViewGroup)null, false), bindingComponent);
    }

    public static HeaderMyTermListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static HeaderMyTermListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag string is rejected with a RuntimeException.
        if(!"layout/header_my_term_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new HeaderMyTermListBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = null;
    }
}
