package app.notes.editor

/**
 * Suspend callback that keeps store and noteId from construction and passes both on each call.
 */
class LoadPagesLambda(
    private val store: B.e_2,
    private val noteId: Int
) : suspend (g5.B_2) -> Unit {
    override suspend fun invoke(scope: g5.B_2) {
        B.O_2.r(store, noteId)
    }
}
