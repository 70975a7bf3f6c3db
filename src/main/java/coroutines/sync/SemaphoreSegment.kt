package coroutines.sync

/** One segment of a semaphore's waiting queue, linked to the segment before it; [pointers] counts its users. */
class SemaphoreSegment(val id: Long, val prev: SemaphoreSegment?, val pointers: Int)

/** Owner of the segment factory function that SegmentFactory and SegmentFactoryAlt reference. */
object SemaphoreSegmentKt {
    @JvmStatic
    fun createSegment(id: Long, prev: SemaphoreSegment?): SemaphoreSegment = SemaphoreSegment(id, prev, 0)
}
