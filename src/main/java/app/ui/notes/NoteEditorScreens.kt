/*
 * Composes the editors from states the caller hands in. Each editor creates its own label colours
 * and focus flags, builds its action row through rememberActionRow, and draws the shared header
 * and title field before its own body. The text editor replaces its body with the gallery or the
 * full-screen viewer while their flags are set. Images picked in the gallery are appended to the
 * note's list when the gallery leaves composition. The drawing editor turns drag gestures into a
 * path and a stroke list, which TemplateCanvasDrawer draws behind the canvas box.
 */
package app.ui.notes

import android.Manifest
import android.app.DatePickerDialog
import android.content.ContentUris
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notes.editor.ActionLambda
import app.notes.editor.ContentHolder
import app.notes.editor.EmptyCheckJob
import app.notes.editor.FieldActions
import app.notes.editor.FullScreenImageContent
import app.notes.editor.ImagePagerContent
import app.notes.editor.KeyboardActionHandler
import app.notes.editor.KeyboardDismissAction
import app.notes.editor.LoadCanvasLambda
import app.notes.editor.MenuPositionLambda
import app.notes.editor.MoveToAction
import app.notes.editor.NoteActionTask
import app.notes.editor.NoteEditorContent
import app.notes.editor.NoteImageContent
import app.notes.editor.PathLineAction
import app.notes.editor.RemoveImageAction
import app.notes.editor.ResetAction
import app.notes.editor.ResetColorAction
import app.notes.editor.ScaleAnimationJob
import app.notes.editor.SetFlagAction
import app.notes.editor.TemplateCanvasDrawer
import app.notes.editor.TextLimitHandler
import app.notes.ui.DatePickedListener
import app.notes.ui.DialogCancelListener
import app.notes.ui.SecureNotesScreen
import app.startup.TaggedLambda
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.CanvasData
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.valrarix.mynotes.domain.models.UserPublicImageData
import kotlinx.coroutines.CoroutineScope
import storage.NoteFileHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

// The note editor's screens: one for text, secure and reminder notes (the last with a reminder date
// row), one for drawings. NoteScreens.showNoteEditor* run them; TemplateComposables.TemplateContent
// (the "ShowNoteScreen/{id}" destination) makes the states they share.

/**
 * The states an editor hands to its action row: back, the second action (pick images) and save.
 */
@Composable
private fun rememberActionRow(
    noteIndex: Int?, templates: SnapshotStateList<NoteTemplateData>, focusManager: FocusManager, scope: CoroutineScope,
    activity: ComponentActivity, pickRequest: MutableState<Boolean>, fieldFocused: MutableState<Boolean>,
    canvasWidth: MutableFloatState, canvasHeight: MutableFloatState, lines: SnapshotStateList<CanvasData>,
    titleState: MutableState<TextFieldValue>, dateCreation: MutableState<String>, textState: MutableState<TextFieldValue>,
    timestamp: MutableLongState, reminderDate: MutableState<Calendar>, imageList: SnapshotStateList<String>,
    textLabelColor: MutableState<Color>, titleLabelColor: MutableState<Color>, reminderLabelColor: MutableState<Color>,
): NoteEditorContent {
    // A null index falls back to 0, the index EditorHeader treats as a note that is not stored
    // yet. templates must still hold an entry at 0, because its link and request code are read
    // below.
    val index = noteIndex ?: 0
    // The Ref is remembered once, so it keeps the first fieldFocused it was given even if a
    // different state object is passed later.
    val loadingRef = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = fieldFocused } }
    // The drawing link is read once, so a later change to the note's link does not reach this row.
    val linkRef = remember { Ref.ObjectRef<String>().apply { element = templates[index].linkToFileDrawnCanvas } }
    // The same index state fills two argument slots of NoteEditorContent.
    val currentIndex = remember { mutableIntStateOf(index) }
    // The request code is remembered from the note at first composition; later edits to templates
    // do not update it.
    val requestCode = remember { mutableStateOf(templates[index].reminderRequestCode) }
    return NoteEditorContent(
        focusManager, scope, loadingRef, activity, pickRequest, canvasWidth, canvasHeight, lines, linkRef, noteIndex,
        titleState, templates, currentIndex, dateCreation, textState, timestamp, requestCode, imageList,
        NoteFileHelper(), currentIndex, reminderDate, textLabelColor, titleLabelColor, reminderLabelColor,
    )
}

/**
 * The creation date and, for a stored note, its delete button (asks first; the note goes with its
 * alarm and drawing).
 */
@Composable
private fun EditorHeader(noteIndex: Int?, templates: SnapshotStateList<NoteTemplateData>, dateCreation: MutableState<String>, activity: ComponentActivity) {
    val index = noteIndex ?: 0
    // For index 0, ContentHolder's lambda is drawn before the row, cast to a composable that takes
    // no parameters.
    if (index == 0) (ContentHolder.contentLambda as @Composable () -> Unit)()
    val deleteAsked = remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.date_label) + " " + dateCreation.value, Modifier.weight(1f), MaterialTheme.colorScheme.onPrimary)
        // Index 0 gets no delete icon, so the dialog below can only open for stored notes.
        if (index != 0) {
            Image(
                painterResource(R.drawable.delete), stringResource(R.string.delete_confirm),
                Modifier.size(32.dp).clickable { deleteAsked.value = true },
            )
        }
    }
    if (deleteAsked.value) {
        // These are remembered inside the if, so they exist only while the dialog shows and start
        // again from the current index each time it opens.
        val currentIndex = remember { mutableIntStateOf(index) }
        val requestCode = remember { mutableStateOf(templates[index].reminderRequestCode) }
        // Confirm runs NoteActionTask kind 3 with the index, the request code, templates and the
        // activity; dismiss only clears the flag.
        AlertDialog(
            onDismissRequest = { deleteAsked.value = false },
            confirmButton = {
                TextButton(NoteActionTask(currentIndex, requestCode, templates, activity, 3)) { Text(stringResource(R.string.delete_confirm)) }
            },
            dismissButton = { TextButton({ deleteAsked.value = false }) { Text(stringResource(R.string.delete_dismiss)) } },
            title = { Text(stringResource(R.string.delete_note_title)) },
            text = { Text(stringResource(R.string.delete_note_text)) },
        )
    }
}

/**
 * A label above a field; it turns red when saving finds the field empty.
 */
@Composable
private fun FieldLabel(text: Int, color: MutableState<Color>) =
    Text(stringResource(text), Modifier.padding(top = 10.dp), color.value, fontSize = 12.sp)

/**
 * The single-line title field. next chooses the IME action: with a requester, Next hands it to
 * KeyboardActionHandler kind 0; without one, Done uses the default actions. Two focus handlers
 * run: FieldActions kind 0 on the text state and kind 4 on the focus flag.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun TitleField(
    titleState: MutableState<TextFieldValue>, titleLabelColor: MutableState<Color>, titleFocus: FocusRequester,
    titleFocused: MutableState<Boolean>, next: FocusRequester?, labelColor: Long,
) {
    FieldLabel(R.string.title_label, titleLabelColor)
    // TextLimitHandler gets the text state, labelColor and the label-colour state, with kind 0 for
    // the title.
    BasicTextField(
        titleState.value, TextLimitHandler(titleState as MutableState<Any?>, labelColor, titleLabelColor as MutableState<Any?>, 0),
        Modifier.fillMaxWidth().padding(top = 5.dp).focusRequester(titleFocus).onFocusChanged(FieldActions(titleState as MutableState<Any?>, 0))
            .onFocusChanged(FieldActions(titleFocused as MutableState<Any?>, 4)),
        textStyle = TextStyle(MaterialTheme.colorScheme.primary, 14.sp),
        cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
        keyboardOptions = KeyboardOptions(imeAction = if (next != null) ImeAction.Next else ImeAction.Done),
        keyboardActions = if (next != null) KeyboardActions(onNext = KeyboardActionHandler(next, 0)) else KeyboardActions(),
        singleLine = true,
    )
}

/**
 * The editor of text, secure and reminder notes. reminder is null but for reminders: its date row
 * opens the date, then the time picker.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
internal fun TextNoteEditor(
    noteIndex: Int?, templates: SnapshotStateList<NoteTemplateData>, timestamp: MutableLongState,
    titleState: MutableState<TextFieldValue>, textState: MutableState<TextFieldValue>, imageList: SnapshotStateList<String>,
    pickRequest: MutableState<Boolean>, galleryShown: MutableState<Boolean>, dateDialogShown: MutableState<Boolean>?,
    titleFocus: FocusRequester, textFocus: FocusRequester, dateCreation: MutableState<String>, reminderDate: MutableState<Calendar>,
    imagePager: PagerState, permissionLauncher: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
    activity: ComponentActivity, bringIntoView: BringIntoViewRequester, density: Density, scope: CoroutineScope, labelColor: Long,
) {
    val focusManager = LocalFocusManager.current
    // Each label colour starts from labelColor read as a packed colour value. remember keeps that
    // first value, so later changes to labelColor do not reach these states.
    val titleLabelColor = remember { mutableStateOf(Color(labelColor.toULong())) }
    val textLabelColor = remember { mutableStateOf(Color(labelColor.toULong())) }
    val reminderLabelColor = remember { mutableStateOf(Color(labelColor.toULong())) }
    val textFocused = remember { mutableStateOf(false) }
    val titleFocused = remember { mutableStateOf(false) }
    val viewerShown = remember { mutableStateOf(false) }
    val imageFailed = remember { mutableStateOf(false) }
    // The text editor has no canvas, so it gives the action row zero canvas sizes and an empty
    // stroke list. Its image request, focus flag, text and reminder states are the real ones.
    val actionRow = rememberActionRow(
        noteIndex, templates, focusManager, scope, activity, pickRequest, textFocused,
        remember { mutableFloatStateOf(0f) }, remember { mutableFloatStateOf(0f) }, remember { mutableStateListOf() },
        titleState, dateCreation, textState, timestamp, reminderDate, imageList, textLabelColor, titleLabelColor, reminderLabelColor,
    )
    // Keyed on Unit, so EmptyCheckJob runs once when the editor enters composition, with the
    // title's state and requester and a null third argument.
    LaunchedEffect(Unit, block = EmptyCheckJob(titleState, titleFocus, null) as suspend CoroutineScope.() -> Unit)
    // The second action asks for the image permission; a grant opens the gallery (TaggedLambda kind 1).
    LaunchedEffect(pickRequest.value) {
        // The effect restarts on every change of pickRequest, but only the change to true launches
        // a request.
        if (pickRequest.value) {
            // API 33 and later ask for READ_MEDIA_IMAGES; older versions ask for
            // READ_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
            permissionLauncher.launch(arrayOf(permission))
        }
    }
    // Only reminders pass a non-null flag. The picker is a platform dialog started from an effect,
    // so it is shown once each time the flag turns on. DatePickedListener and DialogCancelListener
    // both get the flag.
    if (dateDialogShown != null && dateDialogShown.value) {
        LaunchedEffect(Unit) {
            // The picker style follows the dark-theme state at the moment the effect starts, not
            // later changes.
            val theme = if (Configurator.darkThemeState.value) R.style.PickerDialogDark else R.style.PickerDialogLight
            // The picker opens on the current reminder date. Calendar.MONTH is zero-based, which
            // is what DatePickerDialog takes.
            val date = reminderDate.value
            DatePickerDialog(
                activity, theme, DatePickedListener(activity, reminderDate, timestamp, dateDialogShown),
                date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH),
            ).apply { setOnCancelListener(DialogCancelListener(dateDialogShown, 0)) }.show()
        }
    }
    when {
        // The gallery takes precedence over the viewer, and either one replaces the whole editor
        // while its flag is set.
        galleryShown.value -> ImageGallery(imageList, galleryShown)
        viewerShown.value -> ImageViewer(imageList, imagePager, viewerShown)
        else -> Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            // The action row is drawn with the current composer and no changed flags.
            actionRow(currentComposer, 0)
            // The tap detector is keyed on Unit. Tapping the scroll area runs
            // KeyboardDismissAction with both focus flags and kind 0.
            Column(
                Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 15.dp)
                    .pointerInput(Unit) { detectTapGestures(onTap = KeyboardDismissAction(focusManager, textFocused, titleFocused, 0)) },
            ) {
                EditorHeader(noteIndex, templates, dateCreation, activity)
                TitleField(titleState, titleLabelColor, titleFocus, titleFocused, textFocus, labelColor)
                // Only reminders show the date row. A tap anywhere in it sets the flag that starts
                // the picker effect above.
                if (dateDialogShown != null) {
                    Column(Modifier.fillMaxWidth().clickable { dateDialogShown.value = true }) {
                        FieldLabel(R.string.reminder_label, reminderLabelColor)
                        // A timestamp of 0 means no reminder is set and shows the dashed
                        // placeholder. Any other value is formatted as day.month.year /
                        // hour:minute on a 24-hour clock, in the default locale and time zone.
                        val date = if (timestamp.longValue == 0L) "--.--.---- / --:--"
                        else SimpleDateFormat("dd.MM.yyyy / HH:mm", Locale.getDefault()).format(Date(timestamp.longValue))
                        Text(date, Modifier.padding(top = 5.dp), MaterialTheme.colorScheme.primary, 14.sp)
                    }
                }
                // The pager and its delete icon appear only when the list holds at least one
                // image.
                if (imageList.isNotEmpty()) {
                    HorizontalPager(imagePager, Modifier.fillMaxWidth().height(160.dp).padding(top = 10.dp)) { page ->
                        ImagePagerContent(imageList, imageFailed, viewerShown, 0)(this, page)
                    }
                    // RemoveImageAction is rebuilt on each recomposition with the page shown at
                    // that time. It acts on the note at noteIndex ?: 0 in templates, not on
                    // imageList directly.
                    Image(
                        painterResource(R.drawable.delete), stringResource(R.string.delete_confirm),
                        Modifier.align(Alignment.CenterHorizontally).size(32.dp)
                            .clickable(onClick = RemoveImageAction(templates, noteIndex ?: 0, imagePager.currentPage, 0)),
                    )
                }
                // The body field follows the title's pattern: TextLimitHandler kind 2, then
                // FieldActions kind 1 on the text and kind 2 on the focus flag. MenuPositionLambda
                // gets the IME insets read during composition, the density, the scope and
                // bringIntoView.
                FieldLabel(R.string.text_label, textLabelColor)
                BasicTextField(
                    textState.value, TextLimitHandler(textState as MutableState<Any?>, labelColor, textLabelColor as MutableState<Any?>, 2),
                    Modifier.fillMaxWidth().padding(top = 5.dp, bottom = 20.dp).bringIntoViewRequester(bringIntoView).focusRequester(textFocus)
                        .onFocusChanged(FieldActions(textState as MutableState<Any?>, 1)).onFocusChanged(FieldActions(textFocused as MutableState<Any?>, 2)),
                    textStyle = TextStyle(MaterialTheme.colorScheme.primary, 14.sp),
                    cursorBrush = SolidColor(MaterialTheme.colorScheme.primary),
                    onTextLayout = MenuPositionLambda(WindowInsets.ime.asPaddingValues(), textState, density, textFocused, scope, bringIntoView, 0),
                )
            }
        }
    }
}

/**
 * The device's images to pick from (SecureNotesScreen: its list is TaggedLambda kind 3, its second
 * button adds the picked ones to the note, its first one drops them).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ImageGallery(imageList: SnapshotStateList<String>, galleryShown: MutableState<Boolean>) {
    val context = LocalContext.current
    // MediaStore is queried once per opening of the gallery, inside composition, and every image
    // it returns is loaded into the list.
    val images = remember { deviceImages(context) }
    // picked and chosen are both handed to SecureNotesScreen; only chosen is copied into the note.
    val picked = remember { mutableStateListOf<UserPublicImageData>() }
    val chosen = remember { mutableStateListOf<UserPublicImageData>() }
    BackHandler { galleryShown.value = false }
    // Adding closes the gallery with the picked images in chosen; they join the note then.
    DisposableEffect(Unit) { onDispose { chosen.mapNotNullTo(imageList) { it.uri } } }
    SecureNotesScreen(images, picked, galleryShown, chosen)()
}

// The images MediaStore knows, newest first, none selected.
private fun deviceImages(context: Context): SnapshotStateList<UserPublicImageData> {
    val images = mutableStateListOf<UserPublicImageData>()
    val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val columns = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
    // Rows come sorted by DATE_ADDED, newest first. A null cursor leaves the list empty, and use
    // closes the cursor after the loop.
    context.contentResolver.query(collection, columns, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")?.use {
        while (it.moveToNext()) {
            // Index 0 is _ID and index 1 is DISPLAY_NAME, in the order of columns. Each content
            // uri is the collection uri with the id appended, and every entry starts unselected.
            images.add(UserPublicImageData(ContentUris.withAppendedId(collection, it.getLong(0)).toString(), it.getString(1), mutableStateOf(false)))
        }
    }
    return images
}

/**
 * The note's images full screen, zoomed and panned by two fingers; the zoom resets on each page.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ImageViewer(imageList: SnapshotStateList<String>, pager: PagerState, shown: MutableState<Boolean>) {
    // A scale of 1 and a zero offset show the image unzoomed. LoadCanvasLambda's pointer input and
    // TaggedLambda kind 2 in the graphics layer both get these two states.
    val scale = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    val closed = remember { mutableStateOf(false) }
    BackHandler { shown.value = false }
    // The effect restarts on each page change, so ScaleAnimationJob runs again for every new page.
    LaunchedEffect(pager.currentPage, block = ScaleAnimationJob(scale, offset, null) as suspend CoroutineScope.() -> Unit)
    // closed is set from the page content. The effect clears it first and then hides the viewer.
    LaunchedEffect(closed.value) {
        if (closed.value) {
            closed.value = false
            shown.value = false
        }
    }
    HorizontalPager(
        pager,
        Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).pointerInput(Unit, LoadCanvasLambda(scale, offset))
            .graphicsLayer(TaggedLambda(2, scale, offset) as GraphicsLayerScope.() -> Unit),
    ) { page -> FullScreenImageContent(imageList, closed)(this, page) }
}

/**
 * The drawing editor: title, pen colour, width and eraser, undo, and the canvas the strokes go on.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun DrawingNoteEditor(
    noteIndex: Int?, templates: SnapshotStateList<NoteTemplateData>, titleState: MutableState<TextFieldValue>,
    dateCreation: MutableState<String>, titleFocus: FocusRequester, focusManager: FocusManager, activity: ComponentActivity,
    lines: SnapshotStateList<CanvasData>, path: MutableState<Path>, color: MutableState<Color>, colorSnapshot: MutableState<Color>,
    drawnFile: String, canvasWidth: MutableFloatState, canvasHeight: MutableFloatState, paletteShown: MutableState<Boolean>,
    strokeWidth: MutableFloatState, sliderShown: MutableState<Boolean>, labelColor: Long,
) {
    // This editor creates its own scope, while TextNoteEditor receives one from its caller.
    val scope = rememberCoroutineScope()
    val titleLabelColor = remember { mutableStateOf(Color(labelColor.toULong())) }
    // One colour state stands in for both the text and reminder labels, which this editor does not
    // draw.
    val otherLabelColor = remember { mutableStateOf(Color(labelColor.toULong())) }
    // The drag-start and drag handlers share pathLog and hasMoved.
    val pathLog = remember { mutableStateOf(StringBuilder()) }
    val hasMoved = remember { mutableStateOf(false) }
    // The action row gets fresh states for the image request, focus, text, timestamp and reminder
    // date, because the drawing editor has no such fields. The image list comes from the note in
    // templates.
    val actionRow = rememberActionRow(
        noteIndex, templates, focusManager, scope, activity, remember { mutableStateOf(false) }, remember { mutableStateOf(false) },
        canvasWidth, canvasHeight, lines, titleState, dateCreation, remember { mutableStateOf(TextFieldValue()) },
        remember { mutableLongStateOf(0L) }, remember { mutableStateOf(Calendar.getInstance()) },
        templates[noteIndex ?: 0].imageList, otherLabelColor, titleLabelColor, otherLabelColor,
    )
    // White fills the canvas and the third tool, and that tool sets the pen to this same colour.
    val canvasBackground = Color.White
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        actionRow(currentComposer, 0)
        Column(Modifier.padding(horizontal = 15.dp)) {
            EditorHeader(noteIndex, templates, dateCreation, activity)
            TitleField(titleState, titleLabelColor, titleFocus, remember { mutableStateOf(false) }, null, labelColor)
            Row(Modifier.fillMaxWidth().padding(vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                val tool = Modifier.padding(end = 15.dp).size(28.dp)
                // Outlined in the label colour, so a colour like the background's still shows.
                Box(tool.border(1.dp, MaterialTheme.colorScheme.onPrimary, CircleShape).background(colorSnapshot.value, CircleShape).clickable(onClick = SetFlagAction(paletteShown, 3) as () -> Unit))
                // The second tool's ResetAction gets the slider flag, the pen colour state and
                // colorSnapshot's packed value as a Long, taken at composition time.
                Box(tool.background(Color.LightGray, CircleShape).clickable(onClick = ResetAction(sliderShown, color, colorSnapshot.value.value.toLong()) as () -> Unit)) {
                    Box(Modifier.align(Alignment.Center).size(8.dp).background(colorSnapshot.value, CircleShape))
                }
                // The third tool's ResetAction passes the canvas colour's packed value instead of
                // the snapshot's.
                Box(tool.border(1.dp, MaterialTheme.colorScheme.onPrimary).background(canvasBackground).clickable(onClick = ResetAction(sliderShown, color, canvasBackground.value.toLong()) as () -> Unit))
                // ActionLambda kind 0 gets the palette and slider flags and the stroke list.
                Image(painterResource(R.drawable.ic_back), null, tool.clickable(onClick = ActionLambda(paletteShown, sliderShown, lines, 0)))
            }
            if (paletteShown.value) {
                // There are eight presets, and each preset's index, 0 to 7, is the kind given to
                // ResetColorAction.
                val presets = with(graphics.Color) { listOf(presetColor0, presetColor1, presetColor2, presetColor3, presetColor4, presetColor5, presetColor6, presetColor7) }
                Row(Modifier.fillMaxWidth().padding(bottom = 10.dp)) {
                    presets.forEachIndexed { kind, preset ->
                        Box(Modifier.padding(end = 8.dp).size(28.dp).border(1.dp, MaterialTheme.colorScheme.onPrimary, CircleShape).background(Color(preset.toULong()), CircleShape)
                            .clickable(onClick = ResetColorAction(color, colorSnapshot, paletteShown, kind) as () -> Unit))
                    }
                }
            }
        }
        // The slider area is shown while sliderShown is set; NoteImageContent kind 0 gets the
        // width state and the flag.
        AnimatedVisibility(sliderShown.value) { NoteImageContent(0, strokeWidth, sliderShown)(this, currentComposer, 0) }
        // Modifier order matters here. The pointer input sits inside the 15 dp padding, so drag
        // offsets are relative to the canvas area. clipToBounds comes before drawBehind, so
        // strokes beyond the box are cut off.
        Box(
            Modifier.fillMaxWidth().weight(1f).padding(15.dp).clipToBounds().background(canvasBackground)
                .pointerInput(Unit) {
                    // The detector is keyed on Unit, so it is not restarted on recomposition and
                    // keeps the handler objects built at first composition. A stroke is handed to
                    // NoteActionTask kind 1 only when a drag ends.
                    detectDragGestures(
                        onDragStart = MoveToAction(this, path, pathLog, hasMoved) as (Offset) -> Unit,
                        onDragEnd = NoteActionTask(lines, path, color, strokeWidth, 1),
                        onDrag = PathLineAction(this, hasMoved, path, pathLog) as (PointerInputChange, Offset) -> Unit,
                    )
                }
                .drawBehind(TemplateCanvasDrawer(noteIndex, drawnFile, templates, canvasWidth, canvasHeight, lines, path, color, strokeWidth)),
        )
    }
}
