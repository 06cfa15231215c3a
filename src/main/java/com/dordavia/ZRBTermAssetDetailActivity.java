/*
 * Shows one term asset and lets the user change its compound mode. The TermItem comes from the
 * launching intent's extras, or from an asynchronous API call when the intent's data carries an id
 * query parameter. bindTerm and fillTerm put its fields into the views and seed compoundStatus.
 * The operate label opens a popup whose listeners get this activity, and requestCompoundChange
 * posts compoundStatus for the record. onResponse then updates the label and expiry views and
 * broadcasts the change locally with the item's list position.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.OperatePopupWindow;
import com.dordavia.request.HttpMethod;
import com.dordavia.request.PostRecordRequest;
import com.dordavia.model.TermItem;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.TimeUtils;
import com.dordavia.callback.ApiResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *定期资产的详情
 */
public class ZRBTermAssetDetailActivity extends BaseActivity implements View.OnClickListener{


	private TextView dateInterestEnd, duration, desc, customTermTag, expireTime;
	private ImageView expireIcon, interestEndIcon, interestIcon;

	private TextView operateView, tvTermType, tvTermAmount,
			tvExpectAmount, tvDateBuy, tvDateExpire, tvTermNo,
			tvRateNumber, tvDateInterest;

	TermItem term;
	/**
	 * List position passed in by the launcher and echoed in the change broadcast; it is -1 when
	 * the extra is missing.
	 */
	private int itemPos;


	private PostRecordRequest detailRequest;

	OperatePopupWindow operatePopup;

	/**
	 * Mode sent by requestCompoundChange. bindTerm seeds it from the term, and a successful reply
	 * writes it back into the term.
	 */
	int compoundStatus;

	/**
	 * Both listeners are built at field initialization with this activity and handed to the popup
	 * in onCreate.
	 */
	private View.OnClickListener popupClickListener = new TermAssetSubmitClickListener(
			this);

	private RadioGroup.OnCheckedChangeListener modeCheckListener = new TermAssetModeCheckListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbterm_asset_detail);
		initTitleBar();
		setActivityTitle("定期资产详情");
		operatePopup = new OperatePopupWindow(this, popupClickListener,
				modeCheckListener);
		MobclickAgent.onEvent(this, "DQ_Detail");
		Intent intent = getIntent();
		// A data URI with a non-empty id takes precedence over the extras, and the id must parse
		// as an int; that branch does not call bindTerm here.
		if(intent.getData() != null && !TextUtils.isEmpty(intent.getData().getQueryParameter("id"))) {
			loadTermById(Integer.parseInt(intent.getData().getQueryParameter("id")));
		}else {
			term = (TermItem)intent.getSerializableExtra("term");
			itemPos = intent.getIntExtra("IncomeViewModel.EXTRA_KEY_ITEM_POS", -1);
			bindTerm();
		}
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		operateView = (TextView) findViewById(R.id.tv_operate);
		tvTermType = (TextView) findViewById(R.id.tv_term_type);
		tvTermAmount = (TextView) findViewById(R.id.tv_term_amount);
		tvExpectAmount = (TextView) findViewById(R.id.tv_expect_amount);
		tvDateBuy = (TextView) findViewById(R.id.tv_date_buy);
		tvDateExpire = (TextView) findViewById(R.id.tv_date_expire);
		tvTermNo = (TextView) findViewById(R.id.tv_term_no);
		tvRateNumber = (TextView) findViewById(R.id.tv_rate_number);
		tvDateInterest = (TextView) findViewById(R.id.tv_date_interest);
		dateInterestEnd = (TextView) findViewById(R.id.tv_date_interestend);
		duration = (TextView) findViewById(R.id.tv_duration);
		desc = (TextView) findViewById(R.id.tv_desc);
		customTermTag = (TextView) findViewById(R.id.tv_custom_term);
		customTermTag.setVisibility(View.GONE);
		expireIcon = (ImageView) findViewById(R.id.iv_expire);
		interestEndIcon = (ImageView) findViewById(R.id.iv_interestend);
		expireTime = (TextView) findViewById(R.id.tv_term_erpiretime);
		interestIcon = (ImageView) findViewById(R.id.iv_interest);

	}

	final void bindTerm(){

		// A null term, status 1 or pid 21 strips the label's compound drawables and attaches no
		// click listener, so the popup cannot be opened from the label.
		if (term == null || term.getStatus() == 1
				|| term.getPid() == 21) {
			operateView.setCompoundDrawables(null, null, null, null);
		} else {
			operateView.setOnClickListener(this);
		}
		if(term !=null ) {
			if(term.getPid() == 21) {
				operateView.setEnabled(false);
			}
			// Puts the popup's checked mode and compoundStatus in step with the term before the
			// user changes anything.
			operatePopup.selectMode(term.getCompound_status());
			compoundStatus = term.getCompound_status();

			fillTerm(term);
		}
	}

	public void fillTerm(TermItem term) {
		tvTermType.setText(term.getProduct_name());
		tvTermAmount.setText("\uffe5"+ TextFormatter.formatGroupedDecimal(term.getAmount()));
		tvExpectAmount.setText("\uffe5" + TextFormatter.formatGroupedDecimal(term.getExpect_profit()));
		tvDateBuy.setText(TextFormatter.formatDate(term.getTime()));
		tvDateExpire.setText(TextFormatter.formatDate(term.getEnd_time()));
		tvTermNo.setText(String.valueOf(term.getSerial_id()));
		// A rate of 0.085 is passed to the formatter as 8.5, and a percent sign is added.
		tvRateNumber.setText(TextFormatter.formatFloorAlt2(term.getActural_rate()*100)+"%");
		tvDateInterest.setText(TextFormatter.formatDate(term.getProfit_start_date()));
		dateInterestEnd.setText(TextFormatter.formatDate(term.getProfit_end_date()));
		duration.setText(String.valueOf(term.getDuration())+"天");
		desc.setText(term.getDescribe_text());

		// Only mode 2 hides the expiry icon, label and date here. Modes 0 and 1 leave them as the
		// layout set them, and any other value leaves the operate label unchanged.
		switch (term.getCompound_status()) {
			case 0:
				operateView.setText("本金和收益转到余额");
				break;
			case 1:
				operateView.setText("本金复投");
				break;
			case 2:
				operateView.setText("本金和收益复投");
				hideExpireViews();
				break;
		}
		// Each timeline icon gets one drawable once the current time has reached its date and the
		// other drawable before that, comparing against the same values the dates above are
		// formatted from.
		if (TimeUtils.currentTime() >= term
				.getProfit_end_date()) {
			interestEndIcon.setImageResource(R.drawable.zrb_v5_term_bule);
		} else {
			interestEndIcon.setImageResource(R.drawable.zrb_v5_term_black);
		}
		if (TimeUtils.currentTime() >= term
				.getEnd_time()) {
			expireIcon.setImageResource(R.drawable.zrb_v5_term_bule);
		} else {
			expireIcon.setImageResource(R.drawable.zrb_v5_term_black);
		}
		if (TimeUtils.currentTime() >= term
				.getProfit_start_date()) {
			interestIcon.setImageResource(R.drawable.zrb_v5_term_bule);
		} else {
			interestIcon.setImageResource(R.drawable.zrb_v5_term_black);
		}
		if (term.getPid() == 21) {
			customTermTag.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Hides the same three views that showExpireViews restores; onResponse chooses between the two
	 * by the new mode.
	 */
	public void hideExpireViews() {
		expireIcon.setVisibility(View.GONE);
		expireTime.setVisibility(View.GONE);
		tvDateExpire.setVisibility(View.GONE);
	}

	public void showExpireViews() {
		expireIcon.setVisibility(View.VISIBLE);
		expireTime.setVisibility(View.VISIBLE);
		tvDateExpire.setVisibility(View.VISIBLE);
	}


	/**
	 * Requires term to be set, since it reads term.getId(). The request is built once with this
	 * activity as listener; each call adds the session token, the record id and compoundStatus as
	 * complex_status, then sends.
	 */
	public void requestCompoundChange() {
		if (detailRequest == null) {
			detailRequest = new PostRecordRequest();
			detailRequest.setMethod(HttpMethod.POST);
			detailRequest.addListener(this);
		}

		detailRequest.putParam("session_key", AppPreferences.getInstance()
				.getUToken());
		detailRequest.putParam("record_id", String.valueOf(term.getId()));
		detailRequest
				.putParam("complex_status", String.valueOf(compoundStatus));
		detailRequest.send();
	}



	@Override
	@SuppressLint("NewApi")
	public void onResponse(ApiResponse request, String response) {
		try {
			JSONObject json = new JSONObject(response);
			// On success the label and expiry views follow the new mode, the term keeps that mode,
			// and a local broadcast carries itemPos and the mode so a receiver can update that
			// row. Otherwise the server's error_message is shown, and a reply that is not valid
			// JSON shows a generic failure toast.
			if (json.getInt("error_no") == 0) {
				showToast("修改复投模式成功");
				switch (compoundStatus) {
					case 0:
						operateView.setText("本金和收益转到余额");
						showExpireViews();
						break;
					case 1:
						operateView.setText("本金复投");
						showExpireViews();
						break;
					case 2:
						operateView.setText("本金和收益复投");
						hideExpireViews();
						break;
				}

				term.setCompound_status(compoundStatus);
				Intent intent = new Intent("IncomeViewModel.ACTION_TERM_ITEM_CHANGE");
				intent.putExtra("IncomeViewModel.EXTRA_KEY_ITEM_POS", itemPos);
				intent.putExtra("IncomeViewModel.EXTRA_KEY_ITEM_COMPOUND_STATUS",compoundStatus);
				LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
			} else {
				showToast(json.getString("error_message"));
			}
		} catch (JSONException e) {
			showToast("修改复投模式失败");
		}
	}

	@Override
	@Instrumented
	public void onClick(View view) {
		VdsAgent.onClick(this, view);
		switch (view.getId()) {

			case R.id.common_question:
				AppUtils.startWebViewByType(this,"term");
				MobclickAgent.onEvent(this, "DQ_Qa");
				break;
			case R.id.tv_operate:
			{
				OperatePopupWindow popup = this.operatePopup;
				View anchor = findViewById(R.id.main);
				// The popup is shown at the bottom center of the main layout. When it is a
				// PopupWindow, the call goes through the analytics agent, which receives the
				// popup, the anchor and the position.
				if (!(popup instanceof PopupWindow)) {
					popup.showAtLocation(anchor,
							Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
					break;
				}
				VdsAgent.showAtLocation(popup, anchor,
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
				break;
			}

            case R.id.term_protocal:
				// Opens the agreement only when a term is present and has a non-empty URL;
				// otherwise the tap does nothing.
				if(term != null && !TextUtils.isEmpty(term.getAgreement_url())) {
					AppUtils.startWebViewByUrl(this, term.getAgreement_url());
				}
                break;
		}

	}

	/**
	 * Shows the loading indicator first, then enqueues the lookup, whose callback receives this
	 * activity.
	 */
	private void loadTermById(int id) {
		showLoading();
		ApiClient.getInstance().createService(FinanceApi.class).getTermRecordBySerialId(id).enqueue(new TermItemResponseCallback(this));
	}

}
