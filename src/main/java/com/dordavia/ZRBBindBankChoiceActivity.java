/*
 * Lets the user pick a bank from a list. onCreate sets up the list with an adapter over the shared
 * bankNames list, attaches the click listener and posts a bank list request with the stored
 * session key. onData replaces the list contents with the key names of the response's "banklist"
 * object and refreshes the adapter; a malformed response shows a failure toast. loadDefaultBanks
 * fills in a fixed list of names instead.
 */
package com.dordavia;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dordavia.request.BankListRequest;
import com.dordavia.request.HttpMethod;
import com.dordavia.callback.ApiResponse;
import com.dordavia.prefs.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZRBBindBankChoiceActivity extends com.dordavia.base.BaseActivity {
	private ListView listView;
	private BankListRequest bankListRequest;
	private BankListAdapter adapter;

	/**
	 * Backing list that BankListAdapter reads. onCreate creates it before the adapter is attached,
	 * so getItem has a list to read.
	 */
	List<String> bankNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbbind_bank_choice);
		initTitleBar();
		setActivityTitle("选择银行");
		listView=(ListView)findViewById(R.id.list_bank);
		bankNames=new ArrayList<String>();

		adapter=new BankListAdapter(this);
		listView.setAdapter(adapter);
		setItemClickListener();
		requestBankList();
	}

	public void requestBankList() {
		// The request object is created once and reused, and each call adds the session key before
		// sending.
		if (bankListRequest == null) {
			bankListRequest = new BankListRequest();
			bankListRequest.setMethod(HttpMethod.POST);
			bankListRequest.setListener(this);
		}
		bankListRequest.addParam("session_key", AppPreferences.getInstance().getSessionKey());
		bankListRequest.send();
	}

	@Override
	public void onData(ApiResponse task, JSONObject data) {
		try {
			// Only the key names of "banklist" are kept, in iterator order; the values are
			// ignored. For example {"banklist":{"A":1,"B":2}} gives A and B. If "banklist" is
			// missing, this throws before clear runs, so the old list stays.
			JSONObject bankData=data.getJSONObject("banklist");
			bankNames.clear();
			Iterator<?> it=bankData.keys();
			List<String> datas=new ArrayList<String>();
			while (it.hasNext()) {
				bankNames.add(it.next().toString());
			}

			adapter.notifyDataSetChanged();

		} catch (JSONException e) {
			showToast("请求失败");
		}
	}

	//暂时的一个假数据
	public void loadDefaultBanks() {
		// Points bankNames at a new list. The adapter reads the field on each call, so it shows
		// these names after its next refresh.
		bankNames=new ArrayList<String>();
		bankNames.add("工商银行");
		bankNames.add("农业银行");
		bankNames.add("中国银行");
		bankNames.add("中国建设银行");
		bankNames.add("招商银行");
		bankNames.add("浦发银行");
		bankNames.add("光大银行");
		bankNames.add("平安银行");
		bankNames.add("华夏银行");
		bankNames.add("兴业银行");
		bankNames.add("中信银行");
		bankNames.add("储蓄银行");
	}

	public void setItemClickListener() {
		listView.setOnItemClickListener(new BankItemClickListener(this));
	}

	/**
	 * Reads bankNames from the outer activity on every call rather than keeping its own copy.
	 */
	final class BankListAdapter extends BaseAdapter{

	    class ViewHolder{
	        TextView nameView;  
	    }
	  
	    LayoutInflater inflater;  
	      
	    public BankListAdapter(Context context){  
	        this.inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
	    }  
	      
	    @Override  
	    public int getCount() {  
	        // A null list counts as empty.
	        return bankNames == null ? 0 : bankNames.size();
	    }  
	  
	    @Override  
	    public Object getItem(int position) {  
	        return bankNames.get(position);  
	    }  
	  
	    @Override  
	    public long getItemId(int position) {  
	        return position;  
	    }  
	  
	    @Override  
	    public View getView(int position, View convertView, ViewGroup parent) {  
	        ViewHolder viewHolder; 
	          
	        // Rows are recycled: a row is inflated, and its text view cached in a ViewHolder tag,
	        // only when no old row is offered; otherwise the cached view is reused.
	        if(convertView==null){  
	            convertView=inflater.inflate(R.layout.bank_item, null);  
	              
	            viewHolder=new ViewHolder();  
	            viewHolder.nameView = (TextView)convertView.findViewById(R.id.tv_bankname);  
	            convertView.setTag(viewHolder);  
	        }else{  
	           viewHolder=(ViewHolder)convertView.getTag();  
	        }  
	        String bankName=(String)getItem(position);  
	          
	        viewHolder.nameView.setText(bankName);  
	        return convertView;
	    }  
	  
	}

}
