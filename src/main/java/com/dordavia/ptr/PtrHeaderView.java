/*
 * Draws the pull-to-refresh header from a layout holding a pull icon, state text, state icon and
 * refreshing icon. PtrCustomFrameLayout adds it both as header and as UI handler, so the frame
 * drives it through the reset, prepare, begin and complete stages. While the user drags, the frame
 * calls onUIPositionChange, which swaps the text and arrow only when the drag crosses the refresh
 * offset.
 */
package com.dordavia.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import com.dordavia.R;

/**
 * Header view for the pull-to-refresh frame; the four onUI* stage callbacks each switch the icons
 * and text for one refresh stage.
 */
public class PtrHeaderView extends FrameLayout implements PtrUIHandler {

    private View pullIcon;
    private TextView stateText;
    private View stateIcon;
    private View refreshingIcon;
    private RotateAnimation rotateAnimation;

    /**
     * Chains to the three-argument constructor, so init runs exactly once per instance.
     */
    public PtrHeaderView(Context context) {
        this(context, null);
    }

    public PtrHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Inflates into this view itself, so the returned view is this frame and the lookups that
        // follow search its new children.
        View frameLayout = LayoutInflater.from(getContext()).inflate(R.layout.ptr_xlistview_header, this);
        pullIcon = frameLayout.findViewById(R.id.pull_icon);
        stateText = (TextView) frameLayout.findViewById(R.id.state_tv);
        refreshingIcon = frameLayout.findViewById(R.id.refreshing_icon);
        stateIcon = frameLayout.findViewById(R.id.state_iv);
        // The cast holds only if the rotating resource is a single rotate animation; anything else
        // throws ClassCastException.
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.rotating);
        LinearInterpolator lir = new LinearInterpolator();

        rotateAnimation.setInterpolator(lir);
    }

    @Override
    public void onUIReset(PtrFrameLayout ptrFrameLayout) {
        stateIcon.setVisibility(GONE);
        stateText.setText(R.string.pull_to_refresh);
        pullIcon.setVisibility(VISIBLE);
        pullIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.pull_icon_big));
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout ptrFrameLayout) {
        stateIcon.setVisibility(GONE);
        stateText.setText(R.string.pull_to_refresh);
        pullIcon.setVisibility(VISIBLE);
        pullIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.pull_icon_big));
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        stateIcon.setVisibility(GONE);
        refreshingIcon.setVisibility(VISIBLE);
        pullIcon.setVisibility(INVISIBLE);
        stateText.setText(R.string.refreshing);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout ptrFrameLayout) {
        refreshingIcon.setVisibility(GONE);
        stateIcon.setVisibility(VISIBLE);
        stateText.setText(R.string.refresh_finished);
        stateIcon.setBackgroundResource(R.drawable.refresh_succeed);
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = indicator.getCurrentPosY();
        final int lastPos = indicator.getLastPosY();

        // status 2: header is being pulled, refresh not yet started
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            // Crossing back below the offset, e.g. from 105 to 95 with an offset of 100, restores
            // the pull prompt and arrow.
            if (isUnderTouch && status == 2) {
                stateText.setText(R.string.pull_to_refresh);
                pullIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.pull_icon_big));
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            // Crossing above the offset, e.g. from 95 to 105, switches to the release prompt and
            // the other arrow. A move that stops exactly on the offset changes nothing; the next
            // move past it makes the switch.
            if (isUnderTouch && status == 2) {
                stateText.setText(R.string.release_to_refresh);
                pullIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.pullup_icon_big));
            }
        }
    }
}
