/*
 * Draws the body of a password-entry dialog: a tinted logo, then two single-line password fields.
 * Each field has a small starred label above it, a placeholder while it is empty and a thin
 * divider below. All state is hoisted, so the caller owns both texts, the shared visibility flag,
 * both label colors and both FocusRequesters, and the screen only reads and writes them. Typing in
 * either field sets both label colors back to containerColor, so any color placed on a label lasts
 * only until the next keystroke. The IME Next action on the first field moves focus to the second.
 */
package app.notes.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator

/**
 * passwordVisible decides masking for both fields at once, and only the first field also hands it
 * to PasswordDecorationBox.
 */
@Composable
fun PasswordFieldsScreen(
    firstLabelColor: MutableState<Color>,
    secondLabelColor: MutableState<Color>,
    firstFocusRequester: FocusRequester,
    passwordText: MutableState<TextFieldValue>,
    passwordVisible: MutableState<Boolean>,
    containerColor: Color,
    secondFocusRequester: FocusRequester,
    confirmText: MutableState<TextFieldValue>
) {
    Column(Modifier.fillMaxWidth()) {
        // Tinting with SrcIn keeps only the logo's shape and paints every drawn pixel in the
        // primary color. The null content description means accessibility services skip the image.
        Image(
            painter = painterResource(R.drawable.logo_for_alert_dialog),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(50.dp),
            alignment = Alignment.TopCenter,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary, BlendMode.SrcIn)
        )
        Configurator.context
        // The label for the first field is its string resource prefixed with an asterisk, colored
        // by firstLabelColor.
        Text(
            text = "*" + Configurator.appContext.getString(R.string.MuchPasswordsAreIncompatible),
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 15.dp),
            fontSize = 12.sp,
            color = firstLabelColor.value,
            textAlign = TextAlign.Start
        )
        Box {
            // onValueChange stores the whole TextFieldValue, text and selection together. It
            // resets both labels, not just this field's, so an error marked on either label clears
            // on any edit.
            BasicTextField(
                value = passwordText.value,
                onValueChange = {
                    passwordText.value = it
                    firstLabelColor.value = containerColor
                    secondLabelColor.value = containerColor
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .focusRequester(firstFocusRequester),
                textStyle = TextStyle(color = MaterialTheme.colorScheme.primary),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(onNext = { secondFocusRequester.requestFocus() }),
                singleLine = true,
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField -> PasswordDecorationBox(passwordVisible, innerTextField) }
            )
            // The Box stacks this placeholder over the field. It is composed only while the text
            // is empty, so it disappears at the first typed character.
            if (passwordText.value.text.isEmpty()) {
                Text(
                    text = Configurator.appContext.getString(R.string.IncorrectPassword),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
        // This empty Box acts as a 2 dp underline in onPrimary, inset 15 dp to line up with the
        // field above.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .padding(horizontal = 15.dp)
                .height(2.dp)
                .background(MaterialTheme.colorScheme.onPrimary)
        ) {}
        // The label for the second field uses the same starred style, colored by secondLabelColor.
        Text(
            text = "*" + Configurator.appContext.getString(2131623969),
            modifier = Modifier
                .padding(top = 10.dp)
                .padding(horizontal = 15.dp),
            fontSize = 12.sp,
            color = secondLabelColor.value,
            textAlign = TextAlign.Start
        )
        Box {
            // Unlike the first field, this one sets no imeAction, keyboardActions or
            // decorationBox. The keyboard therefore shows its default action, and
            // PasswordDecorationBox is not drawn here.
            BasicTextField(
                value = confirmText.value,
                onValueChange = {
                    confirmText.value = it
                    firstLabelColor.value = containerColor
                    secondLabelColor.value = containerColor
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .focusRequester(secondFocusRequester),
                textStyle = TextStyle(color = MaterialTheme.colorScheme.primary),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                visualTransformation = if (passwordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary)
            )
            // This placeholder follows the same rule as the first field's but is keyed on
            // confirmText.
            if (confirmText.value.text.isEmpty()) {
                Text(
                    text = Configurator.appContext.getString(R.string.IncorrectPassword),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }
        }
        // The divider under the second field matches the one under the first.
        Box(
            Modifier
                .fillMaxWidth()
                .padding(top = 5.dp)
                .padding(horizontal = 15.dp)
                .height(2.dp)
                .background(MaterialTheme.colorScheme.onPrimary)
        ) {}
    }
}
