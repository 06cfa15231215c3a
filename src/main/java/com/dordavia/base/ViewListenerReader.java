/*
 * Reads a view's current click listener by reflection on private View fields: mListenerInfo holds
 * a ListenerInfo object, and its mOnClickListener is the listener set with setOnClickListener. The
 * result is null when the view has no ListenerInfo yet or when a field or class cannot be found;
 * those lookup failures are logged instead of thrown.
 */
package com.dordavia.base;

import android.util.Log;
import android.view.View;

import java.lang.reflect.Field;

public class ViewListenerReader {
    public static View.OnClickListener getOnClickListener(View view) {
        View.OnClickListener onClickListener = null;
        try {
            Class viewClass = Class.forName("android.view.View");
            Field listenerInfo = viewClass.getDeclaredField("mListenerInfo");
            Object listenerInfoObj = null;
            if (listenerInfo != null) {
                listenerInfo.setAccessible(true);
                listenerInfoObj = listenerInfo.get(view);
            }
            Class viewListenerInfo = Class.forName("android.view.View$ListenerInfo");

            Field onClickListenerField = null;
            if (viewListenerInfo != null) {
                onClickListenerField = viewListenerInfo.getDeclaredField("mOnClickListener");
                onClickListenerField.setAccessible(true);
            }

            // listenerInfoObj is null for a view that never had any listener registered, which
            // gives a null result without an error.
            if (onClickListenerField != null && listenerInfoObj != null) {
                onClickListener = (View.OnClickListener) onClickListenerField.get(listenerInfoObj);
            }
        } catch (NoSuchFieldException ex) {
            Log.e("Reflection", "No Such Field.");
        } catch (IllegalAccessException ex) {
            Log.e("Reflection", "Illegal Access.");
        } catch (ClassNotFoundException ex) {
            Log.e("Reflection", "Class Not Found.");
        }
        return onClickListener;
    }
}
