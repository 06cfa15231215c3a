/*
 * Purchase screen for a product, where the user enters an amount, picks a coupon, chooses what
 * happens at maturity and opens the agreement. The product type comes from the pid extra or a pid
 * query parameter, and it decides the default maturity option, which tag labels appear and which
 * tip a click shows. View model results arrive as RxBus events handled by separate action classes,
 * while coupon choice goes through CouponActivity and returns in onActivityResult. A grid of
 * suggested amounts is backed by an adapter that builds each tag view once per amount and keeps it
 * in amountViewCache. The maturity options are shown in a popup window that is created on first
 * use.
 */
package com.dordavia.ui.purchase;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.collection.GrowingIO;
import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.base.BaseActivity;
import com.dordavia.coupon.PurchaseViewModel;
import com.dordavia.custom.DialogUtils;
import com.dordavia.databinding.PurchaseActivityBinding;
import com.dordavia.entity.Coupon;
import com.dordavia.model.Platform;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.rx.RxBus;
import com.dordavia.statistics.StatisticsTracker;
import com.dordavia.ui.webview.CommonWebViewActivity;

import java.util.HashMap;

/**
 * 购买产品详情界面/存钱罐界面
 */
public class PurchaseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public request codes with distinct values, kept apart from the private coupon request code
     * below.
     */
    public static final int REQUEST_CODE_BIND_BANK = 20001;
    public static final int REQUEST_CODE_SET_PASSWORD = 20002;
    public static final int REQUEST_CODE_RETRY = 20003;

    PurchaseActivityBinding binding;
    PurchaseViewModel viewModel;
    /**
     * Created lazily on the first showTermModePopup call and then reused for each later showing.
     */
    private PopupWindow termModePopup = null;

    Animation expandAnimation;
    Animation collapseAnimation;

    GridView amountGrid;
    PurchaseActivity.AmountTagAdapter amountAdapter;

    /**
     * These views are null until the popup is first built; refreshTermModeSelection runs only
     * after that.
     */
    View termModeView;
    private TextView autoRedeemOption;
    private ImageView autoRedeemCheck;
    private TextView principalOption;
    private ImageView principalCheck;
    private TextView corpusOption;
    private ImageView corpusCheck;

    /**
     * A private final int with a constant initializer is a compile-time constant, which lets it
     * serve as a case label in onActivityResult.
     */
    private final int couponRequestCode = 10001;

    /**
     * Static, so the value is shared by every instance; onPause measures the visit from this time.
     */
    public static long lastResumeTime = 0;

    /**
     * 页面生命周期回调调用
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase);
        // The mobclick extra defaults to 0 when absent.
        viewModel = new PurchaseViewModel(this, getIntent().getIntExtra("mobclick", 0));
        binding.setPurchaseInfo(viewModel);
        expandAnimation = AnimationUtils.loadAnimation(this, R.anim.expand);
        collapseAnimation = AnimationUtils.loadAnimation(this, R.anim.collapse);
        initTitleBar();
        bindViewModelEvents();
        bindClickListeners();
        // productType has already been set by initTitleBar above, so this branch needs that call
        // order; types 1 and 201 keep the layout's default maturity text.
        if (viewModel.productType.get() == 1 || viewModel.productType.get() == 201) {
            //品类1和201保持默认的到期操作
        } else {
            //其他品类默认选中本金和收益转到余额
            binding.expireOperate.setText("本金和收益转到余额");
            // Index 0 is the value that the popup maps to the option "principal and earnings to
            // balance".
            viewModel.selectedCouponIndex = 0;
        }
        if (viewModel.productType.get() == 21) {
            //品类21：只有本金和收益转到余额，并且选项无下拉箭头
            binding.expireOperate.setText("本金和收益转到余额");
            viewModel.selectedCouponIndex = 0;

            // Type 21 disables the row and removes its arrow drawable, so the maturity popup
            // cannot be opened from it.
            binding.agreeLayout.setEnabled(false);
            binding.expireOperate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Analytics page name uses the pid extra with a default of 1, not a pid taken from a query
        // parameter.
        GrowingIO.getInstance().setPageName(this, "purchase_" + getIntent().getIntExtra("pid", 1));
        // The event is logged only when the user has no bank card or the card has an empty number.
        if ((ZRBV5App.getInstance().readUser().getBankCard() == null || TextUtils.isEmpty(ZRBV5App.getInstance().readUser().getBankCard().getBankcard_number()))) {
            com.umeng.analytics.MobclickAgent.onEvent(this, "NewBuy_UV");
        }
    }

    /**
     * 当页面经历销毁而重新创建时调用，实现数据的恢复
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        //恢复之前输入的购买金额
        String amountInput = binding.inputEdit.getText().toString();
        if (!TextUtils.isEmpty(amountInput)) {
            viewModel.amountInput = amountInput;
        }
    }

    /**
     * Ensures purchase info is loaded on the first resume only; later refreshes come from
     * onNewIntent.
     */
    private boolean initialized = false;

    /**
     * 页面生命周期回调调用
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!initialized) {
            viewModel.loadPurchaseInfo(false);
            initialized = true;
        }
        // Updated on every resume, so each pause records only the latest foreground span.
        lastResumeTime = System.currentTimeMillis();
    }

    /**
     * 页面生命周期回调调用
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Records the page visit from the last resume to now, tagged with the pid extra, which
        // defaults to 1.
        StatisticsTracker.recordPage(lastResumeTime, System.currentTimeMillis(), "PurchaseActivity", "", getIntent().getIntExtra("pid", 1), "");
    }

    /**
     * 界面启动页面跳转调用
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //若活动已启动，Intent意图请求打开该类时会立即调用该方法，刷新界面，注册账号绑定银行卡返回时候控制页面刷新
        String from = intent.getStringExtra("from");
        // Only an exact "buySuccess" matches here, while the other sources are matched by suffix,
        // so a value such as "x_bindbank" still triggers a reload.
        if (from != null && from.equals("buySuccess")) {
            // After a completed purchase the amount is cleared and the keyboard reopened for a new
            // entry.
            binding.inputEdit.setText("");
            showKeyboard(binding.inputEdit);
            viewModel.loadPurchaseInfo(false);
        }
        if (from != null && from.endsWith("bindbank")) {
            // Bind-bank and set-password returns pass true to loadPurchaseInfo, while the other
            // sources pass false.
            viewModel.loadPurchaseInfo(true);
        }
        if (from != null && from.endsWith("setpassword")) {
            viewModel.loadPurchaseInfo(true);
        }
        if (from != null && from.endsWith("retry")) {
            viewModel.loadPurchaseInfo(false);
        }
        //选择优惠券界面返回时，清空输入框，重新获焦并刷新购买信息
        if (from != null && from.endsWith("coupon")) {
            binding.inputEdit.setText("");
            showKeyboard(binding.inputEdit);
            viewModel.loadPurchaseInfo(false);
        }
    }

    /**
     * 标题栏及页面参数初始化
     */
    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        Intent intent = getIntent();
        // The pid extra, default 1, sets the type first, and a numeric pid query parameter on the
        // intent data then overrides it.
        viewModel.productType.set(intent.getIntExtra("pid", 1));
        if (intent.getData() != null && !TextUtils.isEmpty(intent.getData().getQueryParameter("pid"))) {
            // A query value that is not an integer is ignored and the extra is kept.
            try {
                viewModel.productType.set(Integer.parseInt(intent.getData().getQueryParameter("pid")));
            } catch (NumberFormatException e) {
            }
        }
        // This branch reads the pid extra itself, so only an extra of 21 sets endDate, with 0 used
        // when end_time is missing.
        if (intent.getIntExtra("pid", 1) == 21) {
            viewModel.endDate.set(intent.getIntExtra("end_time", 0));
        }
        // A positive amount extra fills both the input field and the view model, so the matching
        // amount tag is built as selected.
        if (intent.getIntExtra("amount", 0) > 0) {
            binding.inputEdit.setText(String.valueOf(intent.getIntExtra("amount", 0)));
            viewModel.amountInput = String.valueOf(intent.getIntExtra("amount", 0));
        }
        amountGrid = (GridView) findViewById(R.id.purchase_amount_tags);
        amountAdapter = new PurchaseActivity.AmountTagAdapter(this);
        amountGrid.setAdapter(amountAdapter);
        // Must follow setAdapter, because adjustGridHeight returns early when the grid has no
        // adapter.
        adjustGridHeight(amountGrid);
        amountGrid.setOnItemClickListener(new TagItemClickListener(this));
    }

    /**
     * 绑定ViewModel事件回调
     */
    private void bindViewModelEvents() {
        // Each view model event type gets its own subscription, and all of them go into
        // compositeSubscription.
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.CouponsLoadedEvent.class)
                .subscribe(new PurchaseSuccessAction(this), new IgnoreErrorAction4(this)));
        // Events bound with subscribe(onNext) alone get no error handler here.
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.CardErrorEvent.class)
                .subscribe(new AlertDialogAction(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.BindCardRequiredEvent.class)
                .subscribe(new OpenBankSelectAction(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.RechargeCodeEvent.class)
                .subscribe(new PayResultAction(this), new PurchaseInitErrorListener(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.RechargeStateEvent.class)
                .subscribe(new PurchaseStateListener(this), new PurchaseRefreshErrorListener(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.InputErrorEvent.class)
                .subscribe(new PurchaseDialogListener(this), new PurchaseOrderErrorListener(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.CouponBelowAmountEvent.class)
                .subscribe(new PurchaseAmountListener(this), new PurchasePayErrorListener(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.CouponAppliedEvent.class)
                .subscribe(new BuyTermDialogAction(this), new IgnoreErrorAction1(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.SelectedAmountTagEvent.class)
                .subscribe(new SelectedTagAction(this), new IgnoreErrorAction2(this)));
        compositeSubscription.add(RxBus.getInstance().toObservable(PurchaseViewModel.SelectedAmountEvent.class)
                .subscribe(new NormalTagAction(this), new IgnoreErrorAction3(this)));

    }

    /**
     * 绑定视图点击事件
     */
    private void bindClickListeners() {
        binding.agreeLayout.setOnClickListener(this);
        binding.protocolLayout.setOnClickListener(this);
        binding.remarkText.setOnClickListener(this);
        binding.agreeTypeText.setOnClickListener(this);
    }

    /**
     * 打开选择服务方式对话框
     */
    public void showTermModePopup() {
        // Views are looked up once when the popup is built, and the activity itself handles clicks
        // on the three option rows.
        if (termModePopup == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            termModeView = inflater.inflate(R.layout.term_mode_select, null);
            termModeView.findViewById(R.id.layout_autoreedeem).setOnClickListener(this);
            termModeView.findViewById(R.id.layout_rincipal).setOnClickListener(this);
            termModeView.findViewById(R.id.layout_corpus).setOnClickListener(this);
            autoRedeemOption = (TextView) termModeView.findViewById(R.id.rb_autoreedeem);
            principalOption = (TextView) termModeView.findViewById(R.id.rb_principal);
            corpusOption = (TextView) termModeView.findViewById(R.id.rb_corpus);
            autoRedeemCheck = (ImageView) termModeView.findViewById(R.id.iv_status1);
            principalCheck = (ImageView) termModeView.findViewById(R.id.iv_status2);
            corpusCheck = (ImageView) termModeView.findViewById(R.id.iv_status3);
            // 创建弹出窗口，宽度匹配父布局，高度自适应
            termModePopup = new PopupWindow(this);
            // 设置弹出窗口内容视图
            termModePopup.setContentView(termModeView);
            termModePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            termModePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // 设置可获取焦点
            termModePopup.setFocusable(true);
            // 点击外部无效
            termModePopup.setOutsideTouchable(false);
            // 设置动画样式
            termModePopup.setAnimationStyle(R.style.calwindowanimation);
            // 设置透明背景
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            // Setting a background drawable is needed on older Android versions for the popup to
            // respond to back and outside touches.
            termModePopup.setBackgroundDrawable(dw);
            termModePopup.setOnDismissListener(new PopupDismissListener(this));

        }
        // Skips a popup that is already showing, so repeated clicks do not dim the window or reset
        // the arrow again.
        if (!termModePopup.isShowing()) {
            //设置添加屏幕的背景透明度
            WindowManager.LayoutParams wl = getWindow().getAttributes();
            // Dims the whole activity window while the popup is open.
            wl.alpha = 0.9f;// 0.0-1.0
            getWindow().setAttributes(wl);
            termModePopup.showAsDropDown(binding.agreeLayout, 0, 0);
            Drawable drawable = getResources().getDrawable(R.drawable.zrb_select_close);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon is drawn with empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //设置图片位置
            binding.expireOperate.setCompoundDrawables(null, null, drawable, null);

            // Runs after creation, so the option views used inside are not null.
            refreshTermModeSelection();
        }
    }

    /**
     * 红包选择界面返回结果处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Only coupon results are handled, and a cancelled result leaves the previous choice
            // in place.
            case couponRequestCode:
                if (resultCode == RESULT_OK) {
                    // A RESULT_OK with a null coupon extra means the user chose to use no coupon,
                    // which clears selectedCoupon.
                    Coupon coupon = (Coupon) data.getSerializableExtra("coupon");
                    if (coupon == null) {
                        viewModel.couponCountText.set("不使用红包");
                        viewModel.selectedCoupon = null;
                    } else {
                        // The amount is truncated to an integer, so a 5.8 coupon shows "使用5元"
                        // followed by the name looked up for its type.
                        viewModel.couponCountText.set("使用" + (int) coupon.getAmount() + "元" + viewModel.couponTypeNames.get(coupon.getType()));
                        viewModel.selectedCoupon = coupon;
                    }
                }
                break;
        }
    }

    /**
     * 实现视图的点击事件回调
     *
     * @param view 被点击的View
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_canbuy:
                // The tip text depends on the product type: type 1 shows the remaining and
                // platform amounts, type 201 shows a limit, and other types show a fixed term tip.
                if (viewModel.productType.get() == 1) {
                    //平台可购买金额点击弹框
                    DialogUtils.showAlert(this, String.format(this.getResources().getString(R.string.left_amount_desc), TextFormatter.formatGroupedFloor(viewModel.canBuyAmount.get()), TextFormatter.formatGroupedFloor(viewModel.platUsableAmount.get())));
                } else if (viewModel.productType.get() == 201) {
                    //抢购票剩余金额点击弹框
                    String demand_preemption = "30000";
                    Platform tempPlatform = AppPreferences.getInstance().loadPlatform();
                    if (tempPlatform.getDemand_preemption() != 0) {
                        demand_preemption = TextFormatter.formatGroupedFloor(tempPlatform.getDemand_preemption());
                    }
                    DialogUtils.showAlert(this, String.format(this.getResources().getString(R.string.newuser_tip), demand_preemption, demand_preemption, demand_preemption));
                } else {
                    DialogUtils.showAlert(this, this.getText(R.string.term_tip).toString());
                }
                break;
            case R.id.selectCoupon:
                Intent intent = new Intent();
                intent.setClass(this, CouponActivity.class);
                // selectId is omitted when no coupon is chosen, which makes CouponActivity fall
                // back to -1.
                if (viewModel.selectedCoupon != null)
                    intent.putExtra("selectId", viewModel.selectedCoupon.getId());
                intent.putExtra("pid", viewModel.productType.get());
                startActivityForResult(intent, couponRequestCode);
                break;
            case R.id.layout_operate:
                //点击组件弹框选择到期操作事件
                showTermModePopup();
                break;
            case R.id.layout_protocol:
                //点击组件跳网页服务协议事件
                if (viewModel.purchaseInfo != null && !TextUtils.isEmpty(viewModel.purchaseInfo.getAgreement_url())) {
                    intent = new Intent(this, CommonWebViewActivity.class);
                    intent.putExtra("url", viewModel.purchaseInfo.getAgreement_url());
                    startActivity(intent);
                }
                break;
            case R.id.layout_autoreedeem:
                //选中本金和收益转到余额
                binding.expireOperate.setText("本金和收益转到余额");
                // The three rows map to indices 0, 2 and 1, the same mapping
                // refreshTermModeSelection uses to highlight the current row.
                viewModel.selectedCouponIndex = 0;
                dismissTermModePopup();
                break;
            case R.id.layout_rincipal:
                //选中本金和收益复投
                binding.expireOperate.setText("本金和收益复投");
                viewModel.selectedCouponIndex = 2;
                dismissTermModePopup();
                break;
            case R.id.layout_corpus:
                //选中本金复投
                binding.expireOperate.setText("本金复投");
                viewModel.selectedCouponIndex = 1;
                dismissTermModePopup();
                break;
            default:
                break;
        }
    }

    /**
     * 关闭选择服务对话框
     */
    public void dismissTermModePopup() {
        // Guards against a popup that was never created, since it is built only on the first
        // showTermModePopup call.
        if (termModePopup != null && termModePopup.isShowing()) {
            termModePopup.dismiss();
        }
    }

    /**
     * 在选择服务方式对话框中显示当前的选择
     */
    private void refreshTermModeSelection() {
        // Highlights one row and hides the checks of the other two; any index other than 0, 1 or 2
        // leaves the rows as they were.
        switch (viewModel.selectedCouponIndex) {
            case 0:
                autoRedeemOption.setTextColor(Color.parseColor("#0a9de2"));
                autoRedeemCheck.setVisibility(View.VISIBLE);
                principalOption.setTextColor(Color.parseColor("#444444"));
                principalCheck.setVisibility(View.INVISIBLE);

                corpusOption.setTextColor(Color.parseColor("#444444"));
                corpusCheck.setVisibility(View.INVISIBLE);

                break;
            case 1:
                autoRedeemOption.setTextColor(Color.parseColor("#444444"));
                autoRedeemCheck.setVisibility(View.INVISIBLE);
                principalOption.setTextColor(Color.parseColor("#444444"));
                principalCheck.setVisibility(View.INVISIBLE);

                corpusOption.setTextColor(Color.parseColor("#0a9de2"));
                corpusCheck.setVisibility(View.VISIBLE);
                break;
            case 2:
                autoRedeemOption.setTextColor(Color.parseColor("#444444"));
                autoRedeemCheck.setVisibility(View.INVISIBLE);
                principalOption.setTextColor(Color.parseColor("#0a9de2"));
                principalCheck.setVisibility(View.VISIBLE);

                corpusOption.setTextColor(Color.parseColor("#444444"));
                corpusCheck.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * adjusting the gridView's height
     */
    public void adjustGridHeight(GridView gridView) {
        // Sizes the grid to show every row without scrolling, assuming three columns and that
        // every tag is as tall as the first.
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalNum = listAdapter.getCount();
        if (totalNum == 0) {
            return;
        }
        // Ceiling division: 7 tags give 7 / 3 + 1 = 3 rows, and 6 tags give 2 rows.
        int lineNum = totalNum % 3 > 0 ? totalNum / 3 + 1 : totalNum / 3;

        // This goes through the adapter, so the first tag's view is built and cached here, and it
        // may also set lastSelectedAmount.
        TextView listItem = (TextView) listAdapter.getView(0, null, gridView);
        // Measuring with 0 specs is an UNSPECIFIED measure, which gives the view's natural height.
        listItem.measure(0, 0);  // counting the height of the listItem
        int totalHeight = listItem.getMeasuredHeight() * lineNum;

        // adding 12dp of extra space between rows
        int unitPadding = DensityUtils.dpToPx(this, 12.0f);
        // For 3 rows of measured height h this gives 3h plus two 12dp gaps; a single row adds no
        // gap.
        totalHeight += (lineNum - 1) * unitPadding;

        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight;
        gridView.setLayoutParams(params);
    }

    /**
     * 推荐金额标签适配器
     */
    class AmountTagAdapter extends BaseAdapter {
        private Context context;

        public AmountTagAdapter(Context context) {
            this.context = context;
        }

        /**
         * 返回数据条目数
         *
         * @return 数据条目数
         */
        @Override
        public int getCount() {
            // Reads the view model's list on every call, so the count follows that list's current
            // size.
            return viewModel.amountTags.size();
        }

        /**
         * 返回数据项
         *
         * @param position 当前条目位置
         * @return 数据项
         */
        @Override
        public Object getItem(int position) {
            return viewModel.amountTags.get(position);
        }

        /**
         * 获取当前条目id
         *
         * @param position 当前条目位置
         * @return 条目id
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * 获取当前条目标记
         *
         * @param position the position of the item within the adapter's data set of the item whose view we want.
         * @param view     the old view to reuse, if possible. Note: You should check that this view is non-null and
         *                 of an appropriate type before using. If it is not possible to convert this view to display
         *                 the correct data, this method can create a new view. Heterogeneous lists can specify their
         *                 number of view types, so that this View is always of the right type
         *                 (see {@link #getViewTypeCount()} and {@link #getItemViewType(int)}).
         * @param parent   the parent that this view will eventually be attached to
         * @return 当前条目标记
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Views are cached by amount and the convertView argument is ignored, so each distinct
            // amount is built once; later calls return the cached view with the text and style it
            // got when first built.
            Integer amount = (Integer) getItem(position);
            TextView cached = amountViewCache.get(amount);
            if (cached == null) {
                cached = (TextView) LayoutInflater.from(context).inflate(R.layout.item_purchase_amount_tags, null);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        DensityUtils.dpToPx(PurchaseActivity.this, 41.0f));
                cached.setLayoutParams(params);
                cached.setBackgroundResource(R.drawable.purchase_tag_normal_bg);
                // The amount is unboxed and compared with the wallet amount truncated to int, so a
                // balance of 1234.56 labels tag 1234 as the balance; otherwise it is checked
                // against the max usable amount for types 1 and 201, and if neither matches the
                // tag shows the plain amount.
                cached.setText(amount == Double.valueOf(viewModel.walletAmount).intValue() ? "余额\n￥" + TextFormatter.formatGroupedFloor((double) amount) :     // 当前推荐标签显示余额
                        amount == Double.valueOf(viewModel.maxUsableAmount.get()).intValue() &&
                                (viewModel.productType.get() == 1 || viewModel.productType.get() == 201) ?
                                "可购份额\n￥" + TextFormatter.formatGroupedFloor((double) amount) :  // 当前推荐标签显示可购份额
                                "￥" + TextFormatter.formatGroupedFloor((double) amount));             // 当前推荐标签显示金额
                int inputValue = 0;
                try {
                    // Input that is empty or not an integer leaves inputValue at 0, and a parse
                    // failure is only printed.
                    if (!TextUtils.isEmpty(viewModel.amountInput)) {
                        inputValue = Integer.valueOf(viewModel.amountInput);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A tag that equals the typed amount is drawn as selected and recorded as
                // lastSelectedAmount.
                if (inputValue == amount) {
                    viewModel.lastSelectedAmount = inputValue;
                    cached.setBackgroundResource(R.drawable.purchase_tag_selected_bg);
                    cached.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                amountViewCache.put(amount, cached);
            }
            return cached;
        }
    }

    /**
     * Cache filled by AmountTagAdapter.getView and keyed by tag amount, so two tags with the same
     * amount share one view.
     */
    HashMap<Integer, TextView> amountViewCache = new HashMap<>();
}
