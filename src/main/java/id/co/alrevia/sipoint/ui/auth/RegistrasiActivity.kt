/*
 * Shows the registration screen and lets a checkbox switch the password field between plain and
 * masked text.
 */
package id.co.alrevia.sipoint.ui.auth

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import id.co.alrevia.sipoint.BaseActivity
import id.co.alrevia.sipoint.R
import kotlinx.android.synthetic.main.activity_registrasi.*

class RegistrasiActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registrasi)


        // When checked, HideReturnsTransformationMethod makes the typed characters visible; when
        // unchecked, PasswordTransformationMethod masks them again. Whether the field starts
        // masked is decided by the layout, not here.
        registrasi_show_password.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                registrasi_input_password.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                registrasi_input_password.transformationMethod = PasswordTransformationMethod.getInstance()
            }

        }

    }
}
