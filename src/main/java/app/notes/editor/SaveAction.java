package app.notes.editor;

import core.Unit;
import coroutines.CoroutineBuilders;
import focus.FocusManager;
import functions.Function0;
import runtime.MutableState;
import scope.CoroutineScope;

/**
 * Clears focus, then launches DelayedNoteScreenLauncher in scope with the captured state and
 * index.
 */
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
        // Runs synchronously before launch, so focus is already cleared when the coroutine is
        // scheduled.
        FocusManager.clearFocus(this.saver);
        CoroutineScope scope = this.scope;
        DelayedNoteScreenLauncher delayedNoteScreenLauncher = new DelayedNoteScreenLauncher(this.state, this.index, null);
        CoroutineBuilders.launch(scope, null, delayedNoteScreenLauncher, 3);
        return Unit.INSTANCE;
    }
}
