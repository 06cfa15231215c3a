/*
 * Single callback given the clicked View and the item's position index.
 */
package com.dordavia.callback;

import android.view.View;

public interface ItemClickListener {
	abstract void onItemClick(View view, int position);
}
