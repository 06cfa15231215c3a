// Stands in for the calendar picker's cell decorator (com.calendarpicker.CalendarCellDecorator):
// called after each cell is filled, to restyle it.
package com.calendarpicker;

public interface CalendarCellDecorator {
    void decorate(CalendarCellView cellView, MonthCellDescriptor cell);
}
