// Stands in for the calendar picker's day cell view (com.calendarpicker.CalendarCellView): a frame
// holding the text view that shows the day.
package com.calendarpicker;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CalendarCellView extends FrameLayout {
    private TextView dayOfMonthTextView;

    public CalendarCellView(Context context) {
        super(context);
    }

    public TextView getDayOfMonthTextView() {
        return dayOfMonthTextView;
    }

    public void setDayOfMonthTextView(TextView textView) {
        dayOfMonthTextView = textView;
    }
}
