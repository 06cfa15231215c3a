/*
 * Shows the user protocol screen, with its layout, title bar listeners and a title taken from
 * string resources.
 */
package com.dordavia;

import android.os.Bundle;

public class ZRBUserProtocolActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zrbuser_protocol);
		setTitleClickListeners();
		setTitleText(getString(R.string.user_protocol_title));
	}

}
