/*
 * Supplies AdapterView rows for devices, each showing a display name and a last-used time, and
 * reuses row views through a holder kept in the view's tag.
 */
package com.dordavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.model.Device;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

public class DeviceAdapter extends BaseAdapter {
	private List<Device> devices;
	LayoutInflater inflater;

	public DeviceAdapter(List<Device> clients, Context ctx) {
		devices = clients;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null list counts as empty. getItem is only reached for positions below this count.
		return devices == null ? 0 : devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.device_item, null);

			holder = new DeviceViewHolder();
			holder.nameText = (TextView) convertView.findViewById(R.id.tv_device_name);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_update_time);
			convertView.setTag(holder);
		} else {
			holder = (DeviceViewHolder) convertView.getTag();
		}
		Device device = (Device) getItem(position);
		// A nickname counts as missing when StringUtils.isEmpty says so or when it is the literal
		// four-letter text "null". The row then shows the device name alone. Otherwise the
		// nickname is joined to the name.
		if(StringUtils.isEmpty(device.getD_nickname()) || "null".equals(device.getD_nickname())){
			holder.nameText.setText(device.getD_name());
		}else{
			holder.nameText.setText(device.getD_nickname() + "的" + device.getD_name());
		}
		// The update time goes through text into parseInt, so a value above 2147483647 throws
		// NumberFormatException before formatDate sees it.
		holder.timeText.setText("最近使用: " + TextFormatter.formatDate(Integer.parseInt(String.valueOf(device.getUpdate_time()))));
		return convertView;
	}

	static class DeviceViewHolder {
		TextView nameText;
		TextView timeText;
	}
}
