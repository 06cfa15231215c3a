/*
 * Connects the purchase screen layout to a PurchaseViewModel. The constructor maps 22 views and
 * setPurchaseInfo stores the model. Twelve of the model's observables are each watched under a
 * local field id, and a change marks one bit of mDirtyFlags. executeBindings takes and clears
 * those bits, reads only the observables whose bits (or the model and invalidate bits 0x1000 and
 * 0x2000) are set, derives texts and visibilities, and writes them to the views. The product type
 * decides which agreement label, price rows and profit sentence appear, and the static inflate and
 * bind methods build an instance from the activity_purchase layout.
 */
package com.dordavia.databinding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.custom.AmountTagGridView;
import com.dordavia.custom.ClearEditText;
import com.dordavia.coupon.PurchaseViewModel;
import com.dordavia.binding.BindingAdapters;
import com.dordavia.binding.ObservableValue;
import com.dordavia.prefs.TextFormatter;

public class PurchaseActivityBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts includes;
  /**
   * Views that have an id but no bound value are found by resource id and stored at indices 18 to
   * 21 of the array that mapBindings fills; includes is null because no included layouts are
   * mapped.
   */
  private static final SparseIntArray idIndexMap; static {
    includes = null;
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.head_line, 18);
    idIndexMap.put(R.id.layout_scrollview, 19);
    idIndexMap.put(R.id.expireOperate, 20);
    idIndexMap.put(R.id.layout_protocol, 21);
  }
  // views
  public final ClearEditText inputEdit;
  public final Button submitButton;
  public final TextView agreeLabel;
  public final TextView profitText;
  /**
   * expireOperate, headLine, protocolLayout and scrollView come from the id map and receive no
   * values in executeBindings; they are exposed only for the screen's own code.
   */
  public final TextView expireOperate;
  public final View headLine;
  public final View headerDivider;
  public final LinearLayout agreeLayout;
  public final RelativeLayout protocolLayout;
  public final ScrollView scrollView;
  public final RelativeLayout profitLayout;
  private final RelativeLayout rootLayout;
  private final LinearLayout contentLayout;
  private final View expectDivider;
  private final LinearLayout expectLayout;
  private final View agreeDivider;
  private final TextView profitValue;
  private final TextView priceHint;
  private final TextView priceText;
  public final TextView amountText;
  public final AmountTagGridView tagGrid;
  public final TextView remarkText;
  public final TextView agreeTypeText;
  // variables
  private PurchaseViewModel purchaseInfo;

  /**
   * The 12 passed to super is the number of observable slots, matching local field ids 0 to 11 in
   * onFieldChange, and 22 is the size of the view array that mapBindings fills while walking the
   * tree under root.
   */
  public PurchaseActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 12);
    final Object[] bindings = mapBindings(bindingComponent, root, 22, includes, idIndexMap);
    this.inputEdit = (ClearEditText) bindings[6];
    // Clearing the tag that mapBindings used to locate the view leaves the tag free for other use
    // once the binding is built.
    this.inputEdit.setTag(null);
    this.submitButton = (Button) bindings[17];
    this.submitButton.setTag(null);
    this.agreeLabel = (TextView) bindings[16];
    this.agreeLabel.setTag(null);
    this.profitText = (TextView) bindings[7];
    this.profitText.setTag(null);
    // Views taken from idIndexMap were located by id rather than by tag, so no setTag(null)
    // follows them.
    this.expireOperate = (TextView) bindings[20];
    this.headLine = (View) bindings[18];
    this.headerDivider = (View) bindings[0];
    this.headerDivider.setTag(null);
    this.agreeLayout = (LinearLayout) bindings[15];
    this.agreeLayout.setTag(null);
    this.protocolLayout = (RelativeLayout) bindings[21];
    this.scrollView = (ScrollView) bindings[19];
    this.profitLayout = (RelativeLayout) bindings[2];
    this.profitLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    this.expectDivider = (View) bindings[11];
    this.expectDivider.setTag(null);
    this.expectLayout = (LinearLayout) bindings[12];
    this.expectLayout.setTag(null);
    this.agreeDivider = (View) bindings[14];
    this.agreeDivider.setTag(null);
    this.profitValue = (TextView) bindings[3];
    this.profitValue.setTag(null);
    this.priceHint = (TextView) bindings[8];
    this.priceHint.setTag(null);
    this.priceText = (TextView) bindings[9];
    this.priceText.setTag(null);
    this.amountText = (TextView) bindings[5];
    this.amountText.setTag(null);
    this.tagGrid = (AmountTagGridView) bindings[10];
    this.tagGrid.setTag(null);
    this.remarkText = (TextView) bindings[13];
    this.remarkText.setTag(null);
    this.agreeTypeText = (TextView) bindings[4];
    this.agreeTypeText.setTag(null);
    // Links the root view to this binding so the binding can later be found from the root.
    setRootTag(root);
    // Replaces the all-ones initial flags with the single bit 0x2000, which is in each 0x3xxx mask
    // of executeBindings, so the first pass updates every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing drops earlier bits, which loses nothing because 0x2000 alone
        // selects every update block.
        mDirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including one from invalidateAll or setPurchaseInfo, means a pass of
      // executeBindings is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    switch(variableId) {
      // 58 is the id this binding uses for purchaseInfo; any other id is left unhandled and
      // reported by returning false.
      case 58 :
        setPurchaseInfo((PurchaseViewModel) variable);
        break;
      default:
        variableSet = false;
    }
    return variableSet;
  }

  public void setPurchaseInfo(PurchaseViewModel purchaseInfo) {
    this.purchaseInfo = purchaseInfo;
    synchronized(this) {
      // Bit 0x1000 selects every update block, because a new model means each observable may be a
      // different object and every registration has to move to it.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }
  public PurchaseViewModel getPurchaseInfo() {
    return purchaseInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
    // dirty bit 1 << n; for example slot 6 (productType) sets 0x40. A true result makes the
    // framework schedule a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeAgreeChecked((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeDemandRate((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeTagGridVisible((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeAmount((ObservableDouble) object, fieldId);
      case 4 :
        return onChangeExpectVisible((ObservableBoolean) object, fieldId);
      case 5 :
        return onChangeProfitVisible((ObservableBoolean) object, fieldId);
      case 6 :
        return onChangeAgreeType((ObservableInt) object, fieldId);
      case 7 :
        return onChangeRemark((ObservableField<String>) object, fieldId);
      case 8 :
        return onChangeBaseAmount((ObservableField<String>) object, fieldId);
      case 9 :
        return onChangeSubText((ObservableField<String>) object, fieldId);
      case 10 :
        return onChangeProfitDisplay((ObservableBoolean) object, fieldId);
      case 11 :
        return onChangeProfitAmount((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAgreeChecked(ObservableBoolean AgreeChecked, int fieldId) {
    // Only fieldId 0, a change of the observable as a whole, marks the bit; any other id returns
    // false and causes no rebind. The handlers below follow the same rule.
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * demandRate (0x2) feeds both priceText and the profit sentence in profitText.
   */
  private boolean onChangeDemandRate(ObservableField<String> DemandRate, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeTagGridVisible(ObservableBoolean TagGridVisible, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
  }
  /**
   * canBuyAmount (0x8) only drives amountText.
   */
  private boolean onChangeAmount(ObservableDouble Amount, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeExpectVisible(ObservableBoolean ExpectVisible, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeProfitVisible(ObservableBoolean ProfitVisible, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
  }
  /**
   * productType (0x40) drives the agreement label and layout, the two price rows, agreeTypeText
   * and the choice of profit sentence.
   */
  private boolean onChangeAgreeType(ObservableInt AgreeType, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeRemark(ObservableField<String> Remark, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeBaseAmount(ObservableField<String> BaseAmount, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeSubText(ObservableField<String> SubText, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeProfitDisplay(ObservableBoolean ProfitDisplay, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        return true;
    }
    return false;
  }
  /**
   * profitAmount (0x800) feeds both priceHint and the full profit sentence.
   */
  private boolean onChangeProfitAmount(ObservableField<String> ProfitAmount, int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a change that arrives while the views
      // are being written sets a fresh bit and triggers a later pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The model is read into a local once per pass. With a null model every observable below stays
    // null, and views get defaults such as GONE, a 0.0 amount or null text.
    PurchaseViewModel purchaseInfo = this.purchaseInfo;
    ObservableBoolean agreeChecked = null;
    String amountString = null;
    ObservableField<String> demandRate = null;
    boolean submitClickable = false;
    int tagGridVisibility = 0;
    ObservableField<String> baseAmount = null;
    String demandRateValue = null;
    int profitVisibility;
    String agreeTypeLabel;
    int agreeTypeValue;
    int profitDisplayVisibility;
    String subTextValue;
    ObservableValue submitClick;
    boolean notType201;
    ObservableValue<String> inputText;
    String priceHintString;
    String profitAmountValue;
    boolean isType201;
    int priceVisibility;
    String priceTextString;
    String remarkValue;
    int expectVisibility;
    boolean isType1;
    ObservableField<String> profitAmount;
    // 0x3fff covers the twelve observable bits plus 0x1000 and 0x2000. Bits from 0x4000 upward are
    // only set on the local copy inside this method, to record which way a condition went.
    if ((dirtyFlags & 0x3fffL) != 0) {
      if ((dirtyFlags & 0x3001L) != 0) {
        if (purchaseInfo != null) {
          agreeChecked = purchaseInfo.agreeChecked;
        }
        // Moves the slot 0 listener to the current observable, or drops it when that is null, so
        // later changes reach onChangeAgreeChecked.
        updateRegistration(0, agreeChecked);
        if (agreeChecked != null) {
          // A missing agreeChecked leaves submitClickable false, so the button is not clickable.
          submitClickable = agreeChecked.get();
        }
      }
      if ((dirtyFlags & 0x3102L) != 0) {
        if (purchaseInfo != null) {
          demandRate = purchaseInfo.demandRate;
          baseAmount = purchaseInfo.baseAmount;
        }
        updateRegistration(1, demandRate);
        updateRegistration(8, baseAmount);
        if (demandRate != null) {
          demandRateValue = demandRate.get();
        }
        // Either value may be null when the model or the field is missing; the null is still
        // passed as a format argument.
        String baseAmountValue = (baseAmount != null) ? baseAmount.get() : null;
        // read @string/expect_customterm_profit2
        priceTextString = getRoot().getResources().getString(R.string.expect_customterm_profit2, baseAmountValue, demandRateValue);
      } else {
        demandRateValue = null;
        demandRate = null;
        priceTextString = null;
      }
      if ((dirtyFlags & 0x3004L) != 0) {
        ObservableBoolean tagGridVisible = (purchaseInfo != null) ? purchaseInfo.tagGridVisible : null;
        updateRegistration(2, tagGridVisible);
        boolean tagGridVisibleValue = (tagGridVisible != null) ? tagGridVisible.get() : false;
        if ((dirtyFlags & 0x3004L) != 0) {
          if (tagGridVisibleValue) {
            // Bits such as 0x80000 and 0x40000 only record the branch taken and are not read
            // later; only 0x8000000, 0x100000 and 0x200000 steer later steps.
            dirtyFlags |= 0x80000L;
          }
          else {
            dirtyFlags |= 0x40000L;
          }
        }
        // GONE rather than INVISIBLE, so a hidden grid takes no space in the layout.
        tagGridVisibility = tagGridVisibleValue ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x3008L) != 0) {
        ObservableDouble amount = (purchaseInfo != null) ? purchaseInfo.canBuyAmount : null;
        updateRegistration(3, amount);
        // A missing amount is formatted as 0.0, and the fixed prefix character is put before
        // TextFormatter.formatMoney's output.
        amountString = "\uffe5" + TextFormatter.formatMoney(amount != null ? amount.get() : 0.0);
      }
      if ((dirtyFlags & 0x3010L) != 0) {
        ObservableBoolean expectVisible = (purchaseInfo != null) ? purchaseInfo.expectVisible : null;
        updateRegistration(4, expectVisible);
        boolean expectVisibleValue = (expectVisible != null) ? expectVisible.get() : false;
        if ((dirtyFlags & 0x3010L) != 0) {
          if (expectVisibleValue) {
            dirtyFlags |= 0x800000000L;
          }
          else {
            dirtyFlags |= 0x400000000L;
          }
        }
        expectVisibility = expectVisibleValue ? View.VISIBLE : View.GONE;
      } else {
        expectVisibility = 0;
      }
      // submitClick and inputText are not observed. They are re-read only when the model is
      // replaced or everything is invalidated, so assigning new objects to those fields on the
      // same model does not reach the views.
      if ((dirtyFlags & 0x3000L) != 0 && purchaseInfo != null) {
        submitClick = purchaseInfo.submitClick;
        inputText = purchaseInfo.inputText;
      } else {
        inputText = null;
        submitClick = null;
      }
      if ((dirtyFlags & 0x3020L) != 0) {
        ObservableBoolean profitVisible = (purchaseInfo != null) ? purchaseInfo.profitVisible : null;
        updateRegistration(5, profitVisible);
        boolean profitVisibleValue = (profitVisible != null) ? profitVisible.get() : false;
        if ((dirtyFlags & 0x3020L) != 0) {
          if (profitVisibleValue) {
            dirtyFlags |= 0x800000L;
          }
          else {
            dirtyFlags |= 0x400000L;
          }
        }
        profitVisibility = profitVisibleValue ? View.VISIBLE : View.GONE;
      } else {
        profitVisibility = 0;
      }
      // This block runs when productType, demandRate or profitAmount changes, because the profit
      // sentence depends on all three; the type label and visibility work inside it runs only for
      // 0x40 or 0x3000.
      if ((dirtyFlags & 0x3842L) != 0) {
        ObservableInt agreeType = (purchaseInfo != null) ? purchaseInfo.productType : null;
        updateRegistration(6, agreeType);
        // A missing productType reads as 0, which matches none of 1, 21 or 201.
        agreeTypeValue = (agreeType != null) ? agreeType.get() : 0;
        if ((dirtyFlags & 0x3040L) != 0) {
          isType1 = agreeTypeValue == 1;
          isType201 = agreeTypeValue == 201;
          boolean isType21 = agreeTypeValue == 21;
          if ((dirtyFlags & 0x3040L) != 0) {
            if (isType1) {
              dirtyFlags |= 0x20000L;
            }
            else {
              dirtyFlags |= 0x10000L;
            }
          }
          if ((dirtyFlags & 0x3040L) != 0) {
            if (isType201) {
              dirtyFlags |= 0x8000L;
            }
            else {
              dirtyFlags |= 0x4000L;
            }
          }
          if ((dirtyFlags & 0x3040L) != 0) {
            if (isType21) {
              dirtyFlags |= 0x2000000L;
            }
            else {
              dirtyFlags |= 0x1000000L;
            }
          }
          // Type 201 gets the first label and every other type gets the second.
          agreeTypeLabel = isType201 ? "\u65b0\u624b\u4f18\u5148\u8d2d\u4e70\u6743"
              : "\u4e2a\u4eba\u5269\u4f59\u53ef\u8d2d\u4efd\u989d";
          // price hint and price text are only shown for type 21
          priceVisibility = isType21 ? View.VISIBLE : View.GONE;
        } else {
          // None of these defaults reaches a view, because each value here is used only under the
          // 0x3040 mask, which is false in this branch.
          priceVisibility = 0;
          isType201 = false;
          isType1 = false;
          agreeTypeLabel = null;
        }
        // notType201 is set on every entry to this block, unlike isType1, because the profit
        // sentence needs it even when only demandRate or profitAmount changed. Bit 0x8000000 then
        // lets showFullProfit below compare the type with 1.
        notType201 = agreeTypeValue != 201;
        if ((dirtyFlags & 0x3842L) != 0) {
          if (notType201) {
            dirtyFlags |= 0x8000000L;
          }
          else {
            dirtyFlags |= 0x4000000L;
          }
        }
      } else {
        agreeTypeValue = 0;
        priceVisibility = 0;
        notType201 = false;
        isType1 = false;
        agreeTypeLabel = null;
        isType201 = false;
      }
      if ((dirtyFlags & 0x3080L) != 0) {
        // couponCountText is shown in remarkText, and a null value clears that text.
        ObservableField<String> remark = (purchaseInfo != null) ? purchaseInfo.couponCountText : null;
        updateRegistration(7, remark);
        remarkValue = (remark != null) ? remark.get() : null;
      } else {
        remarkValue = null;
      }
      if ((dirtyFlags & 0x3200L) != 0) {
        ObservableField<String> subText = (purchaseInfo != null) ? purchaseInfo.subText : null;
        updateRegistration(9, subText);
        subTextValue = (subText != null) ? subText.get() : null;
      } else {
        subTextValue = null;
      }
      if ((dirtyFlags & 0x3400L) != 0) {
        ObservableBoolean profitDisplay = (purchaseInfo != null) ? purchaseInfo.profitDisplay : null;
        updateRegistration(10, profitDisplay);
        boolean profitDisplayValue = (profitDisplay != null) ? profitDisplay.get() : false;
        if ((dirtyFlags & 0x3400L) != 0) {
          if (profitDisplayValue) {
            dirtyFlags |= 0x200000000L;
          }
          else {
            dirtyFlags |= 0x100000000L;
          }
        }
        profitDisplayVisibility = profitDisplayValue ? View.VISIBLE : View.GONE;
      } else {
        profitDisplayVisibility = 0;
      }
      if ((dirtyFlags & 0x3800L) != 0) {
        profitAmount = (purchaseInfo != null) ? purchaseInfo.profitAmount : null;
        updateRegistration(11, profitAmount);
        profitAmountValue = (profitAmount != null) ? profitAmount.get() : null;
        // read @string/expect_customterm_profit1
        priceHintString = getRoot().getResources().getString(R.string.expect_customterm_profit1, profitAmountValue);
      } else {
        priceHintString = null;
        profitAmountValue = null;
        profitAmount = null;
      }
    } else {
      // Defaults for a pass with none of the 0x3fff bits set; no update step below runs in that
      // case, so none of these values is shown.
      priceTextString = null;
      demandRateValue = null;
      agreeTypeValue = 0;
      remarkValue = null;
      expectVisibility = 0;
      isType201 = false;
      demandRate = null;
      isType1 = false;
      profitAmountValue = null;
      priceVisibility = 0;
      submitClick = null;
      profitVisibility = 0;
      profitAmount = null;
      subTextValue = null;
      priceHintString = null;
      inputText = null;
      notType201 = false;
      amountString = null;
      agreeTypeLabel = null;
      submitClickable = false;
      profitDisplayVisibility = 0;
      tagGridVisibility = 0;
    }
    String agreeLabelText;
    int agreeLayoutVisibility;
    // agreeLabelText and agreeLayoutVisibility are built under the same 0x3040 mask that later
    // applies them.
    if ((dirtyFlags & 0x3040L) != 0) {
      // types 1 and 201 use the demand agreement
      boolean demandAgree = isType1 || isType201;
      if ((dirtyFlags & 0x3040L) != 0) {
        if (demandAgree) {
          dirtyFlags = dirtyFlags | 0x20000000L | 0x80000000L;
        }
        else {
          dirtyFlags = dirtyFlags | 0x10000000L | 0x40000000L;
        }
      }
      // Example: type 1 hides agreeLayout and agreeDivider and uses demand_agree for the label,
      // while type 21 shows both views and uses term_agree.
      agreeLayoutVisibility = demandAgree ? View.GONE : View.VISIBLE;
      agreeLabelText = demandAgree ? getRoot().getResources().getString(R.string.demand_agree)
          : getRoot().getResources().getString(R.string.term_agree);
    } else {
      agreeLabelText = null;
      agreeLayoutVisibility = 0;
    }
    boolean showFullProfit;
    // 0x8000000 was set above only when the type is not 201, so only then is the type compared
    // with 1.
    if ((dirtyFlags & 0x8000000L) != 0) {
      showFullProfit = agreeTypeValue != 1;
    } else {
      showFullProfit = false;
    }
    if ((dirtyFlags & 0x3842L) != 0) {
      // Net rule: the full profit sentence is used for any type other than 1 and 201, for example
      // 21 or a missing type read as 0, while types 1 and 201 get the demand-only sentence.
      // Exactly one of 0x200000 and 0x100000 is then set.
      if (!notType201) {
        showFullProfit = false;
      }
      if ((dirtyFlags & 0x3842L) != 0) {
        if (showFullProfit) {
          dirtyFlags |= 0x200000L;
        }
        else {
          dirtyFlags |= 0x100000L;
        }
      }
    } else {
      showFullProfit = false;
    }
    String demandProfitString;
    // demandRate is read again because a pass where only productType or profitAmount changed
    // skipped the 0x3102 block, which leaves demandRateValue null.
    if ((dirtyFlags & 0x300000L) != 0) {
      if (purchaseInfo != null) {
        demandRate = purchaseInfo.demandRate;
      }
      updateRegistration(1, demandRate);
      if (demandRate != null) {
        demandRateValue = demandRate.get();
      }
      if ((dirtyFlags & 0x100000L) != 0) {
        // read @string/expect_profit_demand
        demandProfitString = getRoot().getResources().getString(R.string.expect_profit_demand, demandRateValue);
      } else {
        demandProfitString = null;
      }
    } else {
      demandProfitString = null;
    }
    String profitString;
    // The same re-read for profitAmount. If the field is missing, the value read earlier is used,
    // and that value is then null as well.
    if ((dirtyFlags & 0x200000L) != 0) {
      if (purchaseInfo != null) {
        profitAmount = purchaseInfo.profitAmount;
      }
      updateRegistration(11, profitAmount);
      String profitAmountText = (profitAmount != null) ? profitAmount.get() : profitAmountValue;
      // read @string/expect_profit
      profitString = getRoot().getResources().getString(R.string.expect_profit, demandRateValue, profitAmountText);
    } else {
      profitString = null;
    }
    // When the full sentence is not wanted, the demand-only string takes its place. Outside 0x3842
    // profitString stays null and is not applied.
    if ((dirtyFlags & 0x3842L) != 0) {
      if (!showFullProfit) {
        profitString = demandProfitString;
      }
    } else {
      profitString = null;
    }

    // Apply phase: each view update runs under the same mask that guarded its value above, so the
    // placeholder defaults never reach a view.
    if ((dirtyFlags & 0x3000L) != 0) {
      // These two are passed to the project's adapters only when the model is replaced or
      // everything is invalidated.
      BindingAdapters.bindTextChanged(this.inputEdit, inputText);
      BindingAdapters.bindClick(this.submitButton, submitClick);
    }

    if ((dirtyFlags & 0x3001L) != 0) {
      // Clickability tracks agreeChecked, so the button responds only while that value is true.
      this.submitButton.setClickable(submitClickable);
    }

    if ((dirtyFlags & 0x3040L) != 0) {
      TextViewBindingAdapter.setText(this.agreeLabel, agreeLabelText);
      this.agreeLayout.setVisibility(agreeLayoutVisibility);
      this.agreeDivider.setVisibility(agreeLayoutVisibility);
      // priceHint and priceText share priceVisibility, so the two price rows are shown or hidden
      // together, and only for type 21.
      this.priceHint.setVisibility(priceVisibility);
      this.priceText.setVisibility(priceVisibility);
      TextViewBindingAdapter.setText(this.agreeTypeText, agreeTypeLabel);
    }

    if ((dirtyFlags & 0x3842L) != 0) {
      // The text of profitText follows type, rate and amount, while its visibility below follows
      // profitVisible on its own mask.
      TextViewBindingAdapter.setText(this.profitText, profitString);
    }

    if ((dirtyFlags & 0x3020L) != 0) {
      this.profitText.setVisibility(profitVisibility);
    }

    if ((dirtyFlags & 0x3400L) != 0) {
      // profitLayout and profitValue share the visibility from profitDisplay; profitValue's text
      // comes from subText further down.
      this.profitLayout.setVisibility(profitDisplayVisibility);
      this.profitValue.setVisibility(profitDisplayVisibility);
    }

    if ((dirtyFlags & 0x3010L) != 0) {
      this.expectDivider.setVisibility(expectVisibility);
      this.expectLayout.setVisibility(expectVisibility);
    }

    if ((dirtyFlags & 0x3200L) != 0) {
      TextViewBindingAdapter.setText(this.profitValue, subTextValue);
    }

    if ((dirtyFlags & 0x3800L) != 0) {
      TextViewBindingAdapter.setText(this.priceHint, priceHintString);
    }

    if ((dirtyFlags & 0x3102L) != 0) {
      TextViewBindingAdapter.setText(this.priceText, priceTextString);
    }

    if ((dirtyFlags & 0x3008L) != 0) {
      TextViewBindingAdapter.setText(this.amountText, amountString);
    }

    if ((dirtyFlags & 0x3004L) != 0) {
      this.tagGrid.setVisibility(tagGridVisibility);
    }

    if ((dirtyFlags & 0x3080L) != 0) {
      // A null remarkValue clears remarkText.
      TextViewBindingAdapter.setText(this.remarkText, remarkValue);
    }

  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  /**
   * Inflates through DataBindingUtil with the default component; attachToRoot decides whether the
   * new tree is added to root.
   */
  public static PurchaseActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static PurchaseActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (PurchaseActivityBinding) DataBindingUtil.inflate(inflater, R.layout.activity_purchase, root, attachToRoot, bindingComponent);
  }
  public static PurchaseActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static PurchaseActivityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent and binds the resulting root directly, so no container supplies
    // layout params.
    return bind(inflater.inflate(R.layout.activity_purchase, null, false), bindingComponent);
  }
  public static PurchaseActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static PurchaseActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view whose tag differs, including a null tag, raises a RuntimeException that names the tag
    // found, and no binding is created.
    if (!"layout/activity_purchase_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new PurchaseActivityBinding(bindingComponent, view);
  }
}
