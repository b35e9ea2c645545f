/*
 * Posts a notification that opens CetakUlangActivity and passes the given body to it as the
 * "idpel" extra. sendNotification builds the text from string resources and wraps the intent in a
 * PendingIntent. On Android O and later it uses a builder bound to a registered channel; before O
 * it uses a builder that sets its own sound. The lateinit channel and builder fields are assigned
 * during each call before use, so they only ever hold the latest call's objects.
 */
package id.co.alrevia.sipoint.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi

import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.ui.menu.tools.CetakUlangActivity

class NotificationManager(context: Context) {
    val context: Context = context
    @RequiresApi(Build.VERSION_CODES.O) private lateinit var notificationChannel: NotificationChannel
    private lateinit var builder: Notification.Builder


    fun sendNotification(title:String, body:String){
        val contentTitle = context.resources.getString(R.string.title_notification)
        val message = "${context.resources.getString(R.string.body_notification)} $body ${context.resources.getString(R.string.body_notification2)}"

        val intent = Intent(context, CetakUlangActivity::class.java)
        // The same body string that is shown inside the message is handed to the opened activity
        // under the key "idpel".
        intent.putExtra("idpel",body)
        // Request code 1001 is fixed, so every call matches the same PendingIntent.
        // FLAG_UPDATE_CURRENT then replaces its extras with the newest idpel, and FLAG_IMMUTABLE
        // is required when targeting Android 12 or later.
        val pendingIntent = PendingIntent.getActivity(
            context,
            1001,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // Before Android O the notification plays this sound; from O on its channel gives the sound.
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = "channel_01"
            val description = "Sipoint-TransaksiBerhasil"
            val importance = android.app.NotificationManager.IMPORTANCE_HIGH
            // Creating a channel whose id already exists is accepted, but after the first creation
            // the system keeps the user-facing importance, lights and vibration settings.
            notificationChannel = NotificationChannel(id, description, importance)

            // Configure the notification channel.
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.WHITE
            notificationChannel.enableVibration(true)
            notificationManager.createNotificationChannel(notificationChannel)
            builder = Notification.Builder(context, id)
                .setSmallIcon(R.drawable.sipoint)
                .setSmallIcon(R.drawable.sipoint)
                .setContentTitle(contentTitle)
                .setContentText(message)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.sipoint))
                .setContentIntent(pendingIntent)
        } else {
            builder = Notification.Builder(context)
                .setSmallIcon(R.drawable.sipoint)
                .setSmallIcon(R.drawable.sipoint)
                .setContentTitle(contentTitle)
                .setContentText(message)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.sipoint))
                .setContentIntent(pendingIntent)
                .setSound(sound)

        }
        // Because the id is always 1001, a new notification replaces the one still showing instead
        // of stacking beside it.
        notificationManager.notify(1001, builder.build())
    }
}
