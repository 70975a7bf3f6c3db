package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import com.valrarix.mynotes.domain.Configurator
import com.valrarix.mynotes.presentation.broadcastReceiver.NotificationReceiver

/**
 * Sets a reminder's alarm: at its time NotificationReceiver gets the title, the text, the
 * notification id and the request code. Without the exact-alarm permission the alarm is inexact.
 */
class ReminderScheduler {
    private val context = Configurator.appContext
    private val alarmManager = context.getSystemService(AlarmManager::class.java)!!

    fun schedule(timeMillis: Long, idCode: Int, requestCode: Int, title: String, text: String) {
        val operation = pendingIntent(idCode, requestCode, title, text)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMillis, operation)
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMillis, operation)
        }
    }

    fun cancel(requestCode: Int) {
        alarmManager.cancel(pendingIntent(requestCode, requestCode, "", ""))
    }

    // The request code and the receiver tell the alarms apart; the extras play no part in matching.
    private fun pendingIntent(idCode: Int, requestCode: Int, title: String, text: String): PendingIntent {
        val intent = Intent(context, NotificationReceiver::class.java)
            .putExtra("titleNotification", title)
            .putExtra("textNotification", text)
            .putExtra("idCode", idCode)
            .putExtra("requestCode", requestCode)
        return PendingIntent.getBroadcast(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
