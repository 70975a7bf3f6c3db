/*
 * Turns a reminder broadcast into a visible notification, then marks the matching stored reminder
 * as triggered. The title, text, notification id and request code all come from the incoming
 * intent's extras. The request code also keys the tap action and the lookup in the reminders file.
 * NotificationRecoveryReceiver later uses the stored triggered flag to skip reminders that have
 * already fired.
 */
package com.valrarix.mynotes.presentation.broadcastReceiver

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.valrarix.mynotes.presentation.MainActivity
import storage.NoteTemplateStore

class NotificationReceiver : BroadcastReceiver() {

	/**
	 * The same channel id is used to create the channel and to build the notification, so both
	 * must stay in step.
	 */
	private val channelId = "NfMN-1"
	private val channelName = "Notification from My Notes"

	// Intent extra
	private val titleExtraKey = "titleNotification"
	private val textExtraKey = "textNotification"
	private val idExtraKey = "idCode"
	private val requestCodeExtraKey = "requestCode"
	private val scrollStatusExtraKey = "scrollStatusNotificationList"

	override fun onReceive(context: Context, intent: Intent) {
		val notificationManager = context.getSystemService(NotificationManager::class.java)!!

		// Create channel notification
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			val notificationChannel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
			notificationManager.createNotificationChannel(notificationChannel)
		}

		// Notification builder
		val notification = NotificationCompat.Builder(context, channelId).apply {
			this.setContentTitle(intent.getStringExtra(titleExtraKey))
			this.setContentText(intent.getStringExtra(textExtraKey))
			this.setSmallIcon(R.drawable.ic_status_bar_icon)
			// Auto-cancel removes the notification once the user taps it.
			this.setAutoCancel(true)
			this.setDefaults(Notification.DEFAULT_ALL)
			// setDefaults with DEFAULT_ALL also sets Notification.FLAG_SHOW_LIGHTS
			// Openings application by clicking on the notification
			val intentApp = Intent(Configurator.appContext, MainActivity::class.java).apply {
				putExtra(requestCodeExtraKey, intent.getIntExtra(requestCodeExtraKey, 0))
				putExtra(scrollStatusExtraKey, true)
				// NEW_TASK is required to start an activity from a receiver context. Combined with
				// CLEAR_TASK, it replaces any existing task, so MainActivity runs onCreate afresh
				// and reads the extras above.
				flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			}

			// Using the reminder's request code as the PendingIntent request code keeps the tap
			// intents of different reminders distinct. FLAG_IMMUTABLE stops others from filling in
			// its extras.
			this.setContentIntent(
				PendingIntent.getActivity(context,
					intent.getIntExtra(requestCodeExtraKey, 0),
					intentApp,
					PendingIntent.FLAG_IMMUTABLE))
			// Priority matters only below API 26; from API 26 on, the channel's IMPORTANCE_HIGH
			// governs.
			this.setPriority(Notification.PRIORITY_HIGH)
		}.build()

		// Show notification
		notificationManager.notify(intent.getIntExtra(idExtraKey, 1), notification)

		// Update data trigger status
		var checkedIndex = -1
		// Finds the first record whose reminderRequestCode equals the intent's request code, where
		// a missing extra compares as 0. Later matches are ignored because checkedIndex is set
		// only while it is still -1. For example, codes [5, 7, 7] with request 7 give index 1.
		NoteTemplateStore.readAll(Configurator.remindersFile)
			.forEachIndexed { index, data ->
				(data.reminderRequestCode == intent.getIntExtra(requestCodeExtraKey, 0)).let {
					if(it && checkedIndex == -1) checkedIndex = index
				}
			}

		// The file is read again, and the record at that index is rewritten in place with the same
		// fields. The one exception is the value after the request code, which becomes true so the
		// record counts as triggered.
		val data = NoteTemplateStore.readAll(Configurator.remindersFile)[checkedIndex]
		NoteTemplateStore.replaceAt(Configurator.remindersFile, checkedIndex,
			NoteTemplateData(
				data.title,
				data.dateCreation,
				data.textNote,
				data.reminderDate,
				data.imageList,
				data.reminderRequestCode,
				true,
				data.linkToFileDrawnCanvas
			)
		)
	}
}
