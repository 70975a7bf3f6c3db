/*
 * Click action chosen by kind, with two untyped slots whose meaning depends on it. For kinds 0 and
 * 1, target is a FocusManager and extra a CoroutineScope; the action saves false under a
 * preference key, clears focus and launches ScheduleAlarmCheck(2). For any other kind, target is a
 * SnapshotStateList and extra a MutableState; the action empties the list and sets the state to
 * false.
 */
package app.notes.editor;

import android.content.Context;

import com.valrarix.mynotes.domain.Configurator;

import coroutines.CoroutineBuilders;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import reminders.ScheduleAlarmCheck;

public final class StartupAction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        Object target = this.target;
        // The casts below throw ClassCastException if the slots hold types meant for a different
        // kind, so the constructor's arguments must match the kind given.
        switch (this.kind) {
            case 0:
                Context appContext = Configurator.appContext;
                // The preference write happens before focus is cleared and the coroutine launched.
                // Kind 1 repeats the same steps under its own key.
                Configurator.preferences.save(Boolean.FALSE, "permission_availability_code");
                ((FocusManager) target).clearFocus(false);
                CoroutineBuilders.launch((CoroutineScope) extra, null, new ScheduleAlarmCheck(2), 3);
                return unit;
            case 1:
                Context appContext2 = Configurator.appContext;
                Configurator.preferences.save(Boolean.FALSE, "first_notification");
                ((FocusManager) target).clearFocus(false);
                CoroutineBuilders.launch((CoroutineScope) extra, null, new ScheduleAlarmCheck(2), 3);
                return unit;
            default:
                ((SnapshotStateList) target).clear();
                ((MutableState) extra).setValue(Boolean.FALSE);
                return unit;
        }
    }

    public StartupAction(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
}
