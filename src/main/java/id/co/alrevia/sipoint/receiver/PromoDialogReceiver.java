/*
 * Schedules six daily repeating wake-up alarms, one per hour value, each aimed back at this
 * receiver. When an alarm fires, onReceive only writes the promo state to shared preferences, and
 * another screen acts on it. The scheduling methods read the context passed to the second
 * constructor, so they need an instance built with that constructor. The system delivers each
 * broadcast to an instance made with the no-argument one.
 */
package id.co.alrevia.sipoint.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import id.co.alrevia.sipoint.library.SharedPrefManager;

import java.util.Calendar;

/**
 * Daily promo alarms at 6, 9, 12, 15, 18 and 21 o'clock. When one goes off the promo state becomes
 * "show", so the main menu shows the promo dialog the next time it loads.
 */
public class PromoDialogReceiver extends BroadcastReceiver {
    private Context context;

    public PromoDialogReceiver() {
    }

    public PromoDialogReceiver(Context context) {
        this.context = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPrefManager.getInstance(context).saveStatePromo("show");
    }

    public void setAlarmManager6() {
        setAlarm(6);
    }

    public void setAlarmManager9() {
        setAlarm(9);
    }

    public void setAlarmManager12() {
        setAlarm(12);
    }

    public void setAlarmManager15() {
        setAlarm(15);
    }

    public void setAlarmManager18() {
        setAlarm(18);
    }

    public void setAlarmManager21() {
        setAlarm(21);
    }

    /**
     * Builds today's time at the given hour with minutes, seconds and milliseconds zeroed. E.g. a
     * call at 10:30 with 9 gives 09:00 today, which has passed, so the first trigger moves to
     * 09:00 tomorrow.
     */
    private void setAlarm(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time already past today goes off first tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis())
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        Intent intent = new Intent(context, PromoDialogReceiver.class);
        // The hour is the request code, so the six alarms get six distinct PendingIntents. Calling
        // again with the same hour replaces that alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, hour, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device. The alarm then repeats once a day
        // from the first trigger.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
