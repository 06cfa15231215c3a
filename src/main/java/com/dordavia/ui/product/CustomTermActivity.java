/*
 * Lets the user pick a maturity date for a custom-term deposit and shows the profit tier, rate and
 * festival shortcuts for that date. onCreate builds a local date range, wires the calendar helpers
 * and subscribes to DetailUpdatedEvent on RxBus; onResume then asks the view model to load the
 * detail once. Package-visible methods such as applyDateInfo, fillProfitPoints and
 * fillFestivalViews move the loaded detail into the views, and onDateSelected refreshes the text,
 * rate, festival chip and tier label for a chosen date. minDate anchors every day count,
 * selectedDate feeds the purchase intent, and server timestamps and the purchase end time are
 * whole seconds.
 */
package com.dordavia.ui.product;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calendarpicker.CalendarCellDecorator;
import com.calendarpicker.CalendarCellView;
import com.calendarpicker.CalendarPager;
import com.calendarpicker.DayViewAdapter;
import com.calendarpicker.MonthCellDescriptor;
import com.calendarpicker.MonthDescriptor;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;
import com.dordavia.R;
import com.dordavia.ZRBV5App;
import com.dordavia.base.BaseActivity;
import com.dordavia.custom.AppUtils;
import com.dordavia.custom.MonthPickerDialog;
import com.dordavia.databinding.CustomTermBinding;
import com.dordavia.entity.DateInfo;
import com.dordavia.entity.Festival;
import com.dordavia.entity.ProfitAdditional;
import com.dordavia.entity.ProfitPoint;
import com.dordavia.prefs.AmountCalculator;
import com.dordavia.prefs.DensityUtils;
import com.dordavia.prefs.TextFormatter;
import com.dordavia.product.home.DetailViewModel;
import com.dordavia.rx.RxBus;
import com.dordavia.ui.purchase.PurchaseActivity;
import com.dordavia.ui.webview.CommonWebViewActivity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CustomTermActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Source of the loaded detail; each display method reads viewModel.detail.get() and does
     * nothing while it is still null.
     */
    DetailViewModel viewModel;
    /**
     * Guards onResume so the detail is requested only on the first resume, not each time the
     * screen returns to the foreground.
     */
    private boolean dataLoaded = false;
    private CustomTermBinding binding;
    CalendarPager calendarView;
    MonthDescriptor currentMonth;
    /**
     * minDate starts as the moment the screen opened and later takes the server's time; maxDate
     * sits one day past the last day of the range.
     */
    Calendar minDate;
    Calendar maxDate;
    /**
     * Set from local offsets and then from DateInfo, but no method of this class reads startDate
     * or endDate; they are package-visible to the helpers that receive this activity.
     */
    Calendar startDate;
    Calendar endDate;
    /**
     * Date preselected on the calendar: 90 days after minDate until applyDateInfo replaces it with
     * the server's default.
     */
    Calendar defaultDate;
    /**
     * Last chosen maturity date; null or a zero time means nothing is chosen yet, which the save
     * button rejects with a toast.
     */
    Date selectedDate = null;
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
    List<Festival> festivals = new ArrayList<>();
    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so a rate of 1.50 prints as
     * 1.5.
     */
    static final DecimalFormat rateFormat = new DecimalFormat("#.##");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_term);
        viewModel = new DetailViewModel();
        binding.setModel(viewModel);
        initTitleBar();
        initDateRange();
        calendarView = (CalendarPager) findViewById(R.id.calendar_view);
        calendarView.setDecorators(Collections.emptyList());
        setupCalendarListeners();
        calendarView.setCustomDayView(new CustomDayView());
        calendarView.setDecorators(Arrays.asList(new CalendarCellDecorator[]{new ProfitRateCellDecorator()}));
        // The third argument is minDate in whole seconds; the calendar opens in single-selection
        // mode on defaultDate until applyDateInfo calls init again with server data.
        calendarView.init(minDate.getTime(), maxDate.getTime(), (int) (minDate.getTime().getTime() / 1000)).inMode(CalendarPager.SelectionMode.SINGLE)
                .withSelectedDate(defaultDate.getTime());
        // Subscribing here, in onCreate, means the subscription exists before onResume triggers
        // loadDetail.
        subscribeProfitInfo();
        binding.titleText.setOnClickListener(this);
        binding.descText.setOnClickListener(this);
        binding.safeText.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        adjustProfitLabelLayout();
    }

    private void initDateRange() {
        minDate = Calendar.getInstance();
        // The range calendars use GMT+8, so their day boundaries and month ends are computed in
        // that zone whatever the device's zone is.
        minDate.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        maxDate = Calendar.getInstance();
        maxDate.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // Example: opened on 10 January 2024, adding 359 days gives 3 January 2025; setting the
        // day to January's maximum plus one, 32, rolls leniently to 1 February 2025, the day after
        // the last month the range reaches. The time of day is kept.
        maxDate.add(Calendar.DAY_OF_MONTH, 359);
        maxDate.set(Calendar.DAY_OF_MONTH, maxDate.getActualMaximum(Calendar.DAY_OF_MONTH) + 1);
        defaultDate = Calendar.getInstance();
        defaultDate.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        defaultDate.setTime(minDate.getTime());
        defaultDate.add(Calendar.DAY_OF_MONTH, 90);
        initStartEndDates();
    }

    private void initStartEndDates() {
        startDate = Calendar.getInstance();
        startDate.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        startDate.setTime(minDate.getTime());
        // Local fallbacks: 29 and 389 days after minDate, both keeping minDate's time of day.
        startDate.add(Calendar.DAY_OF_MONTH, 29);
        endDate = Calendar.getInstance();
        endDate.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        endDate.setTime(minDate.getTime());
        endDate.add(Calendar.DAY_OF_MONTH, 389);
    }

    // Narrow screens get a smaller left margin on the profit tier labels.
    private void adjustProfitLabelLayout() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The threshold is in raw pixels, not dp, so which screens count as narrow depends on
        // their density.
        if (metrics.widthPixels <= 540) {
            // One LayoutParams instance is shared by the three labels; the first label keeps the
            // margin from its layout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dpToPx(this, 12.0f), 0, 0, 0);
            binding.range2Text.setLayoutParams(params);
            binding.range3Text.setLayoutParams(params);
            binding.range4Text.setLayoutParams(params);
        }
    }

    private void setupCalendarListeners() {
        // Each helper is built with this activity, which is how the calendar callbacks reach its
        // fields and package-visible methods.
        calendarView.setDateSelectableFilter(new DateRangeValidator(this));
        calendarView.setAdditionalRateInter(new ProfitAdditionalRateProvider(this));
        calendarView.setDateRangeStateListener(new ProfitPointTierProvider(this));
        calendarView.setFestivalListener(new FestivalNameProvider(this));
        calendarView.setOnPageSelectedListener(new MonthSelectedListener(this));
        calendarView.setOnDateSelectedListener(new DateSelectionListener(this));
        binding.leftIcon.setOnClickListener(new PreviousMonthClickListener(this));
        binding.rightIcon.setOnClickListener(new NextMonthClickListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!dataLoaded) {
            viewModel.loadDetail();
            dataLoaded = true;
        }
    }

    private void subscribeProfitInfo() {
        // Detail updates go to FestivalDataAction and errors to CustomTermErrorAction; the
        // subscription is kept in the base class's compositeSubscription.
        compositeSubscription.add(RxBus.getInstance().toObservable(DetailViewModel.DetailUpdatedEvent.class).subscribe(new FestivalDataAction(this), new CustomTermErrorAction(this)));
    }

    void updateDateText(Date date) {
        // TextFormatter.formatDate takes seconds, so the milliseconds are divided by 1000 and
        // narrowed to int.
        String dateStr = TextFormatter.formatDate((int) (date.getTime() / 1000));
        // The label says the deposit runs until that date and is credited the next day.
        binding.endDayText.setText("存至" + dateStr + ", 次日到账");
        // The day count is measured from minDate, so it follows dayOffset's truncation.
        binding.daysText.setText(dayOffset(date) + "天");
        updateProfitRate(date);
    }

    final void applyDateInfo() {
        // Nothing changes until both the detail and its DateInfo are present, so the local range
        // from initDateRange stays in use.
        if (viewModel.detail.get() != null) {
            DateInfo dateInfo = viewModel.detail.get().getDateInfo();
            if (dateInfo != null) {
                // DateInfo values are seconds; casting to long before multiplying by 1000 avoids
                // int overflow, since present-day second counts times 1000 exceed
                // Integer.MAX_VALUE.
                minDate.setTimeInMillis(((long) dateInfo.getTime()) * 1000);
                maxDate.setTimeInMillis(((long) dateInfo.getLastDate()) * 1000);
                // maxDate is set one day past lastDate, matching the local maxDate, which also
                // sits one day after the end of its range.
                maxDate.add(Calendar.DAY_OF_MONTH, 1);
                startDate.setTimeInMillis(((long) dateInfo.getStartDate()) * 1000);
                endDate.setTimeInMillis(((long) dateInfo.getEndDate()) * 1000);
                defaultDate.setTimeInMillis(((long) dateInfo.getDefaultDate()) * 1000);
                // The calendar is rebuilt with the server range; the start argument is the new
                // minDate in seconds, and the server's defaultDate becomes the selection.
                calendarView.init(minDate.getTime(), maxDate.getTime(), (int) (minDate.getTime().getTime() / 1000)).inMode(CalendarPager.SelectionMode.SINGLE)
                        .withSelectedDate(defaultDate.getTime());
                // Refreshes the text, rate, festival chip and tier label for the default date as
                // if the user had picked it.
                onDateSelected(defaultDate.getTime());
                Calendar defaultCal = Calendar.getInstance();
                defaultCal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                defaultCal.setTime(defaultDate.getTime());
                // The tier label is then recomputed for the last day of the default date's month,
                // replacing the one onDateSelected set; a default of 10 March uses 31 March.
                defaultCal.set(Calendar.DAY_OF_MONTH, defaultDate.getActualMaximum(Calendar.DAY_OF_MONTH));
                highlightProfitTier(defaultCal.getTime());
            }
        }
    }

    void updateMonthArrows(MonthDescriptor month) {
        List<MonthDescriptor> monthDescriptors = calendarView.getMonthDescriptors();
        // -1 marks a month that is not in the list; with a non-empty list it falls through to
        // showing both arrows.
        int position = -1;
        int i = 0;
        while (true) {
            if (i >= monthDescriptors.size()) {
                break;
            } else if (monthDescriptors.get(i).getYear() == month.getYear() && monthDescriptors.get(i).getMonth() == month.getMonth()) {
                position = i;
                break;
            } else {
                i++;
            }
        }
        // Only the first month hides the left arrow and only the last hides the right; each of
        // these branches leaves the other arrow as it was.
        if (position == 0) {
            // The arrow is hidden but keeps its space.
            binding.leftIcon.setVisibility(View.INVISIBLE);
        } else if (position == monthDescriptors.size() - 1) {
            binding.rightIcon.setVisibility(View.INVISIBLE);
        } else {
            binding.leftIcon.setVisibility(View.VISIBLE);
            binding.rightIcon.setVisibility(View.VISIBLE);
        }
    }

    void onDateSelected(Date date) {
        // selectedDate is stored first because the save button reads it; the refreshes below work
        // from the given date.
        selectedDate = date;
        updateDateText(date);
        selectFestivalForTime((int) (date.getTime() / 1000));
        highlightProfitTier(date);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // The month picker opens only once currentMonth is set; before that the click does
            // nothing.
            case R.id.title:
                if (currentMonth != null) {
                    MobclickAgent.onEvent(this, "Month_Choice");
                    List<MonthDescriptor> months = calendarView.getMonthDescriptors();
                    List<String> yearList = new ArrayList();
                    // LinkedHashMap keeps years in the order the calendar lists them, and each
                    // year's list keeps the calendar's month order without duplicates.
                    LinkedHashMap<String, List<String>> mths = new LinkedHashMap();
                    if (months != null && months.size() > 0) {
                        // Group the available months by year for the picker.
                        for (MonthDescriptor month : months) {
                            // Months are zero-based, as in Calendar: months 10 and 11 of 2024 and
                            // month 0 of 2025 become years 2024年 and 2025年 with months 11月, 12月
                            // and 1月.
                            String year = month.getYear() + "年";
                            String mth1 = (month.getMonth() + 1) + "月";
                            if (!yearList.contains(year)) {
                                yearList.add(year);
                            }
                            if (mths.containsKey(year)) {
                                ArrayList<String> month_list = (ArrayList) mths.get(year);
                                if (!month_list.contains(mth1)) {
                                    month_list.add(mth1);
                                    mths.put(year, month_list);
                                }
                            } else {
                                mths.put(year, new ArrayList(Arrays.asList(new String[]{mth1})));
                            }
                        }
                    }
                    MonthPickerDialog dialog1 = new MonthPickerDialog(this, yearList, mths);
                    // Preselects the month currently shown, using the same year and month strings
                    // as the lists.
                    dialog1.setSelection(currentMonth.getYear() + "年", (currentMonth.getMonth() + 1) + "月");
                    dialog1.show();
                    dialog1.setOnMonthPickedListener(new MonthPickedListener(this));
                    return;
                }
                return;
            // Login is checked first, then a chosen date; only with both does the purchase screen
            // open.
            case R.id.saveCurrent:
                MobclickAgent.onEvent(this, "Deposit");
                if (!ZRBV5App.getInstance().isLoggedIn()) {
                    AppUtils.startLoginWithSource(this, "home_custom_term_buy", 910921);
                    return;
                } else if (selectedDate == null || selectedDate.getTime() == 0) {
                    showToast("请先选择到期时间");
                    return;
                } else {
                    Intent inte = new Intent(this, PurchaseActivity.class);
                    inte.putExtra("pid", 21);
                    // The end time goes to PurchaseActivity as seconds, narrowed to int.
                    inte.putExtra("end_time", (int) (selectedDate.getTime() / 1000));
                    startActivity(inte);
                    return;
                }
            case R.id.tv_desc:
                MobclickAgent.onEvent(this, "Customized_Rule");
                // The rule and security links both need the loaded detail; before it arrives these
                // clicks only log the event.
                if (viewModel.detail.get() != null) {
                    Intent intent = new Intent(this, CommonWebViewActivity.class);
                    intent.putExtra("url", viewModel.detail.get().getProfitInfo());
                    startActivity(intent);
                    return;
                }
                return;
            case R.id.tv_safe:
                MobclickAgent.onEvent(this, "Customized_Security");
                if (viewModel.detail.get() != null) {
                    Intent inte = new Intent(this, CommonWebViewActivity.class);
                    inte.putExtra("url", viewModel.detail.get().getSecurity());
                    startActivity(inte);
                    return;
                }
                return;
            default:
                return;
        }
    }

    final void fillFestivalViews() {
        if (viewModel.detail.get() != null) {
            List<Festival> festivalList = viewModel.detail.get().getFestivalSample();
            // No festivals hide both rows and leave any chips added earlier in place, hidden.
            if (festivalList == null || festivalList.size() == 0) {
                binding.festival1Layout.setVisibility(View.GONE);
                binding.festival2Layout.setVisibility(View.GONE);
                return;
            }
            // Rows are cleared before refilling so repeated detail updates do not stack duplicate
            // chips.
            binding.festival1Layout.removeAllViews();
            binding.festival2Layout.removeAllViews();
            // More than three festivals are split over two rows of at most three: with eight
            // festivals the first three go to row one, the next three to row two and the last two
            // are not shown.
            if (festivalList.size() > 3) {
                binding.festival2Layout.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    binding.festival1Layout.addView(createFestivalView(festivalList.get(i)));
                }
                for (int i2 = 3; i2 < (festivalList.size() >= 6 ? 6 : festivalList.size()); i2++) {
                    binding.festival2Layout.addView(createFestivalView(festivalList.get(i2)));
                }
                return;
            }
            // Three or fewer fit in row one, so row two is hidden.
            binding.festival2Layout.setVisibility(View.GONE);
            for (int i3 = 0; i3 < festivalList.size(); i3++) {
                binding.festival1Layout.addView(createFestivalView(festivalList.get(i3)));
            }
        }
    }

    private void updateProfitRate(Date date) {
        if (viewModel.detail.get() != null) {
            List<ProfitPoint> profitPointList = viewModel.detail.get().getProfitPoint();
            // An empty or missing tier list leaves the rate texts unchanged.
            if (profitPointList != null && profitPointList.size() != 0) {
                ProfitPoint step = new ProfitPoint();
                int days = dayOffset(date);
                try {
                    // Below the first tier's duration the method returns before touching the
                    // texts, so they keep the previous date's values.
                    if (days < profitPointList.get(0).getDuration()) {
                        return;
                    }
                    // Up to four tiers are checked. With fewer, get() throws, and the catch takes
                    // the highest tier whose duration the day count reaches.
                    if (days >= profitPointList.get(0).getDuration() && days < profitPointList.get(1).getDuration()) {
                        step = profitPointList.get(0);
                    } else if (days >= profitPointList.get(1).getDuration() && days < profitPointList.get(2).getDuration()) {
                        step = profitPointList.get(1);
                    } else if (days >= profitPointList.get(2).getDuration() && days < profitPointList.get(3).getDuration()) {
                        step = profitPointList.get(2);
                    } else if (days >= profitPointList.get(3).getDuration()) {
                        step = profitPointList.get(3);
                    }
                } catch (Exception e) {
                    // Example: durations 30, 90 and 180 with 200 days fail the first two checks,
                    // get(3) throws on the third, and reachedTier returns index 2, the 180-day
                    // tier.
                    int reached = reachedTier(profitPointList, days);
                    if (reached >= 0) {
                        step = profitPointList.get(reached);
                    }
                }
                // Bonus windows are compared in seconds, the unit of ProfitAdditional's start and
                // end dates, and both ends are inclusive.
                int time = (int) (date.getTime() / 1000);
                double profitPlus = 0.0d;
                List<ProfitAdditional> profitPlusList = viewModel.detail.get().getProfitAdditionals();
                if (profitPlusList != null && profitPlusList.size() != 0) {
                    // Every window is checked without breaking, so when windows overlap the last
                    // matching one in the list sets the bonus; none matching leaves it at 0.
                    for (ProfitAdditional pa : profitPlusList) {
                        if (time >= pa.getStartDate() && time <= pa.getEndDate()) {
                            profitPlus = pa.getProfitRateAdditional();
                        }
                    }
                }
                // The bonus shown is the tier's own plus rate combined with the window bonus
                // through AmountCalculator.add; the base rate is shown on its own.
                double profitRate = AmountCalculator.add(step.getProfitRratePlus(), profitPlus);
                // Rates are fractions scaled by 100 for display; a base of 0 or less shows as a
                // placeholder, and a total bonus of 0 or less leaves the plus text empty.
                if (step.getProfitRateBase() > 0.0d) {
                    binding.rateText.setText(TextFormatter.formatFloorAlt2(step.getProfitRateBase() * 100.0d) + "%");
                } else {
                    binding.rateText.setText("_%");
                }
                if (profitRate > 0.0d) {
                    binding.ratePlusText.setText("+" + TextFormatter.formatFloorAlt2(100.0d * profitRate) + "%");
                } else {
                    binding.ratePlusText.setText("");
                }
            }
        }
    }

    final void fillProfitPoints() {
        if (viewModel.detail.get() != null) {
            List<ProfitPoint> profitPointList = viewModel.detail.get().getProfitPoint();
            if (profitPointList != null && profitPointList.size() != 0) {
                // Only the first four tiers have labels; later entries are skipped, and labels for
                // absent tiers keep the visibility the layout gives them.
                for (int i = 0; i < profitPointList.size(); i++) {
                    ProfitPoint point = profitPointList.get(i);
                    if (i == 0) {
                        binding.range1Text.setVisibility(View.VISIBLE);
                        setProfitText(binding.range1Text, point);
                    } else if (i == 1) {
                        binding.range2Text.setVisibility(View.VISIBLE);
                        setProfitText(binding.range2Text, point);
                    } else if (i == 2) {
                        binding.range3Text.setVisibility(View.VISIBLE);
                        setProfitText(binding.range3Text, point);
                    } else if (i == 3) {
                        binding.range4Text.setVisibility(View.VISIBLE);
                        setProfitText(binding.range4Text, point);
                    }
                }
            }
        }
    }

    private void setProfitText(TextView tv, ProfitPoint point) {
        // The plus part is appended only when positive; otherwise only the base rate is shown,
        // both scaled from fractions to percent.
        String price = point.getProfitRratePlus() > 0.0d ? TextFormatter.formatFloorAlt2(point.getProfitRateBase() * 100.0d) + "% + " + TextFormatter.formatFloorAlt2(point.getProfitRratePlus() * 100.0d) + "%" : TextFormatter.formatFloorAlt2(point.getProfitRateBase() * 100.0d) + "%";
        tv.setText(price);
    }

    private TextView createFestivalView(Festival festival) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(DensityUtils.dpToPx(this, 15.0f), DensityUtils.dpToPx(this, 10.0f), DensityUtils.dpToPx(this, 15.0f), DensityUtils.dpToPx(this, 10.0f));
        TextView textView = new TextView(this);
        textView.setLayoutParams(params);
        // The chip text puts 到 ("until") before the festival name.
        textView.setText("到" + festival.getName());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
        // A color state list lets the text color follow the chip's selected state, which
        // selectFestivalForTime toggles.
        textView.setTextColor(getResources().getColorStateList(R.color.festival_textbg));
        textView.setBackgroundResource(R.drawable.festival_bg);
        textView.setPadding(DensityUtils.dpToPx(this, 20.0f), DensityUtils.dpToPx(this, 5.0f), DensityUtils.dpToPx(this, 20.0f), DensityUtils.dpToPx(this, 5.0f));
        textView.setGravity(Gravity.CENTER);
        // The festival is kept as the tag so selectFestivalForTime can read its date back from the
        // chip.
        textView.setTag(festival);
        textView.setOnClickListener(new FestivalShortcutClickListener(this));
        return textView;
    }

    private void selectFestivalForTime(int time) {
        for (int i = 0; i < binding.festival1Layout.getChildCount(); i++) {
            TextView tv = (TextView) binding.festival1Layout.getChildAt(i);
            // Festival dates are seconds and must equal the chosen time exactly, so a date with a
            // different time of day selects no chip.
            if (((Festival) tv.getTag()).getDate() == time) {
                // Clearing first keeps at most one chip selected across both rows.
                clearFestivalSelection();
                tv.setSelected(true);
                return;
            }
        }
        for (int i2 = 0; i2 < binding.festival2Layout.getChildCount(); i2++) {
            TextView tv1 = (TextView) binding.festival2Layout.getChildAt(i2);
            if (((Festival) tv1.getTag()).getDate() == time) {
                clearFestivalSelection();
                tv1.setSelected(true);
                return;
            }
        }
        // No match clears every chip.
        clearFestivalSelection();
    }

    final void clearFestivalSelection() {
        for (int i = 0; i < binding.festival1Layout.getChildCount(); i++) {
            ((TextView) binding.festival1Layout.getChildAt(i)).setSelected(false);
        }
        for (int i2 = 0; i2 < binding.festival2Layout.getChildCount(); i2++) {
            ((TextView) binding.festival2Layout.getChildAt(i2)).setSelected(false);
        }
    }

    private void clearProfitSelection() {
        binding.range1Text.setSelected(false);
        setProfitBold(binding.range1Text, false);
        binding.range2Text.setSelected(false);
        setProfitBold(binding.range2Text, false);
        binding.range3Text.setSelected(false);
        setProfitBold(binding.range3Text, false);
        binding.range4Text.setSelected(false);
        setProfitBold(binding.range4Text, false);
    }

    private void setProfitBold(TextView textView, boolean flag) {
        textView.getPaint().setFakeBoldText(flag);
    }

    void onMonthPageSelected(MonthDescriptor month) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, month.getYear());
        cal.set(Calendar.MONTH, month.getMonth());
        // YEAR and MONTH are set before getActualMaximum, so the last day follows that month;
        // February 2024 gives the 29th.
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        // With no selection, the month-end day decides the highlighted tier.
        if (selectedDate == null || selectedDate.getTime() <= 0) {
            highlightProfitTier(cal.getTime());
            return;
        }
        Calendar selCal = Calendar.getInstance();
        selCal.setTime(selectedDate);
        // A selection in another month also falls back to the month end; a selection inside this
        // month keeps its own tier.
        if (selCal.get(Calendar.MONTH) != month.getMonth() || selCal.get(Calendar.YEAR) != month.getYear()) {
            highlightProfitTier(cal.getTime());
        } else {
            highlightProfitTier(selCal.getTime());
        }
    }

    void highlightProfitTier(Date date) {
        int dayOffset = dayOffset(date);
        if (viewModel.detail.get() != null) {
            List<ProfitPoint> profitPoints = viewModel.detail.get().getProfitPoint();
            if (profitPoints != null && profitPoints.size() != 0) {
                try {
                    // Missing tiers throw in get(), and the catch then highlights the highest tier
                    // that the day count reaches.
                    if (dayOffset < profitPoints.get(0).getDuration()) {
                        clearProfitSelection();
                    } else if (dayOffset >= profitPoints.get(0).getDuration() && dayOffset < profitPoints.get(1).getDuration()) {
                        clearProfitSelection();
                        binding.range1Text.setSelected(true);
                        setProfitBold(binding.range1Text, true);
                    } else if (dayOffset >= profitPoints.get(1).getDuration() && dayOffset < profitPoints.get(2).getDuration()) {
                        clearProfitSelection();
                        binding.range2Text.setSelected(true);
                        setProfitBold(binding.range2Text, true);
                    } else if (dayOffset >= profitPoints.get(2).getDuration() && dayOffset < profitPoints.get(3).getDuration()) {
                        clearProfitSelection();
                        binding.range3Text.setSelected(true);
                        setProfitBold(binding.range3Text, true);
                    } else if (dayOffset >= profitPoints.get(3).getDuration()) {
                        clearProfitSelection();
                        binding.range4Text.setSelected(true);
                        setProfitBold(binding.range4Text, true);
                    }
                } catch (Exception e) {
                    // An index error here means three or fewer tiers, so reachedTier returns at
                    // most 2 and three labels cover every case.
                    TextView[] ranges = {binding.range1Text, binding.range2Text, binding.range3Text};
                    int reached = reachedTier(profitPoints, dayOffset);
                    if (reached >= 0) {
                        clearProfitSelection();
                        ranges[reached].setSelected(true);
                        setProfitBold(ranges[reached], true);
                    }
                }
            }
        }
    }

    /**
     * Index of the last tier whose duration the day count reaches, or -1 when it reaches none.
     */
    static int reachedTier(List<ProfitPoint> tiers, int days) {
        int reached = -1;
        // Example: durations 30, 90 and 180 give 1 for 100 days, 2 for 400 days and -1 for 10
        // days; with durations out of ascending order it still returns the last index reached, not
        // the longest duration.
        for (int i = 0; i < tiers.size(); i++) {
            if (days >= tiers.get(i).getDuration()) {
                reached = i;
            }
        }
        return reached;
    }

    // Whole days between the first selectable date and the given date.
    int dayOffset(Date value) {
        // Division truncates and minDate carries the opening time of day: with minDate at 10:00 on
        // 1 January, 09:00 on 31 January is 29.96 days and counts as 29. Dates before minDate give
        // zero or a negative count.
        return (int) ((value.getTime() - minDate.getTime().getTime()) / 86400000);
    }

    private static boolean isSameDay(Calendar calendar, int time) {
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(((long) time) * 1000);
        return calendar.get(Calendar.MONTH) == target.get(Calendar.MONTH) && calendar.get(Calendar.YEAR) == target.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_MONTH) == target.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Styles each calendar cell: the day text's background follows the cell's profit level when
     * selected, and a selectable cell with a nonzero extra rate gets a second, smaller line
     * showing that rate.
     */
    public class ProfitRateCellDecorator implements CalendarCellDecorator {
        @Override
        public void decorate(CalendarCellView cellView, MonthCellDescriptor cell) {
            try {
                String dayOfMonthText = cellView.getDayOfMonthTextView().getText().toString();
                // Unselected cells, and selected cells with no matching level, both get the range0
                // background.
                if (cell.isSelected()) {
                    MonthCellDescriptor.DayProfitLevel level = cell.getProfitLevel();
                    if (level == MonthCellDescriptor.DayProfitLevel.FIRST) {
                        cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.range1_state);
                    } else if (level == MonthCellDescriptor.DayProfitLevel.SECOND) {
                        cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.range2_state);
                    } else if (level == MonthCellDescriptor.DayProfitLevel.THIRD) {
                        cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.range3_state);
                    } else if (level == MonthCellDescriptor.DayProfitLevel.FOURTH) {
                        cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.range4_state);
                    } else {
                        cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.range0_state);
                    }
                } else {
                    cellView.getDayOfMonthTextView().setBackgroundResource(R.drawable.range0_state);
                }
                // Cells without an extra rate, or that cannot be chosen, get back the plain day
                // text they already had.
                if (cell.getAdditionalRate() == 0.0d || !cell.isSelectable()) {
                    cellView.getDayOfMonthTextView().setText(dayOfMonthText);
                    return;
                }
                // Show the extra rate in small text under the day number.
                String dayProfitRate = "+" + rateFormat.format(100.0d * cell.getAdditionalRate()) + "%";
                String profitRate = dayOfMonthText + "\n" + dayProfitRate;
                // Example: day 15 with an extra rate of 0.0125 becomes 15, a line break and
                // +1.25%, with the rate starting at index 3 and running to the end.
                int profitStartIndex = profitRate.indexOf(dayProfitRate);
                SpannableString styledString = new SpannableString(profitRate);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(9, true);
                // The size of 9 is in dp because the flag is true.
                styledString.setSpan(sizeSpan, profitStartIndex, profitRate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                // The rate is drawn in the accent color on unselected cells and in white on
                // selected ones, where the tier background sits behind it.
                if (!cell.isSelected()) {
                    styledString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5262")), profitStartIndex, profitRate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    styledString.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), profitStartIndex, profitRate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                cellView.getDayOfMonthTextView().setText(styledString);
            } catch (Exception e) {
            }
        }
    }

    private class CustomDayView implements DayViewAdapter {
        private CustomDayView() {
        }

        @Override
        public void makeCellView(CalendarCellView cellView) {
            // setPadding takes pixels, so the 4-pixel inset does not scale with density.
            cellView.setPadding(4, 4, 4, 4);
            // The wrapper applies the calendar date style to a TextView built in code.
            TextView textView = new TextView(new ContextThemeWrapper(cellView.getContext(), R.style.CalendarCell_CalendarDate));
            // 2 dp of extra line spacing separates the day number from the rate line the decorator
            // adds.
            textView.setLineSpacing(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0f, CustomTermActivity.this.getResources().getDisplayMetrics()), 1.0f);
            // The text view takes its drawable state from the cell, so state-dependent drawables
            // set on it follow the cell's state.
            textView.setDuplicateParentStateEnabled(true);
            cellView.addView(textView);
            // The cell keeps this TextView as the one the decorator reads and restyles.
            cellView.setDayOfMonthTextView(textView);
        }
    }
}
