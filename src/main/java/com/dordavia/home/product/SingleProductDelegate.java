/*
 * Renders one product per row from the first entry of a ProductResult's detail list.
 * onCreateViewHolder inflates the row and attaches a ProductItemClickListener. onBindViewHolder
 * stores the ProductResult as the row's tag and calls bind, which fills the data binding, rebuilds
 * the tag chips and sets up the buy button. The button's label, look and listener depend on status
 * and go, and lead to BuyClickListener, WebBuyClickListener, RemindClickListener or no listener.
 */
package com.dordavia.home.product;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.adapter.DelegateAdapter;
import com.dordavia.R;
import com.dordavia.databinding.ProductSingleBinding;
import com.dordavia.entity.ProductDetail;
import com.dordavia.entity.ProductResult;
import com.dordavia.entity.Tag;
import com.dordavia.prefs.AppPreferences;
import com.dordavia.prefs.DensityUtils;

import java.util.List;

public class SingleProductDelegate extends DelegateAdapter<List<ProductResult>> {

    Context context;

    private LayoutInflater inflater;

    public SingleProductDelegate(Context context, int type) {
        super(type);
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isForViewType(@NonNull List<ProductResult> products, int position) {
        // Claims a position only when that item's getType equals the type this delegate was built
        // with; the position must be in range.
        return  products.get(position).getType() == getViewType();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.product_single, parent, false);
        SingleProductViewHolder holder = new SingleProductViewHolder(view);
        // One listener is created per row view and finds its product through the view tag, so it
        // stays correct when the view is recycled and rebound.
        view.setOnClickListener(new ProductItemClickListener(this));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull List<ProductResult> products, int position, @NonNull RecyclerView.ViewHolder holder) {
        SingleProductViewHolder productViewHolder = (SingleProductViewHolder) holder;
        // The tag is refreshed on every bind so that a tap on a recycled row opens the product it
        // now shows.
        productViewHolder.itemView.setTag(products.get(position));
        productViewHolder.bind(products.get(position));
    }

    public class SingleProductViewHolder extends RecyclerView.ViewHolder {

        ProductSingleBinding binding;

        public SingleProductViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        public void bind(ProductResult product) {
            if (product.getDetail().size() == 0) {
                return;
            }
            ProductDetail detail = product.getDetail().get(0);
            binding.setProduct(detail);

            // Chips are cleared first because holders are recycled; without this, each bind would
            // append to the previous product's chips.
            binding.tagLayout.removeAllViews();
            List<Tag> tags = detail.getTags();
            if (tags != null && tags.size() > 0) {
                for(Tag tag : tags) {
                    TextView tagView = new TextView(context);
                    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    textParams.setMargins(DensityUtils.dpToPx(context, 10), 0, 0, 0);
                    textParams.gravity = Gravity.CENTER_VERTICAL;
                    tagView.setLayoutParams(textParams);
                    // A tag whose color is exactly "blue" gets the home_product_green_bg drawable
                    // and blue text; any other value, null included, gets the red style.
                    if ("blue".equals(tag.getColor())) {
                        tagView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_product_green_bg));
                        tagView.setTextColor(Color.parseColor("#0a9de2"));
                    } else {
                        tagView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_product_red_bg));
                        tagView.setTextColor(Color.parseColor("#ff5262"));
                    }
                    tagView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    tagView.setSingleLine(true);
                    tagView.setText(tag.getTitle());
                    binding.tagLayout.addView(tagView);
                }
            }

            int pid = detail.getPid();
            // Text colours are reset on every bind because the sold-out branch greys them and the
            // holder may be reused for another product.
            binding.productNameText.setTextColor(Color.parseColor("#444444"));
            binding.profitRateText.setTextColor(Color.parseColor("#ff5262"));
            binding.profitRatePlusText.setTextColor(Color.parseColor("#ff5262"));
            if (pid == 1) {
                // For pid 1 only, demand_left is written as 1 when status is 0 and as 0 otherwise,
                // again on each bind of that row.
                AppPreferences.getInstance().setInt("demand_left", detail.getStatus() == 0 ? 1 : 0);
            }
            // Status 0 gets the active buy button. Go 0 opens the in-app purchase flow and any
            // other go opens the web buy URL.
            if (detail.getStatus() == 0) {
                binding.buyButton.setText("抢购");
                binding.buyButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_buy_btn));
                binding.buyButton.setTextColor(Color.parseColor("#ffffff"));
                if (detail.getGo() == 0) {
                    binding.buyButton.setOnClickListener(new BuyClickListener(this, SingleProductDelegate.this, pid));
                } else {
                    binding.buyButton.setOnClickListener(new WebBuyClickListener(this, SingleProductDelegate.this, detail));
                }
            } else {
                // With a nonzero status and go 0, the button toggles a reminder, labelled by
                // whether an alarm time other than -1 is stored for this pid. Any other go shows
                // the greyed sold-out style.
                if (detail.getGo() == 0) {
                    if (AppPreferences.getInstance().getAlarmTimeById(pid) != -1) {
                        binding.buyButton.setText("取消提醒");
                    } else {
                        binding.buyButton.setText("开售提醒");
                    }
                    binding.buyButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_remind));
                    binding.buyButton.setTextColor(Color.parseColor("#ff5262"));
                    binding.buyButton.setOnClickListener(new RemindClickListener(this, SingleProductDelegate.this, detail, pid));
                } else {
                    binding.buyButton.setText("售罄");
                    binding.buyButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.home_buy_unbtn));
                    binding.buyButton.setTextColor(Color.parseColor("#ffffff"));
                    // The listener is cleared so a recycled button does not keep a buy or remind
                    // action from an earlier product.
                    binding.buyButton.setOnClickListener(null);

                    binding.productNameText.setTextColor(Color.parseColor("#999999"));
                    binding.profitRateText.setTextColor(Color.parseColor("#999999"));
                    binding.profitRatePlusText.setTextColor(Color.parseColor("#999999"));
                }
            }
            // Applies pending data-binding changes at once, so the row is complete before
            // RecyclerView measures it.
            binding.executePendingBindings();
        }
    }
}
