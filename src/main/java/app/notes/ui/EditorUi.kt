/*
 * Turns the untyped states of a note card into the typed states that NoteScreenUtils' views take.
 * Each of the three methods casts its star-projected states to the element types its view expects,
 * then draws that view through forward.runComposable with the given composer. The changed flags
 * are accepted but not passed on. The casts are unchecked, so a state holding another type is not
 * rejected at the call; it fails only where the view reads or writes it.
 */
package app.notes.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.notes.screens.NoteScreenUtils

/**
 * The bodies of a stored note's card, by kind (NoteCardContent): NoteScreenUtils' views with the
 * composer handed in.
 */
@Suppress("UNCHECKED_CAST")
object EditorUi {
    /** Text and secure notes: date, title, image pager and text. */
    @JvmStatic
    fun NoteEditorContent(
        title: MutableState<*>, date: MutableState<*>, text: MutableState<*>, images: SnapshotStateList<*>,
        pagerState: PagerState, infoShown: MutableState<*>, imagePagerShown: MutableState<*>, fullScreenShown: MutableState<*>,
        composer: Composer, changed: Int,
    ) = forward.runComposable(composer) {
        // The title, date and text become MutableState<String>, and the three shown flags become
        // MutableState<Boolean>. The images list must hold String entries.
        NoteScreenUtils.NoteEditorContent(
            title as MutableState<String>, date as MutableState<String>, text as MutableState<String>,
            images as SnapshotStateList<String>, pagerState, infoShown as MutableState<Boolean>,
            imagePagerShown as MutableState<Boolean>, fullScreenShown as MutableState<Boolean>
        )
    }

    /** Reminders: as NoteEditorContent, with the reminder's date. */
    @JvmStatic
    fun NoteTemplateContent(
        title: MutableState<*>, date: MutableState<*>, text: MutableState<*>, images: SnapshotStateList<*>,
        reminderDate: MutableLongState, pagerState: PagerState, infoShown: MutableState<*>,
        imagePagerShown: MutableState<*>, fullScreenShown: MutableState<*>,
        composer: Composer, changed: Int,
    ) = forward.runComposable(composer) {
        // These are the same casts as in NoteEditorContent. reminderDate is already a typed
        // MutableLongState and passes through unchanged.
        NoteScreenUtils.NoteTemplateContent(
            title as MutableState<String>, date as MutableState<String>, text as MutableState<String>,
            images as SnapshotStateList<String>, reminderDate, pagerState, infoShown as MutableState<Boolean>,
            imagePagerShown as MutableState<Boolean>, fullScreenShown as MutableState<Boolean>
        )
    }

    /** Drawings: date, title and the drawing. */
    @JvmStatic
    fun NoteDetailsContent(
        title: MutableState<*>, date: MutableState<*>, drawing: MutableState<*>, fullScreenShown: MutableState<*>,
        composer: Composer, changed: Int,
    ) = forward.runComposable(composer) {
        // Only the drawing state is cast to a nullable String, so it may hold null while the title
        // and date may not.
        NoteScreenUtils.NoteDetailsContent(
            title as MutableState<String>, date as MutableState<String>, drawing as MutableState<String?>,
            fullScreenShown as MutableState<Boolean>
        )
    }
}
