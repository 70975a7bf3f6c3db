package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Keeps a screen's last row clear of the 50 dp ad banner strip.
 */
@Composable
fun NoteScreenFooter() {
    Spacer(Modifier.fillMaxWidth().height(50.dp))
}
