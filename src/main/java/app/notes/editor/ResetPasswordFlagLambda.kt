package app.notes.editor

import com.valrarix.mynotes.domain.Configurator
import kotlinx.coroutines.CoroutineScope
import services.AppServices

internal suspend fun CoroutineScope.resetPasswordFlagLambda(
    viewModelState: z.s_2,
    retryCount: Int?
) {
    AppServices.settings().f(1, s.d_2.m(7, null))
    // A null retryCount throws NullPointerException after the settings write but before
    // sessionFlag is cleared.
    z.s_2.f(viewModelState, retryCount!!)
    Configurator.sessionFlag = false
}
