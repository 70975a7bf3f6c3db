/*
 * Draws a search input block: a search icon, a small caption, a single-line text field and a thin
 * underline, stacked in one full-width column. All state is hoisted: the caller owns the caption
 * color, the field's value and the visibility flag. This composable only reads those states or
 * writes the edited value back, so it redraws whenever the caller changes any of them. The
 * focusRequester is attached to the field so the caller can move keyboard focus into it, which
 * only works once this composable is in composition.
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
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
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
 * The field masks its characters unless passwordVisibleState is true. Flipping that flag
 * re-renders the same text with or without masking and leaves q untouched.
 */
@Composable
fun SearchFieldScreen(
    textStyleState: MutableState<Color>,
    focusRequester: FocusRequester,
    q: MutableState<TextFieldValue>,
    passwordVisibleState: MutableState<Boolean>,
    note_id: Long

) {

    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // fillMaxWidth comes first, so the image box stays full width and 50 dp tall, and
        // TopCenter alignment centers the icon inside it. The primary tint makes it follow the
        // current theme.
        Image(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .size(50.dp),
            alignment = Alignment.TopCenter,
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )


        // The caption is the localized search string with an asterisk in front, looked up through
        // Configurator.context on each recomposition. Its color is read from textStyleState, so
        // the caller can recolor the caption without touching the field.
        Text(
            modifier = Modifier
                .padding(0.dp, 10.dp, 0.dp, 0.dp)
                .padding(horizontal = 15.dp),
            text = "*" + Configurator.context.getString(R.string.search),
            color = textStyleState.value,
            fontSize = 12.sp,
            textAlign = TextAlign.Start,
        )
        Box {

            // Every edit is written straight back into q, selection and cursor position included,
            // since TextFieldValue carries both. The field only displays q.value, so without this
            // write-back typed characters would not appear.
            BasicTextField(
                value = q.value,
                onValueChange = {
                    q.value = it
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = MaterialTheme.colorScheme.primary),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                singleLine = true,
                visualTransformation = if (passwordVisibleState.value) VisualTransformation.None else PasswordVisualTransformation(),
                cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                decorationBox = { innerTextField ->
                    Box {
                        // The decoration adds nothing around the input, but innerTextField must
                        // still be called exactly once or the editable text would not be drawn.
                        innerTextField()
                    }
                }
            )
        }
        // Line under the input field
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp, 5.dp, 0.dp, 0.dp)
                .padding(horizontal = 15.dp)
                .height(2.dp)
                .background(MaterialTheme.colorScheme.onPrimary)
        ) {
        }

    }
}
