/*
 * Launches MainActivity on a 360 by 800 dp screen and checks the home pager, a kind's note list,
 * the note picker and the reminders list. Notes are appended after each file's existing entries
 * before launch. start navigates to a route, when one is given, once the app is idle. Where the
 * app went is read from the navigation controller held on Configurator, and Configurator.noteType
 * is compared with the expected kind.
 */
package com.valrarix.mynotes

import android.graphics.Bitmap
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.valrarix.mynotes.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.NoteTemplateStore
import java.io.File

/** The home pager, a kind's list, the template picker and the reminders list, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class ScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Appends after the file's entries, so the first note saved here has index 1.
     */
    private fun save(file: File, vararg notes: NoteTemplateData) =
        NoteTemplateStore.writeAll(file, NoteTemplateStore.readAll(file) + notes)

    /**
     * Launches first and navigates only once the UI is idle. The scenario closes when the block
     * returns.
     */
    private fun start(route: String? = null, test: () -> Unit) = ActivityScenario.launch(MainActivity::class.java).use {
        if (route != null) rule.runOnIdle { Configurator.fileStore.navigate(route) }
        test()
    }

    private fun route() = rule.runOnIdle { Configurator.fileStore.currentBackStackEntry!!.destination.route }

    @Test fun pagerShowsTheFourKindsAndMovingItChangesTheKind() = start {
        // Kinds in pager order, 0 to 3. A swipe up on the label's parent moves to the next page,
        // and the last page is not swiped.
        for ((kind, label) in listOf(R.string.kind_text_notes, R.string.kind_reminders, R.string.kind_secure_notes, R.string.kind_drawings).withIndex()) {
            val text = Configurator.context.getString(label)
            rule.onNodeWithText(text).assertExists()
            assertEquals(kind, rule.runOnIdle { Configurator.noteType })
            if (kind < 3) rule.onNodeWithText(text).onParent().performTouchInput { swipeUp() }
        }
    }

    @Test fun aKindsListShowsItsNotesAndOpensOne() {
        val drawing = File(Configurator.drawableNotesImage, "d.png")
        // Writes a real 8 by 8 PNG so the list can show the drawing, which is found by its title
        // as content description.
        drawing.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        save(Configurator.drawingFile, NoteTemplateData("Cat", "2.3.2030", linkToFileDrawnCanvas = drawing.path))
        start {
            // Page 3 is the drawings kind.
            rule.runOnIdle { Configurator.settingsStore.requestScrollToPage(3) }
            rule.onNodeWithText("2.3.2030").assertExists()
            rule.onNodeWithContentDescription("Cat").assertExists()
            rule.onNodeWithText("Cat").performClick()
            // Waits up to 3 seconds for the editor route, since the click does not reach it at
            // once.
            rule.waitUntil(3000) { route() == "ShowNoteScreen/{id}" }
            // Index 1: the new drawing follows the file's existing first entry.
            assertEquals(1, rule.runOnIdle { Configurator.fileStore.currentBackStackEntry!!.arguments!!.getInt("id") })
        }
    }

    @Test fun pickerShowsAStoredNoteAndItsDeleteAsksRemovesAndGoesBack() {
        save(Configurator.notesFile, NoteTemplateData("Old note", "1.1.2030", "Some text"))
        start("indexHomeRoute/1") {
            rule.onNodeWithText("Old note").assertExists()
            rule.onAllNodes(hasClickAction())[PICKER_DELETE].performClick()
            rule.onNodeWithText(Configurator.context.getString(R.string.delete_note_title)).assertExists()
            // The confirm dialog is showing and nothing is deleted yet: the file still holds the
            // blank entry and the stored note.
            assertEquals(2, NoteTemplateStore.readAll(Configurator.notesFile).size)
            rule.onNodeWithText(Configurator.context.getString(R.string.delete_confirm)).performClick()
            // Confirming leaves only the blank entry and returns to rootRoute.
            assertEquals(listOf(""), NoteTemplateStore.readAll(Configurator.notesFile).map { it.title })
            assertEquals("rootRoute", route())
        }
    }

    @Test fun remindersListOpensAtTheIndexGiven() {
        // Twelve reminders take indices 1 to 12 after the existing entry, so the route's index 11
        // is the note named Reminder 10, which must be on screen.
        save(Configurator.remindersFile, *Array(12) { NoteTemplateData("Reminder $it", reminderDate = 1_900_000_000_000L) })
        start("notificationRoute/11") {
            rule.onNodeWithText("Reminder 10").assertIsDisplayed()
            // Opening the reminders list also sets noteType to 1, the reminders kind.
            assertEquals(1, rule.runOnIdle { Configurator.noteType })
        }
    }

    private companion object {
        // The picker's clickables: the note's text, then back, delete and use
        const val PICKER_DELETE = 2
    }
}
