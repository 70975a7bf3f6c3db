// R8 outline (not a library class): the miss branch of an inlined remember { MutableInteractionSource() },
// which makes the source and stores it in the composer's slot.
package foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object InteractionHelpers {
    @JvmStatic
    fun rememberSource(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
