package app.notes.editor

import androidx.compose.runtime.MutableState
import app.notes.ui.EditorUi
import v.Y0_2

class LoadCanvasLambda(
    private val sizeImage: P.a0_2,
    private val imageFrom: MutableState<*>
) : suspend (u0.C_2) -> Unit {

    /**
     * A new gesture handler is built on each call, bound to this scope.
     */
    override suspend fun invoke(scope: u0.C_2) {
        val handler = CanvasGestureHandler(scope, sizeImage, imageFrom)
        EditorUi.awaitCanvasGestures(scope, Y0_2(handler, null))
    }
}
