package com.valrarix.mynotes

import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.SCHEDULE_EXACT_ALARM
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.startup.PermissionPrompts
import com.valrarix.mynotes.domain.Configurator
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.util.ReflectionHelpers

/**
 * The reminder permission flow through PermissionPrompts, as the home's new-reminder button raises
 * it; the note screen route stands in for the app's nav host until MainActivity starts.
 */
@RunWith(RobolectricTestRunner::class)
class PermissionPromptsTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val request = mutableStateOf(false)
    private lateinit var controller: ActivityController<ComponentActivity>
    private val activity get() = controller.get()

    @After fun close() {
        controller.destroy()
    }

    private fun start() = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { controller = it }.get().setContent {
        val nav = rememberNavController()
        Configurator.fileStore = nav
        NavHost(nav, "home") {
            composable("home") { PermissionPrompts(request) }
            composable("ShowNoteScreen/{id}") { Text("note " + it.arguments?.getString("id")) }
        }
    }

    /** Raises the request, checks what was asked for and answers it. */
    private fun answer(asked: String, permission: String, result: Int) {
        // Written in a snapshot of its own, so the change reaches the composition at once.
        Snapshot.withMutableSnapshot { request.value = true }
        rule.waitForIdle()
        val last = shadowOf(activity).lastRequestedPermission
        assertEquals(asked, last.requestedPermissions.single())
        // As the system's answer does, this ends the pending request before the result arrives.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        Snapshot.withMutableSnapshot {
            activity.onRequestPermissionsResult(last.requestCode, arrayOf(permission), intArrayOf(result))
        }
        rule.mainClock.advanceTimeBy(1000)
        assertEquals(false, request.value)
    }

    private fun opensTheEditor() {
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText("note 0").assertExists()
    }

    private fun shows(res: Int) = rule.onNodeWithText(activity.getString(res)).assertExists()

    @Test fun notificationResults() {
        start()
        answer(POST_NOTIFICATIONS, POST_NOTIFICATIONS, PERMISSION_DENIED)
        rule.onNodeWithText(activity.getString(R.string.permission_notification_title)).assertDoesNotExist()
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        answer(POST_NOTIFICATIONS, POST_NOTIFICATIONS, PERMISSION_GRANTED)
        shows(R.string.permission_notification_title)
        assertEquals(false, Configurator.preferences.get(true, "first_notification"))
        rule.onNodeWithText(activity.getString(R.string.permission_go_on)).performClick()
        opensTheEditor()
    }

    @Test fun exactAlarmResults() {
        start()
        answer(POST_NOTIFICATIONS, SCHEDULE_EXACT_ALARM, PERMISSION_DENIED)
        shows(R.string.permission_notification_title)
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        answer(POST_NOTIFICATIONS, SCHEDULE_EXACT_ALARM, PERMISSION_GRANTED)
        shows(R.string.permission_alarm_title)
        rule.onAllNodesWithText(activity.getString(R.string.permission_go_on))[1].performClick()
        assertEquals(false, Configurator.preferences.get(true, "permission_availability_code"))
        opensTheEditor()
    }
}
