/*
 * Runs start-up as a chain of callbacks: the version request, then either the update dialog or the
 * tutorial check, then one navigation. The version reply is saved before anything else, so later
 * screens can read endpoints and the certificate from preferences. When the request fails, only
 * the error is shown and no screen is opened. The update dialog cannot be cancelled and its button
 * leaves for the store link, so an outdated app never reaches sign-in from here.
 */
package id.co.alrevia.sipoint.ui.auth

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.databinding.ActivitySplashScreenBinding
import id.co.alrevia.sipoint.databinding.FragmentTutorialBinding
import id.co.alrevia.sipoint.databinding.FragmentUpdateDialogBinding
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.home.MenuActivity

/**
 * Launcher: loads the server's version settings, shows the tutorial on the first run and the update
 * dialog when the server announces a newer version, then opens sign-in or, for a stored agent, the menu.
 */
class SplashScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashScreenBinding
    private lateinit var sharedPrefManager: SharedPrefManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedPrefManager = SharedPrefManager.getInstance(this)
        // The versionName read from the package is both shown on screen and compared with the
        // server's version.
        val appVersion = packageManager.getPackageInfo(packageName, 0).versionName
        binding.version.text = getString(R.string.splash_version, appVersion)

        // The URL is the server base from resources with "version" appended.
        MySingleton.getInstance(this).version(getString(R.string.server_url) + "version", { response ->
            val version = Gson().fromJson(response.toString(), Version::class.java)
            sharedPrefManager.saveVersion(version)
            binding.progressBar.visibility = View.GONE
            if (isNewer(version.version, appVersion)) showUpdate(version) else showTutorialOrGo()
        }, { error ->
            binding.progressBar.visibility = View.GONE
            LibraryPackageManager.getInstance().onError(error, this)
        })
    }

    private fun showUpdate(version: Version) {
        val update = FragmentUpdateDialogBinding.inflate(layoutInflater)
        update.costumeDialogTitle.text = getString(R.string.update_title, version.version)
        // Not cancelable, so the back key and taps outside can't dismiss it; the update button is
        // the only way out.
        val dialog = AlertDialog.Builder(this).setView(update.root).setCancelable(false).show()
        update.update.setOnClickListener {
            dialog.dismiss()
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(version.linkApp)))
            finish()
        }
    }

    private fun showTutorialOrGo() {
        // After the first run the tutorial is skipped and navigation happens at once.
        if (!sharedPrefManager.isFirstRun) {
            go()
            return
        }
        val tutorial = FragmentTutorialBinding.inflate(layoutInflater)
        AlertDialog.Builder(this).setView(tutorial.root).setCancelable(false)
            .setPositiveButton(R.string.tutorial_start) { _, _ ->
                sharedPrefManager.saveFirstRun(false)
                go()
            }.show()
    }

    private fun go() {
        // A stored sign-in goes straight to the menu, otherwise to sign-in. finish removes the
        // splash from the back stack so back does not return to it.
        val next = if (sharedPrefManager.isLoggedIn) MenuActivity::class.java else LoginActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }

    companion object {
        /** True when the server's dotted version is above the app's. */
        fun isNewer(server: String?, app: String?): Boolean {
            // Splits each version on dots and treats any non-numeric part as 0. A null or empty
            // string becomes the single part 0.
            val s = server.orEmpty().split(".").map { it.toIntOrNull() ?: 0 }
            val a = app.orEmpty().split(".").map { it.toIntOrNull() ?: 0 }
            // Compares part by part, padding the shorter list with zeros, and the first differing
            // part decides. E.g. server "1.10" against app "1.9.5": 1-1=0, then 10-9=1, so true.
            // "2.0" against "2" compares equal throughout and returns false.
            for (i in 0 until maxOf(s.size, a.size)) {
                val d = s.getOrElse(i) { 0 } - a.getOrElse(i) { 0 }
                if (d != 0) return d > 0
            }
            return false
        }
    }
}
