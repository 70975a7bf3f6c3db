/*
 * Draws the items of the home list and the note editor as composables. A home item is two calls at
 * the same index: TemplateStateSection draws the kinds card only for item 0, and the first
 * TemplateContent draws a note card for every other index. That card is built from
 * TemplateTitleSection, an optional reminder date, TemplateBodySection and TemplateActionSection,
 * and which of these show depends on Configurator.noteType. Each of these sections goes through
 * restartable, which wraps the content in a keyed restart group and registers the matching action
 * as the group's recompose lambda. The overload of TemplateContent that takes an id reads the
 * current kind's file into a snapshot list and hands that list, with freshly remembered editor
 * states, to the NoteScreens editor for that kind.
 */
package templates

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.notes.editor.ImagePreviewContent
import app.notes.editor.SaveAction
import app.notes.editor.TemplateAction
import app.notes.editor.TemplateCardContent
import app.notes.editor.TemplateContentAction
import app.notes.editor.TemplateStateAction
import app.startup.PermissionPrompts
import app.ui.notes.NoteScreens
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.NoteTemplateData
import kotlinx.coroutines.CoroutineScope
import views.TemplateView
import java.util.ArrayList
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.TextFieldValue
import app.notes.editor.SizeProvider
import app.startup.TaggedLambda
import com.valrarix.mynotes.domain.models.CanvasData
import storage.NoteTemplateStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * One item of the home list, and the sections of a note's card. Each runs in its own restart
 * group, whose recomposition lambda is the matching app.notes.editor action.
 */
object TemplateComposables {
    /**
     * The item's header. Item 0 carries the card with the pager of the four kinds, with the
     * permission request before a new reminder and the dialog that creates the password; the
     * lock button's two flags open the settings and the password change. Other items have none.
     */
    @JvmStatic
    fun TemplateStateSection(
        itemScope: LazyItemScope,
        index: Int,
        newNotePrompt: MutableState<Any?>,
        cornerRadius: Float,
        pagerState: PagerState,
        focusManager: FocusManager,
        scope: CoroutineScope,
        templateList: ArrayList<Int>,
        createPassword: MutableState<Any?>,
        settingsShown: MutableState<Boolean>,
        headerFlag: MutableState<Any?>,
        passwordChangeShown: MutableState<Boolean>,
        composer: Composer,
        changed: Int,
    ) = restartable(
        composer, 1436025106,
        TemplateStateAction(
            itemScope, index, newNotePrompt, cornerRadius, pagerState, focusManager, scope, templateList,
            createPassword, settingsShown, headerFlag, passwordChangeShown, changed
        )
    ) {
        // For any index but 0 the group draws nothing, so the header takes no space in the other
        // items.
        if (index == 0) {
            // The card fills the parent's width and 70% of its height. cornerRadius serves as both
            // the padding and the corner radius in dp, so the 15f the home list passes gives a
            // card inset by 15 dp with 15 dp corners.
            Card(
                modifier = with(itemScope) { Modifier.fillParentMaxWidth().fillParentMaxHeight(0.7f) }
                    .padding(cornerRadius.dp),
                shape = RoundedCornerShape(cornerRadius.dp),
            ) {
                // TemplateCardContent returns a lambda over the card's column scope, which is
                // invoked at once with this scope and the current composer. The two Boolean states
                // go through asAny so they match its MutableState<Any?> parameters; they are still
                // the same state objects.
                TemplateCardContent(
                    pagerState, focusManager, scope, newNotePrompt, createPassword, templateList,
                    settingsShown.asAny(), passwordChangeShown.asAny()
                )(this, currentComposer, 0)
            }
            // The prompts and the dialog sit after the card in the same item. They read the very
            // states the card writes (newNotePrompt and createPassword), viewed as Boolean.
            PermissionPrompts(newNotePrompt.asBoolean())
            NoteScreens.showCreatePasswordDialog(createPassword.asBoolean(), currentComposer, 0)
        }
    }

    /**
     * The item's body: note index as a card with its title, reminder date, text and picture, and
     * its details and template actions. A click opens the note (a secure one asks its password
     * first, through passwordPrompt). Item 0 is the empty note new notes start from and has none.
     */
    @JvmStatic
    fun TemplateContent(
        itemScope: LazyItemScope,
        index: Int,
        template: NoteTemplateData,
        focusManager: FocusManager,
        scope: CoroutineScope,
        labelColor: MutableState<Any?>,
        valueColor: MutableState<Any?>,
        passwordPrompt: MutableState<Boolean>,
        composer: Composer,
        changed: Int,
    ) = restartable(
        composer, -1043315240,
        TemplateContentAction(itemScope, index, template, focusManager, scope, labelColor, valueColor, passwordPrompt, changed)
    ) {
        // Item 0 is the empty note, so its body group stays empty.
        if (index != 0) {
            // The click action holds only the index and is rebuilt only when index or
            // passwordPrompt changes. A different note arriving at the same index therefore reuses
            // the same action.
            val open = remember(index, passwordPrompt) { SaveAction(focusManager, scope, passwordPrompt, index) }
            Card(
                modifier = with(itemScope) { Modifier.fillParentMaxWidth() }
                    .padding(horizontal = 20.dp, vertical = 10.dp)
                    .clickable { open.invoke() },
                shape = RoundedCornerShape(15.dp),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
            ) {
                // The title and creation date are drawn for every kind.
                TemplateTitleSection(template, labelColor, valueColor, currentComposer, 0)
                // Only the reminder kind (1) gets the date row. Its state is keyed on template, so
                // it starts again from the stored reminderDate when the item is given another
                // note.
                if (Configurator.noteType == 1) {
                    val reminderDate = remember(template) { mutableLongStateOf(template.reminderDate) }
                    TemplateView.ColorSection(labelColor, reminderDate, valueColor, currentComposer, 0)
                }
                // The body section decides for itself, by kind, whether text and a picture appear.
                TemplateBodySection(template, labelColor, valueColor, currentComposer, 0)
                // A secure note shows only its title until its password is given
                if (Configurator.noteType != 2) {
                    // The index is kept in a state keyed on index, and the action icons append it
                    // to their routes.
                    val indexState = remember(index) { mutableStateOf(index) }
                    TemplateActionSection(template, indexState, valueColor, currentComposer, 0)
                }
            }
        }
    }

    /**
     * The note's creation date and its title.
     */
    @JvmStatic
    fun TemplateTitleSection(
        template: NoteTemplateData,
        labelColor: MutableState<*>,
        valueColor: MutableState<*>,
        composer: Composer,
        changed: Int,
    ) = restartable(composer, 532209874, TemplateAction(template, labelColor, valueColor, changed, 0)) {
        // The colour states are typed Any?, so their values are cast to Color here. A value that
        // is not a Color would throw ClassCastException.
        Text(
            text = template.dateCreation,
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp).padding(horizontal = 15.dp),
            color = labelColor.value as Color,
            fontSize = 12.sp,
            textAlign = TextAlign.End,
        )
        // The title is limited to one bold line and is cut with an ellipsis.
        Text(
            text = template.title,
            modifier = Modifier.padding(horizontal = 15.dp).padding(top = 5.dp),
            color = valueColor.value as Color,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }

    /**
     * The start of the note's text, and its picture: the drawing of a drawing note, else its first
     * image (a secure note's is blurred).
     */
    @JvmStatic
    fun TemplateBodySection(
        template: NoteTemplateData,
        labelColor: MutableState<*>,
        valueColor: MutableState<*>,
        composer: Composer,
        changed: Int,
    ) = restartable(composer, 1895402711, TemplateAction(template, labelColor, valueColor, changed, 1)) {
        // The kind is read once per composition of this group and decides both the text and the
        // picture below.
        val kind = Configurator.noteType
        // Secure notes (kind 2) never show their text, and an empty text adds no line. Other notes
        // show at most three lines.
        if (kind != 2 && template.textNote.isNotEmpty()) {
            Text(
                text = template.textNote,
                modifier = Modifier.padding(horizontal = 15.dp).padding(top = 5.dp),
                color = valueColor.value as Color,
                fontSize = 14.sp,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // A drawing note (kind 3) shows the bitmap stored at linkToFileDrawnCanvas. It is decoded
        // on the first composition and again only when that path changes.
        if (kind == 3) {
            val drawing = remember(template.linkToFileDrawnCanvas) { BitmapFactory.decodeFile(template.linkToFileDrawnCanvas) }
            // decodeFile gives null when the file cannot be decoded, and then no picture is drawn
            // at all.
            if (drawing != null) {
                Image(
                    bitmap = drawing.asImageBitmap(),
                    contentDescription = template.title,
                    modifier = Modifier.fillMaxWidth().height(140.dp).padding(top = 10.dp),
                )
            }
        } else {
            // Remembered without a key, so this flag survives recompositions of the item; it is
            // handed to ImagePreviewContent.
            val loadFailed = remember { mutableStateOf(false) }
            // The preview animates in and out with whether the note has any images.
            AnimatedVisibility(template.imageList.isNotEmpty()) {
                // The last argument is 1 for the secure kind and 0 for all other kinds.
                ImagePreviewContent(template, loadFailed, if (kind == 2) 1 else 0)(this)
            }
        }
    }

    /**
     * The note's two actions: its details, and the template view with delete and use. indexState
     * holds the note's index in its file.
     */
    @JvmStatic
    fun TemplateActionSection(
        template: NoteTemplateData,
        indexState: MutableState<*>,
        valueColor: MutableState<*>,
        composer: Composer,
        changed: Int,
    ) = restartable(composer, -289917457, TemplateAction(template, indexState, valueColor, changed, 2)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
        ) {
            // Each pair is a route and its icon. For the note at index 3, the clicks navigate to
            // "indexRoute/3" and "indexHomeRoute/3".
            for ((route, icon) in listOf("indexRoute" to R.drawable.ic_shown, "indexHomeRoute" to R.drawable.ic_use_template)) {
                // Both icons are 24 dp and tinted with the value colour, so they follow the theme
                // like the title does.
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).clickable { Configurator.fileStore.navigate("$route/${indexState.value}") },
                    colorFilter = ColorFilter.tint(valueColor.value as Color),
                )
            }
        }
    }

    /**
     * The editor of note id of the current kind ("ShowNoteScreen/{id}"): id 0 is the empty note each
     * notes file starts with, so it writes a new note; any other id edits that note. Reminders get the
     * date row, drawings the canvas.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun TemplateContent(id: Int?, composer: Composer, changed: Int) = forward.runComposable(composer) {
        // The editor uses Configurator.noteType, read once here, to pick both the file and the
        // editor layout.
        val kind = Configurator.noteType
        // Remembered without a key, so the file is read only on the first composition.
        // toMutableStateList gives a snapshot list, so changes the editor makes to it recompose
        // whatever reads it.
        val templates = remember {
            // Maps the kind to its file in the same way the home list does: 0 notes, 1 reminders,
            // 2 secure, and anything else drawings.
            val file = when (kind) {
                0 -> Configurator.notesFile
                1 -> Configurator.remindersFile
                2 -> Configurator.secureFile
                else -> Configurator.drawingFile
            }
            NoteTemplateStore.readAll(file).toMutableStateList()
        }
        // A null id opens note 0, the empty note. An id past the end of the list throws
        // IndexOutOfBoundsException.
        val note = templates[id ?: 0]
        // The field starts from the stored title and is remembered without a key, so the user's
        // edits survive recomposition.
        val titleState = remember { mutableStateOf(TextFieldValue(note.title)) }
        // Only id 0 gets the current time in the day.month.year hour:minute pattern of the default
        // locale. A null id also shows note 0 but keeps that note's stored date, because null is
        // not equal to 0.
        val dateCreation = remember {
            mutableStateOf(if (id == 0) SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date()) else note.dateCreation)
        }
        val titleFocus = remember { FocusRequester() }
        // The composition's context must be a ComponentActivity; any other context throws
        // ClassCastException here.
        val activity = LocalContext.current as ComponentActivity
        // The packed bits of onPrimary are passed as a Long label colour.
        val labelColor = MaterialTheme.colorScheme.onPrimary.value.toLong()
        // The drawing editor gets a fresh set of states: an empty CanvasData list, an empty Path,
        // two colours starting at black, two floats at 0, two false flags and one float at 5.
        if (kind == 3) {
            NoteScreens.showNoteEditorContent(
                id, templates, titleState, dateCreation, titleFocus, LocalFocusManager.current, activity,
                remember { mutableStateListOf<CanvasData>() }, remember { mutableStateOf(Path()) },
                remember { mutableStateOf(Color.Black) }, remember { mutableStateOf(Color.Black) }, note.linkToFileDrawnCanvas,
                remember { mutableFloatStateOf(0f) }, remember { mutableFloatStateOf(0f) }, remember { mutableStateOf(false) },
                remember { mutableFloatStateOf(5f) }, remember { mutableStateOf(false) }, labelColor, currentComposer, 0,
            )
        } else {
            // The text field starts from the stored text, kept across recompositions like the
            // title.
            val textState = remember { mutableStateOf(TextFieldValue(note.textNote)) }
            val pickRequest = remember { mutableStateOf(false) }
            val galleryShown = remember { mutableStateOf(false) }
            // The launcher asks for several permissions in one request. Its result map goes to
            // TaggedLambda 1, together with galleryShown and pickRequest.
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                TaggedLambda(1, galleryShown, pickRequest) as (Map<String, Boolean>) -> Unit,
            )
            // The image pager gets its page count through SizeProvider over the note's image list,
            // so the count is read when the pager asks for it.
            val imagePager = rememberPagerState(pageCount = SizeProvider(note.imageList, 0) as () -> Int)
            val bringIntoView = remember { BringIntoViewRequester() }
            val scope = rememberCoroutineScope()
            if (kind == 1) {
                // The reminder's time starts from the stored reminderDate in both a Long state and
                // a Calendar. A stored 0 leaves the Calendar at the current time, while the Long
                // stays 0.
                val timestamp = remember { mutableLongStateOf(note.reminderDate) }
                val reminderDate = remember {
                    mutableStateOf(Calendar.getInstance().apply { if (note.reminderDate != 0L) timeInMillis = note.reminderDate })
                }
                // Reminders use showNoteEditorFields, which also takes the date states, an extra
                // flag and a second focus requester.
                NoteScreens.showNoteEditorFields(
                    id, templates, timestamp, titleState, textState, note.imageList, pickRequest, galleryShown,
                    remember { mutableStateOf(false) }, titleFocus, remember { FocusRequester() }, dateCreation, reminderDate,
                    imagePager, permissionLauncher, activity, bringIntoView, LocalDensity.current, scope, labelColor,
                    currentComposer, 0, 0,
                )
            } else {
                // Text notes and secure notes share showNoteEditorSection, which has no date
                // states.
                NoteScreens.showNoteEditorSection(
                    id, templates, titleState, textState, note.imageList, pickRequest, galleryShown, titleFocus,
                    remember { FocusRequester() }, dateCreation, imagePager, permissionLauncher, activity, bringIntoView,
                    LocalDensity.current, scope, labelColor, currentComposer, 0, 0,
                )
            }
        }
    }
}

/**
 * This is an unchecked view of the same state object, not a copy, so writes made through either
 * type reach the same readers.
 */
@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.asAny() = this as MutableState<Any?>

/**
 * Because the cast is unchecked, a state holding a non-Boolean fails only where its value is read
 * as Boolean.
 */
@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.asBoolean() = this as MutableState<Boolean>

/**
 * Runs content in a restart group whose recomposition lambda is restart, as compiled composables
 * do.
 */
@Suppress("UNCHECKED_CAST")
internal fun restartable(composer: Composer, key: Int, restart: Function2<*, *, *>, content: @Composable () -> Unit) {
    // Every section passes its own constant key, so the runtime can tell the groups of the
    // different sections apart.
    composer.startRestartGroup(key)
    forward.runComposable(composer, content)
    // endRestartGroup gives null when nothing read inside the group can invalidate it. Only
    // otherwise is restart registered, and Compose later calls it with a composer and changed
    // flags to recompose just this section.
    composer.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
}
