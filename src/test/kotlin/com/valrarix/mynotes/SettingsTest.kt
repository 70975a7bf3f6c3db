/*
 * Drives MainActivity under Robolectric and opens the settings page with clickPage(0, 1). The
 * dark-theme test toggles the second toggleable node and confirms with cancel, then OK. After each
 * pass, Configurator's in-memory state and the stored "activating_dark_theme" preference must
 * match what was confirmed. The other test ticks the first toggle, taps the policy text and checks
 * the view intent that was started.
 */
package com.valrarix.mynotes

import android.content.Intent
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The general settings, opened from MainActivity by the text-notes page's button. */
// Native graphics: the sandbox SecureNotesTest explains.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    /**
     * The empty rule reads the Compose tree of whatever activity ActivityScenario launches, so
     * each test launches MainActivity itself.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test fun darkThemeIsKeptAndSavedOnlyAfterOk() = ActivityScenario.launch(MainActivity::class.java).use {
        // Cancel must run first. If OK came first, the theme would already be dark, and the cancel
        // pass, which expects false, would find it still true.
        for (button in listOf(android.R.string.cancel, android.R.string.ok)) {
            rule.clickPage(0, 1)
            rule.onAllNodes(isToggleable())[1].performClick()
            rule.onNodeWithText(Configurator.context.getString(button)).performClick()
            rule.waitForIdle()
            // waitForIdle settles Compose, and the looper is then run for a second so that work
            // posted to it has finished before the state and preferences are read.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            // Both values must be false after cancel and true after OK.
            val kept = button == android.R.string.ok
            assertEquals(listOf(kept, kept), listOf(Configurator.darkThemeState.value,
                Configurator.preferences.get(false, "activating_dark_theme")))
        }
        // The flag is static: the next test starts light again, as its fresh preferences say.
        Snapshot.withMutableSnapshot { Configurator.darkThemeState.value = false }
    }

    @Test fun encodePasswordOptionTicksAndPolicyLinkOpensTheBrowser() = ActivityScenario.launch(MainActivity::class.java).use {
        rule.clickPage(0, 1)
        rule.onAllNodes(isToggleable())[0].performClick()
        rule.onAllNodes(isToggleable())[0].assertIsOn()
        rule.onNodeWithText("Policy Confinity").performClick()
        // nextStartedActivity returns the next intent Robolectric recorded as started that no one
        // has read yet.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "https://policy.example/"), listOf(started.action, started.dataString))
    }
}
