package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.notes.ui.IconLambdaHolder
import com.valrarix.mynotes.R

/**
 * While shown is set: the info icon (IconLambdaHolder) over text (the app's name when null), with
 * an OK button that closes it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun InfoDialog(shown: MutableState<Boolean>, text: String?) {
    if (shown.value) {
        AlertDialog(
            onDismissRequest = { shown.value = false },
            confirmButton = {
                TextButton(onClick = { shown.value = false }) { Text(stringResource(android.R.string.ok)) }
            },
            icon = IconLambdaHolder.lambda as @Composable () -> Unit,
            text = { Text(text ?: stringResource(R.string.app_name)) },
        )
    }
}
