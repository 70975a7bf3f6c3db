// Forwarders for foundation's ClickableKt (obfuscated androidx.compose.foundation.a_2), whose members
// are mangled. e = clickable-O2vRcR0$default: R8 dropped role and the trailing marker; mask bit 2
// defaults enabled (true), bit 3 onClickLabel, bit 4 role.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun e(
        modifier: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, onClick: () -> Unit, mask: Int
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        enabled = if (mask and 4 != 0) true else enabled,
        onClickLabel = if (mask and 8 != 0) null else onClickLabel,
        onClick = onClick
    )
}
