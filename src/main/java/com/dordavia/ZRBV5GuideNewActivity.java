/*
 * Shows a four-page introduction: a ViewPager swipes transparent slogan layers while four
 * background ImageViews behind it cross-fade in step with the scroll offset. onCreate must run
 * initViews, then setupPager, then initDots, because initViews builds the page list and the
 * adapter, and the number of dots follows that list. Selecting a page moves the highlighted dot
 * and logs a per-page MobclickAgent event, and the two buttons hand off to GuideEnterClickListener
 * and GuideRegisterClickListener.
 */
package com.dordavia;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.dordavia.adapter.ViewPagerAdapter;
import com.dordavia.base.BaseActivity;

import java.util.ArrayList;

public class ZRBV5GuideNewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
	/**
	 * 引导页面；
	 */
	private ViewPager viewPager;
	/**
	 * 每个页面
	 */
	private ArrayList<View> pageViews;
	private View firstLayer,secondLayer,thirdLayer, fourthLayer;
	/**
	 * 点击直接进入按钮
	 */
	private ImageView btnStart,btnRegister;
	/**
	 * 引导页面数据适配器
	 */
	private ViewPagerAdapter pagerAdapter;

	/**
	 * 小圆点
	 */
	private LinearLayout dotLayout;
	/**
	 * 页切换标志图片
	 */
	private ImageView[] dots;

	/**
	 * 当前第几页
	 */
	int currentPage; 
	
	private ImageView image1View;
	private ImageView image2View;
	private ImageView image3View;
	private ImageView image4View;
	private LinearLayout pageContainer;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_zrbv5_guide_new);
        
        //init view.
		initViews();
        setupPager();
        initDots();
	}
	
	/**
	 * 初始化小圆点
	 */
	private void initDots(){
		LinearLayout ll = (LinearLayout)findViewById(R.id.dot_layout);  
        
        // One dot per page; dot_layout must hold at least pageViews.size() ImageView children, or
        // getChildAt returns null and setEnabled throws.
        dots = new ImageView[pageViews.size()];  
        
        for(int i=0; i<pageViews.size(); i++){
        	dots[i]  = (ImageView)ll.getChildAt(i);
        	dots[i].setEnabled(true);
        }
          
        // The current page's dot is the disabled one and all others stay enabled, so the drawable
        // state marks which page is shown.
        currentPage = 0;
        dots[currentPage].setEnabled(false);
	}

	@SuppressLint("InflateParams")
    private void initViews() {
		image1View = (ImageView) findViewById(R.id.image_1);
		image2View = (ImageView) findViewById(R.id.image_2);
		image3View = (ImageView) findViewById(R.id.image_3);
		image4View = (ImageView) findViewById(R.id.image_4);
		
		btnStart = (ImageView) findViewById(R.id.btn_start);
		btnRegister = (ImageView) findViewById(R.id.btn_register);
		dotLayout =  (LinearLayout)findViewById(R.id.dot_layout);
		
		LayoutInflater mLi = LayoutInflater.from(this);
		// All four pages share transparent_layer and differ only in the slogan drawable set on
		// page_imageview, so the backgrounds in image1View to image4View show through.
		firstLayer = mLi.inflate(R.layout.transparent_layer, null);
		setPageImage(firstLayer, R.drawable.slogan_1);
		
		secondLayer = mLi.inflate(R.layout.transparent_layer, null);
		setPageImage(secondLayer, R.drawable.slogan_2);
		
		thirdLayer = mLi.inflate(R.layout.transparent_layer, null);
		setPageImage(thirdLayer, R.drawable.slogan_3);
		
		fourthLayer = mLi.inflate(R.layout.transparent_layer, null);
		setPageImage(fourthLayer, R.drawable.slogan_4);
		
		btnStart.setOnClickListener(new GuideEnterClickListener(this));
		btnRegister.setOnClickListener(new GuideRegisterClickListener(this));
		
		setPageImage(fourthLayer, R.drawable.slogan_4);
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pageViews = new ArrayList<View>();
		pageViews.add(firstLayer);
		pageViews.add(secondLayer);
		pageViews.add(thirdLayer);
		pageViews.add(fourthLayer);
		
		// The order of pageViews is the order the pager shows, and it is the position numbering
		// used by the switch statements below.
		pagerAdapter = new ViewPagerAdapter(pageViews);
	}
	
	public void setPageImage(View pageView, int imageId){
		ImageView currentImageView = (ImageView) pageView.findViewById(R.id.page_imageview);
		currentImageView.setImageResource(imageId);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	private void setupPager() {
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(pagerAdapter);
		
		// Logs the first page's event once at setup; later pages are logged from onPageSelected.
		MobclickAgent.onEvent(this, "Home_bottom_1");
	}

	/**
	 * 监听页切换事件
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	/**
	 * 监听页正在切换时事件
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left of the swipe and positionOffset runs from 0 to 1 toward
        // the next page. Example: position 0 with offset 0.25 gives alpha1 = (int)191.25 = 191 for
        // image1 and alpha2 = (int)63.75 = 63 for image2, with the other two hidden.
        int alpha1 = (int)(255 *(1 - positionOffset));
        int alpha2 = (int)(255 *positionOffset);
        
        switch (position) {
		case 0:
			image1View.setAlpha(alpha1);
			image2View.setAlpha(alpha2);
			image3View.setAlpha(0);
			image4View.setAlpha(0);
			break;

		case 1:
			image1View.setAlpha(0);
			image2View.setAlpha(alpha1);
			image3View.setAlpha(alpha2);
			image4View.setAlpha(0);
			break;
			
		case 2:
			image1View.setAlpha(0);
			image2View.setAlpha(0);
			image3View.setAlpha(alpha1);
			image4View.setAlpha(alpha2);
			
			break;
		// The last page has no next page, so only image4 fades, using alpha1.
		case 3:
			image1View.setAlpha(0);
			image2View.setAlpha(0);
			image3View.setAlpha(0);
			image4View.setAlpha(alpha1);
			
			break;
			
		default:
			break;
		}
	}

	public void setDotsAlpha(int alpha){
		for(int i=0; i<pageViews.size(); i++){
        	dots[i].setAlpha(alpha);
        }
	}
	/**
	 * 监听页已切换事件
	 */
	@Override
	public void onPageSelected(int position) {
		selectDot(position);
		
		switch (position) {
		case 0:
			MobclickAgent.onEvent(this, "Home_bottom_1");
			break;
		case 1:
			MobclickAgent.onEvent(this, "Home_bottom_2");
			break;
		case 2:
			MobclickAgent.onEvent(this, "Home_bottom_3");
			break;
		case 3:
			MobclickAgent.onEvent(this, "Home_bottom_4");
			break;

		default:
			break;
		}
	}
	
   private void selectDot(int position){
	   // Out-of-range positions and re-selecting the current page are ignored, which leaves the
	   // dot states unchanged.
	   if(position < 0 || position > pageViews.size() -1 || currentPage == position){
		   return;
	   }
	   
	   // Disables the new dot and re-enables the old one, then updates currentPage so the next
	   // call knows which dot to restore.
	   dots[position].setEnabled(false);
       dots[currentPage].setEnabled(true);
          
       currentPage = position;
   }
}
