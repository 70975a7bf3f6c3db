package app.notes.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import forward.runComposable

/**
 * The label of a dialog's text button (a RowScope composable lambda body); both kinds draw text.
 */
class SlotContent(private val kind: Int, private val text: String) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
        Text(text)
    }
}
