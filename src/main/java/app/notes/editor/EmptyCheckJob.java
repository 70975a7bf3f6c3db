/*
 * Coroutine body that requests focus for a FocusRequester when the observed text field holds no
 * text. create builds a fresh job bound to the same two holders, and invoke runs that job straight
 * away. invokeSuspend does the single check, and since nothing in it suspends, the job finishes in
 * one step.
 */
package app.notes.editor;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.ui.text.input.TextFieldValue;

public final class EmptyCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState textState;
    public final FocusRequester sheetState;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EmptyCheckJob(this.textState, this.sheetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EmptyCheckJob emptyCheckJob = (EmptyCheckJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so calling it directly runs it to completion, and Unit
        // is returned as the result.
        emptyCheckJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Only a zero-length string triggers the focus request. Text made only of spaces counts as
        // non-empty and leaves focus as it is.
        if (((TextFieldValue) this.textState.getValue()).getText().length() == 0) {
            this.sheetState.requestFocus();
        }
        return Unit.INSTANCE;
    }

    public EmptyCheckJob(MutableState textState, FocusRequester sheetState, Continuation continuation) {
        super(2, continuation);
        this.textState = textState;
        this.sheetState = sheetState;
    }
}
