/*
 * Builds the content of a settings dialog and its confirm button. SettingsContent shows an icon, a
 * title, a checkbox bound to the caller's enabledState, and a tappable line that opens an external
 * page in a viewer app. SettingsButton only closes the dialog by clearing dialogState. Both share
 * state with the caller through MutableState, so a checkbox change reaches the caller the moment
 * it is made, not when OK is pressed. Strings are looked up through Configurator.appContext, while
 * the page launch uses the context passed in.
 */
package app.notes.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator

/**
 * Confirms the settings dialog: it hides the dialog on the next recomposition and leaves
 * enabledState as the checkbox set it.
 */
@Composable
fun SettingsButton(
    enabledState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>
)
{
    // Clearing dialogState is the button's only effect. Whatever displays the dialog must read
    // that flag for it to disappear.
    Button(
        onClick = {
            dialogState.value = false
        },
        colors = ButtonDefaults.buttonColors(
            MaterialTheme.colorScheme.onPrimary,
            MaterialTheme.colorScheme.background
        ),
    ) {
        Text(text = "OK")
    }
}

/**
 * The context parameter is used only to start the viewer activity. All text lookups here go
 * through Configurator.appContext instead.
 */
@Composable
fun SettingsContent(
      context: Context,
      enabledState: MutableState<Boolean>
)  {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {

        Image(
            painter = painterResource(R.drawable.ic_settings),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(50.dp),
            alignment = Alignment.TopCenter,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
        )

        // fillMaxWidth gives the title the whole dialog width, which is what lets TextAlign.Center
        // center it.
        Text(text = Configurator.appContext.getString(R.string.settings),
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 10.dp, 0.dp, 0.dp),
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
        )

        Box {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
            ) {

                // The checkbox writes directly into enabledState with no local copy, so dismissing
                // the dialog cannot roll the change back. CheckboxColors is filled positionally.
                // Only the first four slots get theme colors: onPrimary for the checked checkmark,
                // and onBackground for the checked and unchecked box. Every remaining slot,
                // including the unchecked checkmark, the borders and the disabled states, is
                // transparent.
                Checkbox(
                    checked = enabledState.value,
                    onCheckedChange = { enabledState.value = it },
                    colors = CheckboxColors(
                        MaterialTheme.colorScheme.onPrimary,
                        Color.Transparent,
                        MaterialTheme.colorScheme.onBackground,
                        MaterialTheme.colorScheme.onBackground,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                    ),
                )
                // The label fills the rest of the row, so it sits beside the checkbox, vertically
                // centered by the Row.
                Text(
                    text = Configurator.appContext.getString(R.string.setting_encode_password),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.onPrimary,
                    fontSize = 12.sp,
                )

            }
        }

        // Tapping this line builds an ACTION_VIEW intent for a fixed address and starts it from
        // the given context. The dialog state is not touched.
        Text(text = "Policy Confinity",
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 20.dp, 0.dp, 0.dp)
                .clickable {
                        run {
                        val policyUrl = "https://policy.example/"
                        val appUrl = Uri.parse(policyUrl)
                        Intent(Intent.ACTION_VIEW).apply {
                            // NEW_TASK lets startActivity run from a context that is not an
                            // Activity, such as an application context. Without it, that call can
                            // throw.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            data = appUrl
                            context.startActivity(this)
                        }
                    }
                },
            color = MaterialTheme.colorScheme.secondary,
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
        )

    }

}
