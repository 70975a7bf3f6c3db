package com.valrarix.mynotes

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.notes.ui.ActionDispatcher
import com.valrarix.mynotes.domain.Configurator
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The general settings dialog through ActionDispatcher, as the home opens it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test fun darkThemeIsKeptAndSavedOnlyAfterOk() {
        val shown = mutableStateOf(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ActionDispatcher(0, 2, shown).invoke(currentComposer, 0) }
        for (button in listOf(android.R.string.cancel, android.R.string.ok)) {
            Snapshot.withMutableSnapshot { shown.value = true }
            rule.onNode(isToggleable()).performClick()
            rule.onNodeWithText(activity.getString(button)).performClick()
            rule.waitForIdle()
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            val kept = button == android.R.string.ok
            assertEquals(listOf(kept, kept, false), listOf(Configurator.darkThemeState.value,
                Configurator.preferences.get(false, "activating_dark_theme"), shown.value))
        }
    }
}
