/*
 * Draws a reminder's date as two stacked texts: a small label, then the date and time in bold,
 * both inset 15 dp from the sides. Each colour state is cast to Color without a check, so it must
 * hold a Color or the cast throws. The composer, a fixed key and a TemplateAction built from all
 * the arguments are passed to restartable together with the body.
 */
package views

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notes.editor.TemplateAction
import com.valrarix.mynotes.domain.Configurator
import templates.restartable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TemplateView {
    /**
     * A reminder's date and time under its label, in the error colour once that time has passed.
     */
    @JvmStatic
    fun ColorSection(labelColor: MutableState<*>, reminderDate: MutableLongState, valueColor: MutableState<*>, composer: Composer, changed: Int) =
        restartable(composer, 2022371409, TemplateAction(labelColor, reminderDate, valueColor, changed)) {
            Text(
                text = Configurator.context.getString(2131624154),
                modifier = Modifier.padding(top = 10.dp).padding(horizontal = 15.dp),
                color = labelColor.value as Color,
                fontSize = 12.sp,
            )
            // Formats the epoch milliseconds in the default locale and time zone, e.g.
            // 1_900_000_000_000 in UTC gives 17.03.2030 / 17:46. The error colour is chosen by
            // comparing that same value with the clock when this text is composed.
            Text(
                text = SimpleDateFormat("dd.MM.yyyy / HH:mm", Locale.getDefault()).format(Date(reminderDate.longValue)),
                modifier = Modifier.padding(horizontal = 15.dp).padding(top = 5.dp),
                color = if (reminderDate.longValue < System.currentTimeMillis()) MaterialTheme.colorScheme.error else valueColor.value as Color,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
}
