// Stand-in for Compose's InternalPointerEvent (internal to Compose): the changes of an event, by pointer id,
// and the event itself.
package pointer

import androidx.collection.LongSparseArray

class ProducedPointerEvent(val changes: LongSparseArray<*>, val event: RawPointerEvent)
