// Forwarder for Compose UI's ComposeUiNode.Companion (obfuscated A0.i): the node factory and the setters
// that hand-emitted layout nodes use, as Layout() itself does. ComposeUiNode is @PublishedApi internal, so
// Kotlin reaches it only here; the setters are typed on Any so callers can hand them to Updater.set/apply.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package A0

import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode

object i {
    /** ComposeUiNode.Constructor. */
    @JvmField
    val b: () -> Any = ComposeUiNode.Constructor

    /** ComposeUiNode.SetModifier. */
    @JvmField
    val c = ComposeUiNode.SetModifier as Any.(Modifier) -> Unit

    /** ComposeUiNode.SetResolvedCompositionLocals. */
    @JvmField
    val d = ComposeUiNode.SetResolvedCompositionLocals as Any.(CompositionLocalMap) -> Unit

    /** ComposeUiNode.SetMeasurePolicy. */
    @JvmField
    val e = ComposeUiNode.SetMeasurePolicy as Any.(MeasurePolicy) -> Unit

    /** ComposeUiNode.SetCompositeKeyHash. */
    @JvmField
    @OptIn(ExperimentalComposeUiApi::class)
    val f = ComposeUiNode.SetCompositeKeyHash as Any.(Int) -> Unit
}
