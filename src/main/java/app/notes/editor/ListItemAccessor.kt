package app.notes.editor

internal class ListItemAccessor(
    private val items: List<*>,
    private val kind: Int
) : Function1<Int, Any?> {
    // Every item has a null content type; the lookup only checks the index
    override fun invoke(index: Int): Any? = when (kind) {
        0 -> {
            // An index out of range throws here instead of giving null.
            items[index]
            null
        }
        else -> {
            items[index]
            null
        }
    }
}
