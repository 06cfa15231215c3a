package com.dordavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.model.RecordItem;
import com.dordavia.prefs.StringUtils;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

/**
 * Trade records of the older record screen: product (or kind of trade), time and amount.
 */
public class RecordAdapter extends BaseAdapter {
    // Trade kinds by type code: 1 recharge, 2 withdraw, 3 buy, 4 ransom.
    private static final String[] TYPE_NAMES = {"", "充值", "提现", "购买", "赎回"};

    private final List<RecordItem> records;
    private final LayoutInflater inflater;

    public RecordAdapter(List<RecordItem> records, Context context) {
        this.records = records;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused, so title, time and amount are set on every call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.record_group_item, null);
        }
        RecordItem record = records.get(position);
        String title = record.getProductName();
        // Index 0 is padding, so type codes index TYPE_NAMES directly. The kind replaces an empty
        // product name only for types 1 to 4; other codes keep the empty title. Example: type 2
        // with no product name shows 提现.
        if (StringUtils.isEmpty(title) && record.getType() > 0 && record.getType() < TYPE_NAMES.length) {
            title = TYPE_NAMES[record.getType()];
        }
        ((TextView) convertView.findViewById(R.id.title)).setText(title);
        ((TextView) convertView.findViewById(R.id.time)).setText(record.getTime());
        ((TextView) convertView.findViewById(R.id.amount)).setText(TextFormatter.formatAmount(record.getAmount()));
        return convertView;
    }
}
