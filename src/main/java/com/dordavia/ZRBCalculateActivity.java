/*
 * Estimates profit for a chosen product. onCreate fetches the product list; onResponse fills
 * products from the product_list array and preselects the first entry, and a drop-down PopupWindow
 * lets the user pick another. Picking a product writes its rate, day count and a default amount of
 * 10000 into the views, then calls calculate, which reads the day and amount fields and writes the
 * estimate into rateTotalView. A years_percent value holds either one annual fraction or a min~max
 * range of fractions.
 */
package com.dordavia;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dordavia.base.BaseActivity;
import com.dordavia.callback.ApiResponse;
import com.dordavia.request.HttpMethod;
import com.dordavia.k.ProductListRequest;
import com.dordavia.model.Product;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.prefs.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZRBCalculateActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout selectProductLayout;
	private LinearLayout selectLayout;
	private ListView productListView;
	private ProductAdapter productAdapter;
	private ProductListRequest productRequest;
	/**
	 * Filled by onResponse and read directly by ProductAdapter, so the drop-down shows whatever
	 * the list holds after notifyDataSetChanged.
	 */
	List<Product> products;
	private View popupContentView;
	private Button calculateButton;

	TextView productNameView;
	TextView ratePreView;
	TextView rateView;
	EditText amountEdit;
	EditText daysEdit;
	TextView rateTotalView;

	ImageButton selectArrowButton;
	PopupWindow popupWindow = null;

	/**
	 * Null until a product is preselected or picked; calculate reads its years_percent.
	 */
	Product selectedProduct = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbcalculate);
		initView();
		products = new ArrayList<Product>();
		requestProductList();
		setActivityTitle("收益计算器");
	}

	public void initView() {
		initTitleBar();
		selectProductLayout = (LinearLayout) findViewById(R.id.layout_select_product);
		selectArrowButton = (ImageButton) findViewById(R.id.btn_select_product);

		selectProductLayout.setOnClickListener(this);
		selectArrowButton.setOnClickListener(this);
		selectLayout = (LinearLayout) findViewById(R.id.select_layout);
		selectLayout.setOnClickListener(this);

		productNameView = (TextView) findViewById(R.id.tv_product_name);
		productNameView.setOnClickListener(this);

		rateTotalView = (TextView) findViewById(R.id.tv_rate_total);
		ratePreView = (TextView) findViewById(R.id.tv_rate_pre);
		rateView = (TextView) findViewById(R.id.tv_rate);
		daysEdit = (EditText) findViewById(R.id.et_days);
		amountEdit = (EditText) findViewById(R.id.et_amount);

		calculateButton = (Button) findViewById(R.id.btn_calculate);
		calculateButton.setOnClickListener(this);

	}

	public void requestProductList() {
		if (productRequest == null) {
			productRequest = new ProductListRequest();
			productRequest.setMethod(HttpMethod.POST);
			productRequest.setListener(this);
		}
        productRequest.execute();
	}

	@Override
	public void onClick(View v) {
		// All four views around the product selector open the same drop-down.
		switch (v.getId()) {
		case R.id.btn_select_product:
		case R.id.tv_product_name:
		case R.id.select_layout:
		case R.id.layout_select_product:
			showProductPopup();
			break;
		case R.id.btn_calculate:
			calculate();
			break;
		default:
			break;
		}
	}

	public void showProductPopup() {
		// The popup, its list and its adapter are built on first open and then reused. Its width
		// is taken from selectLayout at that moment.
		if (popupWindow == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			popupContentView = inflater.inflate(
					R.layout.select_product_popwindow, null);
			productListView = (ListView) popupContentView
					.findViewById(R.id.list_product);
			productAdapter = new ProductAdapter(this);
			productListView.setAdapter(productAdapter);
			productListView.setOnItemClickListener(itemClickListener);

			popupWindow = new PopupWindow(this);
			popupWindow.setContentView(popupContentView);
			popupWindow.setWidth(selectLayout.getWidth());
			popupWindow
					.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(false);
			ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
			popupWindow.setBackgroundDrawable(dw);
			// The arrow shows the close image while the popup is open and returns to the open
			// image on any dismissal.
			popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					selectArrowButton.setImageDrawable(getResources()
							.getDrawable(R.drawable.calculate_open));

				}
			});
		}
		// Prevents showing it twice when several selector views are tapped.
		if (!popupWindow.isShowing()) {
			popupWindow.showAsDropDown(selectLayout, 0, 2);
			selectArrowButton.setImageDrawable(getResources().getDrawable(
					R.drawable.calculate_close));
		}
	}

	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			popupWindow.dismiss();
			selectedProduct = ((Product) productAdapter.getItem(position));
			productNameView.setText(selectedProduct.getProductName());
			String years_percent = selectedProduct.getYears_percent();
			// years_percent may be a "min~max" range of fractions. The rate shown is the upper
			// bound in percent, so "0.06~0.08" displays 8. A single fraction is shown in percent
			// the same way.
			if (years_percent.indexOf("~") != -1) {
				String ps[] = years_percent.split("~");
				rateView.setText(TextFormatter.formatNumber(
						Double.valueOf(ps[1]) * 100));
			} else if (!StringUtils.isEmpty(years_percent)) {
				rateView.setText(TextFormatter.formatNumber(
						Double.valueOf(years_percent) * 100));
			}

			// The day field starts at the product's term and the amount at 10000, both editable,
			// with the cursor placed after the day text.
			daysEdit.setText(String.valueOf(selectedProduct.getDays()));
			amountEdit.setText(String.valueOf(10000));
			daysEdit.setEnabled(true);
			amountEdit.setEnabled(true);
			daysEdit.requestFocus();
			daysEdit.setFocusable(true);
			daysEdit.setSelection(daysEdit.getText().toString().length());
			calculate();
		}
	};

	/**
	 * Runs after each successful list load to preselect the first product. An empty list leaves
	 * every field untouched.
	 */
	public void fillSelectedProduct() {
		if (products.size() > 0) {
			selectedProduct = products.get(0);
			productNameView.setText(selectedProduct.getProductName());
			String years_percent = selectedProduct.getYears_percent();
			if (years_percent.indexOf("~") != -1) {
				String ps[] = years_percent.split("~");
				rateView.setText(TextFormatter.formatNumber(
						Double.valueOf(ps[1]) * 100));
			}

			daysEdit.setText(String.valueOf(selectedProduct.getDays()));
			amountEdit.setText(String.valueOf(10000));
			daysEdit.setEnabled(true);
			amountEdit.setEnabled(true);
			daysEdit.requestFocus();
			daysEdit.setFocusable(true);
			daysEdit.setSelection(daysEdit.getText().toString().length());

			calculate();
		}
	}

	public void calculate() {
		// Any exception in the parsing below, such as non-numeric input, is caught and leaves
		// rateTotalView unchanged.
		try {
			int days = 0;
			// A blank field counts as 0, so a blank amount or day count gives a profit of 0.
			if (!StringUtils.isEmpty(daysEdit.getText().toString().trim())) {
				days = Integer.valueOf(daysEdit.getText().toString().trim());
			}
			int amount = 0;
			if (!StringUtils.isEmpty(amountEdit.getText().toString().trim())) {
				amount = Integer.valueOf(amountEdit.getText().toString().trim());
			}

			double profit;
			if (!StringUtils.isEmpty(selectedProduct.getYears_percent())) {
				String yearsRate = selectedProduct.getYears_percent();
				// A range on a product whose name lacks the checked text is shown as a
				// simple-interest span. For example, 10000 at 0.06~0.08 for 30 days gives about
				// 49.32 to 65.75.
				if (yearsRate.indexOf("~") != -1
						&& productNameView.getText().toString()
								.indexOf("真融宝活期") == -1) {
					String[] ps = yearsRate.split("~");
					double minProfit = amount * Double.valueOf(ps[0]) * days
							/ 365;
					double maxProfit = amount * Double.valueOf(ps[1]) * days
							/ 365;
					// When the minimum exceeds 1000, a line break follows the tilde, splitting the
					// span over two lines.
					if (minProfit > 1000) {
						rateTotalView.setText(TextFormatter
								.formatNumber(minProfit)
								+ "~ \n"
								+ TextFormatter.formatNumber(maxProfit));
					} else {
						rateTotalView.setText(TextFormatter
								.formatNumber(minProfit)
								+ "~" + TextFormatter.formatNumber(maxProfit));
					}
				} else {
					// For the product whose name contains the checked text, the range's lower
					// bound is compounded daily: 10000 * (1 + 0.06/365)^30 - 10000 ≈ 49.43.
					// Without a range, nothing is written.
					if (productNameView.getText().toString().indexOf("真融宝活期") != -1) {

						if(yearsRate.indexOf("~") != -1){
							String[] ps = yearsRate.split("~");
							double rate = Double.valueOf(ps[0]);
							// 按日复利计算
							profit = amount * Math.pow(1 + rate / 365, days) - amount;
							rateTotalView.setText(TextFormatter.formatNumber(profit));
						}
					} else {
						// A single annual fraction uses simple interest; for example, 10000 * 0.05
						// * 90 / 365 ≈ 123.29.
						profit = amount * Double.valueOf(yearsRate)
								* days / 365;
						rateTotalView.setText(TextFormatter.formatNumber(profit));

					}

				}
			} else {
				// With no rate, the profit is always 0.
				profit = days * (0.0 * amount) / 365;
				rateTotalView.setText(TextFormatter.formatNumber(profit));
			}
		} catch (Exception e) {
		}

	}

	@Override
	public void onResponse(ApiResponse request, String response) {
		if (request == productRequest) {
			try {
				JSONObject json = new JSONObject(response);
				int errno = json.getInt("error_no");
				switch (errno) {
				case 0:
					JSONObject dataItem = json.optJSONObject("data");
					if (dataItem != null) {
						JSONArray productList = dataItem
								.optJSONArray("product_list");

						// Cleared before refilling, so a repeated load replaces the entries
						// instead of appending.
						products.clear();
						for (int j = 0; j < productList.length(); j++) {
							JSONObject jo = productList.optJSONObject(j);

							Product product = new Product();
							product.setDays(jo.optInt("days"));
							product.setProductName(jo
									.optString("product_name"));
							product.setYears_percent(jo
									.optString("years_percent"));
							products.add(product);
						}
						// The adapter exists only once the popup has been opened; until then, the
						// adapter reads the refreshed list when it is created.
						if (productAdapter != null) {
							productAdapter.notifyDataSetChanged();
						}
						fillSelectedProduct();
					}
					break;
				default:
					// Any nonzero error_no shows the server's error_message as a toast.
					String message = null;
					message = json.getString("error_message");
					showToast(message);
					break;
				}

			} catch (JSONException e) {
				showToast("请求失败");
			}
		}
	}

	/**
	 * Each drop-down row shows only the product name. Rows are recycled through a ViewHolder
	 * stored as the row view's tag.
	 */
	final class ProductAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public ProductAdapter(Context context) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return products == null ? 0 : products.size();
		}

		@Override
		public Object getItem(int position) {
			return products.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.product_item, null);
				holder = new ViewHolder();
				holder.nameView = (TextView) convertView
						.findViewById(R.id.tv_bankname);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			Product product = (Product) getItem(position);
			holder.nameView.setText(product.getProductName());

			return convertView;
		}

		class ViewHolder {
			TextView nameView;
		}
	}
}
