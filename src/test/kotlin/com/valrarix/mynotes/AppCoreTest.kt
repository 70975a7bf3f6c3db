/*
 * Robolectric tests of the app's start-up, reminder scheduling, alarm delivery and boot
 * rescheduling, driven through Configurator, NoteTemplateStore and ReminderScheduler. Each
 * reminder is written to the reminders file before it is scheduled or a broadcast is sent, so the
 * code reacting to the alarm finds its note. The alarm and notification managers are read through
 * their Robolectric shadows. The main looper is idled after each broadcast or fired alarm so that
 * the queued work runs before the asserts.
 */
package com.valrarix.mynotes

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.NoteTemplateData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import reminder.ReminderScheduler
import storage.NoteTemplateStore

@RunWith(RobolectricTestRunner::class)
class AppCoreTest {
    private val app get() = ApplicationProvider.getApplicationContext<Configurator>()
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val time = 1_900_000_000_000L

    /**
     * Appends one reminder to what the reminders file already holds, so the blank entry the file
     * starts with stays at index 0 and the first saved note lands at index 1.
     */
    private fun saveReminder(code: Int, triggered: Boolean = false) {
        val note = NoteTemplateData("Call", "1.1.2030", "Mom", time, reminderRequestCode = code, reminderTriggerStatus = triggered, linkToFileDrawnCanvas = "call.png")
        val file = Configurator.remindersFile
        NoteTemplateStore.writeAll(file, NoteTemplateStore.readAll(file) + note)
    }

    /**
     * Allows exact alarms first and stores the matching note. single() fails if scheduling set no
     * alarm or more than one.
     */
    private fun scheduledReminder(code: Int): ShadowAlarmManager.ScheduledAlarm {
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        saveReminder(code)
        ReminderScheduler().schedule(time, code, code, "Call", "Mom")
        return alarms.scheduledAlarms.single()
    }

    @Test fun startCreatesAndMigratesTheNotesFiles() {
        for (file in listOf(Configurator.notesFile, Configurator.remindersFile, Configurator.secureFile, Configurator.drawingFile)) {
            assertEquals("", NoteTemplateStore.readAll(file).single().title)
        }
        // Writes a note in the short-key JSON form, then reruns onCreate so start-up reads the
        // file again. The expected values show that key a becomes title, b dateCreation, c
        // textNote and d imageList.
        Configurator.secureFile.writeText("""[{"a":"Old","b":"1.1.2020","c":"Text","d":["a.png"]}]""")
        app.onCreate()
        val note = NoteTemplateStore.readAll(Configurator.secureFile).single()
        assertEquals(listOf("Old", "1.1.2020", "Text", "[a.png]"),
            listOf(note.title, note.dateCreation, note.textNote, note.imageList.toList().toString()))
    }

    @Test fun scheduledReminderIsAnExactAlarmForNotificationReceiver() {
        val alarm = scheduledReminder(7)
        // RTC_WAKEUP at exactly the stored time, with WINDOW_EXACT as the window length, is what
        // an exact wake-up alarm looks like in the shadow.
        assertEquals(listOf(AlarmManager.RTC_WAKEUP, time, ShadowAlarmManager.WINDOW_EXACT),
            listOf(alarm.type, alarm.triggerAtTime, alarm.windowLengthMs))
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(NOTIFICATION_RECEIVER, intent.component!!.className)
        assertEquals(listOf("Call", "Mom", 7, 7), listOf(intent.getStringExtra("titleNotification"),
            intent.getStringExtra("textNotification"), intent.getIntExtra("idCode", 0), intent.getIntExtra("requestCode", 0)))
    }

    @Test fun firedReminderIsNotifiedAndMarkedTriggered() {
        // Firing runs the alarm's pending intent, and idling the main looper lets the receiver
        // post notification 7 and rewrite the note.
        alarms.fireAlarm(scheduledReminder(7))
        shadowOf(Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(7)
        assertEquals("Call", shadowOf(posted).contentTitle)
        // Index 1 because index 0 is the file's blank entry. The drawing link must survive the
        // rewrite that sets the triggered flag.
        val note = NoteTemplateStore.readAll(Configurator.remindersFile)[1]
        assertEquals(listOf<Any>(true, "call.png"), listOf(note.reminderTriggerStatus, note.linkToFileDrawnCanvas))
    }

    @Test fun bootReschedulesOnlyUntriggeredReminders() {
        saveReminder(1)
        saveReminder(2, triggered = true)
        // Both reminders are stored, but only code 1 may come back as an alarm, because code 2 is
        // saved with reminderTriggerStatus true.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        shadowOf(Looper.getMainLooper()).idle()
        val codes = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent.getIntExtra("requestCode", 0) }
        assertEquals(listOf(1), codes)
    }

    private companion object {
        const val NOTIFICATION_RECEIVER = "com.valrarix.mynotes.presentation.broadcastReceiver.NotificationReceiver"
    }
}
