// R8 outline (not a library class): static helpers that R8 cut out of many classes. Each member does
// what its inlined original did; only the members the files call.
package outline

object OutlineHelpers {
    /** One step of a data-class hash: (acc + hash(f)) * m. */
    @JvmStatic
    fun hashStep(f: Float, acc: Int, m: Int): Int = (acc + f.hashCode()) * m

    /** Ends a data-class toString: appends the last field and the closing character. */
    @JvmStatic
    fun finishToString(sb: StringBuilder, f: Float, c: Char): String = sb.append(f).append(c).toString()

    /** The n-th element from the end of a list (n = 1: the last, as ImageVector.Builder's currentGroup peeks). */
    @JvmStatic
    fun nthFromEnd(n: Int, list: List<*>): Any? = list[list.size - n]
}
