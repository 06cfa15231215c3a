package com.dordavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.entity.Notice;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

public class NoticeAdapter extends BaseAdapter {
	private List<Notice> notices;
	private Context context;
	LayoutInflater inflater;

	public NoticeAdapter(List<Notice> clients, Context ctx) {
		notices = clients;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = ctx;
	}

	@Override
	public int getCount() {
		return notices == null ? 0 : notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NoticeViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.notice_item, null);

			holder = new NoticeViewHolder();
			holder.titleText = (TextView) convertView.findViewById(R.id.title);
			holder.timeText = (TextView) convertView.findViewById(R.id.time);
			holder.newIcon = (ImageView) convertView.findViewById(R.id.new_iv);
			convertView.setTag(holder);
		} else {
			holder = (NoticeViewHolder) convertView.getTag();
		}
		Notice notice = notices.get(position);
		holder.titleText.setText(notice.getTitle());
		holder.timeText.setText(TextFormatter.formatDate(notice.getTime()));
		// Read notices hide the dot, but the unread branch never makes it visible again, so a
		// recycled row can stay hidden.
		if(!notice.isUnread()){
			holder.newIcon.setVisibility(View.INVISIBLE);
		}else{
			holder.newIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.zrb_dot));
		}
		return convertView;
	}

	static class NoticeViewHolder {
		TextView titleText;
		TextView timeText;
		ImageView newIcon;
	}
}
