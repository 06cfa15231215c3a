/*
 * Pull-to-refresh header view whose content container starts at height 0 and is bottom-aligned.
 * Growing that height through setVisiableHeight reveals it from the bottom as the list is pulled.
 * setState switches the arrow, spinner, result image and text among the normal, ready, refreshing,
 * succeeded and failed states. It remembers the last state, so calling it again with the same
 * state does nothing.
 */
package com.dordavia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordavia.R;

public class XListHeader extends LinearLayout {
	/**
	 * Header states passed to setState; any other value changes no views but is still stored as
	 * the current state.
	 */
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;
	public final static int STATE_SUCCEED = 3;
	public final static int STATE_FAILED = 4;

	private final int rotateDegrees = 180;
	private int state = STATE_NORMAL;

	private LinearLayout headerContainer;
	private View arrowView, refreshingView, stateImageView;
	private TextView stateTextView;

	private RotateAnimation rotateAnimation;
	@SuppressWarnings("unused")
	private Animation rotateUpAnim, rotateDownAnim;

	public XListHeader(Context context) {
		super(context);
		initView(context);
	}

	public XListHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	// 初始化布局和控件
	private void initView(Context context) {
		// 层次最上层的布局
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 0);
		// The params created above have height 0, so the header stays collapsed until
		// setVisiableHeight grows it.
		headerContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		addView(headerContainer, params);
		// Bottom gravity keeps the container aligned to the header's bottom edge as its height
		// changes.
		setGravity(Gravity.BOTTOM);
		// 箭头
		arrowView = headerContainer.findViewById(R.id.pull_icon);
		// 文本框
		stateTextView = (TextView) headerContainer.findViewById(R.id.state_tv);
		// 刷新图片
		refreshingView = headerContainer.findViewById(R.id.refreshing_icon);
		// 状态图片
		stateImageView = headerContainer.findViewById(R.id.state_iv);
		// 旋转动画
		rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
		// 动画均速变化
		LinearInterpolator lin = new LinearInterpolator();
		rotateAnimation.setInterpolator(lin);
	}

	/**
	 * 改变箭头显示状态
	 */
	public void setState(int state) {
		// A repeated state returns here, so drawables and text are set only when the state
		// changes.
		if (state == this.state)
			return;
		switch (state) {
		case STATE_REFRESHING:
			stateImageView.setVisibility(View.GONE);
			// Refreshing hides the arrow with INVISIBLE, which keeps its space, and shows the
			// spinner.
			refreshingView.setVisibility(View.VISIBLE);
			arrowView.setVisibility(View.INVISIBLE);
			stateTextView.setText(R.string.refreshing);
			break;
		case STATE_NORMAL:
			if (this.state == STATE_READY) {
			}
			if (this.state == STATE_REFRESHING) {
			}
			// Returning to normal hides the result image, sets the pull text and shows the arrow
			// with the pull_icon_big drawable.
			stateImageView.setVisibility(View.GONE);

			stateTextView.setText(R.string.pull_to_refresh);
			arrowView.setVisibility(View.VISIBLE);
			arrowView.setBackgroundDrawable(getResources().getDrawable(R.drawable.pull_icon_big));
			break;
		case STATE_READY:
			if (this.state != STATE_READY) {// 当前就绪状态，上一个不是就绪状态，则箭头朝上
				stateTextView.setText(R.string.release_to_refresh);
				arrowView.setBackgroundDrawable(getResources().getDrawable(R.drawable.pullup_icon_big));

			}
			break;
		case STATE_SUCCEED:
			/**成功状态*/
			refreshingView.setVisibility(View.GONE);
			// Success and failure both hide the spinner and show the result image with a matching
			// drawable and text.
			stateImageView.setVisibility(View.VISIBLE);
			stateTextView.setText(R.string.refresh_succeed);
			stateImageView.setBackgroundResource(R.drawable.refresh_succeed);
			break;
		case STATE_FAILED:
			refreshingView.setVisibility(View.GONE);
			stateImageView.setVisibility(View.VISIBLE);
			stateTextView.setText(R.string.refresh_fail);
			stateImageView.setBackgroundResource(R.drawable.load_failed);
			break;
		}

		// The state is stored after the switch, so the NORMAL branch above can still see the
		// previous state.
		this.state = state;
	}

	/**
	 * 设置header可见高度
	 */
	public void setVisiableHeight(int height) {
		// Negative heights clamp to 0; for example, -20 becomes 0 and the header is fully
		// collapsed.
		if (height < 0) {
			height = 0;
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerContainer
				.getLayoutParams();
		params.height = height;
		headerContainer.setLayoutParams(params);
	}

	/**
	 * 得到header可见高度
	 */
	public int getVisiableHeight() {
		// Reads the height from the layout params, not the measured height, so it returns the last
		// value set, starting at 0.
		return headerContainer.getLayoutParams().height;
	}

}
