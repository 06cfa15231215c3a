/*
 * Lets the user change the phone number tied to a bank card or switch to a new card, with the path
 * chosen by the "type" intent extra. onCreate builds both view models from the intent extras,
 * subscribes to three RxBus event types and wires the picker clicks. onResume then fills in the
 * card from the "verfyBank" extra for type 10001, or asks BankCardBindModel to load the bank list
 * for type 10003. Loaded banks live in viewModel.banks, which the lazily built popup's adapter
 * reads on every call. Events and errors go to listener objects built with this activity, and
 * close stops the verify model's countdown.
 */
package com.dordavia.ui.mybank;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dordavia.R;
import com.dordavia.base.BaseActivity;
import com.dordavia.databinding.ActivityBankOrMobileChangeBinding;
import com.dordavia.entity.Bank;
import com.dordavia.rx.RxBus;
import com.dordavia.bankcard.BankCardBindModel;
import com.dordavia.cardverify.BankCardVerifyViewModel;

import java.util.List;

public class BankOrMobileChangeActivity extends BaseActivity implements View.OnClickListener{
    ActivityBankOrMobileChangeBinding binding;
    /**
     * Read with a default of 10001, so a caller that omits "type" gets the phone-change title and
     * card prefill.
     */
    int type;
    BankCardVerifyViewModel cardVerifyViewModel;

    BankCardBindModel viewModel;
    private DisplayImageOptions imageOptions;

    ListView bankListView;
    BankListAdapter bankAdapter;
    Bank selectedBank = null;
    /**
     * Stays null until the first showBankPopup call, which builds the popup once; later calls
     * reuse it.
     */
    PopupWindow bankPopup = null;
    View popupContent;
    boolean hasPassedFace = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_or_mobile_change);
        initTitleBar();
        type = getIntent().getIntExtra("type", 10001);
        hasPassedFace = getIntent().getBooleanExtra("hasPassedFace", false);
        // Built before setBankModel so the binding never receives a null model; the face token is
        // copied in afterwards.
        viewModel = new BankCardBindModel(type, hasPassedFace);

        binding.setBankModel(viewModel);
        // The token is copied only when the caller marked face verification as passed; otherwise
        // faceVerifyToken keeps whatever the model set.
        if (hasPassedFace) {
            viewModel.faceVerifyToken = getIntent().getStringExtra("face_verify_token");
        }
        // The second constructor argument is 11 for type 10001 and 8 for any other type, 10003
        // included; BankCardVerifyViewModel decides what it means.
        if (type == 10001) {
            cardVerifyViewModel = new BankCardVerifyViewModel(this, 11, type);
        } else {
            cardVerifyViewModel = new BankCardVerifyViewModel(this, 8, type);
        }
        binding.setViewModel(cardVerifyViewModel);

        // Subscribed in onCreate, ahead of onResume, which is where loadBankList is first called.
        subscribeEvents();

        // All four views go to onClick, which handles them the same way.
        binding.layoutSelectBank.setOnClickListener(this);
        binding.editBank.setOnClickListener(this);
        binding.rightSelectBank.setOnClickListener(this);
        binding.btnSelectBank.setOnClickListener(this);

        // One options object is shared by every list row; memory and disk caching let logos be
        // reused when rows are recycled.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume runs on every return to this screen, so the prefill and loadBankList repeat
        // each time.
        if (type == 10001) {
            setActivityTitle("更换预留手机号");

            // This is com.dordavia.model.Bank, not the imported entity Bank; MyBankActivity puts
            // it under the same "verfyBank" key.
            com.dordavia.model.Bank bank = (com.dordavia.model.Bank)getIntent().getSerializableExtra("verfyBank");
            if (bank != null) {
                binding.editBank.setText(bank.getName());
                binding.editName.setText(bank.getBankcard_number());
                // The card comes from the extra, so the number field is locked and the picker
                // button is hidden.
                binding.editName.setEnabled(false);
                binding.btnSelectBank.setVisibility(View.GONE);

                // The same bank details go into both view models so that verification and binding
                // use matching values.
                cardVerifyViewModel.bankType = bank.getBank_type();
                cardVerifyViewModel.cardNumber = bank.getBankcard_number();
                viewModel.bankType = bank.getBank_type();
                viewModel.bankName = bank.getName();
                viewModel.bankcardNumber = bank.getBankcard_number();
            }
        } else if (type == 10003) {
            setActivityTitle("更换新银行卡");

            viewModel.loadBankList();
        }
    }

    /**
     * Each subscription is added to BaseActivity's compositeSubscription, and each pairs an event
     * listener with an error listener built with this activity.
     */
    private void subscribeEvents() {
        compositeSubscription.add(RxBus.getInstance()
                .toObservable(BankCardBindModel.BankCardChangedEvent.class)
                .subscribe(new BankInfoUpdateListener(this),
                        new BankChangeErrorListener(this)));

        compositeSubscription.add(RxBus.getInstance()
                .toObservable(BankCardBindModel.BankListLoadedEvent.class)
                .subscribe(new BankListLoadListener(this),
                        new BankListErrorListener(this)));

        compositeSubscription.add(RxBus.getInstance()
                .toObservable(BankCardBindModel.BindResultEvent.class)
                .subscribe(new BankSubmitResultListener(this),
                        new BankChangeFailureListener(this)));
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.layout_select_bank:
            case R.id.edit_bank:
            case R.id.right_select_bank:
            case R.id.btn_select_bank:
                // The picker opens only when banks are loaded and there are at least two; with a
                // null, empty or one-item list the click does nothing.
                if(viewModel.banks != null) {
                    if (viewModel.banks.size() > 1) {
                        showBankPopup();
                    }
                }
                break;
        }
    }

    private void showBankPopup() {
        if (bankPopup == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the size is set on the PopupWindow itself below.
            popupContent = inflater.inflate(R.layout.select_bank_popwindow, null);
            bankListView = (ListView) popupContent.findViewById(R.id.list_bank);
            bankAdapter = new BankListAdapter(this);
            bankListView.setAdapter(bankAdapter);
            bankListView.setOnItemClickListener(itemClickListener);
            bankPopup = new PopupWindow(this);
            bankPopup.setContentView(popupContent);
            // The width is taken from the anchor row when the popup is first built and is not
            // updated on later opens.
            bankPopup.setWidth(binding.layoutSelectBank.getWidth());
            WindowManager wm = getWindowManager();

            int[] xy = new int[2];
            binding.editName.getLocationOnScreen(xy);
            int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            bankPopup.setHeight(mHeight);
            bankPopup.setFocusable(true);
            bankPopup.setOutsideTouchable(false);
            // A transparent background gives the popup window a background drawable while keeping
            // the layout's own look.
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            bankPopup.setBackgroundDrawable(dw);
            bankPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            bankPopup.setOnDismissListener(new BankPickerDismissListener(this));

        }
        // The already-showing check stops repeated taps from trying to show the popup again.
        if (!bankPopup.isShowing()) {
            PopupWindow popupWindow = bankPopup;
            LinearLayout viewAnchor = binding.layoutSelectBank;
            if(!(popupWindow instanceof PopupWindow)) {
                popupWindow.showAsDropDown(viewAnchor, 0, 2);
            } else {
                // Drops down from the select row with x offset 0 and 2 pixels below it; the call
                // goes through VdsAgent with the same arguments.
                VdsAgent.showAsDropDown(popupWindow, viewAnchor, 0, 2);
            }
            // Swaps the button to its close icon while the list is open.
            binding.btnSelectBank.setImageDrawable(getResources().getDrawable(R.drawable.zrb_select_bank_close));
        }
    }

    /**
     * Keeps no list of its own and reads viewModel.banks on every call, so the rows follow
     * whatever list the model holds at the time.
     */
    final class BankListAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public BankListAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // A null list gives zero rows, so the ListView asks for no items before the list is
            // loaded.
            return (viewModel.banks == null) ? 0 : viewModel.banks.size();
        }

        @Override
        public Object getItem(int position) {
            return viewModel.banks.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids are not stable across list reloads.
            return position;
        }

        /**
         * Caches the four child views on the row so findViewById runs once per inflated row, not
         * on every bind.
         */
        class BankItemHolder {
            TextView nameView;
            ImageView logoView;
            TextView tag1View;
            TextView tag2View;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BankItemHolder bankItemHolder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bank_item_new, null);
                bankItemHolder = new BankItemHolder();
                bankItemHolder.nameView = (TextView) convertView.findViewById(R.id.tv_bankname);
                bankItemHolder.logoView = (ImageView) convertView.findViewById(R.id.logo_image);
                bankItemHolder.tag1View = (TextView) convertView.findViewById(R.id.bank_tag1);
                bankItemHolder.tag2View = (TextView) convertView.findViewById(R.id.bank_tag2);

                convertView.setTag(bankItemHolder);
            } else {
                bankItemHolder = (BankItemHolder)convertView.getTag();
            }

            Bank bank = (Bank)getItem(position);
            bankItemHolder.nameView.setText(bank.getBankName());
            bankItemHolder.logoView.setTag(bank.getIcon());
            List<String> tags = bank.getTag();
            // Each branch sets both visibilities because recycled rows keep their old state. Tags
            // ["A"] show tag1 "A" and hide tag2, and any tags past the second are not shown.
            if (tags != null && tags.size() > 0) {
                bankItemHolder.tag1View.setText(tags.get(0));
                bankItemHolder.tag1View.setVisibility(View.VISIBLE);
                if (tags.size() > 1) {
                    bankItemHolder.tag2View.setText(tags.get(1));
                    bankItemHolder.tag2View.setVisibility(View.VISIBLE);
                } else {
                    bankItemHolder.tag2View.setVisibility(View.GONE);
                }
            } else {
                bankItemHolder.tag1View.setVisibility(View.GONE);
                bankItemHolder.tag2View.setVisibility(View.GONE);
            }
            // Loads the logo asynchronously using the shared cache options.
            ImageLoader.getInstance().displayImage(bank.getIcon(), bankItemHolder.logoView, imageOptions);

            return convertView;
        }
    }

    /**
     * Created when the activity instance is, and attached to the list inside showBankPopup.
     */
    AdapterView.OnItemClickListener itemClickListener = new BankItemClickListener(this);

    @Override
    protected void close() {
        super.close();

        //stop timer
        if (cardVerifyViewModel.countdownSubscription != null && !cardVerifyViewModel.countdownSubscription.isUnsubscribed()) {
            cardVerifyViewModel.countdownSubscription.unsubscribe();
        }
    }
}
