package app.notes.editor

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class LoadCanvasLambda(
    private val sizeImage: MutableFloatState,
    private val imageFrom: MutableState<*>
) : suspend (PointerInputScope) -> Unit {

    /**
     * A new gesture handler is built on each call, bound to this scope.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        val handler = CanvasGestureHandler(scope, sizeImage, imageFrom)
        scope.detectTransformGestures(onGesture = handler)
    }
}
