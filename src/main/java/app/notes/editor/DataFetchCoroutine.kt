/*
 * Implements, as a SuspendLambda of arity 2, a coroutine body that awaits
 * BringIntoViewRequester.bringIntoView(store). invoke goes through create and then calls
 * invokeSuspend with a success result. invokeSuspend moves label from 0 to 1 before starting the
 * call, so a resumption after suspension lands in branch 1, which rethrows any failure and returns
 * Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
@file:OptIn(ExperimentalFoundationApi::class)

package app.notes.editor

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Rect
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

/**
 * Calls useCase.bringIntoView(store) once. invoke builds a fresh instance for each run, so label always
 * starts at 0.
 */
class DataFetchCoroutine(val useCase: BringIntoViewRequester, val store: Rect, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?>
{
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>
            = DataFetchCoroutine(useCase, store, completion as Continuation<Any?>)

    /**
     * p1 is only cast here; create ignores its value argument, so the scope has no effect on the
     * run.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? = (create(p1 as CoroutineScope?, p2 as Continuation<*>) as DataFetchCoroutine).invokeSuspend(Result.success(Unit))

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                label = 1
                // label must be set before the call: if bringIntoView suspends, the resumed
                // invokeSuspend has to find 1 rather than start the request again.
                if (suspend { useCase.bringIntoView(store) }.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended)
                    return coroutineSuspended
            }
            1 -> {
                result.throwOnFailure()
                return Unit
            }
            else -> throw IllegalStateException(
                "call to 'resume' before 'invoke' with coroutine"
            )
        }
        // Reached when bringIntoView completed without suspending.
        return Unit
    }
}
