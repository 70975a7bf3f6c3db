// Forwarder for Compose UI's ComposeUiNode.Companion: the node factory and the setters
// that hand-emitted layout nodes use, as Layout() itself does. ComposeUiNode is @PublishedApi internal, so
// Kotlin reaches it only here; the setters are typed on Any so callers can hand them to Updater.set/apply.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package layout

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object UiNode {
    @JvmField
    val Constructor: () -> Any = ComposeUiNode.Constructor

    @JvmField
    val SetModifier = ComposeUiNode.SetModifier as Any.(Modifier) -> Unit

    @JvmField
    val SetResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit

    @JvmField
    val SetMeasurePolicy = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit

    @JvmField
    @OptIn(ExperimentalComposeUiApi::class)
    val SetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
}
