/*
 * Click action whose behaviour depends on kind. Kinds 0 and 3 clear focus and launch
 * ScheduleAlarmCheck(2) in the captured scope. Kind 1 sets firstFlag to true. Kind 2 either sets
 * secureFlag or clears focus and launches, depending on a stored preference. Any other kind
 * changes nothing and still returns Unit.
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
import reminders.ScheduleAlarmCheck;

public final class PasswordCheckAction implements Function0 {
    public final int kind;
    public final FocusManager store;
    public final CoroutineScope scope;
    public final MutableState firstFlag;
    public final MutableState secureFlag;

    @Override
    public final Object invoke() {
        FocusManager focusManager = this.store;
        CoroutineScope coroutineScope = this.scope;
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                // The flag is only raised here; this action never writes false back.
                this.firstFlag.setValue(Boolean.TRUE);
            } else if (kind == 2) {
                Context context = Configurator.appContext;
                // An empty stored password means none has been set yet
                if (Configurator.preferences.get("", "password_secure_notes").equals("")) {
                    this.secureFlag.setValue(Boolean.TRUE);
                } else {
                    // Focus is cleared synchronously before the launch call, so the coroutine is
                    // started only after no field holds focus.
                    focusManager.clearFocus(false);
                    // A new ScheduleAlarmCheck is built for each click, so no coroutine state
                    // carries over from one click to the next.
                    CoroutineBuilders.launch(coroutineScope, null, new ScheduleAlarmCheck(2), 3);
                }
            } else if (kind == 3) {
                focusManager.clearFocus(false);
                CoroutineBuilders.launch(coroutineScope, null, new ScheduleAlarmCheck(2), 3);
            }
        } else {
            focusManager.clearFocus(false);
            CoroutineBuilders.launch(coroutineScope, null, new ScheduleAlarmCheck(2), 3);
        }
        return Unit.INSTANCE;
    }

    public PasswordCheckAction(int kind, FocusManager store, CoroutineScope scope, MutableState firstFlag, MutableState secureFlag) {
        this.kind = kind;
        this.store = store;
        this.scope = scope;
        this.firstFlag = firstFlag;
        this.secureFlag = secureFlag;
    }
}
