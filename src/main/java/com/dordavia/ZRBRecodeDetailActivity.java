/*
 * Shows one trading record. The record comes either from a URI whose "id" query parameter is
 * non-empty, in which case it is fetched through FinanceApi and handed to TradingRecordCallback,
 * or from a serialized TradingRecord in the "record_info" extra, which is shown right away.
 * showRecord maps the record into the text views, picks the status icon from its state, and merges
 * source or tip with the remark into one text.
 */
package com.dordavia;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.net.ApiClient;
import com.dordavia.net.FinanceApi;
import com.dordavia.model.TradingRecord;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;

public class ZRBRecodeDetailActivity extends BaseActivity {
	TradingRecord record ;
	private TextView amountText;
	private TextView typeText;
	private TextView feeText;
	private TextView leftAmountText;
	private TextView timeText;
	private TextView orderNoText;
	private TextView fromText;
	private TextView statusText;
	private View topLine;
	private View bottomLine;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbrecode_detail);
		initTitleBar();
		setActivityTitle("交易详情");
		Intent intent = getIntent();
		if(intent.getData() != null &&
				!TextUtils.isEmpty(intent
						.getData()
						.getQueryParameter("id")) ){
			// Only emptiness is checked, so a non-numeric id such as "abc" makes parseInt throw
			// NumberFormatException.
			int tradeId = Integer.parseInt(intent
					.getData()
					.getQueryParameter(
							"id"));
			loadRecord(tradeId);
		}else{
			// A missing extra leaves record null, so showRecord does nothing and the layout
			// defaults remain.
			record = (TradingRecord)intent.getSerializableExtra("record_info");
			showRecord();
		}
		
		
	}



	final void showRecord() {
		if(record != null ){
			typeText.setText(record.getTitle());
			amountText.setText("￥"+TextFormatter.formatGroupedDecimal(record.getAmount()));//交易金额
			timeText.setText(record.getDate());
			feeText.setText("￥"+TextFormatter.formatGroupedDecimal(record.getPoundage()));
			// A negative remainder shows "-" instead of an amount; for example, -1 shows "-",
			// while 0 shows ￥ followed by the formatted zero.
			if(record.getRemainder()<0){
				leftAmountText.setText("-");
			}else{
				leftAmountText.setText("￥"+TextFormatter.formatGroupedDecimal(record.getRemainder()));
			}
			orderNoText.setText(String.valueOf(record.getOrderNum()));
			statusText.setText(record.getStatusText());
			int resId ;
			// States 0 and 3 share the waiting icon and 1 gets the success icon. Every other value
			// gets the failure icon plus a red status color.
			switch (record.getState()) {
			case 1://成功
				resId = R.drawable.zrb_icon_record_success;
				break;
			case 0:
			case 3://处理中
				resId = R.drawable.zrb_icon_record_waiting;
				break;
			default://失败
				resId = R.drawable.zrb_icon_record_fail;
				statusText.setTextColor(Color.parseColor("#ff5262"));
				break;
			}
			Drawable drawable = getResources().getDrawable(resId);
			// setCompoundDrawables draws nothing without bounds, so the bounds are set to the
			// drawable's minimum size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			statusText.setCompoundDrawables(drawable, null, null, null);
			if(
					(!StringUtils.isEmpty(record.getFrom_source())) ||
					(!StringUtils.isEmpty(record.getTip()))
					){
				// When both exist, the source is shown instead of the tip.
				fromText.setText(StringUtils.isEmpty(record.getFrom_source())?record.getTip():record.getFrom_source());
				fromText.setVisibility(View.VISIBLE);
				topLine.setVisibility(View.VISIBLE);
				bottomLine.setVisibility(View.VISIBLE);
			}
			if(!StringUtils.isEmpty(record.getRemark())){
				// The remark is appended on a new line after any source or tip text, or stands
				// alone. For example, source "A" and remark "B" give "A\n备注: B".
				String tmp = fromText.getText().toString();
				fromText.setText(
						StringUtils.isEmpty(tmp)?
								"备注: "+record.getRemark():
									tmp +"\n备注: "+record.getRemark()
							);
				fromText.setVisibility(View.VISIBLE);
				topLine.setVisibility(View.VISIBLE);
				bottomLine.setVisibility(View.VISIBLE);
				
			}
		}
	}

	@Override
	public void initTitleBar() {
		super.initTitleBar();
		amountText = (TextView)this.findViewById(R.id.tv_trade_amount);
		typeText = (TextView)this.findViewById(R.id.tv_trade_type);
		feeText = (TextView)this.findViewById(R.id.tv_trade_fee);
		leftAmountText = (TextView)this.findViewById(R.id.tv_trade_leftamount);
		orderNoText = (TextView)this.findViewById(R.id.tv_trade_no);
		fromText = (TextView)this.findViewById(R.id.tv_trade_from);
		statusText = (TextView)this.findViewById(R.id.tv_trade_status);
		timeText = (TextView)this.findViewById(R.id.tv_trade_time);
		topLine = findViewById(R.id.three_line_top);
		bottomLine = findViewById(R.id.three_line_bottom);
	}
	
	private void loadRecord(int id){
		// The loading indicator is shown before the asynchronous call. The reply goes to
		// TradingRecordCallback, which is built with this activity.
		showLoading();
		ApiClient
				.getInstance()
				.createService(FinanceApi.class)
				.getTradeRecordBySerialId(id)
				.enqueue(new TradingRecordCallback(this));
	}

}
