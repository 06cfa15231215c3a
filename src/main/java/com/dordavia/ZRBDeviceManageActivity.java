/*
 * Lists the devices verified for the logged-in account. onCreate sends a POST device-list request
 * and sets up the list with a divider header and footer. onResponse checks the reply's error code
 * and passes its data object to onData. The current device goes into its own text with an online
 * label, and every other device goes into deviceList for the adapter. A delete reply shows a toast
 * and fetches the list again. Back and close return to the home screen when the screen was opened
 * with from "getui".
 */
package com.dordavia;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.adapter.DeviceAdapter;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.model.Device;
import com.dordavia.callback.ApiResponse;
import com.dordavia.prefs.ListViewUtils;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.ToastUtil;
import com.dordavia.request.DeviceDeleteRequest;
import com.dordavia.request.DeviceListRequest;
import com.dordavia.request.HttpMethod;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZRBDeviceManageActivity extends BaseActivity implements View.OnClickListener {

    private TextView currentDeviceText;
    private TextView onlineLabel;

    /**
     * Shared by reference with DeviceAdapter, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    List<Device> deviceList;
    private DeviceAdapter deviceAdapter;
    /**
     * 已登录设备列表
     */
    private ListView deviceListView;
    private TextView otherDevicesLabel;

    private DeviceListRequest deviceRequest;
    /**
     * onData treats a reply as a delete result only when it is this same request object.
     */
    DeviceDeleteRequest deleteRequest;
    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zrbdevice_manage);
        from = getIntent().getStringExtra("from");
        initTitleBar();
        setActivityTitle("已验证设备");
        requestDevices();// 获取已验证设备列表信息
        deviceList = new ArrayList<>();
        deviceAdapter = new DeviceAdapter(deviceList, this);
        View line = LayoutInflater.from(this).inflate(R.layout.view_line, null);
        deviceListView.addHeaderView(line);
        deviceListView.addFooterView(LayoutInflater.from(this).inflate(R.layout.view_line, null));
        deviceListView.setAdapter(deviceAdapter);
        // Called again in onData whenever the rows change.
        ListViewUtils.setListViewHeight(deviceListView);

    }


    /**
     * 获取已经验证的设备
     */
    private void requestDevices() {
        if (deviceRequest == null) {
            deviceRequest = new DeviceListRequest();
            deviceRequest.setMethod(HttpMethod.POST);
            deviceRequest.addListener(this);
        }
        // readUser must return a stored user here, because its session key is read without a null
        // check.
        deviceRequest.putParam("session_key", ZRBV5App.getInstance().readUser().getSession_key());
        deviceRequest.send();
    }


    @Override
    public void initTitleBar() {
        super.initTitleBar();

        otherDevicesLabel = (TextView) this.findViewById(R.id.tv_other);

        deviceListView = (ListView) this.findViewById(R.id.list_devices);
        currentDeviceText = (TextView) this.findViewById(R.id.current_device);
        onlineLabel = (TextView) this.findViewById(R.id.tv_onlineuse);
        // Stays hidden until a reply marks some device as current.
        onlineLabel.setVisibility(View.INVISIBLE);
        deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
    }


    @Override
    public void onResponse(ApiResponse request, String text) {
        JSONObject o;
        try {
            o = new JSONObject(text);
            int errorNo = o.getInt("error_no");
            if (errorNo != 0) {
                if (errorNo == 10001) {
                    AppUtils.startLogin(this);
                    finish();
                    return;
                }
                String errorDes = o.getString("error_message");
                if (!StringUtils.isEmpty(errorDes)) {
                    showToast(errorDes);
                }
                return;
            }
        } catch (JSONException e) {
            return;
        }

        JSONObject dataObj = o.optJSONObject("data");
        if (null != dataObj) {
            onData(request, dataObj);
        }
    }

    @Override
    public void onData(ApiResponse request, JSONObject o) {
        if (request == deviceRequest) {
            // Cleared before the empty check, so an empty response drops the old rows but leaves the
            // labels unchanged.
            deviceList.clear();
            deviceAdapter.notifyDataSetChanged();
            JSONArray deviceArray = o.optJSONArray("device_list");

            if (null == deviceArray || deviceArray.length() == 0) {
                return;
            }

            JSONObject deviceObj;
            Device device;
            for (int i = 0; i < deviceArray.length(); i++) {
                device = new Device();
                deviceObj = deviceArray.optJSONObject(i);
                // Fields are read with opt methods, so missing values become "", 0 or false.
                device.setD_id(deviceObj.optString("id"));
                device.setD_nickname(deviceObj.optString("d_nickname"));
                device.setD_name(deviceObj.optString("d_name"));
                device.setPlatform(deviceObj.optInt("platform"));
                device.setIs_current(deviceObj.optBoolean("is_current"));
                device.setUpdate_time(deviceObj.optInt("update_time"));

                // The current device is not added to the list. Its label is nickname + "的" + name,
                // so "Home" and "Pad" give "Home的Pad". An empty nickname, or the literal text
                // "null", falls back to the name alone.
                if (deviceObj.optBoolean("is_current") == true) {
                    onlineLabel.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(deviceObj.optString("d_nickname")) && !"null".equals(deviceObj.optString("d_nickname"))) {
                        currentDeviceText.setText(deviceObj.optString("d_nickname") + "的" + deviceObj.optString("d_name"));
                    } else {
                        currentDeviceText.setText(deviceObj.optString("d_name"));
                    }
                } else {
                    deviceList.add(device);
                }

            }

            // If only the current device came back, the other-devices label and list are hidden
            // but keep their space, because INVISIBLE is used rather than GONE.
            if (deviceList.size() > 0) {
                otherDevicesLabel.setVisibility(View.VISIBLE);
                deviceListView.setVisibility(View.VISIBLE);
                deviceAdapter.notifyDataSetChanged();
                ListViewUtils.setListViewHeight(deviceListView);
            } else {
                otherDevicesLabel.setVisibility(View.INVISIBLE);
                deviceListView.setVisibility(View.INVISIBLE);
            }
        } else if (request == deleteRequest) {
            boolean status = o.optBoolean("status");
            // The success toast does not depend on the status field; the list is then reloaded.
            ToastUtil.makeToast(this, "设备删除成功").show();
            this.requestDevices();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is routed through close so that the "getui" check applies.
            this.close();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 返回上一个页面或者返回App的首页
     */
    @Override
    protected void close() {
        // from is read from the launching intent. Only the exact value "getui" opens the main
        // activity instead of the normal close.
        if (null != from && from.equals("getui")) {
            goHome();
        } else {
            super.close();
        }
    }

    public void goHome() {
        AppUtils.startMainActivity(this);
    }
}
