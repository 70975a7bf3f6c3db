/*
 * Pointer-input block that builds a PanTransform from the scope and the two states and hands it to
 * detectTransformGestures as the onGesture callback, which receives centroid, pan, zoom and
 * rotation for each gesture event.
 */
package app.notes.editor

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class LoadCanvasLambda(
    private val sizeImage: MutableFloatState,
    private val imageFrom: MutableState<*>
) : suspend (PointerInputScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: PointerInputScope) {
        val handler = PanTransform(scope, sizeImage, imageFrom)
        scope.detectTransformGestures(onGesture = handler as (Offset, Offset, Float, Float) -> Unit)
    }
}
