// Stand-in for Compose's createSpringAnimations$1 (private to Compose): the spring animations of a vector,
// one FloatSpringSpec per dimension, each with that dimension's visibility threshold. R8 put the threshold
// last.
package animation

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector3D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.FloatSpringSpec

class SpringAnimations(dampingRatio: Float, stiffness: Float, visibilityThreshold: AnimationVector) : DimensionAnimations {
    private val anims = when (visibilityThreshold) {
        is AnimationVector1D -> floatArrayOf(visibilityThreshold.value)
        is AnimationVector2D -> floatArrayOf(visibilityThreshold.v1, visibilityThreshold.v2)
        is AnimationVector3D -> floatArrayOf(visibilityThreshold.v1, visibilityThreshold.v2, visibilityThreshold.v3)
        is AnimationVector4D -> floatArrayOf(visibilityThreshold.v1, visibilityThreshold.v2, visibilityThreshold.v3, visibilityThreshold.v4)
    }.map { FloatSpringSpec(dampingRatio, stiffness, it) }

    override fun get(index: Int): FloatSpringSpec = anims[index]
}
