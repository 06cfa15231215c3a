/*
 * Broadcast receiver for MainActivity that keeps its tab fragments in step with app events. On
 * every broadcast it looks up the home, income, account and customer-service fragments again, then
 * picks a branch by the intent action: user change, show account, show home, message status,
 * account refresh, list refresh or unread message count. Each branch works on a fragment only when
 * it is non-null and added, and it calls back into the activity for tab switching, badges and
 * account data.
 */
package com.dordavia;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.collection.GrowingIO;
import com.dordavia.custom.MainTab;
import com.dordavia.entity.MessageStatus;
import com.dordavia.fragment.CustomerServiceFragment;
import com.dordavia.fragment.ProductFragment;
import com.dordavia.fragment.ZRBAccountFragment;
import com.dordavia.fragment.ZRBIncomeFragment;
import com.dordavia.prefs.AppPreferences;

class MainActivityReceiver extends BroadcastReceiver{

	final MainActivity activity;
	
	MainActivityReceiver(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Each fragment is found by a tag equal to its tab's title string, so any of them is null
		// until that tab's fragment exists.
		activity.productFragment = (ProductFragment) activity.findFragmentByTag(activity.getString(MainTab.HOME.getTitleRes()));
		activity.incomeFragment = (ZRBIncomeFragment) activity.findFragmentByTag(activity.getString(MainTab.INCOME.getTitleRes()));
		activity.accountFragment = (ZRBAccountFragment) activity.findFragmentByTag(activity.getString(MainTab.ACCOUNT.getTitleRes()));
		activity.customerServiceFragment = (CustomerServiceFragment) activity.findFragmentByTag(activity.getString(MainTab.CUSTOMER.getTitleRes()));
		
		//用户状态改变
		if(intent.getAction() == "com.zhenrongbao.userChange"){
			// The home fragment's refreshing flag is false when the home tab is showing and true
			// otherwise, and it is set before loadData runs.
			if(activity.productFragment != null && activity.productFragment.isAdded()){
				if(activity.tabHost.getCurrentTab() == MainTab.HOME.getIndex()){
					activity.productFragment.refreshing=false;
				}else{
					activity.productFragment.refreshing=true;
				}
				activity.productFragment.loadData();
			}
			if((activity.incomeFragment != null && activity.incomeFragment.isAdded())){
				// The income fragment reloads now only if its tab is current; otherwise the reload
				// is put off until the fragment becomes visible.
				if(activity.tabHost.getCurrentTab() == MainTab.INCOME.getIndex()){
					activity.incomeFragment.loadData();
				}else{
					activity.incomeFragment.refreshWhenVisible();
				}
			}
			if((activity.accountFragment != null && activity.accountFragment.isAdded())){
				activity.accountFragment.loadData();
			}
			if(activity.tabHost.getCurrentTab() == MainTab.INCOME.getIndex()){
				activity.updateIncomeTab();
			}
			// The unread count is computed by the activity and then pushed to the account
			// fragment's badge, along with an invitation refresh.
			long unread=activity.updateUnreadCount();
			if(activity.accountFragment != null && activity.accountFragment.isAdded()){
				activity.accountFragment.setMessageBadge(unread);
				activity.accountFragment.updateInvitation();
			}
			activity.refreshUserState();
			activity.loadAccountData();
			// The analytics user_id is set to the sequence id while logged in and to null after
			// logout, which clears it.
			GrowingIO.getInstance().setCS1("user_id", ZRBV5App.getInstance().isLoggedIn() ? ZRBV5App.getInstance().readUser().getSequence_id() : null);
		}else if(intent.getAction() == "com.zhenrongbao.seeAccount"){
			//用户查看
			activity.tabHost.setCurrentTab(MainTab.INCOME.getIndex());
			// The tab switch above always happens, but the income and account data reload only
			// when the income fragment is already added.
			if((activity.incomeFragment != null && activity.incomeFragment.isAdded())){
				activity.incomeFragment.loadData();
				activity.loadAccountData();
			}
		}else if(intent.getAction() == "com.zhenrongbao.seeHome"){
			activity.tabHost.setCurrentTab(MainTab.HOME.getIndex());
			if((activity.productFragment != null && activity.productFragment.isAdded())){
				activity.productFragment.loadData();
			}
		}else if(intent.getAction() == "com.zhenrongbao.getmessageids"){
			//消息状态改变
			MessageStatus ms=(MessageStatus) AppPreferences.getInstance().getObject("messageStatus");
			// With no stored message status, neither the activity badge nor the customer-service
			// badges are updated.
			if(ms!=null){
				activity.updateMessageBadge(ms);
				if(activity.customerServiceFragment != null && activity.customerServiceFragment.isAdded()){
					activity.customerServiceFragment.updateMessageBadges();
				}
			}
		}else if(intent.getAction() == "com.zhenrongbao.refreshaccountnfo"){
			//刷新用户信息
			if((activity.accountFragment != null && activity.accountFragment.isAdded())){
				activity.accountFragment.loadData();
			}
		}else if(intent.getAction() == "com.zhenrongbao.notifyrecyclerview"){
			//刷新列表
			if((activity.productFragment != null && activity.productFragment.isAdded())){
				activity.productFragment.refreshList();
			}
		}else if(intent.getAction() == "com.zhenrongbao.mymessageniinfo"){
			// Updates the same unread badge as the user-change branch, but leaves the invitation
			// alone.
			long unread=activity.updateUnreadCount();
			if(activity.accountFragment != null && activity.accountFragment.isAdded()){
				activity.accountFragment.setMessageBadge(unread);
			}
		}
	}
}
