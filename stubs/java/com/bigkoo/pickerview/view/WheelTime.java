// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview), which the registry does not serve:
// drives the six wheels of a time picker. Months and days offered follow the chosen year and month
// and stay inside the picker's date range; each settled change is reported with the new time.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

public class WheelTime {
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMinutes;
    private final WheelView wvSeconds;
    private final int startYear;
    private final int startMonth;
    private final int startDay;
    private final int endYear;
    private final int endMonth;
    private final int endDay;
    private OnTimeSelectChangeListener changeListener;

    WheelTime(WheelView year, WheelView month, WheelView day, WheelView hour, WheelView min, WheelView second,
              Calendar start, Calendar end) {
        wvYear = year;
        wvMonth = month;
        wvDay = day;
        wvHours = hour;
        wvMinutes = min;
        wvSeconds = second;
        startYear = start == null ? 1900 : start.get(Calendar.YEAR);
        startMonth = start == null ? 1 : start.get(Calendar.MONTH) + 1;
        startDay = start == null ? 1 : start.get(Calendar.DAY_OF_MONTH);
        endYear = end == null ? 2100 : end.get(Calendar.YEAR);
        endMonth = end == null ? 12 : end.get(Calendar.MONTH) + 1;
        endDay = end == null ? 31 : end.get(Calendar.DAY_OF_MONTH);
        wvYear.setAdapter(new NumericWheelAdapter(startYear, Math.max(startYear, endYear)));
        wvHours.setAdapter(new NumericWheelAdapter(0, 23));
        wvMinutes.setAdapter(new NumericWheelAdapter(0, 59));
        wvSeconds.setAdapter(new NumericWheelAdapter(0, 59));
        wvYear.setOnItemSelectedListener(index -> {
            refreshMonths(currentMonth());
            changed();
        });
        wvMonth.setOnItemSelectedListener(index -> {
            refreshDays(currentDay());
            changed();
        });
        wvDay.setOnItemSelectedListener(index -> changed());
        wvHours.setOnItemSelectedListener(index -> changed());
        wvMinutes.setOnItemSelectedListener(index -> changed());
        wvSeconds.setOnItemSelectedListener(index -> changed());
    }

    void setSelectChangeCallback(OnTimeSelectChangeListener listener) {
        this.changeListener = listener;
    }

    /** Selects the given time, moved into the picker's range. */
    void setPicker(Calendar date) {
        int year = Math.min(Math.max(date.get(Calendar.YEAR), startYear), Math.max(startYear, endYear));
        wvYear.setCurrentItem(year - startYear);
        refreshMonths(date.get(Calendar.MONTH) + 1);
        refreshDays(date.get(Calendar.DAY_OF_MONTH));
        wvHours.setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wvMinutes.setCurrentItem(date.get(Calendar.MINUTE));
        wvSeconds.setCurrentItem(date.get(Calendar.SECOND));
    }

    private int currentYear() {
        return startYear + wvYear.getCurrentItem();
    }

    private int valueOf(WheelView wheel) {
        Object item = wheel.getAdapter() == null ? null : wheel.getAdapter().getItem(wheel.getCurrentItem());
        return item instanceof Integer ? (Integer) item : 0;
    }

    private int currentMonth() {
        return valueOf(wvMonth);
    }

    private int currentDay() {
        return valueOf(wvDay);
    }

    private void refreshMonths(int wantedMonth) {
        int year = currentYear();
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        if (max < min) max = min;
        wvMonth.setAdapter(new NumericWheelAdapter(min, max));
        wvMonth.setCurrentItem(Math.min(Math.max(wantedMonth, min), max) - min);
        refreshDays(currentDay() == 0 ? 1 : currentDay());
    }

    private void refreshDays(int wantedDay) {
        int year = currentYear();
        int month = currentMonth();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int monthDays = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = (year == startYear && month == startMonth) ? startDay : 1;
        int max = (year == endYear && month == endMonth) ? Math.min(endDay, monthDays) : monthDays;
        if (max < min) max = min;
        wvDay.setAdapter(new NumericWheelAdapter(min, max));
        wvDay.setCurrentItem(Math.min(Math.max(wantedDay, min), max) - min);
    }

    private void changed() {
        if (changeListener != null) changeListener.onTimeSelectChanged(getTime());
    }

    /**
     * Returns a Date here, whereas the library's WheelTime.getTime() returns the time as formatted
     * text, which its TimePickerView then parses into a Date.
     */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(currentYear(), currentMonth() - 1, currentDay(), valueOf(wvHours), valueOf(wvMinutes), valueOf(wvSeconds));
        return c.getTime();
    }
}
