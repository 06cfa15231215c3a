/*
 * Builds centered toasts from the custom_toast layout with the message in its tvMsg view. Neither
 * method shows the toast, so callers must call show() on the result.
 */
package com.dordavia.prefs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dordavia.R;
import com.dordavia.ZRBV5App;

public class ToastUtil {
	public static Toast makeToast(Context context, String msg) {
		View toastRoot = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
		TextView tv = (TextView)toastRoot.findViewById(R.id.tvMsg);
		tv.setText(msg);
		// The layout is inflated with the given context, but the Toast itself is built on the
		// application context.
		Toast toast = new Toast(ZRBV5App.getContext());
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(toastRoot);
		return toast;
	}

	// The same toast, shown for a long time.
	public static Toast showMessageLong(Context context, String msg) {
		Toast toast = makeToast(context, msg);
		toast.setDuration(Toast.LENGTH_LONG);
		return toast;
	}
}
