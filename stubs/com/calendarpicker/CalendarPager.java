// Stands in for the calendar picker's paged month view (com.calendarpicker.CalendarPager), which is
// not served: one month grid per page, from the first to the last month of the range given to
// init(). A day is selectable inside [min, max) when the DateRangeFilter accepts it; tapping it
// selects it (one at a time) and tells the OnDayClickListener. Providers give each day its extra
// rate, profit tier and label; decorators restyle the cells; turning the page (or showMonth) tells
// the OnMonthChangedListener.
package com.calendarpicker;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class CalendarPager extends ViewPager implements MonthView.Host, ViewPager.OnPageChangeListener {
    private final List<MonthDescriptor> months = new ArrayList<MonthDescriptor>();
    private final List<MonthView> monthViews = new ArrayList<MonthView>();
    private Date minDate;
    private Date maxDate;
    private Date selectedDate;
    private SelectionMode selectionMode = SelectionMode.SINGLE;
    private List<CalendarCellDecorator> decorators = Collections.emptyList();
    private DayViewAdapter dayViewAdapter;
    private DateRangeFilter dateRangeFilter;
    private AdditionalRateProvider additionalRateProvider;
    private ProfitLevelProvider profitLevelProvider;
    private DayLabelProvider dayLabelProvider;
    private OnMonthChangedListener monthChangedListener;
    private OnDayClickListener dayClickListener;

    public CalendarPager(Context context) {
        this(context, null);
    }

    public CalendarPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(this);
    }

    // Shows the months from min to max (exclusive) and clears the selection. startSeconds (the
    // first day again, in epoch seconds) adds nothing here.
    public FluentInitializer init(Date min, Date max, int startSeconds) {
        minDate = dayStart(min);
        maxDate = max;
        selectedDate = null;
        months.clear();
        monthViews.clear();
        Calendar cal = Calendar.getInstance();
        cal.setTime(minDate);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        while (cal.getTime().before(max)) {
            months.add(new MonthDescriptor(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.getTime()));
            cal.add(Calendar.MONTH, 1);
        }
        setAdapter(new MonthAdapter());
        showPage(0);
        return new FluentInitializer();
    }

    public List<MonthDescriptor> getMonthDescriptors() {
        return months;
    }

    // Selects the day (without telling the click listener) and turns to its month.
    public boolean selectDate(Date date, boolean smoothScroll) {
        selectedDate = dayStart(date);
        refresh();
        int index = indexOfMonth(date);
        if (index >= 0) {
            setCurrentItem(index, smoothScroll);
        }
        return index >= 0;
    }

    public void showMonth(Date date) {
        int index = indexOfMonth(date);
        if (index >= 0) {
            showPage(index);
        }
    }

    public void setDecorators(List<CalendarCellDecorator> decorators) {
        this.decorators = decorators;
        refresh();
    }

    public void setCustomDayView(DayViewAdapter adapter) {
        dayViewAdapter = adapter;
    }

    public void setDateSelectableFilter(DateRangeFilter filter) {
        dateRangeFilter = filter;
    }

    public void setAdditionalRateInter(AdditionalRateProvider provider) {
        additionalRateProvider = provider;
    }

    public void setDateRangeStateListener(ProfitLevelProvider provider) {
        profitLevelProvider = provider;
    }

    public void setFestivalListener(DayLabelProvider provider) {
        dayLabelProvider = provider;
    }

    public void setOnPageSelectedListener(OnMonthChangedListener listener) {
        monthChangedListener = listener;
    }

    public void setOnDateSelectedListener(OnDayClickListener listener) {
        dayClickListener = listener;
    }

    private void showPage(int index) {
        if (getCurrentItem() == index) {
            onPageSelected(index);
        } else {
            setCurrentItem(index, false);
        }
    }

    private int indexOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        for (int i = 0; i < months.size(); i++) {
            MonthDescriptor m = months.get(i);
            if (m.getYear() == cal.get(Calendar.YEAR) && m.getMonth() == cal.get(Calendar.MONTH)) {
                return i;
            }
        }
        return -1;
    }

    private void refresh() {
        for (MonthView view : monthViews) {
            view.refresh();
        }
    }

    static Date dayStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    @Override
    public MonthCellDescriptor describe(Date date, boolean currentMonth) {
        boolean selectable = currentMonth && minDate != null && !date.before(minDate) && date.before(maxDate)
                && (dateRangeFilter == null || dateRangeFilter.isInRange(date));
        boolean selected = currentMonth && date.equals(selectedDate);
        double rate = additionalRateProvider != null ? additionalRateProvider.getAdditionalRate(date) : 0;
        MonthCellDescriptor.DayProfitLevel level = profitLevelProvider != null
                ? profitLevelProvider.getProfitLevel(date) : MonthCellDescriptor.DayProfitLevel.NONE;
        String label = dayLabelProvider != null ? dayLabelProvider.getDayLabel(date) : null;
        return new MonthCellDescriptor(date, currentMonth, selectable, selected, rate, level, label);
    }

    @Override
    public void makeCell(CalendarCellView cell) {
        if (dayViewAdapter != null) {
            dayViewAdapter.makeCellView(cell);
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(android.view.Gravity.CENTER);
            text.setDuplicateParentStateEnabled(true);
            cell.addView(text);
            cell.setDayOfMonthTextView(text);
        }
    }

    @Override
    public void decorate(CalendarCellView cell, MonthCellDescriptor descriptor) {
        for (CalendarCellDecorator decorator : decorators) {
            decorator.decorate(cell, descriptor);
        }
    }

    @Override
    public void onCellClicked(MonthCellDescriptor descriptor) {
        if (!descriptor.isSelectable()) {
            return;
        }
        selectedDate = descriptor.getDate();
        refresh();
        if (dayClickListener != null) {
            dayClickListener.onDayClick(describe(descriptor.getDate(), true));
            dayClickListener.onDateClick(descriptor.getDate());
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (monthChangedListener != null && position < months.size()) {
            monthChangedListener.onMonthChanged(months.get(position));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Also ViewPager's own onPageScrolled, which must reach the superclass; that one tells the
        // listeners, this pager among them, so the nested call does nothing.
        if (!scrolling) {
            scrolling = true;
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            scrolling = false;
        }
    }

    private boolean scrolling;

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass adds the month pages; without a fixed height the pager then takes the
        // height of its tallest month.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int childWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(childWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            return this;
        }

        // Selects the day and turns to its month.
        public FluentInitializer withSelectedDate(Date date) {
            selectedDate = dayStart(date);
            refresh();
            int index = indexOfMonth(date);
            if (index >= 0) {
                showPage(index);
            }
            return this;
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            MonthView view = new MonthView(getContext(), months.get(position), CalendarPager.this);
            monthViews.add(view);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            monthViews.remove(object);
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public enum SelectionMode {
        SINGLE
    }

    // Whether a day may be selected.
    public interface DateRangeFilter {
        boolean isInRange(Date date);
    }

    // The extra rate shown on a day (0 = none).
    public interface AdditionalRateProvider {
        double getAdditionalRate(Date date);
    }

    // The profit tier of a day.
    public interface ProfitLevelProvider {
        MonthCellDescriptor.DayProfitLevel getProfitLevel(Date date);
    }

    // A label shown in place of the day number (empty = none).
    public interface DayLabelProvider {
        String getDayLabel(Date date);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(MonthDescriptor month);
    }

    public interface OnDayClickListener {
        // A selectable day was tapped and is now selected.
        void onDayClick(MonthCellDescriptor day);

        // The date of that day.
        void onDateClick(Date date);
    }
}
