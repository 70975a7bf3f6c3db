/*
 * After the device boots, reschedules every stored reminder that has a request code and has not
 * fired yet. Reminders already flagged as triggered by NotificationReceiver are skipped.
 */
package com.valrarix.mynotes.presentation.broadcastReceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.valrarix.mynotes.domain.Configurator
import reminder.ReminderScheduler
import storage.NoteTemplateStore

class NotificationRecoveryReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		// Broadcasts with any other action are ignored.
		if(intent.action == Intent.ACTION_BOOT_COMPLETED) {
			Configurator.remindersFile
				.let {
					NoteTemplateStore.readAll(it).forEach { data ->
						if (!data.reminderTriggerStatus && data.reminderRequestCode != null) { // If the reminder has triggered already do nothing
							// The request code fills both of the two id arguments of schedule.
							ReminderScheduler().schedule(
								data.reminderDate,
								data.reminderRequestCode,
								data.reminderRequestCode,
								data.title,
								data.textNote
							)
						}
					}
				}
		}
	}
}
