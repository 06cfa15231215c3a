/*
 * Supplies tab content for MainActivity's TabHost, returning a new empty View for every tab,
 * whatever its tag.
 */
package com.dordavia;

import android.view.View;
import android.widget.TabHost;

class MainActivityTabFactory implements TabHost.TabContentFactory{

	final MainActivity activity;
	
	MainActivityTabFactory(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public View createTabContent(String tag) {
		return new View(activity);
	}

}
