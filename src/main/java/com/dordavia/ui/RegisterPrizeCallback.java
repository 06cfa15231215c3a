/*
 * Retrofit callback for the registration-prize request that fills RegisterPrizeActivity's views
 * from the result. A successful HTTP response with errorNo 0 and non-null data shows the title,
 * tip and picture, enables the operate button and attaches a RegisterPrizeButtonClickListener.
 * Every other outcome puts a message in errorMsg, which is shown as a toast at the end.
 */
package com.dordavia.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dordavia.model.RegisterSuccessPrize;
import com.dordavia.net.ApiCallback;
import com.dordavia.net.ApiResult;
import com.dordavia.prefs.ToastUtil;

import retrofit.Response;
import retrofit.Retrofit;

class RegisterPrizeCallback extends ApiCallback<ApiResult<RegisterSuccessPrize>> {
        /**
         * Owning screen; its prizeTitle, prizeTip, prizePic, displayOptions and operateButton
         * fields are written directly from here.
         */
        final RegisterPrizeActivity activity;

        RegisterPrizeCallback(RegisterPrizeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Response<ApiResult<RegisterSuccessPrize>> response, Retrofit retrofit) {
            // The base ApiCallback handling runs before any view is touched.
            super.onResponse(response, retrofit);

            String errorMsg = "";
            RegisterSuccessPrize prize;
            if (response.isSuccess()) {
                ApiResult<RegisterSuccessPrize> result = response.body();
                if (result != null) {
                    // A non-zero errorNo uses the server's own message; if that message is empty,
                    // no toast appears at all.
                    if (result.getErrorNo() != 0) {
                        errorMsg = result.getErrorMessage();
                    } else {
                        prize = result.getData();
                        if (prize == null) {
                            errorMsg = "获取服务信息不成功, 请咨询真融宝客服";
                        } else {
                            String tmpTitle = prize.getTitle();
                            // The title and tip views are made visible only when their text is
                            // non-empty, so a missing field keeps whatever visibility the layout
                            // gave it.
                            if (!TextUtils.isEmpty(tmpTitle)) {
                                activity.prizeTitle.setText(tmpTitle);
                                activity.prizeTitle.setVisibility(View.VISIBLE);
                            }

                            String tmpTip = prize.getTip();
                            if (!TextUtils.isEmpty(tmpTip)) {
                                activity.prizeTip.setText(tmpTip);
                                activity.prizeTip.setVisibility(View.VISIBLE);
                            }

                            String prizeUrl = prize.getPicture_url();
                            // The picture url goes to ImageLoader as is and is loaded with the
                            // activity's display options.
                            ImageLoader.getInstance().displayImage(prizeUrl, activity.prizePic, activity.displayOptions);

                            // A response with data but no button config leaves the button text
                            // and url empty.
                            activity.operateButton.setEnabled(true);
                            // Both values are null when getButtonConfig() is null. A null text
                            // keeps the button's current label, and a null url sends the click to
                            // the main activity.
                            String buttonText = prize.getButtonConfig() == null ? null : prize.getButtonConfig().text;
                            String buttonUrl = prize.getButtonConfig() == null ? null : prize.getButtonConfig().url;
                            if (!TextUtils.isEmpty(buttonText)) {
                                activity.operateButton.setText(buttonText);
                            }

                            // The listener gets this callback rather than the activity and reaches
                            // the screen through its activity field.
                            activity.operateButton.setOnClickListener(new RegisterPrizeButtonClickListener(this, buttonUrl));
                        }
                    }
                } else {
                    errorMsg = "获取服务信息不成功, 请咨询真融宝客服";
                }
            } else {
                errorMsg = "获取服务信息不成功, 请咨询真融宝客服";
            }

            // Every branch reaches this check; an errorMsg still holding "" means success or an
            // empty server message.
            if (!TextUtils.isEmpty(errorMsg)) {
                Toast toast = ToastUtil.makeToast(activity, errorMsg);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        }
    }
