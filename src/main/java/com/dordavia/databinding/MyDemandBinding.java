/*
 * Binds a demand-assets screen layout to a DemandAssetsViewModel. It looks up the layout's views
 * once, then fills four currency-prefixed amount texts, a year-rate text and the repayment row's
 * visibility from the DemandAssert held in the model's assets field. Changes reach it as bits in
 * dirtyFlags: 0x1 when the watched assets field changes, 0x2 when a new view model is set, and 0x4
 * on invalidateAll. Each of these requests a rebind, and executeBindings later takes and clears
 * the bits under the instance lock and recomputes every bound view. Views that have an id but no
 * bound expression are only exposed as fields.
 */
package com.dordavia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.DemandAssert;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.credit.DemandAssetsViewModel;

public class MyDemandBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to their slots in the bindings array. Slots 7 to 21 hold views found by id,
     * while slots 0 to 6 hold the root and the views with bound expressions, which are found by
     * tag.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.head_line, 7);
        viewsWithIds.put(R.id.tv_demand, 8);
        viewsWithIds.put(R.id.demand_yesterday_layout, 9);
        viewsWithIds.put(R.id.tv_amount, 10);
        viewsWithIds.put(R.id.demand_acculate_layout, 11);
        viewsWithIds.put(R.id.tv_useable, 12);
        viewsWithIds.put(R.id.my_demand_graph, 13);
        viewsWithIds.put(R.id.tv_graph, 14);
        viewsWithIds.put(R.id.graph_layout, 15);
        viewsWithIds.put(R.id.layout_bottom, 16);
        viewsWithIds.put(R.id.buycurrent, 17);
        viewsWithIds.put(R.id.redeemcurrent, 18);
        viewsWithIds.put(R.id.demand_appointment, 19);
        viewsWithIds.put(R.id.my_demand_cash_subscription, 20);
        viewsWithIds.put(R.id.more_protocal, 21);
    }
    // views
    public final RelativeLayout accumulateLayout;
    public final TextView amountText;
    public final Button buyCurrentButton;
    public final View divider;
    private final RelativeLayout rootLayout;
    public final View headLine;
    public final TextView availableText;
    public final LinearLayout bottomLayout;
    public final TextView usableText;
    public final RelativeLayout graphView;
    // variables
    private DemandAssetsViewModel viewModel;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows it to 0x4. Bits 0x8 to 0x40 are only ever set on the local copy inside
     * executeBindings.
     */
    private long dirtyFlags = -1;
    public final TextView totalReturnText;
    public final TextView demandLabel;
    public final RelativeLayout moreProtocolLayout;
    public final RelativeLayout subscriptionLayout;

    public final TextView yearRateText;
    public final RelativeLayout repaymentLayout;
    public final TextView boughtAmountText;
    public final RelativeLayout appointmentLayout;
    public final RelativeLayout yesterdayLayout;
    public final LinearLayout graphLayout;
    public final TextView graphLabel;
    public final TextView yesterdayProfitText;

    public final Button redeemButton;

    /**
     * Receives changes from registered observables. Local field id 0 is the assets field
     * registered in executeBindings, and any other id is ignored. Returning true makes the base
     * class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDemand((ObservableField<DemandAssert>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id an ObservableField reports when its whole value is replaced, marks
     * bit 0x1; other ids leave the flags unchanged and return false.
     */
    private boolean onChangeViewModelDemand(ObservableField<DemandAssert> ViewModelDemand, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Finds all 22 views in one pass over the inflated tree and keeps them in final fields, then
     * calls invalidateAll so the first executeBindings fills every bound view. The 1 passed to
     * super is the number of observables this binding can watch, matching the single slot used by
     * updateRegistration.
     */
    public MyDemandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);

        this.accumulateLayout = (RelativeLayout) bindings[11];
        this.amountText = (TextView) bindings[10];
        this.buyCurrentButton = (Button) bindings[17];
        // divider and rootLayout both take slot 0, so they are the same root view under two types.
        this.divider = (View) bindings[0];
        // Views reached through binding tags have that tag cleared after lookup, which leaves the
        // tag free for other use.
        this.divider.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headLine = (View) bindings[7];
        this.availableText = (TextView) bindings[2];
        this.availableText.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[16];
        this.usableText = (TextView) bindings[12];
        this.graphView = (RelativeLayout) bindings[13];
        this.totalReturnText = (TextView) bindings[5];
        this.totalReturnText.setTag(null);
        this.demandLabel = (TextView) bindings[8];
        this.moreProtocolLayout = (RelativeLayout) bindings[21];
        this.subscriptionLayout = (RelativeLayout) bindings[20];

        this.yearRateText = (TextView) bindings[3];
        this.yearRateText.setTag(null);
        this.repaymentLayout = (RelativeLayout) bindings[6];
        this.repaymentLayout.setTag(null);
        this.boughtAmountText = ( TextView) bindings[1];
        this.boughtAmountText.setTag(null);
        this.appointmentLayout = (RelativeLayout) bindings[19];
        this.yesterdayLayout = (RelativeLayout) bindings[9];
        this.graphLayout = (LinearLayout) bindings[15];
        this.graphLabel = (TextView) bindings[14];
        this.yesterdayProfitText = (TextView) bindings[4];
        this.yesterdayProfitText.setTag(null);
        this.redeemButton = (Button) bindings[18];
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing into them. executeBindings treats 0x4 like
     * any other bit in 0x7, so every bound view is recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 42 is accepted, and it is routed to setViewModel. A non-null value of
     * another type throws ClassCastException, and other ids return false so the caller knows the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 42 :
                setViewModel((DemandAssetsViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the model, marks 0x2, notifies listeners with the same id 42 and schedules a rebind.
     * The new model's assets field is read and registered only on that rebind, and a null model
     * binds every amount as zero.
     */
    public void setViewModel(DemandAssetsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public DemandAssetsViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Copies and clears the shared flags under the lock first, so a change that arrives during
     * binding sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        double viewModelDemandTotalReturn = 0;
        DemandAssetsViewModel viewModel = this.viewModel;
        ObservableField<DemandAssert> viewModelDemand = null;
        boolean viewModelDemandHasAdditional;
        DemandAssert viewModelDemandGet;
        String boughtAmountTextValue;
        String yesterdayProfitTextValue;
        String availableTextValue;
        double viewModelDemandAdditional;
        String totalReturnTextValue;
        int repaymentLayoutVisibility;

        // Any of the three trigger bits reruns the whole read: the assets field is taken from the
        // current model, registered as watched slot 0, and its value is read. A null model, a null
        // field or a null value all fall back to zero amounts and no credit card repayment.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.demand
                viewModelDemand = viewModel.assets;
            }
            // Passing null here unregisters any earlier field in slot 0, so a replaced or cleared
            // model stops triggering rebinds.
            updateRegistration(0, viewModelDemand);

            if (viewModelDemand != null) {
                // read viewModel.demand.get()
                viewModelDemandGet = viewModelDemand.get();
            } else {
                viewModelDemandGet = null;
            }

            boolean viewModelDemandIsCreditCardRepayment;
            double viewModelDemandAvailableAmount;
            double viewModelDemandBoughtAmount;
            double viewModelDemandYesterdayProfit;
            if (viewModelDemandGet != null) {
                // Only a non-null DemandAssert supplies values; otherwise total return keeps the
                // zero it was declared with.
                viewModelDemandTotalReturn = viewModelDemandGet.getTotalReturn();
                viewModelDemandIsCreditCardRepayment = viewModelDemandGet.isCreditCardRepayment();
                viewModelDemandAvailableAmount = viewModelDemandGet.getAvailableAmount();
                viewModelDemandAdditional = viewModelDemandGet.getAdditional();
                viewModelDemandBoughtAmount = viewModelDemandGet.getBoughtAmount();
                viewModelDemandYesterdayProfit = viewModelDemandGet.getYesterdayProfit();
            } else {
                viewModelDemandBoughtAmount = 0;
                viewModelDemandAdditional = 0;
                viewModelDemandAvailableAmount = 0;
                viewModelDemandIsCreditCardRepayment = false;
                viewModelDemandYesterdayProfit = 0;
            }
            String viewModelDemandTotalReturnFormatted = TextFormatter.formatGroupedDecimal(viewModelDemandTotalReturn);
            boolean viewModelDemandNotCreditCardRepayment = !viewModelDemandIsCreditCardRepayment;
            String viewModelDemandAvailableAmountFormatted = TextFormatter.formatGroupedDecimal(viewModelDemandAvailableAmount);
            viewModelDemandHasAdditional = viewModelDemandAdditional > 0;
            String viewModelDemandBoughtAmountFormatted = TextFormatter.formatGroupedDecimal(viewModelDemandBoughtAmount);
            String viewModelDemandYesterdayProfitFormatted = TextFormatter.formatGroupedDecimal(viewModelDemandYesterdayProfit);
            // These branch bits are set only on the local copy of the flags, so they steer the
            // rest of this pass and are never seen by hasPendingBindings. 0x40 marks no credit
            // card repayment and 0x20 the reverse.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDemandNotCreditCardRepayment) {
                        dirtyFlags |= 0x40L;
                } else {
                        dirtyFlags |= 0x20L;
                }
            }
            // 0x10: year rate plus additional rate, 0x8: year rate only
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDemandHasAdditional) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Each amount is grouped by TextFormatter and prefixed with the same fixed currency
            // character. With no DemandAssert, the texts still show that prefix before the
            // formatted zero.
            totalReturnTextValue = "\uffe5" + viewModelDemandTotalReturnFormatted;
            // the repayment row is shown only for credit card repayment
            repaymentLayoutVisibility = (viewModelDemandNotCreditCardRepayment) ? View.GONE : View.VISIBLE;
            availableTextValue = "\uffe5" + viewModelDemandAvailableAmountFormatted;
            boughtAmountTextValue = "\uffe5" + viewModelDemandBoughtAmountFormatted;
            yesterdayProfitTextValue = "\uffe5" + viewModelDemandYesterdayProfitFormatted;
        } else {
            totalReturnTextValue = null;
            // Reached only when none of 0x1, 0x2 or 0x4 is set, and in that case nothing is
            // written to the views below.
            repaymentLayoutVisibility = 0;
            availableTextValue = null;
            viewModelDemandAdditional = 0;
            viewModelDemandGet = null;
            yesterdayProfitTextValue = null;
            boughtAmountTextValue = null;
            viewModelDemandHasAdditional = false;
        }
        String compoundYearRatePlus;
        String compoundYearRatePercent;
        // The compound rate is scaled by 100 before flooring, then followed either by "+" so the
        // additional rate can be appended, or by "%" alone. For example, a rate of 0.035 with an
        // additional 0.01 gives formatFloor(3.5) + "+" + formatFloor(1.0) + "%", while an
        // additional of 0 gives formatFloor(3.5) + "%".
        if((dirtyFlags & 0x18L) != 0) {
            String compoundYearRateFormatted = TextFormatter.formatFloor((viewModelDemandGet != null ? viewModelDemandGet.getCompoundYearRate() : 0.0) * 100.0);
            compoundYearRatePlus = (dirtyFlags & 0x10L) != 0 ? compoundYearRateFormatted + "+" : null;
            compoundYearRatePercent = (dirtyFlags & 0x8L) != 0 ? compoundYearRateFormatted + "%" : null;
        } else {
            compoundYearRatePercent = null;
            compoundYearRatePlus = null;
        }
        String yearRateTextValue;
        if((dirtyFlags & 0x10L) != 0) {
            yearRateTextValue = compoundYearRatePlus + TextFormatter.formatFloor(viewModelDemandAdditional * 100.0) + "%";
        } else {
            yearRateTextValue = null;
        }
        // When the additional rate is zero or negative, the percent-only text replaces the
        // combined one; a positive additional rate keeps the combined text built from the 0x10
        // branch.
        if((dirtyFlags & 0x7L) != 0) {
            if(!viewModelDemandHasAdditional) {
                yearRateTextValue = compoundYearRatePercent;
            }
        } else {
            yearRateTextValue = null;
        }
        // All six bound views are written together on any trigger, so a change to one value resets
        // every text and the row's visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalReturnText, totalReturnTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearRateText, yearRateTextValue);
                this.repaymentLayout.setVisibility(repaymentLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.boughtAmountText, boughtAmountTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.availableText, availableTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yesterdayProfitText, yesterdayProfitTextValue);
        }
    }

    /**
     * Inflates activity_my_demand through DataBindingUtil with the default component, attaching
     * the result to root only when attachToRoot is true.
     */
    public static MyDemandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MyDemandBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyDemandBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dordavia.R.layout.activity_my_demand, root, attachToRoot, bindingComponent);
    }
    public static MyDemandBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the result directly, so the returned binding is never
     * attached to a container.
     */
    public static MyDemandBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dordavia.R.layout.activity_my_demand, null, false), bindingComponent);
    }
    public static MyDemandBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not the layout tag of activity_my_demand, so only a root
     * inflated from that layout can be bound. A view with no tag also fails, and the message then
     * shows null.
     */
    public static MyDemandBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_my_demand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyDemandBinding(bindingComponent, view);
    }
    
}
