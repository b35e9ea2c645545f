/*
 * Top-level helper that writes debug-level log lines under one fixed tag.
 */
package id.co.alrevia.sipoint.utils

import android.util.Log

fun logDebug(logString: String){
    Log.d("SIPOINT_DEBUG", logString)
}
