// Stands in for the calendar picker's cell factory (com.calendarpicker.DayViewAdapter): builds the
// content of a new cell and sets its day text view.
package com.calendarpicker;

public interface DayViewAdapter {
    void makeCellView(CalendarCellView cellView);
}
