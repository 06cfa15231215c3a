/*
 * A View.OnClickListener subtype that adds no methods; implementers supply only onClick.
 */
package com.dordavia.callback;

import android.view.View;

public interface NoClickBindListener extends View.OnClickListener {

}
