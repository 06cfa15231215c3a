/*
 * Shows the screen after registration succeeds: a data-bound layout with a prize list and two
 * buttons, plus back-key navigation. The prize list lives in the view model's prizes list, which
 * the inner adapter reads directly, while loadPrizes subscribes to a bus event handled by
 * PrizeSubscriber. Intent extras supply an analytics page name, a uuid and a source code. onResume
 * reports the page, and the back key records an event, then opens MainActivity and sends a local
 * broadcast chosen by the source code.
 */
package com.dordavia.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dordavia.MainActivity;
import com.dordavia.R;
import com.dordavia.prefs.StatEvents;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.databinding.ActivityRegisterSuccessBinding;
import com.dordavia.net.ApiClient;
import com.dordavia.model.Prize;
import com.dordavia.prefs.StatEvents;
import com.dordavia.prefs.StringUtils;
import com.dordavia.viewmodel.register.PrizeViewModel;

import java.util.List;

public class RegisterSuccessActivity extends BaseActivity {


    /**
     * Read from the "mobclick" extra; it is null when the intent lacks that extra, and it is
     * passed as is to recordPage in onResume.
     */
    private String mobclickPage;
    private ActivityRegisterSuccessBinding binding;
    private PrizeViewModel viewModel;
    private String uuid;

    //来源决定回退时跳转的页面，未传时默认为910921
    private int source = 910921;


    RegisterPrizeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register_success);
        viewModel = new PrizeViewModel();
        binding.setViewModel(viewModel);
        // The adapter keeps a reference to viewModel.prizes, not a copy, so it reads whatever that
        // list holds when rows are drawn.
        adapter = new RegisterPrizeAdapter(viewModel.prizes, this);
        binding.prizeList.setAdapter(adapter);
        // Built before any row is drawn because getView passes these options to every image load;
        // images are cached both in memory and on disk.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
        loadPrizes();
        bindClickListeners();

        Intent intent = getIntent();
        mobclickPage = intent.getStringExtra("mobclick");
        uuid = intent.getStringExtra("uuid");

        // A missing extra falls back to 910921, the same value as the field default.
        source = intent.getIntExtra("source", 910921);

    }

    @Override
    public void onResume() {
        super.onResume();
        //统计页面（"Mobclick"）
        StatEvents.recordPage(this, mobclickPage, "register_success");
    }

    public void loadPrizes() {
        // The subscription is added to subscriptions, and results are delivered through
        // AndroidSchedulers.mainThread() before PrizeSubscriber touches views.
        compositeSubscription.add(com.dordavia.rx.RxBus.getInstance().toObservable(PrizeViewModel.PrizeListEvent.class)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new PrizeSubscriber(this)));
    }

    public void bindClickListeners() {
        binding.productButton.setOnClickListener(new ProductClickListener(this));
        binding.homeButton.setOnClickListener(new HomeClickListener(this));
    }

    /**
     * 910921 leads to the home page, while 910922 and 910923 both lead to the product page; any
     * other value opens nothing, so only the default back handling in onKeyDown runs.
     */
    protected void handleBackPress() {
        //回退操作决定跳转到相应的页面
        if (source == 910921) {
            goToHomePage();
        } else if (source == 910922) {
            goToProductPage();
        } else if (source == 910923) {
            goToProductPage();
        }

    }

    /**
     * 打开主页面并发送查看产品的广播
     */
    public void goToProductPage() {
        startActivity(new Intent(this, MainActivity.class));
        // The broadcast is sent right after MainActivity is started, so the activity is already
        // being launched when the broadcast goes out.
        AppUtils.sendLocalBroadcast("com.zhenrongbao.seeproduct");
    }

    /**
     * 回退到首页
     */
    public void goToHomePage() {
        startActivity(new Intent(this, MainActivity.class));
        AppUtils.sendLocalBroadcast("com.zhenrongbao.seeHome");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The target page is opened first, then super still
        // handles the key, so the default back handling runs as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            StatEvents.recordEvent("register3_back");
            com.umeng.analytics.MobclickAgent.reportError(this, "Register3_Return");
            handleBackPress();
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    public class RegisterPrizeAdapter extends BaseAdapter {
        private List<Prize> prizes;
        LayoutInflater inflater;
        Context context;

        public RegisterPrizeAdapter(List<Prize> prizes, Context context) {
            this.prizes = prizes;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the list shows no rows.
            return prizes == null ? 0 : prizes.size();
        }

        @Override
        public Object getItem(int i) {
            return prizes.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position, so ids are not stable if the list is reordered.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row is inflated only when there is no recycled view; the holder stored in the
            // tag lets recycled rows skip the findViewById lookups.
            if (view == null) {
                view = inflater.inflate(R.layout.register_item, null);
                holder = new ViewHolder();
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.picture = (ImageView) view.findViewById(R.id.image);
                holder.subTitle = (TextView) view.findViewById(R.id.sub_title);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            Prize prize = prizes.get(i);
            // Each field is set only when the prize is non-null and the value is non-blank; the
            // title goes through Html.fromHtml so markup in it renders as styled text, while the
            // content is shown as plain text.
            if (prize != null && !StringUtils.isBlank(prize.getTitle())) {
                holder.title.setText(Html.fromHtml(prize.getTitle()));
            }

            if (prize != null && !StringUtils.isBlank(prize.getContent())) {
                holder.subTitle.setText(prize.getContent());
            }

            if (prize != null && !StringUtils.isBlank(prize.getPicture())) {
                // The image is fetched through the ImageLoader singleton using the activity-wide
                // displayOptions, so repeated pictures come from its cache.
                ImageLoader.getInstance().displayImage(prize.getPicture(), holder.picture, displayOptions);
            }
            return view;
        }

        class ViewHolder {
            TextView title;
            TextView subTitle;
            ImageView picture;
        }
    }

    /**
     * Assigned in onCreate and read by the inner adapter, which reaches it through its enclosing
     * activity instance.
     */
    private DisplayImageOptions displayOptions;
}
