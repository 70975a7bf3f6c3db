package coroutines.sync

import kotlinx.coroutines.CancellableContinuation

/** A waiter of a [SemaphoreImpl]: the continuation that is resumed with the permit. */
class CancellableContinuationImpl<T>(@JvmField val continuation: CancellableContinuation<T>)
