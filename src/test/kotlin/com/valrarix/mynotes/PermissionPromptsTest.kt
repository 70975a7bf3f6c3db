package com.valrarix.mynotes

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.SCHEDULE_EXACT_ALARM
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.presentation.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.util.ReflectionHelpers

/** A new reminder from MainActivity asks for its permissions; each answer and what it shows. */
// Native graphics: the sandbox SecureNotesTest explains.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionPromptsTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Taps the reminders icon, checks what was asked for and answers it. */
    private fun answer(permission: String, result: Int) {
        rule.clickPage(1, 0)
        rule.waitForIdle()
        val activity = rule.activity
        val last = shadowOf(activity).lastRequestedPermission
        assertEquals(POST_NOTIFICATIONS, last.requestedPermissions.single())
        // As the system's answer does, this ends the pending request before the result arrives.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        Snapshot.withMutableSnapshot {
            activity.onRequestPermissionsResult(last.requestCode, arrayOf(permission), intArrayOf(result))
        }
        rule.mainClock.advanceTimeBy(1000)
    }

    private fun shown(res: Int) = rule.onAllNodes(hasText(rule.activity.getString(res))).fetchSemanticsNodes().size

    @Test fun eachResultHidesTheRequestAndMayRaiseAPrompt() {
        answer(POST_NOTIFICATIONS, PERMISSION_DENIED)
        assertEquals(0, shown(R.string.permission_notification_title))
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        answer(SCHEDULE_EXACT_ALARM, PERMISSION_GRANTED)
        assertEquals(1, shown(R.string.permission_alarm_title))
        answer(SCHEDULE_EXACT_ALARM, PERMISSION_DENIED)
        assertEquals(1, shown(R.string.permission_notification_title))
        assertEquals(false, Configurator.preferences.get(true, "first_notification"))
        // The prompt's settings button opens the app's details page (Android 12+).
        rule.onAllNodesWithText(rule.activity.getString(R.string.permission_settings))[0].performClick()
        val settings = shadowOf(rule.activity).nextStartedActivityForResult.intent
        assertEquals(listOf(ACTION_APPLICATION_DETAILS_SETTINGS, "package:" + rule.activity.packageName), listOf(settings.action, settings.dataString))
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        answer(POST_NOTIFICATIONS, PERMISSION_GRANTED)
        // The editor opened; back home again, as the test ends there.
        assertEquals("ShowNoteScreen/{id}", Configurator.fileStore.currentBackStackEntry!!.destination.route)
        Configurator.fileStore.popBackStack()
    }
}
