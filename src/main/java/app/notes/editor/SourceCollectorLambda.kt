package app.notes.editor

import kotlinx.coroutines.CoroutineScope

/**
 * Suspends only for source.a; any failure from it reaches the caller.
 */
internal suspend fun CoroutineScope.sourceCollectorLambda(
    source: C.c_2,
    query: h0.d_2
) {
    // The query is passed on unchanged.
    source.a(query)
}
