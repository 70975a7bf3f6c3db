/*
 * Function reference to createSegment, built the same way as SegmentFactory. invoke turns the id
 * into a Long and creates a SemaphoreSegment chained to the previous one, with 0 as its third
 * argument.
 */
package coroutines.sync

import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentFactoryAlt(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    companion object {
        val factory = SegmentFactoryAlt(2, SemaphoreSegmentKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }

    override fun invoke(id: Any?, previous: Any?): Any? = SemaphoreSegment((id as Number).toLong(), (previous as SemaphoreSegment?), 0)
}
