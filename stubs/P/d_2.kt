// Forwarder for the runtime's Updater.set (obfuscated P.d_2.R; the real set-impl is mangled, and R8 put the
// setter before the value): sets a node property when the node is new or the value changed.
package P

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object d_2 {
    @JvmStatic
    fun <T, V> R(composer: Composer, setter: T.(V) -> Unit, value: V) {
        Updater<T>(composer).set(value, setter)
    }
}
