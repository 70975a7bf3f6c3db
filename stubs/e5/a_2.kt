// Stand-in for an unidentified holder of charsets (obfuscated e5.a_2); [a] is the charset the line reader
// reads in.
package e5

import java.nio.charset.Charset

object a_2 {
    @JvmField
    val a: Charset = Charsets.US_ASCII
}
