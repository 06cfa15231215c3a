/*
 * Shows items from a TextItemProvider in up to two stacked child views. While running, it slides
 * both views up by one item height every scrollDelay milliseconds. setAdapter builds the children,
 * and startAutoScroll posts AutoScrollRunnable, which calls slideToNext and reposts itself. Only
 * stopAutoScroll, directly or on detach, removes it. currentIndex, firstView and secondView are
 * package-visible state for the current pair of items.
 */
package com.dordavia.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dordavia.R;
import com.dordavia.adapter.TextItemProvider;

public class VerticalScrollLinearLayout extends LinearLayout {
    /**
     * Both values are in milliseconds. Because each run starts a 1000 ms slide and reposts 2000 ms
     * ahead, a slide ends 1000 ms before the next one starts.
     */
    private final int scrollDelay = 2000;
    private final int scrollDuration = 1000;
    private final float textSize = 20;
    private final float defaultItemHeight = 50;
    private boolean running;
    private Paint paint;
    /**
     * Pixel height of one item. It starts as 50 dp converted in initView and becomes the measured
     * height once onMeasure sees a fixed height.
     */
    private float itemHeight = 0;
    private AutoScrollRunnable autoScrollTask = new AutoScrollRunnable();
    /**
     * Index of the item bound into the second view. setupViews sets it to 1.
     */
    int currentIndex;
    TextItemProvider adapter;
    View firstView;
    View secondView;

    public VerticalScrollLinearLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScrollLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.setOrientation(LinearLayout.VERTICAL);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JDAdverView);
        // 50 dp becomes pixels here, for example 150 at a density of 3.
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,defaultItemHeight,getResources().getDisplayMetrics());
        int scrollDelay =  a.getInteger(R.styleable.JDAdverView_scrollDelay, this.scrollDelay);
        int scrollDuration =  a.getInteger(R.styleable.JDAdverView_scrollDuration, this.scrollDuration);
        a.recycle();
    }

    public void setAdapter(TextItemProvider adapter){
        this.adapter = adapter;
        setupViews();
    }

    /**
     * Needs an adapter first. The running flag stops a second call from posting the task twice,
     * and with one item or none the layout never scrolls.
     */
    public void startAutoScroll() {
        if (!running && adapter.getCount() > 1) {
            running = true;
            postDelayed(autoScrollTask, this.scrollDelay);
        }
    }

    /**
     * Removing the callback before clearing the flag leaves no queued slide pending.
     */
    public void stopAutoScroll() {
        removeCallbacks(autoScrollTask);
        running = false;
    }

    /**
     * Zero items leave no children, and one item gets a single static view. Two or more bind items
     * 0 and 1 into two views and stop any running scroll, so startAutoScroll must be called again
     * after a new adapter.
     */
    private void setupViews() {
        removeAllViews();
        if (adapter.getCount() == 0) {
            firstView = null;
            secondView = null;
            return;
        }
        if (adapter.getCount() == 1) {
            firstView = adapter.createView(this);
            adapter.bindView(firstView,adapter.getItem(0));
            addView(firstView);
            return;
        }

        firstView = adapter.createView(this);
        secondView = adapter.createView(this);
        adapter.bindView(firstView,adapter.getItem(0));
        adapter.bindView(secondView,adapter.getItem(1));

        addView(firstView);
        addView(secondView);
        this.currentIndex = 1;
        stopAutoScroll();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // correct heights
        ViewGroup.LayoutParams lps = getLayoutParams();
        // With wrap_content the layout is given exactly one item height. With a fixed height, that
        // height becomes the item height: 120 px makes each child 120 px, so only the first child
        // fits and the second sits below it.
        if(LinearLayout.LayoutParams.WRAP_CONTENT == lps.height){
            lps.height = (int) itemHeight;
        }else{
            itemHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        }
        int height = (int) itemHeight;
        if(firstView != null){
            firstView.getLayoutParams().height = height;
        }
        if(secondView != null){
            secondView.getLayoutParams().height = height;
        }
        // Measures again so the children pick up the heights just set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(Color.WHITE);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()));
        paint.setStyle(Paint.Style.STROKE);

        canvas.drawText("",20, getHeight()*2/3,paint);

    }

    private void slideToNext() {

        // Both views move up by one item height together; ScrollAnimatorListener is given this
        // layout and runs when the slide ends.
        ObjectAnimator firstDisappear = ObjectAnimator.ofFloat(firstView, "translationY", firstView.getTranslationY() - itemHeight);
        // Each target is relative to the view's current translation, so every slide moves the
        // views one more item height up.
        ObjectAnimator secondDisappear = ObjectAnimator.ofFloat(secondView, "translationY", secondView.getTranslationY() - itemHeight);

        AnimatorSet as = new AnimatorSet();
        as.playTogether(firstDisappear, secondDisappear);
        as.addListener(new ScrollAnimatorListener(this));
        as.setDuration(scrollDuration);
        as.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window cancels the loop, so nothing more is posted to a detached view.
        super.onDetachedFromWindow();
        stopAutoScroll();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reposts itself after each slide, so it repeats until stopAutoScroll removes it.
     */
    private class AutoScrollRunnable implements Runnable {
        @Override
        public void run() {
            slideToNext();
            postDelayed(this, scrollDelay);
        }
    }
}
