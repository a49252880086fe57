// Stand-in for CalendarView (com.haibin.calendarview): a month grid that marks scheme days and reports a tapped day, or a start and end day, to its listener.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar today;
    /** The month shown, month 1 to 12. */
    private int year;
    private int month;
    private Calendar selected;
    private Calendar rangeStart;
    private Calendar rangeEnd;
    private String minDate = "00000000";
    private String maxDate = "99999999";
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnCalendarRangeSelectListener rangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = day(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();
        selected = today;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        invalidate();
    }

    /**
     * Only taps are checked against these dates; the library's range also bounds the months the
     * view can scroll to.
     */
    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        minDate = day(minYear, minMonth, minDay).toString();
        maxDate = day(maxYear, maxMonth, maxDay).toString();
    }

    public void clearSelectRange() {
        rangeStart = null;
        rangeEnd = null;
        invalidate();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
        rangeListener = listener;
    }

    /**
     * smoothScroll is ignored and the month changes at once; the library pages through its months.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        showMonth(today.getYear(), today.getMonth(), today);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, null);
    }

    public void scrollToPre(boolean smoothScroll) {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1, null);
    }

    /** Shows the month and selects the given day, or its first day. */
    private void showMonth(int year, int month, Calendar select) {
        this.year = year;
        this.month = month;
        selected = select != null ? select : day(year, month, 1);
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, false);
        }
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        return first;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 6 / 7, heightMeasureSpec));
    }

    /**
     * Only this month's days are drawn; the library also shows neighbouring months' days and lets
     * the user swipe between months.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        java.util.Calendar first = firstOfMonth();
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        paint.setTextSize(radius * 0.8f);
        for (int d = 1; d <= days; d++) {
            float cx = ((offset + d - 1) % 7 + 0.5f) * cellWidth;
            float cy = ((offset + d - 1) / 7 + 0.5f) * cellHeight;
            String key = day(year, month, d).toString();
            Calendar scheme = schemes.get(key);
            if (scheme != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy, radius, paint);
            }
            if (isMarked(key)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.rgb(0x41, 0x91, 0xFE));
                canvas.drawCircle(cx, cy, radius, paint);
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, cy - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    /** The selected day, or in range mode a day between the chosen start and end. */
    private boolean isMarked(String key) {
        // Range mode here follows from a range listener being set; the library uses a select mode
        // set on the view instead.
        if (rangeListener == null) {
            return key.equals(selected.toString());
        }
        if (rangeStart == null) {
            return false;
        }
        String end = rangeEnd == null ? rangeStart.toString() : rangeEnd.toString();
        return key.compareTo(rangeStart.toString()) >= 0 && key.compareTo(end) <= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            java.util.Calendar first = firstOfMonth();
            int cell = (int) (event.getY() / (getHeight() / 6f)) * 7 + (int) (event.getX() / (getWidth() / 7f));
            int d = cell - (first.get(java.util.Calendar.DAY_OF_WEEK) - 1) + 1;
            if (d >= 1 && d <= first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)) {
                onDayClick(day(year, month, d));
            }
        }
        return true;
    }

    private void onDayClick(Calendar calendar) {
        String key = calendar.toString();
        boolean outOfRange = key.compareTo(minDate) < 0 || key.compareTo(maxDate) > 0;
        if (rangeListener != null) {
            if (outOfRange) {
                rangeListener.onCalendarSelectOutOfRange(calendar);
            } else if (rangeStart == null || rangeEnd != null || key.compareTo(rangeStart.toString()) < 0) {
                // A first tap, a tap after a finished range, or a tap before the start begins a new range.
                rangeStart = calendar;
                rangeEnd = null;
                rangeListener.onCalendarRangeSelect(calendar, false);
            } else {
                rangeEnd = calendar;
                rangeListener.onCalendarRangeSelect(calendar, true);
            }
        } else if (outOfRange) {
            if (selectListener != null) {
                selectListener.onCalendarOutOfRange(calendar);
            }
        } else {
            selected = calendar;
            if (selectListener != null) {
                selectListener.onCalendarSelect(calendar, true);
            }
        }
        invalidate();
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        /**
         * Never called here; the library calls it when a chosen range is shorter or longer than
         * the minimum or maximum range size set on it.
         */
        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }
}
