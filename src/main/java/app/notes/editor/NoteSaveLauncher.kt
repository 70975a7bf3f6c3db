/*
 * Wraps a save action in a no-argument callback. Invoking it clears focus and launches
 * NoteSaveCoroutine in the given scope, passing along all the editor state the launcher was built
 * with. The launcher has no logic beyond forwarding. Each state object is handed over as the same
 * reference, so the coroutine works on the same Compose state and lists the screen uses.
 */
package app.notes.editor

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.TextFieldValue
import com.valrarix.mynotes.domain.models.CanvasData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import storage.NoteFileHelper
import java.util.Calendar
import kotlin.jvm.internal.Ref

class NoteSaveLauncher(
    val viewModel: FocusManager,
    val scope: CoroutineScope,
    val loadingRef: Ref.ObjectRef<MutableState<Boolean>>,
    val widthState: MutableFloatState,
    val heightState: MutableFloatState,
    val canvasList: SnapshotStateList<CanvasData>,
    val linkToFileDrawnRef: Ref.ObjectRef<String>,
    val pageIndex: Int?,
    val titleState: MutableState<TextFieldValue>,
    val templateList: SnapshotStateList<*>,
    val listIndexState: MutableIntState,
    val dateState: MutableState<String>,
    val textState: MutableState<TextFieldValue>,
    val timestampState: MutableLongState,
    val requestCodeState: MutableState<Int?>,
    val imageList: SnapshotStateList<String>,
    val fileProvider: NoteFileHelper,
    val selectedState: MutableIntState,
    val reminderDateState: MutableState<Calendar>,
    val textLabelColor: MutableState<Color>,
    val titleLabelColor: MutableState<Color>,
    val reminderDateLabelColor: MutableState<Color>,
    val activity: ComponentActivity
) : () -> Unit {

    override fun invoke() {
        // Focus is cleared synchronously when the callback is invoked, before the launched
        // coroutine starts.
        viewModel.clearFocus()
        scope.launch {
            // The arguments do not follow the field order: viewModel and scope come after
            // reminderDateState. The launched coroutine's own scope, this, goes to invoke()
            // instead of the outer scope.
            NoteSaveCoroutine(
                loadingRef,
                widthState,
                heightState,
                canvasList,
                linkToFileDrawnRef,
                pageIndex,
                titleState,
                templateList,
                listIndexState,
                dateState,
                textState,
                timestampState,
                requestCodeState,
                imageList,
                fileProvider,
                selectedState,
                reminderDateState,
                viewModel,
                scope,
                textLabelColor,
                titleLabelColor,
                reminderDateLabelColor,
                activity
            ).invoke(this)
        }
    }
}
