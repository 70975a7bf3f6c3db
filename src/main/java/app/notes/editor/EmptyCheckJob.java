package app.notes.editor;

import continuations.Continuation;
import coroutines.BaseScope;
import focus.FocusRequest;
import functions.Function2;
import lang.ResultKt;
import lang.Unit;
import runtime.MutableState;
import suspending.SuspendLambda;
import textinput.TextValue;

/**
 * Coroutine body that requests focus through sheetState only when the text is empty. It finishes
 * without suspending.
 */
public final class EmptyCheckJob extends SuspendLambda implements Function2 {
    public final MutableState textState;
    public final FocusRequest sheetState;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmptyCheckJob(this.textState, this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance with its own continuation.
        EmptyCheckJob emptyCheckJob = (EmptyCheckJob) create((BaseScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        emptyCheckJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only a length of zero counts as empty. Text made of spaces is left alone and no focus
        // request is made.
        if (((TextValue) this.textState.getValue()).annotatedText.text.length() == 0) {
            this.sheetState.request();
        }
        return Unit.INSTANCE;
    }

    public EmptyCheckJob(MutableState textState, FocusRequest sheetState, Continuation continuation) {
        super(2, continuation);
        this.textState = textState;
        this.sheetState = sheetState;
    }
}
