/*
 * Launches MainActivity under Robolectric in two ways: through a compose rule, and from an intent
 * carrying reminder extras. The plain launch checks the first screen's kind label and that exactly
 * one banner ad view is attached in the window's view tree. It also checks that a saved dark flag
 * changes the window background once onCreate reruns and the activity is recreated. The reminder
 * launch checks that the reminders list opens with the route's scroll index set to the stored
 * note.
 */
package com.valrarix.mynotes

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.valrarix.mynotes.presentation.MainActivity
import com.yandex.mobile.ads.banner.BannerAdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import storage.NoteTemplateStore

/** Starts the app from MainActivity, as the README's start command does. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsOnHome() {
        // Collects every text in the unmerged tree only to print the first screen. The assertion
        // below is what the test checks.
        val texts = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config[SemanticsProperties.Text] }
        println("First screen: " + texts.joinToString(" | "))
        rule.onNodeWithText(rule.activity.getString(R.string.kind_text_notes)).assertExists()
    }

    @Test
    fun bannerStripIsThere() {
        val banners = rule.activity.window.decorView.banners()
        assertEquals(1, banners.size)
        assertTrue(banners[0].isAttachedToWindow)
    }

    @Test
    fun savedDarkFlagStartsDark() {
        // Starts on an opaque white background. The flag is saved, and the application's onCreate
        // is rerun before recreate, so start-up code that reads preferences sees the flag when the
        // window is built again.
        assertEquals(0xffffffff.toInt(), (rule.activity.window.decorView.background as ColorDrawable).color)
        Configurator.preferences.save(true, "activating_dark_theme")
        rule.activity.application.onCreate()
        rule.activityRule.scenario.recreate()
        assertEquals(0xff2E3943.toInt(), (rule.activity.window.decorView.background as ColorDrawable).color)
    }

    /**
     * Walks the view tree depth first and collects every banner ad view. A banner's own children
     * are not searched.
     */
    private fun View.banners(): List<BannerAdView> =
        if (this is BannerAdView) listOf(this)
        else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).banners() }
        else emptyList()
}

/** Opens the app as a reminder notification does. */
@RunWith(RobolectricTestRunner::class)
class AppStartFromReminderTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun reminderExtrasShowRemindersList() {
        // The note is appended after the file's existing entries, so its position is size minus
        // one. The intent's requestCode 7 equals the note's reminderRequestCode, and the expected
        // scroll index is that position.
        val reminders = NoteTemplateStore.readAll(Configurator.remindersFile)
        reminders.add(NoteTemplateData(title = "Call the dentist", reminderRequestCode = 7))
        NoteTemplateStore.writeAll(Configurator.remindersFile, reminders)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("requestCode", 7).putExtra("scrollStatusNotificationList", true)
        ActivityScenario.launch<MainActivity>(intent).use {
            rule.onNodeWithText("Call the dentist").assertExists()
            val entry = Configurator.fileStore.currentBackStackEntry!!
            assertEquals("notificationRoute/{notificationScrollIndex}", entry.destination.route)
            assertEquals(reminders.size - 1, entry.arguments?.getInt("notificationScrollIndex"))
        }
    }
}
