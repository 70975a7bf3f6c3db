package app.notes.ui;

import P.R0_2;
import P.X_2;
import P.c0_2;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * Despite their names, field, hour and minute receive the year, month and day passed in by
 * DatePickedListener.
 */
public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final X_2 calendarState;
    public final int field;
    public final int hour;
    public final int minute;
    public final c0_2 timeMillisState;
    public final X_2 showDialogState;

    public TimePickedListener(X_2 calendarState, int field, int hour, int minute, c0_2 timeMillisState, X_2 showDialogState) {
        this.calendarState = calendarState;
        this.field = field;
        this.hour = hour;
        this.minute = minute;
        this.timeMillisState = timeMillisState;
        this.showDialogState = showDialogState;
    }

    @Override
    public final void onTimeSet(TimePicker picker, int hourOfDay, int minuteOfHour) {
        // Combines the previously picked date with the picked time.
        R0_2 calendarState = this.calendarState;
        Calendar calendar = (Calendar) calendarState.getValue();
        int hour = this.hour;
        int minute = this.minute;
        // Calendar.set takes year, month, day, hour, minute and second, so seconds become 0; the
        // month stays 0-based as DatePicker supplies it.
        calendar.set(this.field, hour, minute, hourOfDay, minuteOfHour, 0);
        // The calendar is changed in place, so reading it back from the state sees the new date
        // and time.
        Long timeMillis = ((Calendar) calendarState.getValue()).getTimeInMillis();
        timeMillisState.setValue(timeMillis);
        Boolean shown = Boolean.FALSE;
        showDialogState.setValue(shown);
    }
}
