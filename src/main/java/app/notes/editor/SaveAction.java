/*
 * Clears focus and then launches, in the given scope, a coroutine built as a
 * DelayedNoteScreenLauncher from state and index. Focus is cleared first, on the calling thread,
 * before the launch.
 */
package app.notes.editor;

import kotlin.Unit;
import coroutines.CoroutineBuilders;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class SaveAction implements Function0 {
    public final FocusManager saver;
    public final CoroutineScope scope;
    public final MutableState state;
    public final int index;

    public SaveAction(FocusManager saver, CoroutineScope scope, MutableState state, int index) {
        this.saver = saver;
        this.scope = scope;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // false is passed as clearFocus's force argument.
        this.saver.clearFocus(false);
        CoroutineScope scope = this.scope;
        DelayedNoteScreenLauncher delayedNoteScreenLauncher = new DelayedNoteScreenLauncher(this.state, this.index, null);
        CoroutineBuilders.launch(scope, null, delayedNoteScreenLauncher, 3);
        return Unit.INSTANCE;
    }
}
