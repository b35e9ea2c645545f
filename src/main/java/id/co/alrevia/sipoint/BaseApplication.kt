/*
 * Keeps one process-wide inactivity timer and one logout listener in static state. Activities
 * restart the timer through resetSession and register themselves as the listener; when the timer
 * fires, only the last registered listener is notified.
 */
package id.co.alrevia.sipoint

import android.app.Application
import dagger.hilt.android.HiltAndroidApp
import id.co.alrevia.sipoint.utils.LogoutListener
import id.co.alrevia.sipoint.utils.logDebug
import java.util.Timer
import java.util.TimerTask

@HiltAndroidApp
class BaseApplication : Application() {

    companion object {
        private var logoutListener: LogoutListener? = null
        private var timer: Timer? = null

        // Restarts the inactivity timer; after 15 minutes the registered listener is logged out
        private fun userSessionStart() {
            // Cancelling drops the pending logout so only the newest timer can fire.
            timer?.cancel()
            timer = Timer()
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    logoutListener?.onSessionLogout()
                    logDebug("Session Destroyed")
                }
            }, 1000 * 60 * 15)
        }

        fun resetSession() {
            userSessionStart()
        }
        fun registerSessionListener(listener: LogoutListener) {
            logoutListener = listener
        }
    }
}
