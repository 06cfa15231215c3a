package com.dordavia.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;
import java.util.Map;

/**
 * Dialog with a year column and a month column; the month column lists the months of the chosen
 * year. The confirm button reports the chosen labels (e.g. "2016年", "3月") and closes the dialog.
 */
public class MonthPickerDialog extends Dialog implements NumberPicker.OnValueChangeListener, View.OnClickListener {

    public interface OnMonthPickedListener {
        void onClick(String selectedYear, String selectedMonth);
    }

    private final List<String> years;
    private final Map<String, List<String>> months;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private OnMonthPickedListener listener;

    public MonthPickerDialog(Context context, List<String> years, Map<String, List<String>> months) {
        super(context);
        this.years = years;
        this.months = months;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout pickers = new LinearLayout(context);
        pickers.setOrientation(LinearLayout.HORIZONTAL);
        yearPicker = new NumberPicker(context);
        yearPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        monthPicker = new NumberPicker(context);
        monthPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickers.addView(yearPicker);
        pickers.addView(monthPicker);
        layout.addView(pickers);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(this);
        layout.addView(confirm);
        setContentView(layout);

        setValues(yearPicker, years, 0);
        yearPicker.setOnValueChangedListener(this);
        showMonthsOf(0, 0);
    }

    /** Selects the given labels; a label that is not offered leaves the column unchanged. */
    public void setSelection(String year, String month) {
        int yearIndex = years.indexOf(year);
        if (yearIndex < 0) {
            return;
        }
        yearPicker.setValue(yearIndex);
        List<String> monthList = months.get(year);
        showMonthsOf(yearIndex, monthList == null ? 0 : Math.max(monthList.indexOf(month), 0));
    }

    public void setOnMonthPickedListener(OnMonthPickedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        showMonthsOf(newVal, 0);
    }

    @Override
    public void onClick(View v) {
        if (listener != null && !years.isEmpty()) {
            String year = years.get(yearPicker.getValue());
            List<String> monthList = months.get(year);
            if (monthList != null && !monthList.isEmpty()) {
                listener.onClick(year, monthList.get(monthPicker.getValue()));
            }
        }
        dismiss();
    }

    private void showMonthsOf(int yearIndex, int monthIndex) {
        List<String> monthList = years.isEmpty() ? null : months.get(years.get(yearIndex));
        setValues(monthPicker, monthList, monthIndex);
    }

    private static void setValues(NumberPicker picker, List<String> values, int selected) {
        picker.setDisplayedValues(null);
        int count = values == null ? 0 : values.size();
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(count - 1, 0));
        if (count > 0) {
            picker.setDisplayedValues(values.toArray(new String[count]));
        }
        picker.setValue(selected);
    }
}
