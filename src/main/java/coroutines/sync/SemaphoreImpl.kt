package coroutines.sync

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * A semaphore whose permits can be held by an owner, as a mutex is: [tryAcquire] takes a permit
 * for an owner, [release] gives one back. A non-null owner must be the one holding it.
 */
class SemaphoreImpl(permits: Int) {
    private val available = AtomicInteger(permits)

    @Volatile
    @JvmField
    var owner: Any? = null

    val availablePermits: Int get() = available.get()

    fun tryAcquire(owner: Any?): Boolean {
        while (true) {
            val permits = available.get()
            if (permits <= 0) return false
            if (available.compareAndSet(permits, permits - 1)) {
                ownerUpdater.set(this, owner)
                return true
            }
        }
    }

    fun release(owner: Any?) {
        check(owner == null || this.owner === owner) { "This semaphore is held by ${this.owner}, not by $owner" }
        ownerUpdater.set(this, null)
        available.incrementAndGet()
    }

    companion object {
        @JvmField
        val ownerUpdater: AtomicReferenceFieldUpdater<SemaphoreImpl, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(SemaphoreImpl::class.java, Any::class.java, "owner")
    }
}
