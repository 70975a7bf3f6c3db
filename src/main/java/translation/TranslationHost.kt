package translation

import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getAllSemanticsNodes

/**
 * A Compose view whose text is translated: [view] is the Compose root, and its semantics nodes are
 * the virtual views the translation requests and responses are keyed by.
 */
class TranslationHost(val view: View) {
    class Entry(val node: SemanticsNode?)

    /** The root's unmerged semantics nodes, by id. */
    fun semanticsEntries(): Map<Int, Entry> =
        (view as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).associate { it.id to Entry(it) }
}
