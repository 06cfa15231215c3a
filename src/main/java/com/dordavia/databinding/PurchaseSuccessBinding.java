/*
 * Binds a CouponStatusViewModel to the activity_purchase_success layout. Each of the view model's
 * nine observable fields gets a local id from 0 to 8 and a dirty bit from 0x1 to 0x100; 0x200
 * marks a new view model and 0x400 marks invalidateAll. Setting the view model, or a change to a
 * registered observable, sets bits and requests a rebind. executeBindings then takes and clears
 * the bits, re-reads only the fields whose masks overlap them, re-registers listeners on what it
 * reads, and writes text, visibility, color, drawable and padding into the views. Bits above 0x400
 * live only on the local copy during one pass, to record which branch was taken.
 */
package com.dordavia.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.coupon.CouponStatusViewModel;
import com.dordavia.entity.PurchaseInfo;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.TimeUtils;

/**
 * Holds typed references to the layout's views and the current view model. All state that drives
 * rebinding is in mDirtyFlags, guarded by synchronized(this).
 */
public class PurchaseSuccessBinding extends ViewDataBinding {

  /**
   * The layout has no included layouts, so mapBindings gets null for them.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  /**
   * Maps the ids of views that are only looked up, and never written by executeBindings, to slots
   * 11–15 of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_line, 11);
    sViewsWithIds.put(R.id.line_view1, 12);
    sViewsWithIds.put(R.id.line_view2, 13);
    sViewsWithIds.put(R.id.cash_subscription_wrapper, 14);
    sViewsWithIds.put(R.id.purchase_result_cash_subscription, 15);
  }

  public final android.widget.TextView tvBalancePay;
  public final android.widget.TextView tvBankPay;
  public final android.widget.LinearLayout layoutCashSubscription;
  public final android.widget.TextView tvRedPacketPay;
  public final android.view.View viewHeadLine;
  public final android.view.View viewRoot;
  public final android.view.View viewLine1;
  public final android.view.View viewLine2;
  public final android.view.View viewSeparator;
  private final RelativeLayout layoutRoot;
  public final TextView tvPurchaseResult;
  public final Button btnAction;
  public final TextView tvSuccessAmount;
  public final TextView tvProfitStart;
  public final TextView tvProfitEndDate;
  public final TextView tvSettlementDate;
  public final TextView tvCouponLabel;
  private CouponStatusViewModel mViewModel;
  /**
   * The -1 initializer never reaches a bind pass, because the constructor's invalidateAll
   * overwrites it with 0x400.
   */
  private long mDirtyFlags = -1L;

  public PurchaseSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 9 is the number of observable slots, matching the local ids 0 through 8 used with
    // updateRegistration and onFieldChange.
    super(bindingComponent, root, 9);
    // There are 16 slots in all: 0–10 are views written by executeBindings and 11–15 are the
    // id-only views from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.tvBalancePay = (android.widget.TextView) bindings[2];
    // Bound views have their tags cleared once mapped; the id-only views at slots 11–15 keep
    // theirs.
    this.tvBalancePay.setTag(null);
    this.tvBankPay = (android.widget.TextView) bindings[3];
    this.tvBankPay.setTag(null);
    this.layoutCashSubscription = (android.widget.LinearLayout) bindings[14];
    this.tvRedPacketPay = (android.widget.TextView) bindings[4];
    this.tvRedPacketPay.setTag(null);
    this.viewHeadLine = (android.view.View) bindings[11];
    this.viewRoot = (android.view.View) bindings[0];
    this.viewRoot.setTag(null);
    this.viewLine1 = (android.view.View) bindings[12];
    this.viewLine2 = (android.view.View) bindings[13];
    this.viewSeparator = (android.view.View) bindings[7];
    this.viewSeparator.setTag(null);
    // Reads the same slot 0 as viewRoot, typed as RelativeLayout.
    this.layoutRoot = (RelativeLayout) bindings[0];
    this.layoutRoot.setTag(null);
    this.tvPurchaseResult = (android.widget.TextView) bindings[15];
    this.btnAction = (android.widget.Button) bindings[10];
    this.btnAction.setTag(null);
    this.tvSuccessAmount = (android.widget.TextView) bindings[1];
    this.tvSuccessAmount.setTag(null);
    this.tvProfitStart = (android.widget.TextView) bindings[5];
    this.tvProfitStart.setTag(null);
    this.tvProfitEndDate = (android.widget.TextView) bindings[6];
    this.tvProfitEndDate.setTag(null);
    this.tvSettlementDate = (android.widget.TextView) bindings[8];
    this.tvSettlementDate.setTag(null);
    this.tvCouponLabel = (android.widget.TextView) bindings[9];
    this.tvCouponLabel.setTag(null);
    // Registers this binding on the root view before the first bind is scheduled.
    setRootTag(root);
    // Schedules the first full bind, so every view is filled once even if no view model is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Because 0x400 is part of every mask in executeBindings, the next
      // pass rewrites every bound view.
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, including a new view model or a changed observable that has not
      // yet been written out.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 57 is known. Any other id returns false, so the caller can tell the
    // variable was not accepted.
    switch(variableId) {
        // variable id of viewModel
        case 57 :
          // A value of any other type throws ClassCastException here.
          setViewModel((CouponStatusViewModel) variable);
          return true;
    }
    return false;
  }

  public void setViewModel(CouponStatusViewModel ViewModel) {
    // No listeners are attached at this point. The observables of the new view model are
    // registered by updateRegistration during the next executeBindings, which also detaches those
    // of the old one.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    // Notifies observers of this binding that the viewModel property (id 57) changed, then asks
    // for a rebind that will see bit 0x200.
    notifyPropertyChanged(57);
    super.requestRebind();
  }
  public CouponStatusViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the id passed to updateRegistration: 0 couponCount, 1 statusText, 2
    // canUseCoupon, 3 minAmount, 4 totalAmount, 5 tipText, 6 purchaseInfo, 7 discountAmount, 8
    // couponValue. Returning true makes the library schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelStatus((android.databinding.ObservableInt) object, fieldId);
      case 1 :
        return onChangeViewModelAmountText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelCouponUsed((android.databinding.ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeViewModelBalanceAmount((android.databinding.ObservableDouble) object, fieldId);
      case 4 :
        return onChangeViewModelPurchaseAmount((android.databinding.ObservableDouble) object, fieldId);
      case 5 :
        return onChangeViewModelProfitStartText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelPurchaseInfo((android.databinding.ObservableField<com.dordavia.entity.PurchaseInfo>) object, fieldId);
      case 7 :
        return onChangeViewModelBankAmount((android.databinding.ObservableDouble) object, fieldId);
      case 8 :
        return onChangeViewModelRedPacketAmount((android.databinding.ObservableDouble) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelStatus(android.databinding.ObservableInt ViewModelStatus, int fieldId) {
    // Only fieldId 0, a change of the whole observable, marks the field dirty. Any other property
    // id returns false and schedules nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern as the other handlers, for statusText with bit 0x2.
   */
  private boolean onChangeViewModelAmountText(android.databinding.ObservableField<java.lang.String> ViewModelAmountText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelCouponUsed(android.databinding.ObservableBoolean ViewModelCouponUsed, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelBalanceAmount(android.databinding.ObservableDouble ViewModelBalanceAmount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPurchaseAmount(android.databinding.ObservableDouble ViewModelPurchaseAmount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelProfitStartText(android.databinding.ObservableField<java.lang.String> ViewModelProfitStartText, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelPurchaseInfo(android.databinding.ObservableField<com.dordavia.entity.PurchaseInfo> ViewModelPurchaseInfo, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelBankAmount(android.databinding.ObservableDouble ViewModelBankAmount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
    }
    return false;
  }
  /**
   * Same pattern, for couponValue with bit 0x100, the last of the nine field bits.
   */
  private boolean onChangeViewModelRedPacketAmount(android.databinding.ObservableDouble ViewModelRedPacketAmount, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock. A change that arrives during the pass sets fresh
    // bits and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int settlementDate = 0;
    android.databinding.ObservableInt viewModelStatus = null;
    android.databinding.ObservableDouble viewModelPurchaseAmount = null;
    java.lang.String successAmountText = null;
    boolean statusIsOne = false;
    com.dordavia.entity.PurchaseInfo purchaseInfo = null;
    int profitStartDate = 0;
    int status = 0;
    CouponStatusViewModel viewModel = mViewModel;
    int couponLabelVisibility;
    java.lang.String settlementText;
    int balancePayVisibility;
    java.lang.String balancePayText;
    int redPacketPayVisibility;
    java.lang.String redPacketPayText;
    java.lang.String bankPayText;
    java.lang.String profitStartDateText;
    java.lang.String actionText;
    int bankPayVisibility;

    // 0x7ff covers every field bit plus 0x200 and 0x400. If none is set, the else branch supplies
    // defaults and no view is written, since every write below is guarded by a mask inside 0x7ff.
    if ((dirtyFlags & 0x7ffL) != 0) {

        // 0x641 is couponCount (0x1), purchaseInfo (0x40), a new view model (0x200) or
        // invalidateAll (0x400). Each of these inputs affects the profit-start row.
        if ((dirtyFlags & 0x641L) != 0) {

                if (viewModel != null) {
                    // read viewModel.couponCount
                    viewModelStatus = viewModel.couponCount;
                }
                // Passing null unregisters whatever observable was held in slot 0, so an old view
                // model stops triggering rebinds.
                updateRegistration(0, viewModelStatus);
                if (viewModelStatus != null) {
                    status = viewModelStatus.get();
                }
                // With no view model or no couponCount, status stays 0 and statusIsOne is false.
                statusIsOne = status == 1;
            if((dirtyFlags & 0x641L) != 0) {
                if(statusIsOne) {
                        // These are branch bits on the local copy only. 0x800 (status is not 1) is
                        // read below to decide whether to test for status 201.
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x612L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelAmountText;
                if (viewModel != null) {
                    // read viewModel.statusText
                    viewModelAmountText = viewModel.statusText;
                    // read viewModel.totalAmount
                    viewModelPurchaseAmount = viewModel.totalAmount;
                }
                else {
                    viewModelAmountText = null;
                }
                updateRegistration(1, viewModelAmountText);
                updateRegistration(4, viewModelPurchaseAmount);

                java.lang.String amountText = viewModelAmountText != null ? viewModelAmountText.get() : null;
                // For example, totalAmount 1000.5 gives the fixed prefix, then
                // TextFormatter.formatFloorAlt2(1000.5), then the fixed suffix. A missing view
                // model or totalAmount formats 0.0 instead.
                java.lang.String purchaseAmountPrefix = "成功购买" + TextFormatter.formatFloorAlt2(viewModelPurchaseAmount != null ? viewModelPurchaseAmount.get() : 0.0);
                java.lang.String purchaseAmountText = purchaseAmountPrefix + "元";
                // statusText is appended as is. Java string concatenation turns a null value into
                // the text "null".
                successAmountText = purchaseAmountText + amountText;
        }
        if ((dirtyFlags & 0x604L) != 0) {
                android.databinding.ObservableBoolean viewModelCouponUsed;
                if (viewModel != null) {
                    // read viewModel.canUseCoupon
                    viewModelCouponUsed = viewModel.canUseCoupon;
                }
                else {
                    viewModelCouponUsed = null;
                }
                updateRegistration(2, viewModelCouponUsed);

                boolean couponUsed;
                if (viewModelCouponUsed != null) {
                    couponUsed = viewModelCouponUsed.get();
                }
                else {
                    couponUsed = false;
                }
            if((dirtyFlags & 0x604L) != 0) {
                if(couponUsed) {
                        dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x800000000L;
                }
            }

            // read viewModel.canUseCoupon.get() ? View.VISIBLE : View.GONE
            couponLabelVisibility = couponUsed ? 0 : 8;
            // read viewModel.canUseCoupon.get() ? "使用加息券" : "完成"
            actionText = couponUsed ? "使用加息券" : "完成";
        }
        else {
            actionText = null;
            couponLabelVisibility = 0;
        }

        if ((dirtyFlags & 0x608L) != 0) {
                android.databinding.ObservableDouble viewModelBalanceAmount;
                if (viewModel != null) {
                    // read viewModel.minAmount
                    viewModelBalanceAmount = viewModel.minAmount;
                }
                else {
                    viewModelBalanceAmount = null;
                }
                updateRegistration(3, viewModelBalanceAmount);

                double balanceAmount;
                if (viewModelBalanceAmount != null) {
                    balanceAmount = viewModelBalanceAmount.get();
                }
                else {
                    balanceAmount = 0.0;
                }
                // The test is strictly greater than zero, so minAmount 0.0 or a negative value
                // hides the balance row. Its text is still built below.
                boolean hasBalanceAmount = balanceAmount > 0.0;
                java.lang.String balanceAmountText = TextFormatter.formatFloorAlt2(balanceAmount);
            if((dirtyFlags & 0x608L) != 0) {
                if(hasBalanceAmount) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }

            // read viewModel.minAmount > 0 ? View.VISIBLE : View.GONE
            balancePayVisibility = hasBalanceAmount ? 0 : 8;
            // The text is built from the fixed prefix, the formatted minAmount and the fixed
            // suffix, even when the row is hidden.
            balancePayText = ("示例钱包余额支付" + balanceAmountText) + "元";
        }
        else {
            balancePayVisibility = 0;
            balancePayText = null;
        }

        java.lang.String profitStartText;
        if ((dirtyFlags & 0x660L) != 0) {
                android.databinding.ObservableField<java.lang.String> viewModelProfitStartText;
                if (viewModel != null) {
                    // tipText feeds only settlementText below, which is why this block and that
                    // one share mask 0x660.
                    viewModelProfitStartText = viewModel.tipText;
                }
                else {
                    viewModelProfitStartText = null;
                }
                updateRegistration(5, viewModelProfitStartText);
                if (viewModelProfitStartText != null) {
                    profitStartText = viewModelProfitStartText.get();
                }
                else {
                    profitStartText = null;
                }
        }
        else {
            profitStartText = null;
        }

        java.lang.String bankNamePayText;
        // 0x6e1 is the union of the three masks that need purchaseInfo (0x660, 0x6c0 and 0x641),
        // so it is read and registered once for all three.
        if ((dirtyFlags & 0x6e1L) != 0) {
                android.databinding.ObservableField<com.dordavia.entity.PurchaseInfo> viewModelPurchaseInfo;
                if (viewModel != null) {
                    // read viewModel.purchaseInfo
                    viewModelPurchaseInfo = viewModel.purchaseInfo;
                }
                else {
                    viewModelPurchaseInfo = null;
                }
                updateRegistration(6, viewModelPurchaseInfo);
                if (viewModelPurchaseInfo != null) {
                    purchaseInfo = viewModelPurchaseInfo.get();
                }
            if((dirtyFlags & 0x660L) != 0) {
                if (purchaseInfo != null) {
                    // With no purchaseInfo, settlementDate is 0 and TextFormatter.formatDate(0) is
                    // shown.
                    settlementDate = purchaseInfo.getSettlement_date();
                }
                else {
                    settlementDate = 0;
                }
                java.lang.String settlementDatePrefix = TextFormatter.formatDate(settlementDate) + " ";
                // The result is the formatted settlement date, a space, then tipText. A null
                // tipText is appended as "null".
                settlementText = settlementDatePrefix + profitStartText;
            }
            else {
                settlementText = null;
            }

            if((dirtyFlags & 0x6c0L) != 0) {
                // read viewModel.purchaseInfo.bank_name + "支付"
                bankNamePayText = (purchaseInfo != null ? purchaseInfo.getBank_name() : null) + "支付";
            }
            else {
                bankNamePayText = null;
            }
            if((dirtyFlags & 0x641L) != 0) {
                if (purchaseInfo != null) {
                    // This is raw seconds. It is compared to TimeUtils.currentSecond() later, and
                    // only formatted here.
                    profitStartDate = purchaseInfo.getProfit_start_date();
                }
                else {
                    profitStartDate = 0;
                }
                profitStartDateText = TextFormatter.formatDate(profitStartDate);
            }
            else {
                profitStartDateText = null;
            }
        }
        else {
            settlementText = null;
            profitStartDateText = null;
            bankNamePayText = null;
            settlementDate = 0;
            purchaseInfo = null;
        }

        if ((dirtyFlags & 0x6c0L) != 0) {
                android.databinding.ObservableDouble viewModelBankAmount;
                if (viewModel != null) {
                    // read viewModel.discountAmount
                    viewModelBankAmount = viewModel.discountAmount;
                }
                else {
                    viewModelBankAmount = null;
                }
                updateRegistration(7, viewModelBankAmount);

                double bankAmount;
                if (viewModelBankAmount != null) {
                    bankAmount = viewModelBankAmount.get();
                }
                else {
                    bankAmount = 0.0;
                }
                // The text is the bank name with its suffix, the formatted discountAmount, then
                // the currency suffix. It is rebuilt on purchaseInfo changes as well, while
                // visibility below depends only on discountAmount.
                java.lang.String bankAmountPrefix = bankNamePayText + TextFormatter.formatFloorAlt2(bankAmount);
                bankPayText = bankAmountPrefix + "元";
            // Visibility is recomputed only for 0x680 (discountAmount, or a new view model, or
            // invalidateAll). A purchaseInfo-only change rebuilds the text but leaves visibility
            // unwritten.
            if((dirtyFlags & 0x680L) != 0) {
                boolean hasBankAmount = bankAmount > 0.0;
                if((dirtyFlags & 0x680L) != 0) {
                    if(hasBankAmount) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // read viewModel.discountAmount > 0 ? View.VISIBLE : View.GONE
                bankPayVisibility = hasBankAmount ? 0 : 8;
            }
            else {
                bankPayVisibility = 0;
            }
        }
        else {
            bankPayText = null;
            bankPayVisibility = 0;
        }

        if ((dirtyFlags & 0x700L) != 0) {
                android.databinding.ObservableDouble viewModelRedPacketAmount;
                if (viewModel != null) {
                    // read viewModel.couponValue
                    viewModelRedPacketAmount = viewModel.couponValue;
                }
                else {
                    viewModelRedPacketAmount = null;
                }
                updateRegistration(8, viewModelRedPacketAmount);

                double redPacketAmount;
                if (viewModelRedPacketAmount != null) {
                    redPacketAmount = viewModelRedPacketAmount.get();
                }
                else {
                    redPacketAmount = 0.0;
                }
                java.lang.String redPacketAmountText = TextFormatter.formatFloorAlt2(redPacketAmount);
                // As with the other amounts, the row is shown only for a value strictly above 0.0.
                // 0.0 is used when couponValue is missing.
                boolean hasRedPacketAmount = redPacketAmount > 0.0;
            if((dirtyFlags & 0x700L) != 0) {
                if(hasRedPacketAmount) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }

            // read viewModel.couponValue > 0 ? View.VISIBLE : View.GONE
            redPacketPayVisibility = hasRedPacketAmount ? 0 : 8;
            redPacketPayText = ("红包支付" + redPacketAmountText) + "元";
        }
        else {
            redPacketPayText = null;
            redPacketPayVisibility = 0;
        }
    }
    else {
        // These defaults are never written to views in this case, because every write below is
        // masked.
        actionText = null;
        bankPayVisibility = 0;
        status = 0;
        profitStartDate = 0;
        couponLabelVisibility = 0;
        settlementText = null;
        profitStartDateText = null;
        purchaseInfo = null;
        statusIsOne = false;
        balancePayVisibility = 0;
        balancePayText = null;
        settlementDate = 0;
        redPacketPayText = null;
        redPacketPayVisibility = 0;
        bankPayText = null;
        successAmountText = null;
    }

    // interest starts today when viewModel.couponCount == 1 || viewModel.couponCount == 201
    boolean interestStartsToday;
    // Bit 0x800 is set only when status is not 1, so status 201 is tested only then. Status 1 is
    // handled by the override below.
    if ((dirtyFlags & 0x800L) != 0) {
        interestStartsToday = status == 201;
    }
    else {
        interestStartsToday = false;
    }
    java.lang.String profitStartTip;
    int settlementVisibility;
    if ((dirtyFlags & 0x641L) != 0) {
        if (statusIsOne) {
            // Worked cases: couponCount 1 goes through this line and gives true. 201 gives true
            // through the test above. Any other value, such as 5, gives false.
            interestStartsToday = true;
        }
        if((dirtyFlags & 0x641L) != 0) {
            if(interestStartsToday) {
                    // When interest starts today, 0x4000 picks the settlement-date string for
                    // tvProfitEndDate and 0x4000000 enables the profitStarted check. Otherwise
                    // 0x2000 picks the profit-end-date string.
                    dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x2000000L;
            }
        }
        // 0x601 leaves out purchaseInfo, because the settlement row's visibility depends only on
        // couponCount.
        if((dirtyFlags & 0x601L) != 0) {
            if(interestStartsToday) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        // With profitStartDateText "D", the text is "D" plus the today suffix when interest starts
        // today, or "D" plus the plain suffix otherwise.
        profitStartTip = profitStartDateText + (interestStartsToday ? " 今日开始计息" : " 开始计息");
        if ((dirtyFlags & 0x601L) != 0) {
            // When interest starts today, tvSettlementDate and its separator are hidden, since the
            // settlement date moves into tvProfitEndDate.
            settlementVisibility = interestStartsToday ? 8 : 0;
        }
        else {
            settlementVisibility = 0;
        }
    }
    else {
        profitStartTip = null;
        settlementVisibility = 0;
        interestStartsToday = false;
    }

    java.lang.String profitDateText;
    if ((dirtyFlags & 0x4000L) != 0) {
        // It prefers the value on purchaseInfo and falls back to settlementDate, which is 0 when
        // purchaseInfo is missing.
        java.lang.String formattedSettlementDate = TextFormatter.formatDate(purchaseInfo != null ? purchaseInfo.getSettlement_date() : settlementDate);
        profitDateText = getRoot().getResources().getString(R.string.settlement_date, formattedSettlementDate);
    }
    else {
        profitDateText = null;
    }
    java.lang.String profitEndDateText;
    if ((dirtyFlags & 0x2000L) != 0) {
        java.lang.String formattedProfitEndDate = TextFormatter.formatDate(purchaseInfo != null ? purchaseInfo.getProfit_end_date() : 0);
        profitEndDateText = getRoot().getResources().getString(R.string.profit_end_date, formattedProfitEndDate);
    }
    else {
        profitEndDateText = null;
    }
    // read TimeUtils.currentSecond() >= viewModel.purchaseInfo.getProfit_start_date()
    boolean profitStarted;
    if ((dirtyFlags & 0x4000000L) != 0) {
        // The start date is a count of seconds compared to TimeUtils.currentSecond(). A missing
        // purchaseInfo compares against 0.
        profitStarted = TimeUtils.currentSecond() >= profitStartDate;
    }
    else {
        profitStarted = false;
    }
    int profitStartColor;
    Drawable profitStartDrawable;
    float profitStartDimension;
    if ((dirtyFlags & 0x641L) != 0) {
        // For couponCount 5, tvProfitEndDate shows the profit-end-date string and profitStarted is
        // forced false, so the hint color, the other drawable and the purchase_23 padding are
        // used.
        if (!interestStartsToday) {
            profitDateText = profitEndDateText;
        }
        if (!interestStartsToday) {
            profitStarted = false;
        }
        if((dirtyFlags & 0x641L) != 0) {
            if(profitStarted) {
                    dirtyFlags |= 0x10000L;
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x20000L;
                dirtyFlags |= 0x800000L;
            }
        }
        // Profit has started only when interest starts today and the current second has reached
        // the start date. Color, left drawable and left padding switch together on that one flag.
        profitStartColor = profitStarted ? android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.color_green)
                : android.databinding.DynamicUtil.getColorFromResource(getRoot(), R.color.edittext_textColorHint);
        profitStartDrawable = profitStarted ? getDrawableFromResource(getRoot(), R.drawable.purchase_tip_success) : getDrawableFromResource(getRoot(), R.drawable.zrb_v5_term_black);
        profitStartDimension = profitStarted ? getRoot().getResources().getDimension(R.dimen.purchase_20)
                : getRoot().getResources().getDimension(R.dimen.purchase_23);
    }
    else {
        profitStartDimension = 0.0F;
        profitStartDrawable = null;
        profitStartColor = 0;
        profitDateText = null;
    }

    // Writes start here. Each view is written only when its inputs' mask overlaps the captured
    // bits, so unchanged views are left alone.
    if ((dirtyFlags & 0x608L) != 0) {
        TextViewBindingAdapter.setText(this.tvBalancePay, balancePayText);
        this.tvBalancePay.setVisibility(balancePayVisibility);
    }
    if ((dirtyFlags & 0x6c0L) != 0) {
        TextViewBindingAdapter.setText(this.tvBankPay, bankPayText);
    }
    // Visibility has its own narrower mask, matching the split computation of bankPayVisibility
    // above.
    if ((dirtyFlags & 0x680L) != 0) {
        this.tvBankPay.setVisibility(bankPayVisibility);
    }
    if ((dirtyFlags & 0x700L) != 0) {
        TextViewBindingAdapter.setText(this.tvRedPacketPay, redPacketPayText);
        this.tvRedPacketPay.setVisibility(redPacketPayVisibility);
    }
    if ((dirtyFlags & 0x601L) != 0) {
        this.viewSeparator.setVisibility(settlementVisibility);
        this.tvSettlementDate.setVisibility(settlementVisibility);
    }
    if ((dirtyFlags & 0x604L) != 0) {
        TextViewBindingAdapter.setText(this.btnAction, actionText);
        this.tvCouponLabel.setVisibility(couponLabelVisibility);
    }
    if ((dirtyFlags & 0x612L) != 0) {
        TextViewBindingAdapter.setText(this.tvSuccessAmount, successAmountText);
    }
    // The whole profit-start row and tvProfitEndDate are written together, because they share the
    // couponCount and purchaseInfo inputs.
    if ((dirtyFlags & 0x641L) != 0) {
        this.tvProfitStart.setTextColor(profitStartColor);
        TextViewBindingAdapter.setText(this.tvProfitStart, profitStartTip);
        TextViewBindingAdapter.setDrawableLeft(this.tvProfitStart, profitStartDrawable);
        android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.tvProfitStart, profitStartDimension);
        TextViewBindingAdapter.setText(this.tvProfitEndDate, profitDateText);
    }
    if ((dirtyFlags & 0x660L) != 0) {
        TextViewBindingAdapter.setText(this.tvSettlementDate, settlementText);
    }
  }

    /**
     * Inflates with an optional parent through DataBindingUtil, using the default binding
     * component.
     */
    public static PurchaseSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PurchaseSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (PurchaseSuccessBinding)DataBindingUtil.inflate(inflater, R.layout.activity_purchase_success, root, attachToRoot, bindingComponent);
    }
    public static PurchaseSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then validates the root through bind.
     */
    public static PurchaseSuccessBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_purchase_success, null, false), bindingComponent);
    }
    public static PurchaseSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PurchaseSuccessBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view whose tag is exactly this layout's root tag is accepted. A null or different
        // tag throws, and the message includes the tag it found.
        if (!"layout/activity_purchase_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PurchaseSuccessBinding(bindingComponent, view);
    }
}
