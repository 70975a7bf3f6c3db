// Kotlin face of Compose's Animations (obfuscated s.y0_2): one FloatAnimationSpec per dimension of a vector.
// Compose declares Animations internal, so Kotlin cannot implement it; A3.J_2 hands these on as one.
package s

import androidx.compose.animation.core.FloatAnimationSpec

interface y0_2 {
    fun get(index: Int): FloatAnimationSpec
}
