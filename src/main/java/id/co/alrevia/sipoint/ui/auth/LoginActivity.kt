/*
 * Signs an agent in with one API request and, on success, saves the credentials and the agent
 * record built from the reply before moving on. The endpoint and certificate come from the version
 * record stored earlier, and the device tag is built from the stored unique device id. A loading
 * dialog covers the request and is dismissed on both outcomes. The push token request is sent
 * without waiting for or handling its result, so the menu opens whether or not it succeeds.
 */
package id.co.alrevia.sipoint.ui.auth

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.User
import id.co.alrevia.sipoint.ui.home.MenuActivity

/**
 * Sign-in: sends username|password to the login endpoint; on SWT:0000 stores the agent, registers a stored
 * push token and opens the menu.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val username = findViewById<EditText>(R.id.login_username)
        val password = findViewById<EditText>(R.id.login_password)
        findViewById<TextView>(R.id.login_registrasi).setOnClickListener {
            startActivity(Intent(this, RegistrasiActivity::class.java))
        }
        findViewById<Button>(R.id.login_button).setOnClickListener {
            // Only the username is trimmed; the password is sent exactly as typed.
            login(username.text.toString().trim(), password.text.toString())
        }
    }

    private fun login(username: String, password: String) {
        val prefs = SharedPrefManager.getInstance(this)
        val version = prefs.loadVersion()
        val library = LibraryPackageManager.getInstance()
        val uuid = "tele-android-" + prefs.loadUniqueDevice() + "-indonesia"
        library.loadingShow(getString(R.string.login_loading), "", this)
        // Sends the credentials as one "username|password" string with an empty extra argument.
        // The two lambdas are the success and error callbacks.
        MySingleton.getInstance(this).apiRequest(version.cert_api, version.uri + version.loginEndpoint, uuid,
            "$username|$password", "", { response ->
                library.loadingDismiss()
                val user = Gson().fromJson(response.toString(), LoginResponse::class.java)
                if (user.response == "SWT:0000") {
                    // Stores the username and password as entered along with the agent. Because
                    // every LoginResponse field is nullable, a reply missing keys gives a User
                    // holding nulls.
                    prefs.saveLogin(username, password, user.user())
                    // The token request goes out only when a token is stored; with none, sign-in
                    // continues straight to the menu.
                    prefs.loadTokenFCM()?.let { token ->
                        MySingleton.getInstance(this).apiRequest(version.cert_api, version.uri + version.tokenfcmEndpoint,
                            uuid, "$username|$password", token, {}, {})
                    }
                    startActivity(Intent(this, MenuActivity::class.java))
                    finish()
                } else {
                    // Any other code is shown as an error with the "KILLME:" marker removed; a
                    // null code shows an empty message.
                    library.errorShow(user.response.orEmpty().replace("KILLME:", ""), this)
                }
            }, { error ->
                library.loadingDismiss()
                library.onError(error, this)
            })
    }

    /**
     * Gson fills these by field name from the reply JSON, and keys absent from the reply stay
     * null.
     */
    private class LoginResponse(val response: String?, val username: String?, val idpp: String?,
                                val idsetor: String?, val saldo: Int?) {
        fun user() = User(username, idpp, idsetor, saldo)
    }
}
