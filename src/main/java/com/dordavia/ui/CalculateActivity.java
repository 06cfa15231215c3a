/*
 * Runs a return calculator. The user picks a product from a drop-down popup and types an amount
 * and a number of days on an in-app keyboard, and CalculatorViewModel computes the result. Results
 * come back as CalculatorUpdatedEvent on RxBus, are observed on the main thread and handled by
 * CalculateResultCallback. The subscription is made in onCreate, and the product load starts on
 * the first onResume. selectedInfo, the current product, is shared by the adapter, which
 * highlights the chosen row, and by focusInputField, which picks the field to focus.
 */
package com.dordavia.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.KeyboardHelper;
import com.dordavia.databinding.ActivityCalculateBinding;
import com.dordavia.q.calculator.CalculatorViewModel;
import com.dordavia.callback.CalculateActionListener;
import com.dordavia.callback.KeyboardStateListener;
import com.dordavia.model.CalculateInfo;
import com.dordavia.rx.RxBus;
import com.dordavia.statistics.StatisticsTracker;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class CalculateActivity extends BaseActivity implements KeyboardStateListener,
    CalculateActionListener {

  /**
   * Static, so all instances share it; onResume sets it and onPause reports the time from it to
   * now as time spent on this page.
   */
  public static long lastResumeTime = 0;
  ActivityCalculateBinding binding;
  CalculatorViewModel viewModel;
  ProductAdapter productAdapter;
  KeyboardHelper keyboardHelper;
  /**
   * Null until a product is chosen; focusInputField and the adapter's highlight read it.
   */
  CalculateInfo selectedInfo = null;
  PopupWindow productPopup = null;
  View popupView;
  ListView productList;
  int pid;
  int subPid;
  private boolean initialized = false;
  /**
   * Each listener is made once per activity and shared by every view it is attached to.
   */
  private View.OnClickListener clickListener = new CalculateClickListener(this);
  private AdapterView.OnItemClickListener itemClickListener = new CalculateItemClickListener(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_calculate);
    viewModel = new CalculatorViewModel();
    binding.setModel(viewModel);
    Intent intent = getIntent();
    // pid defaults to 1 and subPid to 0 when the intent lacks them.
    pid = intent.getIntExtra("pid", 1);
    subPid = intent.getIntExtra("subpid", 0);
    initTitleBar();
    setActivityTitle("收益计算器");
    // The adapter keeps a reference to viewModel.products itself, so it sees that list as it
    // changes rather than a snapshot.
    productAdapter = new ProductAdapter(this, viewModel.products);
    // Subscribing here, before onResume starts the first load, puts the subscriber in place before
    // that load runs.
    loadProducts();
    bindClickListeners();
    // Both edit fields use the custom keyboard; this activity receives its show, hide and done
    // callbacks.
    keyboardHelper = new KeyboardHelper(this, R.id.keyboard_view, R.xml.small_keyboard,
        this, this);
    keyboardHelper.bindEditText(binding.editMoney.getId());
    keyboardHelper.bindEditText(binding.editDay.getId());
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The initialized flag limits the load to the first resume; later resumes reuse the products
    // already loaded.
    if (!initialized) {
      viewModel.loadProducts();
      initialized = true;
    }
    lastResumeTime = System.currentTimeMillis();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Page time is reported on every pause, using the pid extra with its default of 1.
    StatisticsTracker.recordPage(lastResumeTime, System.currentTimeMillis(),
        "CalculateActivity", "", getIntent().getIntExtra("pid", 1), "");
  }

  public void loadProducts() {
    // Results and errors go to two separate callback objects; the subscription is added to the
    // compositeSubscription inherited from BaseActivity.
    this.compositeSubscription.add(RxBus.getInstance()
        .toObservable(CalculatorViewModel.CalculatorUpdatedEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CalculateResultCallback(this), new CalculateErrorAction(this)));
  }

  @Override
  public void onKeyboardShow(View view, KeyboardView keyboardView) {
    ScrollView scrollView = (ScrollView) findViewById(R.id.layout_scrollview);
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Pins the scroll view between headLine and the keyboard so the field stays visible above the
    // keyboard, then scrolls to the field's baseline.
    lp.addRule(RelativeLayout.ABOVE, keyboardView.getId());
    lp.addRule(RelativeLayout.BELOW, binding.headLine.getId());
    scrollView.setLayoutParams(lp);
    scrollView.scrollTo(0, view.getBaseline());
  }

  @Override
  public void onKeyboardHide(KeyboardView keyboardView) {
    ScrollView scrollview = (ScrollView) findViewById(R.id.layout_scrollview);
    // Once the keyboard is gone, restores the full height below headLine.
    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    lp2.addRule(RelativeLayout.BELOW, binding.headLine.getId());
    scrollview.setLayoutParams(lp2);
  }

  /**
   * A product with fixed days puts focus on the day field, and any other product on the amount
   * field. requestFocus comes before setFocusable, and performClick then runs the field's click
   * handling.
   */
  public void focusInputField() {
    if (selectedInfo.isDayFixed()) {
      binding.editDay.requestFocus();
      binding.editDay.setFocusable(true);
      binding.editDay.performClick();
    } else {
      binding.editMoney.requestFocus();
      binding.editMoney.setFocusable(true);
      binding.editMoney.performClick();
    }
  }

  @Override
  public void onKeyboardDone() {
    // Pressing done on the keyboard recomputes from the current field values.
    viewModel.recalculate();
  }

  private void bindClickListeners() {
    binding.layoutSelect.setOnClickListener(clickListener);
    binding.btnSelectProduct.setOnClickListener(clickListener);
  }

  /**
   * The popup and its list are built on the first call and reused; later calls only show the
   * popup.
   */
  public void showProductPopup() {
    if (this.productPopup == null) {
      LayoutInflater inflater = (LayoutInflater) getSystemService(
          Context.LAYOUT_INFLATER_SERVICE);
      popupView = inflater.inflate(R.layout.select_product_popwindow, null);
      productList = (ListView) popupView.findViewById(R.id.list_product);
      productList.setAdapter(productAdapter);
      productList.setOnItemClickListener(itemClickListener);
      productPopup = new PopupWindow(this);
      productPopup.setContentView(popupView);
      productPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
      productPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
      productPopup.setFocusable(true);
      productPopup.setOutsideTouchable(false);
      productPopup.setAnimationStyle(R.style.calwindowanimation);
      // Fully transparent background, so only the inflated layout is visible.
      ColorDrawable dw = new ColorDrawable(0x00000000);
      productPopup.setBackgroundDrawable(dw);
      productPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
      productPopup.setOnDismissListener(new CalculateDismissListener(this));
    }
    if (!productPopup.isShowing()) {
      WindowManager.LayoutParams lp = this.getWindow().getAttributes();
      // Dims the activity window to 0.9 alpha while the popup shows; CalculateDismissListener, set
      // above, runs on dismissal.
      lp.alpha = 0.9f;
      getWindow().setAttributes(lp);
      // The custom keyboard is hidden before the popup drops below layoutSelect, and the arrow
      // button then switches to the close icon.
      if (keyboardHelper != null && keyboardHelper.isKeyboardShown()) {
        keyboardHelper.hideKeyboard();
      }
      productPopup.showAsDropDown(binding.layoutSelect, 0, 0);
      binding.btnSelectProduct.setImageDrawable(
          getResources().getDrawable(R.drawable.calculate_close));
    }
  }

  @Override
  protected void close() {
    if (keyboardHelper != null && keyboardHelper.isKeyboardShown()) {
      viewModel.recalculate();
      keyboardHelper.hideKeyboard();
    } else {
      super.close();
    }
  }

  /**
   * Lists products in the popup. A row is highlighted when its product name equals selectedInfo's,
   * so products that share a name are all highlighted. ViewHolder caches the row views through
   * setTag so that recycled rows skip findViewById.
   */
  final class ProductAdapter extends BaseAdapter {

    LayoutInflater inflater;
    Context context;
    private List<CalculateInfo> products;

    public ProductAdapter(Context context, List<CalculateInfo> products) {
      this.context = context;
      this.inflater = (LayoutInflater) this.context
          .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      this.products = products;
    }

    public int getCount() {
      // A null list gives zero rows instead of throwing.
      return this.products == null ? 0 : this.products.size();
    }

    public Object getItem(int position) {
      return products.get(position);
    }

    public long getItemId(int position) {
      return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
      CalculateActivity.ProductAdapter.ViewHolder holder;
      if (convertView == null) {
        convertView = this.inflater.inflate(R.layout.product_item, null);
        holder = new CalculateActivity.ProductAdapter.ViewHolder();
        holder.nameView = (TextView) convertView.findViewById(R.id.tv_productname);
        holder.productLayout = (LinearLayout) convertView.findViewById(R.id.layout_product);
        holder.statusIcon = (ImageView) convertView.findViewById(R.id.iv_status);
        convertView.setTag(holder);
      } else {
        holder = (CalculateActivity.ProductAdapter.ViewHolder) convertView.getTag();
      }

      CalculateInfo info = (CalculateInfo) this.getItem(position);

      // Both branches set all three views, so a recycled row never keeps another row's highlight.
      if (selectedInfo != null && selectedInfo.getProductName().equals(info.getProductName())) {
        holder.nameView.setTextColor(Color.parseColor("#0a9de2"));
        holder.statusIcon.setVisibility(View.VISIBLE);
        holder.productLayout.setBackgroundColor(Color.parseColor("#f7f7f7"));
      } else {
        holder.nameView.setTextColor(Color.parseColor("#888888"));
        holder.statusIcon.setVisibility(View.INVISIBLE);
        holder.productLayout.setBackgroundColor(Color.parseColor("#ffffff"));
      }
      holder.nameView.setText(info.getProductName());

      return convertView;
    }

    class ViewHolder {

      ImageView statusIcon;
      TextView nameView;
      LinearLayout productLayout;
    }
  }
}
