/*
 * Callback contract that reports a completion together with an integer position.
 */
package id.co.alrevia.sipoint.utils

interface FragmentCompleteListener {
    fun onCompleteListener(position: Int)
}
