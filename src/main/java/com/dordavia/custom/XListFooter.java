/*
 * Footer view for a load-more list. It inflates its layout into itself and exposes the inner
 * content view's bottom margin and height, so a list can stretch or collapse it while the user
 * pulls up. setState switches between a ready hint, a normal hint and a progress indicator.
 * showHint and showProgress toggle the same two views using GONE rather than INVISIBLE.
 */
package com.dordavia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.R;

public class XListFooter extends LinearLayout {

	/**
	 * Footer states: NORMAL shows the normal hint, READY the ready hint, and LOADING only the
	 * progress bar.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_LOADING = 2;

	private Context context;

	private View contentView;
	private View progressBar;
	private TextView hintTextView;

	public XListFooter(Context context) {
		super(context);
		initView(context);
	}

	public XListFooter(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public void setState(int state) {
		// Both views are hidden first, so each branch only turns on what its state needs; any
		// value other than READY or LOADING falls through to the normal hint.
		hintTextView.setVisibility(View.INVISIBLE);
		progressBar.setVisibility(View.INVISIBLE);
		hintTextView.setVisibility(View.INVISIBLE);
		if (state == STATE_READY) {
			hintTextView.setVisibility(View.VISIBLE);
			hintTextView.setText(R.string.xlistview_footer_hint_ready);
		} else if (state == STATE_LOADING) {
			progressBar.setVisibility(View.VISIBLE);
		} else {
			hintTextView.setVisibility(View.VISIBLE);
			hintTextView.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void setBottomMargin(int height) {
		// Negative heights are ignored rather than clamped, so the margin keeps its previous
		// value.
		if (height < 0) {
			return;
		}
		// The cast requires contentView's layout params to be LinearLayout params, so its parent
		// in the footer layout must provide them.
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = height;
		contentView.setLayoutParams(lp);
	}

	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/**
	 * normal status
	 */
	public void showHint() {
		hintTextView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * loading status
	 */
	public void showProgress() {
		hintTextView.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
	}

	public void collapse() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		// Height 0 hides the content while the footer stays in the list; expand restores
		// WRAP_CONTENT.
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	public void expand() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflating with a null parent drops the root's XML layout params, so they are set
		// explicitly below.
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
		addView(moreView);
		moreView.setLayoutParams(new LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		contentView = moreView.findViewById(R.id.xlistview_footer_content);
		progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
		hintTextView = (TextView) moreView
				.findViewById(R.id.xlistview_footer_hint_textview);
	}
}
