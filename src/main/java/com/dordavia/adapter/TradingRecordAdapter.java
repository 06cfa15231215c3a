/*
 * Renders trading records as list rows with a title, date, amount and an optional remark. The
 * record's state sets the text colour, the status icon and a side marker. getCount returns a
 * cached count, not the list's live size. That count changes only in the constructor and in
 * notifyDataSetChanged, so code that adds or removes records must call notifyDataSetChanged before
 * the change is counted.
 */
package com.dordavia.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.model.TradingRecord;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

public class TradingRecordAdapter extends BaseAdapter {

    LayoutInflater inflater;
    List<TradingRecord> records;
    /**
     * Cached size of records, returned by getCount.
     */
    private int count = 0;

    @Override
    public void notifyDataSetChanged() {
        // The count is refreshed before the base call so that the redraw uses the list's current
        // size.
        count = records.size();
        super.notifyDataSetChanged();
    }

    /**
     * records must not be null, because its size is read at once.
     */
    public TradingRecordAdapter(List<TradingRecord> records, Context context) {
        this.records = records;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        count = records.size();
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null or empty list, or for a position past the end. getView then
        // skips binding for that row.
        return (records != null && records.size() != 0 && position < records
                .size()) ? records.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.record_group_item, null);
            holder = new RecordViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.timeText = (TextView) convertView.findViewById(R.id.time);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.preImage);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.amountText = (TextView) convertView.findViewById(R.id.amount);
            holder.leftView = convertView.findViewById(R.id.left_view);
            holder.remarkText = (TextView)convertView.findViewById(R.id.remark);

            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        TradingRecord item = (TradingRecord) getItem(position);
        if (item != null) {
            // leftView is hidden first so a recycled row that showed a failure loses the marker.
            // Only the default branch shows it again.
            holder.leftView.setVisibility(View.INVISIBLE);
            // States 0 and 3 get the waiting icon and 1 the success icon, both with grey text
            // (102,102,102). Any other state, for example 2, gets the failure icon, red text
            // (255,82,98) and the visible left marker.
            switch (item.getState()) {
                case 0:
                case 3:
                    holder.titleText.setTextColor(Color.rgb(102, 102, 102));
                    holder.amountText.setTextColor(Color.rgb(102, 102, 102));
                    holder.statusIcon.setImageResource(R.drawable.zrb_icon_record_waiting);
                    break;
                case 1:
                    holder.titleText.setTextColor(Color.rgb(102, 102, 102));
                    holder.amountText.setTextColor(Color.rgb(102, 102, 102));
                    holder.statusIcon.setImageResource(R.drawable.zrb_icon_record_success);
                    break;
                default:
                    holder.titleText.setTextColor(Color.rgb(255, 82, 98));
                    holder.amountText.setTextColor(Color.rgb(255, 82, 98));
                    holder.statusIcon.setImageResource(R.drawable.zrb_icon_record_fail);
                    holder.leftView.setVisibility(View.VISIBLE);

            }
            holder.titleText.setText(item.getTitle());
            holder.amountText.setText("￥"
                    + TextFormatter.formatGroupedDecimal(item.getAmount()));
            holder.timeText.setText(item.getDate());
            // The prefixed remark line is shown only for a non-empty remark. Otherwise it is set
            // to GONE, which also clears it from recycled rows.
            if (!StringUtils.isEmpty(item.getRemark())){
                holder.remarkText.setVisibility(View.VISIBLE);
                holder.remarkText.setText("备注: "+item.getRemark());
            }else{
                holder.remarkText.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class RecordViewHolder {
        TextView titleText;
        TextView timeText;
        ImageView statusIcon;
        ImageView icon;
        TextView amountText;
        View leftView;
        TextView remarkText;
    }
}
