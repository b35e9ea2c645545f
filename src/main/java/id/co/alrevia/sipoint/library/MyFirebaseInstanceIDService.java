/*
 * Handles Firebase Cloud Messaging callbacks. Each new registration token is saved to shared
 * preferences and, when a user is logged in, posted to the endpoint built from the stored Version.
 * Each incoming data message becomes a notification that opens MenuActivity, filled from the
 * payload's title, description and id keys. onCreate must run first, because both callbacks use
 * the preferences manager it fetches.
 */
package id.co.alrevia.sipoint.library;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import id.co.alrevia.sipoint.R;
import id.co.alrevia.sipoint.model.Version;
import id.co.alrevia.sipoint.ui.home.MenuActivity;

import java.util.Objects;

public class MyFirebaseInstanceIDService extends FirebaseMessagingService {

    /**
     * The same id is used when creating the channel and on the builder, so the notification lands
     * in that channel.
     */
    private static final String CHANNEL_PROMOTION = "PROMOTION";

    SharedPrefManager preferencesManager;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private Intent intent;

    public MyFirebaseInstanceIDService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Fetched here rather than in the constructor, because a service's Context is not usable
        // until the service has been created.
        preferencesManager = SharedPrefManager.getInstance(this);
    }

    @Override
    public void onNewToken(@NonNull String token) {
        preferencesManager.saveTokenFCM(token);
        // registered for the signed-in agent; sign-in registers a token stored before it
        if (preferencesManager.isLoggedIn()) {
            Version version = preferencesManager.loadVersion();
            // The device id is wrapped as tele-android-<id>-indonesia for the imei argument.
            // loadUserPass() fills the phone slot and the new token fills the password slot, and
            // apiRequest hashes and encodes them. Responses and errors are only logged.
            MySingleton.getInstance(this).apiRequest(version.getCert_api(), version.getUri() + version.getTokenfcmEndpoint(),
                    "tele-android-" + preferencesManager.loadUniqueDevice() + "-indonesia", preferencesManager.loadUserPass(), token,
                    response -> Log.d(LibraryPackageManager.getInstance().TAG_SUCCESS, response.toString()),
                    error -> Log.d("TAG SIPOINT ERROR", String.valueOf(error.getMessage())));
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Log.d(LibraryPackageManager.getInstance().TAG_SUCCESS, remoteMessage.getData().toString());
        // The intent and builder fields are overwritten for every message.
        intent = new Intent(this, MenuActivity.class);
        // Forwards the message's id and a fixed notif extra to MenuActivity. A missing key yields
        // a null extra.
        intent.putExtra("id", remoteMessage.getData().get("id"));
        intent.putExtra("notif", "login");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The notification replaces the previous one, so its pending intent takes this message's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sipoint);
        // This builder has no channel; on Android O and later the channel id is set below.
        builder = new NotificationCompat.Builder(this);
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentTitle(remoteMessage.getData().get("title"))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setColor(getResources().getColor(R.color.colorPrimaryDark))
                .setSmallIcon(R.drawable.sipoint,2)
                .setLargeIcon(bitmap)
                .setContentText(remoteMessage.getData().get("description"))
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(remoteMessage.getData().get("description")))
                .setAutoCancel(true);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating a channel that already exists
        // only updates its name and description, so calling this on every message keeps one
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_PROMOTION, "Promotion", NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.enableLights(true);
            notificationChannel.enableVibration(true);
            notificationChannel.setDescription("promotion and discount");
            builder.setChannelId(CHANNEL_PROMOTION);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // Notification id 0 together with request code 0 on the pending intent is what makes each
        // message replace the previous one.
        Objects.requireNonNull(notificationManager).notify(0, builder.build());
    }
}
