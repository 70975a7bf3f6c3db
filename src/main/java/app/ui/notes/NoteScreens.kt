package app.ui.notes

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import com.valrarix.mynotes.domain.models.CanvasData
import com.valrarix.mynotes.domain.models.NoteTemplateData
import kotlinx.coroutines.CoroutineScope
import java.util.Calendar
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavHostController
import com.valrarix.mynotes.domain.Configurator
import storage.NoteTemplateStore

/**
 * The app's screens. Kotlin lines call them with the composer passed by hand, so each takes
 * (…, composer, changed) and runs its body through forward.runComposable. The navigation host,
 * showConfirmDialog, is in NoteNavHost.kt.
 */
object NoteScreens {
    /**
     * When the app was opened from a reminder notification (Configurator.sessionFlag), goes to the
     * reminders list scrolled to the reminder whose request code the intent carries.
     */
    @JvmStatic
    fun handleReminderIntent(navController: NavHostController, intent: Intent, composer: Composer, changed: Int) =
        forward.runComposable(composer) {
            LaunchedEffect(intent) {
                if (Configurator.sessionFlag) {
                    val requestCode = intent.getIntExtra("requestCode", 0)
                    val index = NoteTemplateStore.readAll(Configurator.remindersFile)
                        .indexOfFirst { it.reminderRequestCode == requestCode }
                    // A reminder no longer in the file leaves the app on its home screen.
                    if (index >= 0) {
                        navController.navigate("notificationRoute/$index")
                    }
                }
            }
        }

    /**
     * The editor of a text or secure note (NoteEditorScreens.kt); ListContent replays this call.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun showNoteEditorSection(
        noteIndex: Int?, templates: SnapshotStateList<NoteTemplateData>, titleState: MutableState<TextFieldValue>,
        textState: MutableState<TextFieldValue>, imageList: SnapshotStateList<String>, pickRequest: MutableState<Boolean>,
        galleryShown: MutableState<Boolean>, titleFocus: FocusRequester, textFocus: FocusRequester, dateCreation: MutableState<String>,
        imagePager: PagerState, permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        activity: ComponentActivity, bringIntoView: BringIntoViewRequester, density: Density, scope: CoroutineScope,
        labelColor: Long, composer: Composer, changed: Int, changed1: Int,
    ) = forward.runComposable(composer) {
        TextNoteEditor(
            noteIndex, templates, remember { mutableLongStateOf(0L) }, titleState, textState, imageList, pickRequest, galleryShown,
            null, titleFocus, textFocus, dateCreation, remember { mutableStateOf(Calendar.getInstance()) }, imagePager,
            permissionLauncher, activity, bringIntoView, density, scope, labelColor,
        )
    }

    /**
     * The editor of a reminder: a text note with the reminder's date and time (NoteEditorScreens.kt);
     * FullContent replays this call.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    fun showNoteEditorFields(
        noteIndex: Int?, templates: SnapshotStateList<NoteTemplateData>, timestamp: MutableLongState,
        titleState: MutableState<TextFieldValue>, textState: MutableState<TextFieldValue>, imageList: SnapshotStateList<String>,
        pickRequest: MutableState<Boolean>, galleryShown: MutableState<Boolean>, dateDialogShown: MutableState<Boolean>,
        titleFocus: FocusRequester, textFocus: FocusRequester, dateCreation: MutableState<String>, reminderDate: MutableState<Calendar>,
        imagePager: PagerState, permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
        activity: ComponentActivity, bringIntoView: BringIntoViewRequester, density: Density, scope: CoroutineScope,
        labelColor: Long, composer: Composer, changed: Int, changed1: Int,
    ) = forward.runComposable(composer) {
        TextNoteEditor(
            noteIndex, templates, timestamp, titleState, textState, imageList, pickRequest, galleryShown, dateDialogShown,
            titleFocus, textFocus, dateCreation, reminderDate, imagePager, permissionLauncher, activity, bringIntoView, density,
            scope, labelColor,
        )
    }

    /**
     * The editor of a drawing (NoteEditorScreens.kt); ScreenContent replays this call.
     */
    @JvmStatic
    fun showNoteEditorContent(
        noteIndex: Int?, templates: SnapshotStateList<NoteTemplateData>, titleState: MutableState<TextFieldValue>,
        dateCreation: MutableState<String>, titleFocus: FocusRequester, focusManager: FocusManager, activity: ComponentActivity,
        lines: SnapshotStateList<CanvasData>, path: MutableState<Path>, color: MutableState<Color>, colorSnapshot: MutableState<Color>,
        drawnFile: String, canvasWidth: MutableFloatState, canvasHeight: MutableFloatState, paletteShown: MutableState<Boolean>,
        strokeWidth: MutableFloatState, sliderShown: MutableState<Boolean>, labelColor: Long, composer: Composer, changed: Int,
    ) = forward.runComposable(composer) {
        DrawingNoteEditor(
            noteIndex, templates, titleState, dateCreation, titleFocus, focusManager, activity, lines, path, color, colorSnapshot,
            drawnFile, canvasWidth, canvasHeight, paletteShown, strokeWidth, sliderShown, labelColor,
        )
    }
}
