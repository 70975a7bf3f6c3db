/*
 * Coroutine body that resets a zoomable view to rest by setting the scale back to 1 and the offset
 * to zero. It writes the same kinds of scale and offset holders that PanTransform updates. Because
 * it never suspends, one invoke completes the reset.
 */
package app.notes.editor;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import geometry.Offset;
import kotlin.ResultKt;
import kotlin.Unit;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ScaleAnimationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableFloatState scaleState;
    public final MutableState offsetState;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScaleAnimationJob(this.scaleState, this.offsetState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ScaleAnimationJob scaleAnimationJob = (ScaleAnimationJob) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // There is no suspension point, so running the body directly finishes the reset before
        // Unit is returned.
        scaleAnimationJob.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // At scale 1, PanTransform's clamp limit, (scale - 1) times the half size, is 0 on both
        // axes. The only offset those limits allow is therefore zero.
        this.scaleState.setValue(new Float(1.0f));
        // Packed value 0 has both 32-bit halves zero, so the offset becomes (0, 0).
        this.offsetState.setValue(Offset.box(0L));
        return Unit.INSTANCE;
    }

    public ScaleAnimationJob(MutableFloatState scaleState, MutableState offsetState, Continuation continuation) {
        super(2, continuation);
        this.scaleState = scaleState;
        this.offsetState = offsetState;
    }
}
