// Stand-in for an unidentified line reader (obfuscated w5.j_2, perhaps a DiskLruCache StrictLineReader) over a
// stream in a charset; the code only builds it.
package w5

import java.io.InputStream
import java.nio.charset.Charset

class j_2(val input: InputStream, val charset: Charset)
