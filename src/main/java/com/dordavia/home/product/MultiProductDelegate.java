/*
 * Renders a product group as one card that holds its own vertical RecyclerView. The outer list
 * calls isForViewType to match a position's type, onCreateViewHolder to inflate the card, and
 * onBindViewHolder to pass that position's ProductResult to bind. bind splits the group's details
 * into single-detail ProductResults for a ProductAdapter. When a more section exists, bind also
 * shows its text and wires MoreClickListener, which reads the package-visible context.
 */
package com.dordavia.home.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavia.R;
import com.dordavia.custom.CustomLinearLayoutManager;
import com.dordavia.custom.DividerItemDecoration2;
import com.dordavia.custom.wraprecyclerview.WrapRecyclerAdapter;
import com.dordavia.databinding.ProductMultipleBinding;
import com.dordavia.entity.ProductDetail;
import com.dordavia.entity.ProductResult;
import com.adapter.DelegateAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultiProductDelegate extends DelegateAdapter<List<ProductResult>> {

    private LayoutInflater inflater;

    Context context;

    public MultiProductDelegate(Context context, int type) {
        super(type);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
    }


    @Override
    public boolean isForViewType(@NonNull List<ProductResult> products, int position) {
        // Claims a position only when that item's own type equals the number this delegate was
        // built with; the position must be in range for products.
        return  products.get(position).getType() == getViewType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new MultiProductViewHolder(inflater.inflate(R.layout.product_multiple, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<ProductResult> products, int position, @NonNull RecyclerView.ViewHolder holder) {
        ((MultiProductViewHolder )holder).bind(products.get(position));
    }



    public class MultiProductViewHolder extends RecyclerView.ViewHolder {

        private ProductAdapter detailAdapter;
        private ProductMultipleBinding binding;
        private WrapRecyclerAdapter wrapAdapter;
        public MultiProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // The divider is added once per holder in the constructor, because addItemDecoration
            // appends, so adding it in bind would stack a new divider each time a card is rebound.
            binding.multipleRecyclerView.addItemDecoration(new DividerItemDecoration2(context, R.drawable.divider_line, 15));

        }

        public void bind(ProductResult product) {
            // Wrap each detail in its own ProductResult so the inner list shows one product per row
            List<ProductResult> details = new ArrayList<>();
            // A null or empty detail list leaves details empty and the inner list shows no rows.
            // For example, a group with three details yields three ProductResults, each copying
            // the group's type and more.
            if ((product.getDetail() != null) && (product.getDetail().size() > 0)) {
                for(int i=0; i<product.getDetail().size(); i++) {
                    ProductResult result = new ProductResult();
                    result.setType(product.getType());
                    result.setMore(product.getMore());
                    List<ProductDetail> details2 = new ArrayList<>();
                    details2.add(product.getDetail().get(i));
                    result.setDetail(details2);
                    details.add(result);
                }
            }
            // A new adapter and layout manager are set on every bind, so a recycled card shows
            // only the current group's rows.
            detailAdapter = new ProductAdapter(context, details);
            binding.multipleRecyclerView.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            binding.multipleRecyclerView.setAdapter(detailAdapter);

            if (product.getMore() != null) {
                // This event is logged on every bind that has a more section, so it counts each
                // time the card is shown, not each tap.
                com.umeng.analytics.MobclickAgent.onEvent(context, "Home_More");
                binding.seeMoreText.setText(product.getMore().getMoreText());
                binding.layoutSeeMore.setOnClickListener(new MoreClickListener(this, MultiProductDelegate.this));
            }
            binding.executePendingBindings();
        }
    }
}
