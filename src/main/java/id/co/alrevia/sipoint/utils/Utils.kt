/*
 * Small UI and date helpers: view visibility toggles, a date picker opened on a given calendar's
 * day, fixed-pattern date formatting, and list reversal.
 */
package id.co.alrevia.sipoint.utils

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

object Utils {

    fun View.show() {
        visibility = View.VISIBLE
    }

    fun View.hide() {
        visibility = View.GONE
    }

    /**
     * These plain functions would compile to the same JVM signature as the member extensions
     * above, so JvmName gives them distinct names.
     */
    @JvmName("showView") fun show(view: View) = view.show()
    @JvmName("hideView") fun hide(view: View) = view.hide()

    fun calendarShow(
        tanggal: EditText,
        context: Context,
        listener: DatePickerDialog.OnDateSetListener,
        calendar: Calendar
    ) {
        // Calendar months are zero-based, as DatePickerDialog expects, so the values pass through
        // unchanged.
        DatePickerDialog(
            context, listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    fun convertDateFormat(calendar: Calendar): String {
        val myFormat = "yyyy-MM-dd"
        // Locale.ENGLISH keeps the output in ASCII digits whatever the device locale is.
        val sdf = SimpleDateFormat(myFormat, Locale.ENGLISH)
        val dateString = sdf.format(calendar.time)
        return dateString
    }

    fun convertDateFormatWithMinute(calendar: Calendar): String {
        val myFormat = "yyyy-MM-dd HH:mm:ss"
        val sdf = SimpleDateFormat(myFormat, Locale.ENGLISH)
        val dateString = sdf.format(calendar.time)
        return dateString
    }

    /**
     * Builds a new list from last to first and leaves the input unchanged, so [a, b, c] gives [c,
     * b, a].
     */
    fun reverseDate(listDate: ArrayList<String>): ArrayList<String>{
        val listNew = ArrayList<String>()
        var i = listDate.size - 1
        while (i >= 0) {
            listNew.add(listDate[i])
            i--
        }
        return listNew
    }


}
