package home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import app.notes.editor.TemplateRowContent
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.NoteTemplateData
import storage.NoteTemplateStore
import kotlin.jvm.internal.Ref

/**
 * The home screen: one list whose first item is the card with the pager of the four note kinds,
 * followed by the saved notes of the kind the pager shows.
 */
object TemplateView {
    @JvmStatic
    fun show(composer: Composer, changed: Int) = forward.runComposable(composer) {
        NoteList(rememberLazyListState())
    }

    /**
     * The list of the current kind's file. Element 0 of every file is the empty note new notes
     * start from, so item 0 carries the kinds card and items from 1 on are the notes. The file is
     * read again as soon as the pager heads for another kind, so a list scrolled right after the
     * pager moved already holds the new kind's notes.
     */
    @Composable
    internal fun NoteList(listState: LazyListState) {
        val kind = Configurator.settingsStore.targetPage
        val templates = remember(kind) {
            Ref.ObjectRef<List<NoteTemplateData>>().apply {
                element = NoteTemplateStore.readAll(
                    when (kind) {
                        0 -> Configurator.notesFile
                        1 -> Configurator.remindersFile
                        2 -> Configurator.secureFile
                        else -> Configurator.drawingFile
                    }
                )
            }
        }
        // The page icons, in the pager's order: text notes, reminders, secure notes, drawings
        val templateList = remember {
            arrayListOf(R.drawable.ic_kind_notes, R.drawable.ic_kind_reminders, R.drawable.ic_kind_secure, R.drawable.ic_kind_drawings)
        }
        // The permission request before a new reminder, and the dialog that creates the password
        val permissionRequest = remember { flag(false) }
        val createPasswordShown = remember { flag(false) }
        // TemplateRowContent hands the header a third flag; nothing on home raises it.
        val headerFlag = remember { flag(false) }
        // The label and value colours of the note cards' sections
        val labelColor = MaterialTheme.colorScheme.onPrimary
        val labelColorState = remember(labelColor) { mutableStateOf<Any?>(labelColor) }
        val valueColor = MaterialTheme.colorScheme.primary
        val valueColorState = remember(valueColor) { mutableStateOf<Any?>(valueColor) }
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.onBackground),
            state = listState,
            content = TemplateRowContent(
                templates,
                permissionRequest,
                15f,
                LocalFocusManager.current,
                rememberCoroutineScope(),
                templateList,
                createPasswordShown,
                headerFlag,
                labelColorState,
                valueColorState
            )
        )
    }

    private fun flag(value: Boolean): MutableState<Any?> = mutableStateOf(value)
}
