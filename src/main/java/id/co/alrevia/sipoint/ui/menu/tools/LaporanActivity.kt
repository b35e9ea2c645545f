/*
 * Loads one day's report for the date in the field. Two independent requests go out with that date
 * as udata: one fills the transaction list and its empty notice, and the other fills the per-user
 * recap text. Picking a new date in the calendar rewrites the field and reloads both. Each request
 * takes its base address, certificate and credentials from the saved Version and preferences. Only
 * an answer whose response is SWT:0000 reaches the view code; other answers and network errors go
 * to the shared error display.
 */
package id.co.alrevia.sipoint.ui.menu.tools

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.rengwuxian.materialedittext.MaterialEditText
import id.co.alrevia.sipoint.BaseActivity
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.ui.payment.PaymentActivity
import id.co.alrevia.sipoint.utils.Utils.calendarShow
import id.co.alrevia.sipoint.utils.Utils.convertDateFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

/**
 * Daily report ("Laporan") for a picked date (udata "yyyy-MM-dd"): the recap per user of the outlet
 * (rekap_peruser: user, lembar, rupiah) and that day's transactions (report_detil: waktu, produk,
 * idpel, total, struk). A transaction row opens its receipt in PaymentActivity ("laporan").
 */
class LaporanActivity : BaseActivity() {

    private lateinit var tanggal: MaterialEditText
    private lateinit var rekap: TextView
    private lateinit var kosong: TextView
    private lateinit var list: ListView
    private val gson = Gson()
    /**
     * Indonesian grouping uses dots, so 263000 appears as "263.000" after the "Rp " prefix.
     */
    private val rupiah = NumberFormat.getNumberInstance(Locale("in", "ID"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_laporan)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Laporan"
        tanggal = findViewById(R.id.tanggal_laporan)
        rekap = findViewById(R.id.rekap_laporan)
        kosong = findViewById(R.id.kosong_laporan)
        list = findViewById(R.id.list_laporan)

        // The field starts at today, so the first load in onCreate asks for the current day.
        tanggal.setText(convertDateFormat(Calendar.getInstance()))
        tanggal.setOnClickListener {
            calendarShow(tanggal, this, DatePickerDialog.OnDateSetListener { _, year, month, day ->
                val picked = Calendar.getInstance()
                // The picker's month is zero-based like Calendar's, so it is set as given with no
                // adjustment.
                picked.set(year, month, day)
                tanggal.setText(convertDateFormat(picked))
                loadLaporan()
            }, Calendar.getInstance())
        }
        loadLaporan()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun loadLaporan() {
        val date = tanggal.text.toString()
        val version = SharedPrefManager.getInstance(this).loadVersion()
        // The two requests are not ordered; each callback writes only its own views, so either
        // answer may arrive first.
        request(version.reportDetilEndpoint, date) { data ->
            val rows = data.map { it.asJsonObject }
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, rows.map {
                "${it["waktu"].asString}  ${it["produk"].asString}\n${it["idpel"].asString}   Rp ${rupiah.format(it["total"].asLong)}"
            })
            // The listener reads from the rows of this response, so a row index always matches the
            // labels just set in the adapter.
            list.setOnItemClickListener { _, _, position, _ ->
                val intent = Intent(this, PaymentActivity::class.java)
                intent.putExtra("cek", "laporan")
                intent.putExtra("infoStruk", rows[position]["struk"].asString)
                startActivity(intent)
            }
            kosong.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
        }
        request(version.rekapPerUserEndpoint, date) { data ->
            rekap.text = data.joinToString("\n") {
                val user = it.asJsonObject
                "${user["user"].asString}: ${user["lembar"].asInt} transaksi, Rp ${rupiah.format(user["rupiah"].asLong)}"
            }
        }
    }

    /**
     * Both report calls share this method; only the endpoint path and udata differ, and the device
     * tag is built from the saved unique device id.
     */
    private fun request(endpoint: String, udata: String, onData: (JsonArray) -> Unit) {
        val pref = SharedPrefManager.getInstance(this)
        val version = pref.loadVersion()
        val library = LibraryPackageManager.getInstance()
        MySingleton.getInstance(this).apiRequest(version.cert_api,
            version.uri + endpoint,
            "tele-android-" + pref.loadUniqueDevice() + "-indonesia",
            pref.loadUserPass(),
            udata,
            Response.Listener { response ->
                val value = gson.fromJson(response.toString(), JsonObject::class.java)
                if (value["response"].asString == "SWT:0000") {
                    onData(value.getAsJsonArray("data"))
                } else {
                    // toString of a JSON string keeps its quotes, so they are stripped, along with
                    // a "KILLME:" prefix, before the code is shown.
                    library.errorShow(
                        value["response"].toString().replace("\"", "").replace("KILLME:", ""), this
                    )
                }
            },
            Response.ErrorListener { error -> library.onError(error, this) })
    }
}
