/*
 * Pattern-lock input view that draws into an offscreen bitmap and copies it to the screen in
 * onDraw. Touch events are hit-tested against the LockDot bounds. Each newly reached dot is
 * checked, its number is appended to sequence, and the segment to it is stored in lines. When the
 * finger lifts, the sequence goes to OnPatternListener. After a rejected pattern,
 * showErrorAndReset marks the path and posts ResetRunnable, which works directly on the
 * package-visible lines, dots and paint fields.
 */
package com.dordavia.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GestureDrawView extends View {

    /**
     * Receives the concatenated dot numbers when the finger lifts.
     */
    public interface OnPatternListener {
        void onPatternComplete(String str);
    }
    
    /**
     * Offscreen surface that canvas draws into. onDraw copies it to the view's top-left corner.
     */
    private Bitmap bitmap;
    private Canvas canvas;

	private LockDot currentDot;
	Paint paint;
    private int lastX;
    private int lastY;

	/**
	 * Committed segments in drawing order; each pair joins the previously reached dot to the next
	 * one.
	 */
	List<Pair<LockDot, LockDot>> lines;
	List<LockDot> dots;
	private OnPatternListener listener;
	/**
	 * Dot numbers reached during the current gesture; replaced with a new builder on each finger
	 * lift.
	 */
	private StringBuilder sequence;
	
    public GestureDrawView(Context context, List<LockDot> dots, OnPatternListener l) {
        super(context);
        // If allocating the bitmap runs out of memory, the error is swallowed. Only paint has been
        // set by then, so bitmap, canvas, dots, lines, listener and sequence stay null.
        try {
	        DisplayMetrics dm = new DisplayMetrics();   
	        WindowManager windowMgr = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);   
	        windowMgr.getDefaultDisplay().getMetrics(dm);   
	        int width = dm.widthPixels;   
	        // Only height sizes the bitmap, which becomes a square of height/2. A 1920-pixel-tall
	        // screen gives a 960 by 960 ARGB_8888 bitmap, and strokes outside it are clipped.
	        int height = dm.heightPixels;   
	        //防抖动
	        this.paint = new Paint(Paint.DITHER_FLAG);
	        //创建一张空的Bitmap图片
	        this.bitmap = Bitmap.createBitmap(height/2, height/2, Bitmap.Config.ARGB_8888);
	        this.canvas = new Canvas();   
	        //装载画板
	        this.canvas.setBitmap(bitmap);   
	        //设置空心，绘图模式
	        this.paint.setStyle(Paint.Style.STROKE);
	        //设置线的宽度
	        this.paint.setStrokeWidth(10);
	        //设置画笔的颜色
	        this.paint.setColor(Color.rgb(10, 155, 226));
	        //抗锯齿
	        this.paint.setAntiAlias(true);   
	        // The list is kept by reference, so findDot, reset and ResetRunnable all see whatever
	        // the caller's list holds.
	        this.dots = dots;   
	        this.lines = new ArrayList();   
	        this.listener = l;   
	        this.sequence = new StringBuilder(); 
	    }
	    catch(OutOfMemoryError e){
	    }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        // Any exception while copying the bitmap is ignored.
        try {
        	canvas.drawBitmap(bitmap, 0, 0, null);
        }catch (Exception e){}
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Returning true for every event, even when disabled, keeps this view receiving the rest
    	// of the gesture. While disabled, events are consumed but ignored.
    	if(isEnabled()){
	    	switch(event.getAction()){
			    case MotionEvent.ACTION_DOWN:
				    this.lastX = (int)event.getX();
				    this.lastY = (int)event.getY();
				    // A touch can land between dots. Then currentDot stays null, and the first dot
				    // reached during a move starts the pattern.
				    this.currentDot = this.findDot(this.lastX, this.lastY);
				    if (this.currentDot != null) {
					    this.currentDot.setChecked(true);
					    this.sequence.append(this.currentDot.getNum());
				    }
				    this.invalidate();
				    break;
			    case MotionEvent.ACTION_MOVE:
				    // Each move first wipes the bitmap and redraws the committed lines, which
				    // erases the previous trailing line to the finger.
				    this.drawLines();
				    int i = (int)event.getX();
				    int j = (int)event.getY();
				    LockDot localLockDot = this.findDot(i, j);
				    if(this.currentDot == null && localLockDot == null){
			    		break;
				    }
				    if(this.currentDot == null){
					    this.currentDot = localLockDot;
					    this.currentDot.setChecked(true);
					    this.sequence.append(this.currentDot.getNum());
				    }
				    // If the finger is over no dot, the current dot or an already checked dot,
				    // only a temporary line to the finger is drawn. A new unchecked dot is
				    // committed: its line is drawn, the pair is stored and its number appended.
				    // For example, reaching dots numbered 1, 2 and 5 gives sequence 125 and pairs
				    // (1,2) and (2,5).
				    if((localLockDot == null) || (this.currentDot.equals(localLockDot))|| (localLockDot.isChecked())){
					    this.canvas.drawLine(this.currentDot.getCenterX(), this.currentDot.getCenterY(), event.getX(), event.getY(),this.paint);
				    }else{
					    this.canvas.drawLine(this.currentDot.getCenterX(), this.currentDot.getCenterY(), localLockDot.getCenterX(), localLockDot.getCenterY(), this.paint);
					    localLockDot.setChecked(true);
					    Pair localPair = new Pair(this.currentDot, localLockDot);
					    this.lines.add(localPair);
					    this.currentDot = localLockDot;
					    this.sequence.append(this.currentDot.getNum());
				    }
				    this.invalidate();
				    break;
			    case MotionEvent.ACTION_UP:
				    try{
					    // Reports the sequence and starts a new one, then redraws only the
					    // committed lines so the trailing line disappears. Lines and checked dots
					    // remain until a reset.
					    this.listener.onPatternComplete(this.sequence.toString());
					    this.sequence = new StringBuilder();
					    this.drawLines();
				    }catch(Exception e){}
				    break;
		    }	
    	}
	    return true;
    }
    
    /**
     * Hit test with half-open bounds: x in [minX, maxX) and y in [minY, maxY). The first match in
     * list order wins; null is returned when no dot matches or the list is null or empty.
     */
    private LockDot findDot(int x, int y){
    	if((this.dots == null) || (this.dots.size() == 0)){
    		return null;
    	}
        for(LockDot dot : this.dots){
            int dotLeft = dot.getMinX();
            int dotRight = dot.getMaxX();
            if ((x >= dotLeft) && (x < dotRight)) {
                int dotTop = dot.getMinY();
                int dotBottom = dot.getMaxY();
                if ((y >= dotTop) && (y < dotBottom)) {
                    return dot;
                }
            }
        }
        return null;
    }
   
    final void drawLines() {
        try {
	        // CLEAR mode sets every bitmap pixel to transparent, then each stored pair is redrawn
	        // with the current paint colour.
	        this.canvas.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR);
	        for (Pair localPair : this.lines) {
	            this.canvas.drawLine(((LockDot)localPair.first).getCenterX(),((LockDot)localPair.first).getCenterY(), ((LockDot)localPair.second).getCenterX(), ((LockDot)localPair.second).getCenterY(), this.paint);
	        }
	    }
	    catch(Exception e){}
    }
    
	/**
	 * Calls showError on every dot in the path, meaning the first pair's start plus each pair's
	 * end. The lines are redrawn in the error colour; with no lines, only currentDot is marked.
	 */
	public void showErrorAndReset() {
		if(lines.size()>0){
			this.lines.get(0).first.showError();
		    for (Iterator localIterator = this.lines.iterator(); localIterator.hasNext();) {
				Pair localPair = (Pair) localIterator.next();
				((LockDot) localPair.second).showError();
				this.paint.setColor(Color.rgb(255, 82, 98));
				this.canvas.drawLine(((LockDot) localPair.first).getCenterX(),((LockDot) localPair.first).getCenterY(),((LockDot) localPair.second).getCenterX(),((LockDot) localPair.second).getCenterY(), this.paint);
				this.invalidate();
		    }	
		}else{
			this.currentDot.showError();
		}
	    // After 500 ms, ResetRunnable clears the pattern and restores the normal stroke colour.
	    postDelayed(new ResetRunnable(this),500);
	}
	
	/**
	 * Clears the pattern immediately. Unlike ResetRunnable, it leaves the paint colour unchanged.
	 */
	public void reset(){
		this.lines.clear();
	    this.drawLines();
	    for (Iterator localIterator = this.dots.iterator(); localIterator.hasNext();) {
	      LockDot dot = (LockDot)localIterator.next();dot.setChecked(false);
	    }
	    this.invalidate();
	}
}
