/*
 * Builds year, month and day wheels for a date dialog and reports the choice as strings. Range and
 * selection must be set before the dialog is created, because createBody reads them only then.
 * While it is open, updateDays keeps the day wheel's end equal to the chosen month's length
 * whenever year or month changes, and onConfirm reads the three wheels.
 */
package wheel;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.Calendar;

/**
 * Bottom wheels for year, month and day. The day wheel follows the month's length. 确定 passes
 * the year as four digits and the month and day as two, so they join into "yyyy-MM-dd".
 */
public class DatePicker extends WheelDialog {
    private int startYear = Calendar.getInstance().get(Calendar.YEAR);
    /**
     * By default the range spans eleven years, from the current year up to ten years later.
     */
    private int endYear = startYear + 10;
    private int year = startYear, month = 1, day = 1;
    private NumberPicker yearPicker, monthPicker, dayPicker;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
    }

    public void setRange(int startYear, int endYear) {
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /** month is 1-based. */
    public void setSelectedItem(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    @Override
    protected View createBody() {
        // Labels "01" to "31" serve both wheels: the month wheel takes the first twelve, so its
        // value 3 shows "03".
        String[] numbers = new String[31];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = String.format("%02d", i + 1);
        }
        yearPicker = wheel(startYear, endYear, null);
        monthPicker = wheel(1, 12, Arrays.copyOf(numbers, 12));
        dayPicker = wheel(1, 31, numbers);
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        // The day wheel's end is fixed before its value is set, so a stored day 31 in a 30-day
        // month is clamped by NumberPicker to 30.
        updateDays();
        dayPicker.setValue(day);
        // The year matters for February: a leap year gives it 29 days, other years 28. If the
        // selected day is above the new end, setMaxValue lowers it to that end.
        NumberPicker.OnValueChangeListener change = (picker, oldVal, newVal) -> updateDays();
        yearPicker.setOnValueChangedListener(change);
        monthPicker.setOnValueChangedListener(change);

        LinearLayout body = new LinearLayout(getContext());
        body.setOrientation(LinearLayout.HORIZONTAL);
        body.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        body.addView(yearPicker, params);
        body.addView(monthPicker, params);
        body.addView(dayPicker, params);
        return body;
    }

    /** Sets the day wheel's end to the length of the chosen month. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time so only the set fields count; Calendar months are 0-based,
        // hence the minus one.
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    protected void onConfirm() {
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(yearPicker.getValue()),
                    String.format("%02d", monthPicker.getValue()), String.format("%02d", dayPicker.getValue()));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
