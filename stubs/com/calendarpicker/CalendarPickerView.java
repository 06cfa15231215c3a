// Stands in for the calendar picker's scrolling month list (com.calendarpicker.CalendarPickerView),
// which is not served: the months from min to max (exclusive) one under the other. Days inside
// that range can be selected, one at a time; the OnDateSelectedListener hears the day unselected
// and the day selected.
package com.calendarpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ScrollView implements MonthView.Host {
    private final LinearLayout container;
    private final List<MonthView> monthViews = new ArrayList<MonthView>();
    private Date minDate;
    private Date maxDate;
    private Date selectedDate;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private OnDateSelectedListener listener;

    public CalendarPickerView(Context context) {
        this(context, null);
    }

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    // Shows the months from min to max (exclusive) and clears the selection. serverTime (the
    // caller's clock) adds nothing here: days are judged against min and max only.
    public FluentInitializer init(Date min, Date max, long serverTime) {
        minDate = CalendarPager.dayStart(min);
        maxDate = max;
        selectedDate = null;
        container.removeAllViews();
        monthViews.clear();
        SimpleDateFormat title = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setTime(minDate);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        while (cal.getTime().before(max)) {
            MonthDescriptor month = new MonthDescriptor(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getTime());
            TextView name = new TextView(getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(title.format(month.getDate()));
            container.addView(name);
            MonthView view = new MonthView(getContext(), month, this);
            monthViews.add(view);
            container.addView(view);
            cal.add(Calendar.MONTH, 1);
        }
        return new FluentInitializer();
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    private void refresh() {
        for (MonthView view : monthViews) {
            view.refresh();
        }
    }

    @Override
    public MonthCellDescriptor describe(Date date, boolean currentMonth) {
        boolean selectable = currentMonth && minDate != null && !date.before(minDate) && date.before(maxDate);
        boolean selected = currentMonth && date.equals(selectedDate);
        return new MonthCellDescriptor(date, currentMonth, selectable, selected, 0,
                MonthCellDescriptor.DayProfitLevel.NONE, null);
    }

    @Override
    public void makeCell(CalendarCellView cell) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setDuplicateParentStateEnabled(true);
        cell.addView(text);
        cell.setDayOfMonthTextView(text);
    }

    @Override
    public void decorate(CalendarCellView cell, MonthCellDescriptor descriptor) {
    }

    @Override
    public void onCellClicked(MonthCellDescriptor descriptor) {
        if (!descriptor.isSelectable()) {
            return;
        }
        Date old = selectedDate;
        selectedDate = descriptor.getDate();
        refresh();
        if (listener != null) {
            if (old != null && !old.equals(selectedDate)) {
                listener.onDateUnselected(old);
            }
            listener.onDateSelected(selectedDate);
        }
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        public FluentInitializer withSelectedDate(Date date) {
            selectedDate = CalendarPager.dayStart(date);
            refresh();
            return this;
        }
    }

    public enum SelectionMode {
        SINGLE
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);

        void onDateUnselected(Date date);
    }
}
