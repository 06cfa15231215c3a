// Stands in for the calendar picker's day cell state (com.calendarpicker.MonthCellDescriptor; the
// callers also named it CalendarDay): the day, whether it can be and is selected, and the extra
// rate, profit tier and label the calendar's providers gave for it.
package com.calendarpicker;

import java.util.Date;

public class MonthCellDescriptor {
    private final Date date;
    final boolean currentMonth;
    private final boolean selectable;
    private final boolean selected;
    private final double additionalRate;
    private final DayProfitLevel profitLevel;
    final String label;

    MonthCellDescriptor(Date date, boolean currentMonth, boolean selectable, boolean selected,
                        double additionalRate, DayProfitLevel profitLevel, String label) {
        this.date = date;
        this.currentMonth = currentMonth;
        this.selectable = selectable;
        this.selected = selected;
        this.additionalRate = additionalRate;
        this.profitLevel = profitLevel;
        this.label = label;
    }

    public Date getDate() {
        return date;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isSelected() {
        return selected;
    }

    public double getAdditionalRate() {
        return additionalRate;
    }

    public DayProfitLevel getProfitLevel() {
        return profitLevel;
    }

    // Profit tier of a day: none, or the first to fourth tier.
    public enum DayProfitLevel {
        NONE, FIRST, SECOND, THIRD, FOURTH
    }
}
