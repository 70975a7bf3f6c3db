/*
 * Time-picker callback that writes the chosen time onto the Calendar in calendarState, together
 * with the date fields this listener holds. It then stores the Calendar's epoch milliseconds in
 * timeMillisState and sets showDialogState to false.
 */
package app.notes.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Calendar;

public final class TimePickedListener implements TimePickerDialog.OnTimeSetListener {
    public final MutableState calendarState;
    public final int field;
    public final int hour;
    public final int minute;
    public final MutableLongState timeMillisState;
    public final MutableState showDialogState;

    public TimePickedListener(MutableState calendarState, int field, int hour, int minute, MutableLongState timeMillisState, MutableState showDialogState) {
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
        State calendarState = this.calendarState;
        Calendar calendar = (Calendar) calendarState.getValue();
        int hour = this.hour;
        int minute = this.minute;
        // field, hour and minute fill Calendar.set's year, month and date slots;
        // DatePickedListener stores the picked year, month and day in them. Seconds become 0, so
        // picker values 14 and 5 give 14:05:00. The Calendar is changed in place rather than
        // replaced in the state.
        calendar.set(this.field, hour, minute, hourOfDay, minuteOfHour, 0);
        Long timeMillis = ((Calendar) calendarState.getValue()).getTimeInMillis();
        // The value is read back from the state after set(), so it reflects the date and time just
        // written.
        timeMillisState.setValue(timeMillis);
        Boolean shown = Boolean.FALSE;
        showDialogState.setValue(shown);
    }
}
