// Stand-in for an unidentified line reader (perhaps a DiskLruCache StrictLineReader) over a stream in a
// charset; the code only builds it.
package helpers

import java.io.InputStream
import java.nio.charset.Charset

class LineReader(val input: InputStream, val charset: Charset)
