package com.valrarix.mynotes.presentation.broadcastReceiver

import alarm.NoteAlarmScheduler
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import core.AppServices
import storage.NoteTemplateStore

class NotificationRecoveryReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		// Alarms are cleared on reboot, so pending reminders are scheduled again here.
		if(intent.action == Intent.ACTION_BOOT_COMPLETED) {
			AppServices.notesFile()
				.let {
					NoteTemplateStore.readAll(it).forEach { data ->
						if (!data.reminderTriggerStatus && data.reminderRequestCode != null) { // If the reminder has triggered already do nothing
							NoteAlarmScheduler().schedule(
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
