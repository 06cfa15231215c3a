// Part of the calendar picker stand-in (com.calendarpicker): the grid of one month, a row of week
// day names over six weeks of cells. The owning calendar says what each day is and hears clicks.
package com.calendarpicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

class MonthView extends LinearLayout implements View.OnClickListener {

    interface Host {
        MonthCellDescriptor describe(Date date, boolean currentMonth);

        void makeCell(CalendarCellView cell);

        void decorate(CalendarCellView cell, MonthCellDescriptor descriptor);

        void onCellClicked(MonthCellDescriptor descriptor);
    }

    final MonthDescriptor month;
    private final Host host;
    private final CalendarCellView[] cells = new CalendarCellView[42];

    MonthView(Context context, MonthDescriptor month, Host host) {
        super(context);
        this.month = month;
        this.host = host;
        setOrientation(VERTICAL);
        String[] weekdays = new DateFormatSymbols().getShortWeekdays();
        LinearLayout header = new LinearLayout(context);
        for (int d = Calendar.SUNDAY; d <= Calendar.SATURDAY; d++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(weekdays[d]);
            header.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                CalendarCellView cell = new CalendarCellView(context);
                host.makeCell(cell);
                cell.setOnClickListener(this);
                week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                cells[row * 7 + col] = cell;
            }
            addView(week);
        }
        refresh();
    }

    // Fills every cell again from the host (after a selection or a change of the host's data).
    void refresh() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(month.getDate());
        cal.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - cal.get(Calendar.DAY_OF_WEEK));
        for (CalendarCellView cell : cells) {
            boolean inMonth = cal.get(Calendar.MONTH) == month.getMonth();
            MonthCellDescriptor d = host.describe(cal.getTime(), inMonth);
            cell.setTag(d);
            cell.setVisibility(inMonth ? VISIBLE : INVISIBLE);
            cell.setEnabled(d.isSelectable());
            cell.setSelected(d.isSelected());
            TextView text = cell.getDayOfMonthTextView();
            if (text != null) {
                text.setText(d.label != null && d.label.length() > 0 ? d.label
                        : String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            }
            host.decorate(cell, d);
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public void onClick(View v) {
        MonthCellDescriptor d = (MonthCellDescriptor) v.getTag();
        if (d != null && d.currentMonth) {
            host.onCellClicked(d);
        }
    }
}
