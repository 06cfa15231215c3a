/*
 * Routes the result of the trade-password change on MfTradePasswdStep3Activity. Error number zero
 * sends the refresh-account-info local broadcast and then picks the next screen from
 * activity.origin. The code 104304003 opens face detection. Any other value shows verifyModel.text
 * and then either closes the screen or resets the input for a retry. Each origin test checks for
 * null first, so a null origin falls through to the final account-settings branch.
 */
package com.dordavia.ui;

import android.content.Intent;

import com.dordavia.R;
import com.dordavia.ZRBAccountSetActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.service.BankCardChecker;
import com.dordavia.ui.demandappoint.DemandAppointActivity;
import com.dordavia.ui.mydemand.CreditRepayActivity;
import com.dordavia.ui.pay.RechargePreActivity;
import com.dordavia.ui.purchase.PurchaseActivity;
import com.dordavia.ui.sensetime.FaceDetectStep1Activity;
import com.dordavia.ui.withdraw.WithDrawPreActivity;
import com.dordavia.tradeverify.ChangeTradePasswordViewModel;

import rx.functions.Action1;

class TradePasswdStep3ResultAction implements Action1<ChangeTradePasswordViewModel.ChangePasswordResultEvent> {
        /**
         * The origin, from, activityClass, verifyModel and binding values are all read from this
         * activity when the result arrives, not captured earlier.
         */
        final MfTradePasswdStep3Activity activity;

        TradePasswdStep3ResultAction(MfTradePasswdStep3Activity activity) {
            this.activity = activity;
        }

        @Override
        public void call(ChangeTradePasswordViewModel.ChangePasswordResultEvent changePasswordResultEvent) {
            handleResult(changePasswordResultEvent);
        }

        public void handleResult(ChangeTradePasswordViewModel.ChangePasswordResultEvent event) {
            switch (event.getErrNo()) {
                // The broadcast goes out before the origin checks, so it is sent whichever screen
                // follows.
                case 0:     //重设交易密码返回
                      AppUtils.sendLocalBroadcast("com.zhenrongbao.refreshaccountnfo");
                        // The "recharge", "purchase", "demand_appoint" and "credit_repay" origins
                        // share one pattern: show a toast, open the matching screen with from set
                        // to "setpassword", and finish. "withdraw" does the same without the from
                        // extra.
                        if(activity.origin!=null && activity.origin.equals("recharge")){
                            activity.showToast("交易密码设置成功");
                            Intent in=new Intent();
                            in.setClass(activity, RechargePreActivity.class);
                            in.putExtra("from","setpassword");
                            activity.startActivity(in);
                            activity.finish();
                        }else if(activity.origin!=null && activity.origin.equals("withdraw")){
                            activity.showToast("交易密码修改成功");
                            Intent in=new Intent();
                            in.setClass(activity, WithDrawPreActivity.class);
                            activity.startActivity(in);
                            activity.finish();
                        }else if(activity.origin!=null && activity.origin.equals("EnterCashSubscriptionHelper.VALUE_ORIGIN")){
                            activity.showToast("交易密码修改成功");
                            // Without an activityClass only the toast and finish happen. With one,
                            // that class is brought forward with FLAG_ACTIVITY_CLEAR_TOP and the
                            // two forward extras set to 0 and 101.
                            if(activity.activityClass!=null){
                                Intent in=new Intent();
                                in.setClass(activity, activity.activityClass);
                                in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.putExtra("EnterCashSubscriptionHelper.KEY_RESULT_ACTIVITY_FORWARD",0);
                                in.putExtra("EnterCashSubscriptionHelper.KEY_REQUEST_ACTIVITY_FORWARD",101);
                                activity.startActivity(in);
                            }
                            activity.finish();
                        }else if(activity.origin!=null && activity.origin.equals("withdraw_one")){
                              activity.showToast("交易密码设置成功");
                              // This branch does not finish the activity; it hands off to a
                              // BankCardChecker that runs the withdraw bank-card check with origin
                              // account_withdraw and auto callback on.
                              BankCardChecker checker = new BankCardChecker(activity);
                              checker.setOrigin("account_withdraw");
                              checker.setAutoCallback(true);
                              checker.checkBankCardForWithdraw();
                        }else if(activity.origin!=null && activity.origin.equals("account")){
                            activity.showToast("交易密码重置成功");
                            // goToMain does the navigation here, and this branch calls no finish
                            // itself.
                            activity.goToMain();
                        }else if(activity.origin!=null && activity.origin.equals("purchase")){
                            activity.showToast("交易密码设置成功");
                            Intent in=new Intent();
                            in.setClass(activity, PurchaseActivity.class);
                            in.putExtra("from","setpassword");
                            activity.startActivity(in);
                            activity.finish();
                        }else if(activity.origin!=null && activity.origin.equals("demand_appoint")){
                            activity.showToast("交易密码设置成功");
                            Intent in=new Intent();
                            in.setClass(activity, DemandAppointActivity.class);
                            in.putExtra("from","setpassword");
                            activity.startActivity(in);
                            activity.finish();
                        }else if(activity.origin!=null && activity.origin.equals("credit_repay")){
                            activity.showToast("交易密码设置成功");
                            Intent in=new Intent();
                            in.setClass(activity, CreditRepayActivity.class);
                            in.putExtra("from","setpassword");
                            activity.startActivity(in);
                            activity.finish();
                        }else{
                            // Only the toast text depends on from: 10001 and 10003 each get their
                            // own message, and every other value gets the reset message. All three
                            // cases go to ZRBAccountSetActivity. For example, a null origin with
                            // from 10003 lands here and shows the set-password toast.
                            if(activity.from==10001){
                                activity.showToast("修改交易密码成功");
                            }else if(activity.from==10003){
                                activity.showToast("设置交易密码成功");
                            }else{
                                activity.showToast("重置交易密码成功");
                            }
                            //其他入口,返回账户信息页
                            Intent intent=new Intent();
                            intent.setClass(activity, ZRBAccountSetActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    break;
                case 104304003: //需要人脸验证
                    // The face-detection screen gets type 10007 and the current activity title;
                    // this screen stays open underneath.
                    Intent intent = new Intent();
                    intent.setClass(activity,FaceDetectStep1Activity.class);
                    intent.putExtra("type", 10007);
                    intent.putExtra("title", activity.getTitle().toString());
                    activity.startActivity(intent);
                    break;
                default:
                    activity.showToast(activity.verifyModel.text);
                    // After the toast, 10318 and 10302 close the screen. Any other code applies
                    // passwd_error_bg to the input, clears it and calls startDelayed so the user
                    // can retry.
                    if (event.getErrNo()==10318 || event.getErrNo()==10302) {
                        activity.finish();
                    }else{
                        activity.binding.passwordInput.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.passwd_error_bg));
                        activity.binding.passwordInput.setPassword("");
                        activity.startDelayed();
                    }
                    break;
            }
        }
    }
