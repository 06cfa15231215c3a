package android.databinding;

import android.os.Build;
import android.view.View;

/**
 * Support for the app's generated bindings: resolves a color resource against the view's context.
 */
public class DynamicUtil {

    public static int getColorFromResource(View view, int resourceId) {
        // Context.getColor exists only from API 23; older releases fall back to the deprecated
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= 23) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }
}
