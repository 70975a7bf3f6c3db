package app.notes.editor

import androidx.compose.runtime.MutableState

class MenuPositionLambda(
    private val scope: y.G_2,
    private val userText: MutableState<P0.A_2>,
    private val density: V0.b_2,
    private val show: MutableState<Boolean>,
    private val coroutineScope: l5.e_2,
    private val onCloseMenu: C.c_2,
    private val kind: Int
) : Function1<J0.E_2, Unit> {
    override fun invoke(it: J0.E_2) {
        // The cursor rect's bottom is pushed down by scope.a() plus 25. For example, 40 gives 65
        // before density.B converts it.
        val offsetDp = scope.a() + 25
        val textRange = userText.value.b
        // Cursor rect at the selection start, extended downward before it is brought into view
        val cursorRect = it.c((textRange shr 32).toInt())
        val offset = h0.d_2.a(cursorRect, 0.0f, 0.0f, density.B(offsetDp) + cursorRect.d, 7)
        // Scrolling starts only while show is true. kind chooses bring-into-view or scroll.
        if (show.value) {
            when (kind) {
                0 -> {
                    g5.D_2.u(coroutineScope, null, BringIntoViewCoroutine(onCloseMenu, offset, null), 3)
                }

                else -> {
                    g5.D_2.u(coroutineScope, null, ScrollIntoViewCoroutine(onCloseMenu, offset, null), 3)
                }
            }
        }
    }
}
