package com.valrarix.mynotes

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.notes.NoteDialogs
import app.ui.notes.NoteScreens
import com.valrarix.mynotes.domain.Configurator
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit
import app.notes.templates.TemplateComposables

/**
 * The password dialogs through the entry points ActionDispatcher (kinds 1, 0) and the
 * lists (TemplateComposables.showTemplate) call; the note screen route stands in for the app's nav host until
 * MainActivity starts (issues 6, 7).
 */
@RunWith(RobolectricTestRunner::class)
class SecureNotesTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val shown = mutableStateOf(true)
    private val app get() = Configurator.appContext

    private lateinit var controller: ActivityController<ComponentActivity>

    @After fun close() {
        controller.destroy()
    }

    private fun show(content: @Composable () -> Unit) {
        controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        controller.get().setContent {
            val nav = rememberNavController()
            Configurator.fileStore = nav
            NavHost(nav, "home") {
                composable("home") { content() }
                composable("ShowNoteScreen/{id}") { Text("note " + it.arguments?.getString("id")) }
            }
        }
    }

    private fun type(vararg texts: String) = texts.forEachIndexed { i, text ->
        rule.onAllNodes(hasSetTextAction())[i].apply { performTextClearance(); performTextInput(text) }
    }

    private fun later() {
        rule.mainClock.advanceTimeBy(1000)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        rule.waitForIdle()
    }

    private fun click(res: Int) = rule.onNodeWithText(app.getString(res)).performClick()

    @Test fun createPasswordRefusesShortAndUnequalOnes() {
        show { NoteScreens.showCreatePasswordDialog(shown, currentComposer, 0) }
        for (pair in listOf(arrayOf("abc", "abc"), arrayOf("abcd", "abce"))) {
            type(*pair)
            click(R.string.sort_date_on)
            assertEquals("", Configurator.password)
        }
        type("abcd", "abcd")
        click(R.string.sort_date_on)
        assertEquals(listOf("abcd", false), listOf(Configurator.password, shown.value))
    }

    @Test fun secureNoteOpensOnlyWithTheRightPassword() {
        Configurator.preferences.save("abcd", "password_secure_notes")
        show { TemplateComposables.showTemplate(3, shown, currentComposer, 0) }
        type("abce")
        click(android.R.string.ok)
        assertEquals(app.getString(R.string.needEnterPasswordToRecoder), ShadowToast.getTextOfLatestToast())
        assertEquals(true, shown.value)
        type("abcd")
        click(android.R.string.ok)
        later()
        rule.onNodeWithText("note 3").assertExists()
    }

    @Test fun changePasswordChecksTheOldOne() {
        Configurator.preferences.save("abcd", "password_secure_notes")
        show { NoteDialogs.showDialog(shown, currentComposer, 0) }
        type("abce", "wxyz", "wxyz")
        click(R.string.sort_date_on)
        assertEquals(app.getString(R.string.secure_notes_changer_incorrect), ShadowToast.getTextOfLatestToast())
        type("abcd", "wxyz", "wxyz")
        click(R.string.sort_date_on)
        later()
        assertEquals(listOf("wxyz", false), listOf(Configurator.password, shown.value))
        assertEquals(app.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast())
    }
}
