package com.valrarix.mynotes.presentation.broadcastReceiver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.valrarix.mynotes.R
import com.valrarix.mynotes.domain.models.NoteTemplateData
import com.valrarix.mynotes.presentation.MainActivity
import core.AppServices
import notification.NotificationBuilder
import storage.NoteTemplateStore
import support.ChannelFactory

class NotificationReceiver : BroadcastReceiver() {

	/**
	 * Reused as the builder's channel; creating a channel that already exists with this id does
	 * not create a second one.
	 */
	private val channelId = "NfMN-1"
	private val channelName = "Notification from My Notes"

	// Intent extra
	private val titleExtraKey = "titleNotification"
	private val textExtraKey = "textNotification"
	private val idExtraKey = "idCode"
	private val requestCodeExtraKey = "requestCode"
	/**
	 * Must match MainActivity.scrollStatusKey.
	 */
	private val scrollStatusExtraKey = "scrollStatusNotificationList"

	override fun onReceive(context: Context, intent: Intent) {
		val notificationManager = context.getSystemService(NotificationManager::class.java)

		// Create channel notification
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			ChannelFactory.init()
			val notificationChannel = ChannelFactory.create(channelName, channelId)
			notificationManager.createNotificationChannel(notificationChannel)
		}

		// Notification builder
		val notification = NotificationBuilder(context, channelId).apply {
			this.contentTitle = NotificationBuilder.limitLength(intent.getStringExtra(titleExtraKey))
			this.contentText = NotificationBuilder.limitLength(intent.getStringExtra(textExtraKey))
			this.baseNotification.icon = R.drawable.ic_status_bar_icon
			this.baseNotification.flags = this.baseNotification.flags or Notification.FLAG_AUTO_CANCEL
			this.baseNotification.defaults = Notification.DEFAULT_ALL
			this.baseNotification.flags = this.baseNotification.flags or Notification.FLAG_SHOW_LIGHTS
			// Openings application by clicking on the notification
			val intentApp = Intent(AppServices.appContext(), MainActivity::class.java).apply {
				putExtra(requestCodeExtraKey, intent.getIntExtra(requestCodeExtraKey, 0))
				putExtra(scrollStatusExtraKey, true)
				// NEW_TASK is required to start an activity from a receiver context; CLEAR_TASK
				// makes MainActivity run onCreate again and read the extras.
				flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
			}

			// The reminder's request code keeps each reminder's PendingIntent distinct; extras
			// play no part in PendingIntent matching.
			this.contentIntent =
				PendingIntent.getActivity(context,
					intent.getIntExtra(requestCodeExtraKey, 0),
					intentApp,
					PendingIntent.FLAG_IMMUTABLE)
			// Only affects devices below Android O; from O on, the channel's importance decides.
			this.priority = Notification.PRIORITY_HIGH
		}.build()

		// Show notification
		notificationManager.notify(intent.getIntExtra(idExtraKey, 1), notification)

		// Update data trigger status
		var checkedIndex = -1
		NoteTemplateStore.readAll(AppServices.notesFile())
			.forEachIndexed { index, data ->
				(data.reminderRequestCode == intent.getIntExtra(requestCodeExtraKey, 0)).let {
					if(it && checkedIndex == -1) checkedIndex = index
				}
			}

		val data = NoteTemplateStore.readAll(AppServices.notesFile())[checkedIndex]
		// Stores the same note with its trigger status set to true, so
		// NotificationRecoveryReceiver skips it after a reboot.
		NoteTemplateStore.replaceAt(AppServices.notesFile(), checkedIndex,
			NoteTemplateData(
				data.title,
				data.dateCreation,
				data.textNote,
				data.reminderDate,
				data.imageList,
				data.reminderRequestCode,
				true
			)
		)
	}
}
