/*
 * Loads transaction records for a date range from a server endpoint and shows them in a
 * RecyclerView. Each time the screen starts, both date fields are reset to today and a request is
 * sent for that range. Picking a date in either field sends a new request using the current text
 * of both fields. A reply with the success code is handed to settingRecyclerMutasi, which collects
 * the distinct transaction dates for the adapter; any other code is shown through
 * LibraryPackageManager. The progress bar is shown when a request starts and hidden in both the
 * success and error callbacks.
 */
package id.co.alrevia.sipoint.ui.menu.tools

import android.app.DatePickerDialog
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import id.co.alrevia.sipoint.adapter.MutasiTransaksiAdapter
import id.co.alrevia.sipoint.databinding.ActivityMutasiTransaksiBinding
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPreferencesManager
import id.co.alrevia.sipoint.model.Mutasi
import id.co.alrevia.sipoint.model.Mutasi.Datum
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.utils.Utils.calendarShow
import id.co.alrevia.sipoint.utils.Utils.convertDateFormat
import id.co.alrevia.sipoint.utils.Utils.hide
import id.co.alrevia.sipoint.utils.Utils.reverseDate
import id.co.alrevia.sipoint.utils.Utils.show
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

@AndroidEntryPoint
class MutasiTransaksiActivity : Hilt_MutasiTransaksiActivity() {

    private lateinit var activityMutasiTransaksiBinding: ActivityMutasiTransaksiBinding
    /**
     * Filled by Hilt during super.onCreate, so it is ready when dependency() reads it; it is
     * declared override because the base class declares it.
     */
    @Inject override lateinit var sharedPreferencesManager: SharedPreferencesManager
    private lateinit var gson: Gson
    /**
     * Assigned only on the non-success path of hitHistoryTransaction, where the raw "response"
     * field is read.
     */
    private lateinit var value: JsonObject
    /**
     * Loaded once in dependency(); its uri is the base of every request URL, while cert_api and
     * the endpoint are read again on each request.
     */
    private lateinit var version: Version
    private lateinit var mySingleton: MySingleton
    private lateinit var libraryPackageManager: LibraryPackageManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityMutasiTransaksiBinding = ActivityMutasiTransaksiBinding.inflate(layoutInflater)
        setContentView(activityMutasiTransaksiBinding.root)
        // Must run before onStart, because hitHistoryTransaction uses version, mySingleton, gson
        // and libraryPackageManager.
        dependency()
    }

    private fun dependency() {
        version = sharedPreferencesManager.loadVersion()
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(
            this
        )
        gson = Gson()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen resets both dates to today and reloads,
        // discarding a range the user picked; listener() also sets the click handlers again.
        defaultTime()
        listener()
    }

    /**
     * The request reads the dates back from the views, so it uses exactly the text that is
     * displayed.
     */
    private fun defaultTime() {
        activityMutasiTransaksiBinding.date1Mutasi.setText(
            convertDateFormat(
                Calendar.getInstance(
                    TimeZone.getDefault()
                )
            )
        )
        activityMutasiTransaksiBinding.date2Mutasi.setText(
            convertDateFormat(
                Calendar.getInstance(
                    TimeZone.getDefault()
                )
            )
        )
        val date1 = activityMutasiTransaksiBinding.date1Mutasi.text.toString()
        val date2 = activityMutasiTransaksiBinding.date2Mutasi.text.toString()
        hitHistoryTransaction(date1, date2)
    }

    private fun listener() {
        activityMutasiTransaksiBinding.back.setOnClickListener {
            finish()
        }
        // The picked date replaces only this field before both fields are sent; nothing checks
        // that the start comes before the end.
        activityMutasiTransaksiBinding.date1Mutasi.setOnClickListener {
            calendarShow(
                activityMutasiTransaksiBinding.date1Mutasi, this,
                DatePickerDialog.OnDateSetListener { _, mYear, mMonth, mDay ->
                    val newDate = Calendar.getInstance(TimeZone.getDefault())
                    newDate.set(Calendar.YEAR, mYear)
                    // DatePickerDialog gives a zero-based month, which is what Calendar.MONTH
                    // expects, so month index 2 is formatted as "03".
                    newDate.set(Calendar.MONTH, mMonth)
                    newDate[Calendar.DAY_OF_MONTH] = mDay
                    // Locale.ROOT keeps the digits in ASCII whatever the device locale is.
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    activityMutasiTransaksiBinding.date1Mutasi.setText(sdf.format(newDate.time))
                    val date1 = activityMutasiTransaksiBinding.date1Mutasi.text.toString()
                    val date2 = activityMutasiTransaksiBinding.date2Mutasi.text.toString()
                    hitHistoryTransaction(date1, date2)
                }, Calendar.getInstance(TimeZone.getDefault())
            )
        }
        // Same as the date1 handler, but for the end of the range.
        activityMutasiTransaksiBinding.date2Mutasi.setOnClickListener {
            calendarShow(
                activityMutasiTransaksiBinding.date2Mutasi, this,
                DatePickerDialog.OnDateSetListener { _, mYear, mMonth, mDay ->
                    val newDate = Calendar.getInstance(TimeZone.getDefault())
                    newDate.set(Calendar.YEAR, mYear)
                    newDate.set(Calendar.MONTH, mMonth)
                    newDate[Calendar.DAY_OF_MONTH] = mDay
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                    activityMutasiTransaksiBinding.date2Mutasi.setText(sdf.format(newDate.time))
                    val date1 = activityMutasiTransaksiBinding.date1Mutasi.text.toString()
                    val date2 = activityMutasiTransaksiBinding.date2Mutasi.text.toString()
                    hitHistoryTransaction(date1, date2)
                }, Calendar.getInstance(TimeZone.getDefault())
            )
        }
    }

    private fun hitHistoryTransaction(date1: String, date2: String) {
        show(activityMutasiTransaksiBinding.progressbar)
        val device = "tele-android-" + sharedPreferencesManager.loadUniqueDevice() + "-indonesia"
        val username = sharedPreferencesManager.loadUserPass()
        // The range is sent as one string with start and end joined by a pipe, in the form
        // "start|end".
        val interval = "$date1|$date2"
        val verificationToken = sharedPreferencesManager.loadVersion().cert_api
        mySingleton.apiRequest(verificationToken,
            version.uri + sharedPreferencesManager.loadVersion().debitKreditEndpoint,
            device,
            username,
            interval,
            Response.Listener { response: JSONObject ->
                hide(activityMutasiTransaksiBinding.progressbar)
                val mutasi = gson.fromJson(response.toString(), Mutasi::class.java)
                // Only the exact code "SWT:0000" is treated as success; every other value goes to
                // the error branch.
                if (mutasi.response == "SWT:0000") {
                    // A success reply with no data shows the empty image instead of a list, and
                    // the rows of an earlier range are taken away.
                    if (mutasi.data != null) {
                        hide(activityMutasiTransaksiBinding.imgNull)
                        settingRecyclerMutasi(mutasi)
                    } else {
                        activityMutasiTransaksiBinding.rvMutasiTransaksi.adapter = null
                        show(activityMutasiTransaksiBinding.imgNull)
                    }
                } else {
                    // The reply is parsed again as a generic JsonObject. toString() on the element
                    // keeps the JSON quotes, so "\"KILLME:abc\"" is shown as abc.
                    value = gson.fromJson(response.toString(), JsonObject::class.java)
                    // Strip the JSON quotes and the "KILLME:" prefix before showing the message
                    libraryPackageManager.errorShow(
                        value["response"].toString().replace("\"", "").replace("KILLME:", ""),
                        this@MutasiTransaksiActivity
                    )
                }
            },
            Response.ErrorListener { e: VolleyError? ->
                hide(activityMutasiTransaksiBinding.progressbar)
                // Network or HTTP failures are passed to LibraryPackageManager.onError, and any
                // list already on screen stays as it was.
                libraryPackageManager.onError(
                    e,
                    this@MutasiTransaksiActivity
                )
            })
    }

    private fun settingRecyclerMutasi(mutasi: Mutasi) {
        // Converts data to JSON and back to get a typed ArrayList<Datum>, whatever type
        // Mutasi.data is declared as.
        val itemMutasi = gson.fromJson(
            gson.toJson(mutasi.data),
            object : TypeToken<ArrayList<Datum?>?>() {}.type
        ) as ArrayList<Datum>
        // Distinct transaction dates, in order of first appearance
        val date: ArrayList<String> = ArrayList()
        // For example, rows dated A, B, A, C give [A, B, C]; because of the contains check, the
        // cost grows with the square of the row count.
        for (waktu in itemMutasi) {
            if (!date.contains(waktu.waktu_transaksi)) {
                date.add(waktu.waktu_transaksi)
            }
        }
        // The adapter receives every row plus the date list returned by reverseDate.
        val sortDate = reverseDate(date)
        // A new adapter and layout manager are created for each success reply, replacing the
        // previous list.
        val mutasiTransaksiAdapter = MutasiTransaksiAdapter(itemMutasi, sortDate, this)
        activityMutasiTransaksiBinding.rvMutasiTransaksi.hasFixedSize()
        activityMutasiTransaksiBinding.rvMutasiTransaksi.layoutManager =
            LinearLayoutManager(this)
        activityMutasiTransaksiBinding.rvMutasiTransaksi.adapter = mutasiTransaksiAdapter
    }
}
