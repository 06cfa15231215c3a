/*
 * Draws a toggle switch from four bitmaps and flips mChecked on a tap or on a drag past half the
 * travel, notifying the OnChangeListener after each flip. Touch handling stores the drag distance
 * in mOffset, clamped to ±mMaxOffset. onDraw uses mChecked and mOffset to choose the window cut
 * from the wide bottom bitmap. Taps reach onClick() through View's own click handling in
 * super.onTouchEvent().
 */
package com.dordavia.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dordavia.R;

public class SwitchButton extends View implements View.OnClickListener {
	private Bitmap mMaskBitmap, mFrameBitmap, mBottomBitmap,mThumbPressBitmap;
	
	private float mTouchX = 0;//滑动中的X 坐标
	private boolean mChecked = true;
	private float mDownX = 0;//按下时的X 坐标
	private Rect mFrameRect = null;
	private Rect mBottomRect = null;
	
	private int mMaxOffset;
	private int mOffset = 0;
	
	private Paint mPaint = null;
	
	private OnChangeListener mListener = null;
	private boolean mDragged = false;

	public interface OnChangeListener {
		void onChanged(SwitchButton sb, boolean state);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	/**
	 * 初始化
	 */
	public void init() {
		// 底部位图
		mBottomBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_bottom);
		//滑块位图
		mThumbPressBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_btn_pressed);
		//前景框位图
		mFrameBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_frame);
		//遮罩位图
		mMaskBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.switch_mask);
		setOnClickListener(this);
		// This is the travel distance, so the bottom bitmap must be wider than the frame; widths
		// 100 and 60 give 40.
		mMaxOffset = mBottomBitmap.getWidth() - mFrameBitmap.getWidth();
		mFrameRect = new Rect(0, 0, mFrameBitmap.getWidth(),
				mFrameBitmap.getHeight());
		mBottomRect = new Rect();
		mPaint = new Paint();
		mPaint.setAntiAlias(true);
		mPaint.setAlpha(255);
		
		// DST_IN keeps pixels already drawn only where the mask is opaque. mPaint is used only for
		// drawing the mask.
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's constraints, so the view always takes exactly the frame bitmap's
		// size.
		setMeasuredDimension(mFrameBitmap.getWidth(), mFrameBitmap.getHeight());
	}
	
	@SuppressLint("DrawAllocation") @Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// With mMaxOffset 40 and frame width 60, checked at rest shows source x 40..100 and
		// unchecked at rest shows 0..60. A drag of +20 while checked and a drag of -20 while
		// unchecked both show 20..80.
		if (mOffset > 0 || (mOffset == 0 && mChecked)) {
			if (mBottomRect != null) {
				mBottomRect.set(mMaxOffset - mOffset, 0, mBottomBitmap.getWidth() - mOffset,
						mFrameBitmap.getHeight());
			}
		} else if (mOffset < 0 || (mOffset == 0 && !mChecked)) {
			if (mBottomRect != null) {
				mBottomRect.set(-mOffset, 0, mFrameBitmap.getWidth() - mOffset,
						mFrameBitmap.getHeight());
			}
		}
		
		// Draws into an offscreen layer so the DST_IN mask cuts only these pixels, not whatever
		// the parent drew beneath.
		int layerId = canvas.saveLayer(new RectF(mFrameRect), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG |
				Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG |
				Canvas.CLIP_TO_LAYER_SAVE_FLAG);
		canvas.drawBitmap(mBottomBitmap, mBottomRect, mFrameRect, null);
		canvas.drawBitmap(mThumbPressBitmap, mBottomRect, mFrameRect, null);
		canvas.drawBitmap(mFrameBitmap, 0, 0, null);
		canvas.drawBitmap(mMaskBitmap, 0, 0, mPaint);
		canvas.restoreToCount(layerId);
		
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean consumed = true;
		switch (event.getAction()) {
		// Falls into default so that View still receives the down event and can later report a
		// tap.
		case MotionEvent.ACTION_DOWN:
			mDownX = event.getX();
			// fall through
		default:
			invalidate();
			consumed = super.onTouchEvent(event);
			break;
		case MotionEvent.ACTION_MOVE:
			//滑动方向与当前checked状态不符时舍弃本次偏移
			mTouchX = event.getX();
			mOffset = (int) (mTouchX - mDownX);
			// A drag toward the side already shown is zeroed and recorded in mDragged, so a
			// release at offset 0 afterwards is swallowed instead of treated as a tap.
			if((mChecked && mOffset < 0)||!mChecked && mOffset>0){
				mDragged = true;
				mOffset = 0;
			}
			
			if (Math.abs(mOffset) > mMaxOffset)
				mOffset = mOffset > 0 ? mMaxOffset : -mMaxOffset;
			invalidate();
			break;
			
		// Uses integer halving: with mMaxOffset 40, a release at 1..19 snaps back and a release at
		// 21..40 flips. Exactly 20 fits neither range and goes to the last branch.
		case MotionEvent.ACTION_UP:
			//弹起时mOffset = 0 表示点击事件
			if (Math.abs(mOffset) > 0 && Math.abs(mOffset) < mMaxOffset / 2) {
				mOffset = 0;
				invalidate();
			} else if (Math.abs(mOffset) > mMaxOffset / 2
					&& Math.abs(mOffset) <= mMaxOffset) {
				mOffset = mOffset > 0 ? mMaxOffset : -mMaxOffset;
				mChecked = !mChecked;
				if (mListener != null) {
					mListener.onChanged(this, mChecked);
				}
				invalidate();
				// Reset right after invalidate(), which only schedules a redraw, so onDraw sees
				// offset 0 together with the new mChecked.
				mOffset = 0;

			} else if(mOffset == 0 && mDragged){// mOffset 为零且发生过拖动时截断点击事件
				mOffset = 0;
				mDragged = false;
			} else {
				consumed = super.onTouchEvent(event);
			}
			break;

		} // end switch
		return consumed;
	}
	
	public void setOnChangeListener(OnChangeListener listener) {
		mListener = listener;
	}

	@Instrumented
	@Override
	public void onClick(View v) {
		VdsAgent.onClick(this,v);
		mOffset = mChecked ? mMaxOffset : -mMaxOffset;
		mChecked = !mChecked;
		if (mListener != null) {
			mListener.onChanged(this, mChecked);
		}
		invalidate();
		mOffset = 0;
	}

	

}
