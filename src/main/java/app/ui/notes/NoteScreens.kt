/*
 * Holds the app's screens, which Kotlin callers invoke with the composer passed by hand. Each body
 * runs through forward.runComposable, or through restartable for the password dialog. The three
 * editor entry points all lead to one of two editors: the text and reminder variants call
 * TextNoteEditor and differ only in who owns the reminder state, and the drawing variant calls
 * DrawingNoteEditor. The details screen reads one note from the file chosen by
 * Configurator.noteType. It then switches among the card, a full-screen view and an image pager
 * using three remembered flags.
 */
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
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.notes.editor.NoteCardContent
import app.notes.ui.ActionDispatcher
import app.notes.ui.DelayedFocusRequest
import app.notes.ui.PasswordFieldsScreen
import app.notes.ui.PickerContent
import app.notes.ui.SwitchSectionContent
import com.valrarix.mynotes.domain.Configurator
import components.NoteScreenFooter
import app.notes.screens.NoteScreenUtils
import storage.NoteTemplateStore
import templates.restartable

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
            // Keyed on the intent, so the effect runs once per intent object and runs again when a
            // new Intent instance is passed in.
            LaunchedEffect(intent) {
                if (Configurator.sessionFlag) {
                    // An intent without the extra yields 0, which is then looked up like any other
                    // request code.
                    val requestCode = intent.getIntExtra("requestCode", 0)
                    // The index is the reminder's position in file order. For example, with stored
                    // request codes [7, 12, 30] and an extra of 12, the index is 1.
                    val index = NoteTemplateStore.readAll(Configurator.remindersFile)
                        .indexOfFirst { it.reminderRequestCode == requestCode }
                    // A reminder no longer in the file leaves the app on its home screen.
                    if (index >= 0) {
                        // This matches the Int route "notificationRoute/{notificationScrollIndex}"
                        // declared in NoteNavHost.kt, so the example above navigates to
                        // "notificationRoute/1".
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
        // A plain text or secure note has no reminder, so this variant fills the reminder slots
        // itself: a remembered timestamp of 0, no date-dialog state, and a Calendar set to the
        // moment of first composition. The changed and changed1 values are not used by the body.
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
        // Unlike the text variant, this passes the caller's own timestamp, date-dialog flag and
        // reminder Calendar through, so the reminder fields outlive this call.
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
        // This forwards every argument in the same order. The canvas size, stroke width and colour
        // states all come from the caller.
        DrawingNoteEditor(
            noteIndex, templates, titleState, dateCreation, titleFocus, focusManager, activity, lines, path, color, colorSnapshot,
            drawnFile, canvasWidth, canvasHeight, paletteShown, strokeWidth, sliderShown, labelColor,
        )
    }

    /**
     * Note currentIndex of the current kind, read-only: its card (NoteCardContent) with a back
     * button; its text or drawing full screen, or its images in a pager, when the card asks.
     */
    @JvmStatic
    fun showNoteTemplateDetails(currentIndex: Int?, composer: Composer, changed: Int) = forward.runComposable(composer) {
        // The note kind is read at each composition. It picks the file in the remember below, and
        // later decides whether the full-screen view shows a drawing or text.
        val kind = Configurator.noteType
        // Remembered without keys, so the file is read once when the screen enters composition. A
        // later change to the file or to currentIndex is not seen until the screen is recomposed
        // from scratch. A null index means 0. An index past the end of the list throws from the
        // list lookup. The kinds map as 0 notes, 1 reminders, 2 secure, and any other value to
        // drawings.
        val note = remember {
            NoteTemplateStore.readAll(
                when (kind) {
                    0 -> Configurator.notesFile
                    1 -> Configurator.remindersFile
                    2 -> Configurator.secureFile
                    else -> Configurator.drawingFile
                }
            )[currentIndex ?: 0]
        }
        // Title, date, text, reminder date and drawing link are copied into states for
        // NoteCardContent. Nothing here writes them back to the file.
        val title = remember { mutableStateOf(note.title) }
        val date = remember { mutableStateOf(note.dateCreation) }
        val text = remember { mutableStateOf(note.textNote) }
        // The image list is not wrapped in state; the pager below and the image section read it
        // directly.
        val images = note.imageList
        val reminderDate = remember { mutableLongStateOf(note.reminderDate) }
        val drawing = remember { mutableStateOf<String?>(note.linkToFileDrawnCanvas) }
        // The page count is the note's image count, and the card and the image pager share this
        // one state.
        val pagerState = rememberPagerState { images.size }
        // The three flags below decide what the weighted box shows. NoteCardContent and the
        // full-screen or pager views set and clear them.
        val infoShown = remember { mutableStateOf(false) }
        val imagePagerShown = remember { mutableStateOf(false) }
        val fullScreenShown = remember { mutableStateOf(false) }
        // When no back-dispatcher owner is provided, the back button below does nothing.
        val backOwner = LocalOnBackPressedDispatcherOwner.current
        Column(
            Modifier.background(MaterialTheme.colorScheme.onBackground).fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
        ) {
            Box(Modifier.weight(1f)) {
                // Order matters here, because full screen is tested before the image pager and
                // wins if both flags are set. For example, with full screen on and kind 1, the
                // drawing test fails and NoteTextContent shows the text. With kind 3 it shows the
                // drawing instead.
                when {
                    fullScreenShown.value && kind == 3 -> NoteScreenUtils.ImageNoteContent(drawing, fullScreenShown)
                    fullScreenShown.value -> NoteScreenUtils.NoteTextContent(text, fullScreenShown)
                    // Because the pager state is shared, the image section opens on the page the
                    // card was showing.
                    imagePagerShown.value -> NoteScreenUtils.NoteImageSection(images, pagerState.currentPage, pagerState, imagePagerShown)
                    else -> Card(
                        modifier = Modifier.fillMaxWidth().padding(15.dp),
                        shape = RoundedCornerShape(15.dp),
                    ) {
                        // NoteCardContent returns a composable lambda. It is invoked here with the
                        // Card's column scope, the current composer and 0.
                        NoteCardContent(
                            title, date, text, images, pagerState, infoShown, imagePagerShown, fullScreenShown,
                            reminderDate, drawing
                        )(this, currentComposer, 0)
                    }
                }
            }
            // The bottom bar has one tinted icon. A click sends a back press through the
            // activity's dispatcher, as the system back button would.
            Row(
                modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.onPrimary),
                horizontalArrangement = Arrangement.SpaceEvenly,
            ) {
                Image(
                    painter = painterResource(2131099786),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).clickable { backOwner?.onBackPressedDispatcher?.onBackPressed() },
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background),
                )
            }
            // The footer comes last, so the back bar sits above the space it reserves.
            NoteScreenFooter()
        }
    }

    /**
     * Throws IllegalStateException with message.
     */
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    /**
     * While [state] is set: the two fields of a new secure-notes password; its button saves it
     * (SavePasswordAction), Cancel closes the dialog.
     */
    @JvmStatic
    fun showCreatePasswordDialog(state: MutableState<Boolean>, composer: Composer, changed: Int) =
        restartable(composer, 1914470381, ActionDispatcher(changed, 1, state)) {
            // Owned outside the dialog: its actions close the dialog before their delayed step runs.
            val scope = rememberCoroutineScope()
            // The fields' state is remembered inside this branch. Closing the dialog discards what
            // was typed, and reopening it starts with empty fields.
            if (state.value) {
                val containerColor = MaterialTheme.colorScheme.background
                val labelColor = MaterialTheme.colorScheme.onPrimary
                val password = remember { mutableStateOf(TextFieldValue()) }
                // Both field colours start as the label colour. PickerContent and
                // PasswordFieldsScreen share these states, so a colour set by one is drawn by the
                // other.
                val passwordColor = remember { mutableStateOf(labelColor) }
                val confirm = remember { mutableStateOf(TextFieldValue()) }
                val confirmColor = remember { mutableStateOf(labelColor) }
                val passwordVisible = remember { mutableStateOf(false) }
                // The first requester is focused when the dialog opens. The second belongs to the
                // confirmation field, and both are handed to PasswordFieldsScreen.
                val first = remember { FocusRequester() }
                val second = remember { FocusRequester() }
                val focusManager = LocalFocusManager.current
                // Dismissing by tapping outside or pressing back clears the flag, which drops the
                // dialog and its remembered fields at the next composition.
                AlertDialog(
                    onDismissRequest = { state.value = false },
                    confirmButton = {
                        PickerContent(state, password, passwordColor, confirm, confirmColor, focusManager, scope)
                            .invoke(currentComposer, 0)
                    },
                    dismissButton = { SwitchSectionContent(state, 3).invoke(currentComposer, 0) },
                    text = {
                        PasswordFieldsScreen(passwordColor, confirmColor, first, password, passwordVisible, labelColor, second, confirm)
                        // Started with the fields, so the requester is attached when it fires.
                        LaunchedEffect(Unit) { DelayedFocusRequest(first)() }
                    },
                    containerColor = containerColor,
                )
            }
        }
}
