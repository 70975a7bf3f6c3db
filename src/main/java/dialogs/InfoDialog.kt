package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.valrarix.mynotes.R

/**
 * While shown is set: text (the app's name when null) with an OK button that closes it.
 */
@Composable
fun InfoDialog(shown: MutableState<Boolean>, text: String?) {
    if (shown.value) {
        AlertDialog(
            onDismissRequest = { shown.value = false },
            confirmButton = {
                TextButton(onClick = { shown.value = false }) { Text(stringResource(android.R.string.ok)) }
            },
            text = { Text(text ?: stringResource(R.string.app_name)) },
        )
    }
}
