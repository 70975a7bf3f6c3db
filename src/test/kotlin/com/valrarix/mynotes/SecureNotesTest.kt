package com.valrarix.mynotes

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.requestFocus
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.valrarix.mynotes.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import storage.NoteTemplateStore

private val kinds = listOf(R.string.kind_text_notes, R.string.kind_reminders, R.string.kind_secure_notes, R.string.kind_drawings)

/** Moves the home pager to kind [page]. */
fun ComposeTestRule.scrollTo(page: Int) {
    runOnIdle { Snapshot.withMutableSnapshot { Configurator.settingsStore.requestScrollToPage(page) } }
}

/** Kind [page]'s icon (0, above its label) or lock button (1, below) on the home pager, moved to. */
fun ComposeTestRule.pageButton(page: Int, button: Int): SemanticsNodeInteraction {
    scrollTo(page)
    val at = onNodeWithText(Configurator.context.getString(kinds[page])).fetchSemanticsNode().boundsInRoot
    val buttons = onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }.withIndex()
    val index = if (button == 0) buttons.first { it.value.bottom == at.top }.index
        else buttons.filter { it.value.top >= at.bottom }.minBy { it.value.top }.index
    return onAllNodes(hasClickAction())[index]
}

/** Clicks kind [page]'s icon (0) or lock button (1) on the home pager. */
fun ComposeTestRule.clickPage(page: Int, button: Int) {
    pageButton(page, button).performClick()
    mainClock.advanceTimeBy(100)
}

// Native graphics gives the sandbox NoteEditorTest uses: after some tests of the default one, the
// home's recomposer no longer gets frames there and the app never idles.
/** The secure-notes password, from MainActivity: created, asked before a secure note opens, changed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecureNotesTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun type(vararg texts: String) = texts.forEachIndexed { i, text ->
        rule.onAllNodes(hasSetTextAction())[i].apply { performTextClearance(); performTextInput(text) }
    }

    private fun click(res: Int) {
        rule.onNodeWithText(rule.activity.getString(res)).performClick()
        rule.mainClock.advanceTimeBy(1500)
        rule.waitForIdle()
    }

    private fun route() = rule.runOnIdle { Configurator.fileStore.currentBackStackEntry!!.arguments?.getInt("id") }

    @Test fun createPasswordRefusesShortAndUnequalOnes() {
        rule.clickPage(2, 0)
        assertTrue(rule.readsOnBackground("*" + rule.activity.getString(R.string.confirm_password)))
        for (pair in listOf(arrayOf("abc", "abc"), arrayOf("abcd", "abce"))) {
            type(*pair)
            click(R.string.sort_date_on)
            assertEquals("", Configurator.password)
        }
        type("abcd", "abcd")
        click(R.string.sort_date_on)
        assertEquals(listOf("abcd", 0), listOf(Configurator.password, route()))
    }

    @Test fun secureNoteOpensOnlyWithTheRightPassword() {
        Configurator.preferences.save("abcd", "password_secure_notes")
        NoteTemplateStore.writeAll(Configurator.secureFile, NoteTemplateStore.readAll(Configurator.secureFile) + NoteTemplateData("Bank"))
        // Focus leaves kind 0's icon (focused at the start, off touch mode), which else keeps its
        // page pinned in the pager and moves it when the click below clears focus.
        rule.pageButton(2, 0).requestFocus()
        rule.onNodeWithText("Bank").performClick()
        rule.mainClock.advanceTimeBy(1000)
        type("abce")
        click(R.string.sort_date_on)
        assertEquals(rule.activity.getString(R.string.needEnterPasswordToRecoder), ShadowToast.getTextOfLatestToast())
        type("abcd")
        click(R.string.sort_date_on)
        assertEquals(1, route())
    }

    @Test fun changePasswordChecksTheOldOne() {
        Configurator.preferences.save("abcd", "password_secure_notes")
        rule.clickPage(2, 1)
        type("abce", "wxyz", "wxyz")
        click(R.string.sort_date_on)
        assertEquals(rule.activity.getString(R.string.secure_notes_changer_incorrect), ShadowToast.getTextOfLatestToast())
        type("abcd", "wxyz", "wxyz")
        click(R.string.sort_date_on)
        assertEquals("wxyz", Configurator.password)
        assertEquals(rule.activity.getString(R.string.password_changed), ShadowToast.getTextOfLatestToast())
    }
}
