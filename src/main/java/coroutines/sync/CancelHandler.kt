package coroutines.sync

import kotlin.jvm.internal.Lambda

/** Releases [semaphore] on cancellation; for any [kind] other than 0 the owner field is cleared first. */
class CancelHandler(
    private val semaphore: SemaphoreImpl,
    private val handler: CancellableContinuationImpl<*>,
    private val kind: Int
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    /**
     * The cause is ignored, so every cancellation gives back exactly one permit.
     */
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> semaphore.release(null)
            else -> {
                SemaphoreImpl.ownerUpdater.set(semaphore, null)
                semaphore.release(null)
            }
        }
    }
}
