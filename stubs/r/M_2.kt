// Stand-in for the private platformFlingScrollFriction of Compose's SplineBasedFloatDecayAnimationSpec
// (obfuscated r.M_2.a): the platform's scroll friction.
package r

import android.view.ViewConfiguration

object M_2 {
    @JvmField
    val a: Float = ViewConfiguration.getScrollFriction()
}
