/*
 * Callback contract with a single no-argument method signalling a session logout.
 */
package id.co.alrevia.sipoint.utils

interface LogoutListener {
    fun onSessionLogout()
}
