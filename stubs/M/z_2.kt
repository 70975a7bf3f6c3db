// Forwarder for material3's ColorScheme (obfuscated M.z_2): R8 turned its colours into fields named in
// declaration order; Java can't call the mangled getters, so each read is a function taking the scheme
// and giving the packed Color value. Only the members the files read.
package M

import androidx.compose.material3.ColorScheme

object z_2 {
    /** Field b, the second colour: onPrimary. */
    @JvmStatic
    fun b(scheme: ColorScheme): Long = scheme.onPrimary.value.toLong()
}
