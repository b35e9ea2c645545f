/*
 * Ties every screen to the app's inactivity logout: creation and each user touch restart the
 * timer, and resuming makes this screen the logout target.
 */
package id.co.alrevia.sipoint

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import id.co.alrevia.sipoint.library.SharedPreferencesManager
import id.co.alrevia.sipoint.utils.LogoutListener
import javax.inject.Inject

@AndroidEntryPoint
open class BaseActivity : Hilt_BaseActivity(),LogoutListener {

    @Inject open lateinit var sharedPreferencesManager: SharedPreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.resetSession()
    }

    override fun onResume() {
        super.onResume()
        BaseApplication.registerSessionListener(this)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        BaseApplication.resetSession()
    }

    override fun onSessionLogout() {
        // Called from the java.util.Timer background thread, not the main thread, so anything done
        // here runs off the UI thread.
        sharedPreferencesManager.logout()
    }
}
