/*
 * Function reference to createSegment with two parameters. invoke converts the id to Long and
 * builds a SemaphoreSegment linked to the previous segment, passing 0 as the third argument. The
 * companion holds one shared instance.
 */
package coroutines.sync

import kotlin.jvm.internal.FunctionReferenceImpl

class SegmentFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    companion object {
        val factory = SegmentFactory(2, SemaphoreSegmentKt::class.java, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }

    /**
     * id must be a Number and previous a SemaphoreSegment or null; otherwise the casts fail.
     */
    override fun invoke(id: Any?, previous: Any?): Any? = SemaphoreSegment((id as Number).toLong(), (previous as SemaphoreSegment?), 0)
}
