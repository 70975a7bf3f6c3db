// Kotlin face of Compose's Animations: one FloatAnimationSpec per dimension of a vector. Compose declares
// Animations internal, so Kotlin cannot implement it; VectorizedPerDimensionSpec hands these on as one.
package animation

import androidx.compose.animation.core.FloatAnimationSpec

interface DimensionAnimations {
    fun get(index: Int): FloatAnimationSpec
}
