package templates

import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.notes.editor.SizeProvider
import app.startup.TaggedLambda
import app.ui.notes.NoteScreens
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.CanvasData
import storage.NoteTemplateStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The note screens reached by index.
 */
object TemplateComposables {
    /**
     * The editor of note id of the current kind ("ShowNoteScreen/{id}"): id 0 is the empty note each
     * notes file starts with, so it writes a new note; any other id edits that note. Reminders get the
     * date row, drawings the canvas.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun TemplateContent(id: Int?, composer: Composer, changed: Int) = forward.runComposable(composer) {
        val kind = Configurator.noteType
        val templates = remember {
            val file = when (kind) {
                0 -> Configurator.notesFile
                1 -> Configurator.remindersFile
                2 -> Configurator.secureFile
                else -> Configurator.drawingFile
            }
            NoteTemplateStore.readAll(file).toMutableStateList()
        }
        val note = templates[id ?: 0]
        val titleState = remember { mutableStateOf(TextFieldValue(note.title)) }
        val dateCreation = remember {
            mutableStateOf(if (id == 0) SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date()) else note.dateCreation)
        }
        val titleFocus = remember { FocusRequester() }
        val activity = LocalContext.current as ComponentActivity
        val labelColor = MaterialTheme.colorScheme.onBackground.value.toLong()
        if (kind == 3) {
            NoteScreens.showNoteEditorContent(
                id, templates, titleState, dateCreation, titleFocus, LocalFocusManager.current, activity,
                remember { mutableStateListOf<CanvasData>() }, remember { mutableStateOf(Path()) },
                remember { mutableStateOf(Color.Black) }, remember { mutableStateOf(Color.Black) }, note.linkToFileDrawnCanvas,
                remember { mutableFloatStateOf(0f) }, remember { mutableFloatStateOf(0f) }, remember { mutableStateOf(false) },
                remember { mutableFloatStateOf(5f) }, remember { mutableStateOf(false) }, labelColor, currentComposer, 0,
            )
        } else {
            val textState = remember { mutableStateOf(TextFieldValue(note.textNote)) }
            val pickRequest = remember { mutableStateOf(false) }
            val galleryShown = remember { mutableStateOf(false) }
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                TaggedLambda(1, galleryShown, pickRequest) as (Map<String, Boolean>) -> Unit,
            )
            val imagePager = rememberPagerState(pageCount = SizeProvider(note.imageList, 0) as () -> Int)
            val bringIntoView = remember { BringIntoViewRequester() }
            val scope = rememberCoroutineScope()
            if (kind == 1) {
                val timestamp = remember { mutableLongStateOf(note.reminderDate) }
                val reminderDate = remember {
                    mutableStateOf(Calendar.getInstance().apply { if (note.reminderDate != 0L) timeInMillis = note.reminderDate })
                }
                NoteScreens.showNoteEditorFields(
                    id, templates, timestamp, titleState, textState, note.imageList, pickRequest, galleryShown,
                    remember { mutableStateOf(false) }, titleFocus, remember { FocusRequester() }, dateCreation, reminderDate,
                    imagePager, permissionLauncher, activity, bringIntoView, LocalDensity.current, scope, labelColor,
                    currentComposer, 0, 0,
                )
            } else {
                NoteScreens.showNoteEditorSection(
                    id, templates, titleState, textState, note.imageList, pickRequest, galleryShown, titleFocus,
                    remember { FocusRequester() }, dateCreation, imagePager, permissionLauncher, activity, bringIntoView,
                    LocalDensity.current, scope, labelColor, currentComposer, 0, 0,
                )
            }
        }
    }
}
