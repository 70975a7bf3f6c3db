// Stand-in for Compose's InternalPointerEvent (obfuscated J.K; internal to Compose): the changes of an event,
// by pointer id, and the event itself.
package J

import androidx.collection.LongSparseArray

class K(val changes: LongSparseArray<*>, val event: H.u_2)
