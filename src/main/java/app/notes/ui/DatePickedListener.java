/*
 * Date-picker callback that chains into a time picker: once a date is chosen, it opens a 24-hour
 * TimePickerDialog preset to the hour and minute already in dateState's Calendar. The chosen year,
 * month and day travel into a TimePickedListener, which later writes the combined time to
 * timeMillisState and sets showDialogState to false. Cancelling the time picker also sets
 * showDialogState to false, through DialogCancelListener.
 */
package app.notes.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableLongState;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import com.valrarix.mynotes.domain.Configurator;

import java.util.Calendar;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final Activity activity;
    public final MutableState dateState;
    public final MutableLongState timeMillisState;
    public final MutableState showDialogState;

    public DatePickedListener(Activity activity, MutableState dateState, MutableLongState timeMillisState, MutableState showDialogState) {
        this.activity = activity;
        this.dateState = dateState;
        this.timeMillisState = timeMillisState;
        this.showDialogState = showDialogState;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day) {
        MutableState dateState = this.dateState;
        MutableLongState timeMillisState = this.timeMillisState;
        MutableState showDialogState = this.showDialogState;
        // year, month and day fill TimePickedListener's field, hour and minute slots, and it
        // passes them to Calendar.set in that order.
        TimePickedListener timeListener = new TimePickedListener(dateState, year, month, day, timeMillisState, showDialogState);
        // The dialog theme id follows Configurator.darkThemeState: one id when it holds true, the
        // other when it holds false.
        int themeId = ((Boolean) Configurator.darkThemeState.getValue()).booleanValue() ? 2131689635 : 2131689634;
        // dateState must hold a Calendar; its current hour and minute become the picker's starting
        // values.
        int hour = ((Calendar) dateState.getValue()).get(Calendar.HOUR_OF_DAY);
        int minute = ((Calendar) dateState.getValue()).get(Calendar.MINUTE);
        Activity activity = this.activity;
        TimePickerDialog dialog = new TimePickerDialog(activity, themeId, timeListener, hour, minute, true);
        // Without this listener, dismissing the time picker would leave showDialogState unchanged.
        dialog.setOnCancelListener(new DialogCancelListener(showDialogState, 1));
        dialog.show();
    }
}
