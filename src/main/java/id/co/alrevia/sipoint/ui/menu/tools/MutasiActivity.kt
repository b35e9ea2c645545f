/*
 * Lets the user pick a month from a fixed list of Indonesian month names and type a year, then
 * asks the server for that month's report. The month is kept as a zero-based index, which both the
 * label and the request period use. The raw answer, the month label and the outlet name passed to
 * this activity all go to MutasiFragment, which is shown as a dialog. A loading dialog covers the
 * request and closes on both the answer and an error.
 */
package id.co.alrevia.sipoint.ui.menu.tools

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.android.volley.Response
import id.co.alrevia.sipoint.BaseActivity
import id.co.alrevia.sipoint.databinding.ActivityMutasiBinding
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import java.util.Calendar
import java.util.Locale

/**
 * Balance report ("Mutasi Saldo") of one month: the month and year are picked, "cek" asks the server
 * for the month's deposit monitoring (pantauansetor, udata "MM|yyyy") and MutasiFragment shows the
 * answer, with the month and the outlet name ("nama_loket" extra) for its PDF export.
 */
class MutasiActivity : BaseActivity() {

    private lateinit var binding: ActivityMutasiBinding
    private val bulan = arrayOf(
        "Januari", "Februari", "Maret", "April", "Mei", "Juni",
        "Juli", "Agustus", "September", "Oktober", "November", "Desember"
    )
    /**
     * The index is zero-based, like Calendar.MONTH and the list dialog's index, so it indexes
     * bulan directly; it starts at the current month.
     */
    private var month = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMutasiBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Mutasi Saldo"

        val now = Calendar.getInstance()
        month = now.get(Calendar.MONTH)
        binding.monthMutasi.setText(bulan[month])
        binding.yearMutasi.setText(now.get(Calendar.YEAR).toString())
        binding.monthMutasi.setOnClickListener {
            AlertDialog.Builder(this).setItems(bulan) { _, which ->
                month = which
                binding.monthMutasi.setText(bulan[which])
            }.show()
        }
        binding.cek.setOnClickListener {
            // Only the length is checked in this code, and the year goes to the server as typed.
            if (binding.yearMutasi.text.toString().length != 4) {
                binding.yearMutasi.error = "Tahun wajib 4 angka"
            } else {
                cekMutasi()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun cekMutasi() {
        val pref = SharedPrefManager.getInstance(this)
        val version = pref.loadVersion()
        val library = LibraryPackageManager.getInstance()
        val tahun = binding.yearMutasi.text.toString()
        // The index is shifted to the calendar month and zero-padded: index 8 (September) gives a
        // period starting with "09|", followed by the typed year.
        val periode = String.format(Locale.ROOT, "%02d|%s", month + 1, tahun)
        val label = "${bulan[month]} $tahun"
        library.loadingShow("Mutasi Saldo", "", this)
        // Both the answer listener and the error listener dismiss the loading dialog shown above
        // before doing anything else.
        MySingleton.getInstance(this).apiRequest(version.cert_api,
            version.uri + version.pantauanSetorEndpoint,
            "tele-android-" + pref.loadUniqueDevice() + "-indonesia",
            pref.loadUserPass(),
            periode,
            Response.Listener { response ->
                library.loadingDismiss()
                // MutasiFragment reads the whole answer: a list on "SWT:0000", its empty image otherwise
                val fragment = MutasiFragment()
                val args = Bundle()
                args.putString("mutasi_data", response.toString())
                args.putString("mutasi_time", label)
                args.putString("nama_loket", intent.getStringExtra("nama_loket"))
                fragment.arguments = args
                fragment.show(supportFragmentManager, "mutasi_fragment")
            },
            Response.ErrorListener { error ->
                library.loadingDismiss()
                library.onError(error, this)
            })
    }
}
