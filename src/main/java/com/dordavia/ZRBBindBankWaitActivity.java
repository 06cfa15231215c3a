/*
 * Shows a waiting screen for bank binding whose ring image has a frame animation as its
 * background, started as soon as the view is built.
 */
package com.dordavia;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.dordavia.base.BaseActivity;

public class ZRBBindBankWaitActivity extends BaseActivity {
    
    private AnimationDrawable animation;
    
    ImageView ringView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbbind_bank_wait);
		initTitleBar();
		setActivityTitle("绑定银行卡");
		findViewById(R.id.titleLeft);
		ringView = (ImageView) findViewById(R.id.ringView);
        ringView.setBackgroundResource(R.drawable.zrb_progress_loading);
        // The cast relies on the loading drawable set on the line above being a frame animation.
        animation = (AnimationDrawable) ringView.getBackground();
        animation.start();
	}
}
