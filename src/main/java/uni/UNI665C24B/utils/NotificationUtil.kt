/*
 * Reports whether the app may post notifications and opens the system screen where they can be
 * turned on for this app's package.
 */
package uni.UNI665C24B.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings

object NotificationUtil {
    fun isNotificationEnabled(context: Context) =
        context.getSystemService(NotificationManager::class.java).areNotificationsEnabled()

    fun setNotification(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
