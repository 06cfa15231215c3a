/*
 * Shows a popup with a wheel of 28 day-of-month entries and preselects the entry equal to
 * defaultSelect. The constructor builds the list first, because both the adapter and the wheel's
 * starting item depend on indexOfDay(). It then wires the two title buttons and the wheel
 * listeners, which receive this popup and the callback. highlightSelected() resizes the adapter's
 * item views so that one text shows at size 20 and the rest at 14.
 */
package com.dordavia.custom;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pickwheel.widget.adapters.AbstractWheelTextAdapter;
import com.pickwheel.widget.views.WheelView;
import com.dordavia.R;

import java.util.ArrayList;

public class DatePickerPopup extends PopupWindow {

    private View contentView;

    private WheelView wheelView;

    /**
     * Filled once by initDays() and handed to DayAdapter by reference, so the popup and the
     * adapter read the same 28 entries.
     */
    private ArrayList<String> days = new ArrayList<String>();
    //选择的日期
    String selectedDay = ""; //默认选择
    //选中项字体大小
    private int selectedTextSize = 20;
    //其他项字体大小
    private int normalTextSize = 14;
    DayAdapter adapter;

    public DatePickerPopup(Context context, String defaultSelect, final AmountSelectCallback callback) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.credit_date_popup, null);
        wheelView = (WheelView) contentView.findViewById(R.id.wv_day);
        // Must run before indexOfDay() below. Searching an empty list would make the loop skip and
        // return 0.
        initDays();
        
        //取消pop
        contentView.findViewById(R.id.titleLeft).setOnClickListener(new DialogDismissListener(this));
        //确定
        contentView.findViewById(R.id.titleRight).setOnClickListener(new DialogButtonListener(this, callback));

        // defaultSelect must not be null, because indexOfDay() calls equals() on it. It selects an
        // entry only when it matches that entry's text exactly.
        this.selectedDay = defaultSelect;
        adapter = new DayAdapter(context, days, indexOfDay(selectedDay), selectedTextSize, normalTextSize);
        wheelView.setVisibleItems(5);
        wheelView.setViewAdapter(adapter);
        wheelView.setCurrentItem(indexOfDay(selectedDay));
        //滚轮监听
        wheelView.addChangingListener(new WheelScrollListener(this));
        wheelView.addScrollingListener(new WheelChangeListener(this));

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popupwindowanimation);
        // A non-null but fully transparent background: 0x00 read as ARGB has alpha 0.
        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
    }

    private void initDays() {
        // Only the numbers 1 to 28 are produced; for example, i = 5 gives the entry "每月5日".
        for (int i = 1; i <= 28; i++) {
            days.add("每月" + i + "日");
        }
    }

    // 获取指定日期在列表中的位置
    public int indexOfDay(String day) {
        // k always equals i, so the result is the index of the first matching entry. With no
        // match, the loop ends with k = days.size(), which is 28 here and one past the last index.
        int k = 0;
        for (int i = 0; i < days.size(); i++) {
            if (day.equals(days.get(i))) {
                return k;
            } else {
                k++;
            }
        }
        return k;
    }

    // 改变选中日期的字体大小
    public void highlightSelected(String txt, DayAdapter adapter) {
        // Matches on displayed text, so txt must be one of the entry strings. The sizes 20 and 14
        // are literals and agree with selectedTextSize and normalTextSize only while those fields
        // keep their defaults.
        ArrayList<View> arrayList = adapter.getItemViews();
        int count = arrayList.size();
        for (int i = 0; i < count; i++) {
            TextView txv = (TextView) arrayList.get(i);
            if (txt.equals(txv.getText().toString())) {
                txv.setTextSize(20);
            } else {
                txv.setTextSize(14);
            }
        }
    }


    /**
     * Feeds the shared days list to the wheel and passes the start index and the popup's two text
     * sizes on to the library base class. Each entry's text is placed in R.id.tempValue of
     * R.layout.item_birth_year.
     */
    class DayAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> days;

        protected DayAdapter(Context context, ArrayList<String> days, int currentItem, int currentValue, int normalTxtSize) {
            super(context, R.layout.item_birth_year, 0, currentItem, currentValue, normalTxtSize);
            this.days = days;
            setItemTextResource(R.id.tempValue);
        }

        @Override
        public View getItem(int index, View cacheView, ViewGroup parent) {
            View view = super.getItem(index, cacheView, parent);
            return view;
        }

        @Override
        public int getItemsCount() {
            return days.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return days.get(index) + "";
        }
    }

    /**
     * Handed to DialogButtonListener, the listener on the confirm title button.
     */
    public interface AmountSelectCallback {
        void onClick(String e);
    }
}
