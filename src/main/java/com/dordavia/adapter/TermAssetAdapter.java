/*
 * Shows term holdings as list rows: product name, invested and expected amounts with a ￥ prefix,
 * the expiry time, the redemption choice as text, and the actual rate as a percentage. Rows are
 * recycled through a view holder kept in the view's tag. Each field is read again from the Term at
 * the row's position on every bind.
 */
package com.dordavia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dordavia.R;
import com.dordavia.model.Term;
import com.dordavia.prefs.TextFormatter;

import java.util.List;

public class TermAssetAdapter extends BaseAdapter {

    private List<Term> terms;
    private Context context;
    private LayoutInflater inflater;

    public TermAssetAdapter(List<Term> terms, Context context) {
        this.terms = terms;
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return terms == null ? 0 : terms.size();
    }

    @Override
    public Object getItem(int position) {
        return terms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TermAssetViewHolder holder;
        // The six text views are looked up only when a row is first inflated. Recycled rows reuse
        // the holder stored in their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.term_asset_item, null);
            holder = new TermAssetViewHolder();
            holder.productName = (TextView) convertView.findViewById(R.id.tv_term_type);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_term_amount);
            holder.expectAmountText = (TextView) convertView.findViewById(R.id.tv_expect_amount);
            holder.expireTimeText = (TextView) convertView.findViewById(R.id.tv_expire_time);
            holder.operateTypeText = (TextView) convertView.findViewById(R.id.tv_operate_type);
            holder.rateAmountText = (TextView) convertView.findViewById(R.id.tv_rate_amount);

            convertView.setTag(holder);
        } else {
            holder = (TermAssetViewHolder) convertView.getTag();
        }
        // Fields are filled only when the Term at this position is non-null.
        if (terms.get(position) != null) {
            holder.productName.setText(terms.get(position).getProduct_name());
            holder.amountText.setText("￥" + TextFormatter.formatGroupedDecimal(terms.get(position).getAmount()));
            holder.expectAmountText.setText("￥" + TextFormatter.formatGroupedDecimal(terms.get(position).getExpect_amount()));
            holder.expireTimeText.setText(TextFormatter.formatDate(terms.get(position).getExpire_time()));
            // Redeem type 0 moves principal and earnings to the balance, 1 reinvests the
            // principal, and 2 reinvests both, as the labels state.
            switch (terms.get(position).getRedeem_type()) {
                case 0:
                    holder.operateTypeText.setText("本金和收益转到余额");
                    break;
                case 1:
                    holder.operateTypeText.setText("本金复投");
                    break;
                case 2:
                    holder.operateTypeText.setText("本金和收益复投");
                    break;
            }
            // The rate is treated as a fraction and scaled by 100 before formatting, so 0.085
            // becomes 8.5 and is shown with a trailing %.
            holder.rateAmountText.setText(TextFormatter.formatFloorAlt2(terms.get(position).getActual_rate() * 100.0) + "%");
        }
        return convertView;
    }

    static class TermAssetViewHolder {
        TextView productName;
        TextView amountText;
        TextView expectAmountText;
        TextView expireTimeText;
        TextView operateTypeText;
        TextView rateAmountText;
    }
}
