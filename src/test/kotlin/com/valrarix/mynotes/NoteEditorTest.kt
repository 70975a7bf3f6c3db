/*
 * Robolectric tests of the note editor opened from MainActivity, run with native graphics so the
 * window can be drawn into a bitmap. Notes live in four files, indexed 0 text, 1 reminders, 2
 * secure and 3 drawings, and tests append notes after each file's blank first entry. Each test
 * sets the shared pager to a kind, navigates to ShowNoteScreen with a note index, and works the
 * screen through text fields and clickables found by position in tree order. Alarms are read
 * through the alarm manager's shadow. The two top-level helpers measure a text's colour contrast
 * against the current theme's background.
 */
package com.valrarix.mynotes

import android.Manifest
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.DialogInterface
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.text.TextLayoutResult
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.valrarix.mynotes.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import reminder.ReminderScheduler
import storage.NoteTemplateStore
import theme.ThemeKt
import java.io.File

/**
 * Fills the list by invoking the node's GetTextLayoutResult action, then returns the colour of the
 * style the text was laid out with. The node must exist and must expose that action, or the lookup
 * or the !! throws.
 */
fun ComposeTestRule.textColor(text: String): Color {
    val layouts = mutableListOf<TextLayoutResult>()
    onNodeWithText(text).fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
    return layouts[0].layoutInput.style.color
}

/** Whether [text] reads on the current theme's background: a contrast of 3 at least. */
fun ComposeTestRule.readsOnBackground(text: String): Boolean {
    val scheme = if (Configurator.darkThemeState.value) ThemeKt.darkColors else ThemeKt.lightColors
    // Relative luminance plus 0.05 for each colour, so larger over smaller is the contrast ratio.
    // For example, black on white gives 1.05 / 0.05 = 21. The background comes from whichever
    // theme scheme the shared dark flag selects.
    val (a, b) = listOf(textColor(text), scheme.background).map { it.luminance() + 0.05f }
    return maxOf(a, b) / minOf(a, b) >= 3
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NoteEditorTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()
    /**
     * Ordered so that a list index equals the pager page number that open and notes use for that
     * kind.
     */
    private val files get() = with(Configurator) { listOf(notesFile, remindersFile, secureFile, drawingFile) }
    private val alarms get() = shadowOf(rule.activity.getSystemService(AlarmManager::class.java))
    private val time = 1_900_000_000_000L

    private fun notes(kind: Int) = NoteTemplateStore.readAll(files[kind])
    /**
     * Reads the whole file, appends one note and writes everything back, so the new note's index
     * is the previous size.
     */
    private fun store(kind: Int, note: NoteTemplateData) = NoteTemplateStore.writeAll(files[kind], notes(kind) + note)
    /**
     * The i-th editable text in tree order. In the editor, 0 is the title and 1 is the body.
     */
    private fun field(i: Int) = rule.onAllNodes(hasSetTextAction())[i]

    private fun open(kind: Int, id: Int = 0) {
        // Replaces the shared pager state with one of four pages starting on kind, so the editor
        // opened next saves into that kind's file. An id of 0 opens a new note, as the first test
        // shows.
        Configurator.settingsStore = PagerState(kind) { 4 }
        rule.runOnUiThread { Configurator.fileStore.navigate("ShowNoteScreen/$id") }
        rule.waitForIdle()
    }

    // The action row comes first: back, the second action (not for drawings), save.
    private fun click(action: Int) {
        rule.onAllNodes(hasClickAction())[action].performClick()
        // Advances the paused test clock by a second before waiting for idle, so time-based work
        // started by the click has run before the asserts.
        rule.mainClock.advanceTimeBy(1000)
        rule.waitForIdle()
    }

    /**
     * Draws the whole window once, on the UI thread, into a bitmap the size of the decor view.
     */
    private fun drawScreen() = rule.runOnUiThread { rule.activity.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) } }

    private fun pick(dialog: Any?) {
        (dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test fun newTextNoteGoesInAtPositionOne() {
        open(0)
        field(0).performTextInput("Trip")
        field(1).performTextInput("Pack bags")
        click(2)
        val saved = notes(0)
        // The new note sits at index 1, after the blank entry at index 0.
        assertEquals(listOf("", "Trip", "Pack bags"), listOf(saved[0].title, saved[1].title, saved[1].textNote))
        rule.onNodeWithText("Trip").assertExists()
    }

    @Test fun emptyTitleIsRefusedAndItsLabelTurnsRed() {
        open(0)
        field(1).performTextInput("Body")
        click(2)
        // Saving with no title leaves only the blank entry in the file, and the Title label is
        // drawn in pure red.
        assertEquals(1, notes(0).size)
        assertEquals(Color.Red, rule.textColor("Title"))
    }

    @Test fun labelsValuesAndDatesReadInBothThemes() {
        store(0, NoteTemplateData("Trip", "1.1.2030", "Pack bags"))
        for (dark in listOf(false, true)) {
            // Written inside a mutable snapshot so the change is applied before the editor is
            // opened.
            Snapshot.withMutableSnapshot { Configurator.darkThemeState.value = dark }
            open(0, 1)
            // The label, the value and the date line must each reach a contrast of 3 on the
            // theme's background. The date line is the date_label string, a space and the date.
            for (text in listOf("Title", "Trip", rule.activity.getString(R.string.date_label) + " 1.1.2030")) assertTrue(text, rule.readsOnBackground(text))
            rule.runOnUiThread { Configurator.fileStore.popBackStack() }
            // After going back, the same date as shown in the list must also read on the
            // background.
            assertTrue(rule.readsOnBackground("1.1.2030"))
        }
        // Resets the shared flag so that later tests in the same process start light.
        Snapshot.withMutableSnapshot { Configurator.darkThemeState.value = false }
    }

    @Test fun reminderIsSavedWithRequestCodeAndExactAlarm() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        open(1)
        field(0).performTextInput("Call")
        field(1).performTextInput("Mom")
        rule.onNodeWithText("Reminder").performClick()
        rule.waitForIdle()
        // Month 0 is January, so this picks 1 January 2030, and the time picker below picks 9:30.
        pick((ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2030, 0, 1) })
        pick((ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(9, 30) })
        click(2)
        val note = notes(1)[1]
        val alarm = alarms.scheduledAlarms.single()
        // The first reminder gets request code 1, and its alarm is set exactly at the saved
        // reminderDate with a window length of 0.
        assertEquals(listOf<Any?>(1, note.reminderDate, 0L), listOf(note.reminderRequestCode, alarm.triggerAtMs, alarm.windowLengthMs))
        assertEquals(1, shadowOf(alarm.operation).requestCode)
    }

    @Test fun editedReminderKeepsItsCodeAndIsRescheduled() {
        store(1, NoteTemplateData("Call", "1.1.2030", "Mom", time, reminderRequestCode = 7))
        // Schedules the existing reminder first, so single() below shows that saving the edit left
        // one alarm for code 7 rather than adding a second.
        ReminderScheduler().schedule(time, 7, 7, "Call", "Mom")
        open(1, 1)
        // Text input is added to the existing title, giving Call back.
        field(0).performTextInput(" back")
        click(2)
        val note = notes(1)[1]
        assertEquals(listOf("Call back", 7), listOf(note.title, note.reminderRequestCode))
        val alarm = alarms.scheduledAlarms.single()
        assertEquals(listOf<Any>(time, 7), listOf(alarm.triggerAtMs, shadowOf(alarm.operation).requestCode))
    }

    @Test fun drawingWithTwoStrokesIsSavedAsPng() {
        open(3)
        field(0).performTextInput("Sketch")
        for (y in listOf(0.7f, 0.8f)) {
            // Two horizontal strokes, at 70% and 80% of the root height, each ending 40 px lower
            // than it starts.
            rule.onRoot().performTouchInput { swipe(Offset(width * 0.3f, height * y), Offset(width * 0.7f, height * y + 40)) }
        }
        // The canvas takes its size when drawn: draw the screen once.
        drawScreen()
        // The drawing editor has no second action, so action 1 is save.
        click(1)
        val png = File(notes(3)[1].linkToFileDrawnCanvas).readBytes()
        // A PNG file starts with one marker byte followed by the letters PNG, so bytes 1 to 3 read
        // PNG.
        assertEquals("PNG", String(png, 1, 3))
    }

    @Test fun drawingWhoseImageCannotBeReadOpensInTheEditorAndPicker() {
        // The file holds the text png rather than image data, so decoding it fails. The editor
        // must still draw, and the picker at indexHomeRoute/1 must still list the note.
        val drawing = File(Configurator.drawableNotesImage, "Sketch.png").apply { writeText("png") }
        store(3, NoteTemplateData("Sketch", "1.1.2030", linkToFileDrawnCanvas = drawing.path))
        open(3, 1)
        drawScreen()
        rule.runOnUiThread { Configurator.fileStore.navigate("indexHomeRoute/1") }
        rule.onNodeWithText("Sketch").assertExists()
    }

    @Test fun deletingNotesRemovesThemTheirAlarmAndDrawing() {
        store(1, NoteTemplateData("Call", "1.1.2030", "Mom", time, reminderRequestCode = 7))
        ReminderScheduler().schedule(time, 7, 7, "Call", "Mom")
        val drawing = File(Configurator.drawableNotesImage, "Sketch.png").apply { writeText("png") }
        store(3, NoteTemplateData("Sketch", "1.1.2030", linkToFileDrawnCanvas = drawing.path))
        for (kind in listOf(1, 3)) {
            open(kind, 1)
            rule.onNodeWithContentDescription("Delete").performClick()
            // The first Delete is matched by the icon's content description, the second by the
            // confirm button's text.
            rule.onNodeWithText("Delete").performClick()
            assertEquals(1, notes(kind).size)
        }
        // Deleting the reminder cancelled its alarm, and deleting the drawing removed its image
        // file.
        assertEquals(listOf(0, false), listOf(alarms.scheduledAlarms.size, drawing.exists()))
    }

    @Test fun pickedImageShowsInThePreviewAndCanBeRemoved() {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Answers any query under the media authority with one row, id 1 named beach.png, so an
        // image is available to pick.
        val media = object : ContentProvider() {
            override fun onCreate() = true
            override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(arrayOf("_id", "_display_name")).apply { addRow(arrayOf(1L, "beach.png")) }
            override fun getType(u: Uri): String? = null
            override fun insert(u: Uri, v: ContentValues?): Uri? = null
            override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
            override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        }
        media.attachInfo(rule.activity, ProviderInfo().apply { authority = "media" })
        ShadowContentResolver.registerProviderInternal("media", media)
        open(0)
        // Three clicks by position in tree order. After them the preview must show a Delete
        // control, and clicking that control must remove it.
        click(1)
        click(0)
        click(2)
        rule.onNodeWithContentDescription("Delete").performClick()
        rule.onNodeWithContentDescription("Delete").assertDoesNotExist()
    }
}
