/*
 * Shows a statement of transactions, passed in as a JSON argument, in a full-screen dialog, and
 * can export it to a one-page PDF. After the activity is created, initObject must run first
 * because getDataFromMutasiActivity parses with its Gson. That method fills the list view and the
 * list field, or shows an empty-state image when the response code does not match. The PDF
 * button's listener reads the same list field, so an export holds the rows that were shown.
 * exportToPdf draws a table at fixed coordinates on a Canvas and writes it under external storage.
 */
package id.co.alrevia.sipoint.ui.menu.tools

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.adapter.RecyclerViewAdapter
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.Mutasi
import id.co.alrevia.sipoint.model.Version
import kotlinx.android.synthetic.main.mutasi_fragment.view.*
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class MutasiFragment : DialogFragment() {
    private lateinit var adapter: RecyclerViewAdapter
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var mySingleton: MySingleton
    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var gson: Gson
    private lateinit var version: Version
    private lateinit var mutasi: Mutasi
    // Stays empty when the answer is not a success, so an export then has no rows.
    private var list: List<Mutasi.Datum> = emptyList()

    /**
     * Page width in PDF points; the table columns are laid out for it, with the right border at
     * 1196.
     */
    var pageWidth = 1200

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.mutasi_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObject()
        getDataFromMutasiActivity()
        listener()
    }

    private fun listener() {
        // Export runs only when write permission is already granted. Otherwise this tap only asks
        // for it, with request code 0, and the user must tap again.
        view?.pdf!!.setOnClickListener {
            if (activity != null
                && ActivityCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                exportToPdf(list)
            } else {
                if (activity != null) {
                    ActivityCompat.requestPermissions(activity!!, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
                }
            }
        }
    }

    private fun exportToPdf(listMutasi: List<Mutasi.Datum>) {
        val pdfDocument = PdfDocument()
        val paint = Paint()
        val header = Paint()
        val header2 = Paint()
        // Only one page is created, and all rows are drawn onto it.
        val myPageInfo = PdfDocument.PageInfo.Builder(pageWidth, 3000, 1).create()
        val myPage = pdfDocument.startPage(myPageInfo)
        val canvas = myPage.canvas

        val bundle = arguments
        // Month and name come from the arguments 'mutasi_time' and 'nama_loket'; when an argument
        // is missing the text reads null.
        canvas.drawText("Bulan : ${bundle?.getString("mutasi_time")}", 10f, 20f, header)
        canvas.drawText("Nama  : ${bundle?.getString("nama_loket")}", 10f, 40f, header)

        // posisi tracks the text and line the row rule. Text is drawn 20 above posisi, so the
        // first row's text sits at 130 with its rule at 145 under it, and each row moves both down
        // by 30.
        var posisi = 150f
        var line = 145f
        paint.textAlign = Paint.Align.LEFT
        paint.style = Paint.Style.FILL

        header2.textAlign = Paint.Align.LEFT
        header2.style = Paint.Style.FILL
        header2.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        // There are two heading rows: group titles at y 70 span several columns, and column titles
        // sit at y 100. Tanggal and Selisih sit at 85 because they span both rows.
        canvas.drawText("Penyetoran", 350f, 70f, header2)
        canvas.drawText("Transaksi", 870f, 70f, header2)
        canvas.drawText("Tanggal", 15f, 85F, header2)
        canvas.drawText("Remark", 80f, 100f, header2)
        canvas.drawText("DateTime", 400f, 100f, header2)
        canvas.drawText("Setor", 550f, 100f, header2)
        canvas.drawText("Total Setor", 650f, 100f, header2)

        canvas.drawText("Lembar", 740f, 100f, header2)
        canvas.drawText("Rupiah", 820f, 100f, header2)
        canvas.drawText("Total Lembar", 900f, 100f, header2)
        canvas.drawText("Total Rupiah", 1000f, 100f, header2)
        canvas.drawText("Selisih", 1120f, 85f, header2)

        for (i in listMutasi.indices) {
            paint.textAlign = Paint.Align.LEFT
            canvas.drawLine(7f, line, 1196f, line, paint)

            canvas.drawText(listMutasi[i].tgl, 10f, posisi - 20, paint)
            // Remarks longer than 38 characters are cut to their first 39; for example, a
            // 50-character remark is drawn as characters 0 to 38.
            if (listMutasi[i].remark.length > 38) {
                canvas.drawText(listMutasi[i].remark.substring(0, 39), 80f, posisi - 20, paint)
            } else {
                canvas.drawText(
                    listMutasi[i].remark.replace("|", "\n"),
                    80f,
                    posisi - 20,
                    paint
                )
            }
            // Turns the sign into a prefix and commas into dots: '-1,500' becomes '- Rp 1.500',
            // and '2,000' becomes 'Rp 2.000'.
            val selisih: String = if (listMutasi[i].selisih.contains("-")) {
                "- Rp ${listMutasi[i].selisih.replace(",", ".").replace("-", "")}"
            } else {
                "Rp ${listMutasi[i].selisih.replace(",", ".")}"
            }
            canvas.drawText(selisih, 1100f, posisi - 20, paint)
            canvas.drawText(listMutasi[i].lembar, 740f, posisi - 20, paint)
            canvas.drawText(listMutasi[i].rupiah, 820f, posisi - 20, paint)
            canvas.drawText(listMutasi[i].gettLembar(), 900f, posisi - 20, paint)
            canvas.drawText(listMutasi[i].gettRupiah(), 1000f, posisi - 20, paint)
            canvas.drawText(listMutasi[i].dtime.replace(" ", "\n"), 400f, posisi - 20, paint)
            canvas.drawText(listMutasi[i].setor, 550f, posisi - 20, paint)
            canvas.drawText(listMutasi[i].gettSetor(), 650f, posisi - 20, paint)
            posisi += 30f
            line += 30f
        }
        // table grid: header cells, then the column borders down to the last row
        canvas.drawLine(7f, 55f, 1196f, 55f, paint)
        // Splits the group-title band from the column-title band, between the Tanggal and Selisih
        // columns.
        canvas.drawLine(76f, 85f, 1096f, 85f, paint)
        canvas.drawLine(7f, 115f, 1196f, 115f, paint)
        // Vertical borders inside the header; the inner ones start at 85 so the group titles above
        // them span several columns.
        canvas.drawLine(7f, 55f, 7f, 115f, paint)
        canvas.drawLine(76f, 55f, 76f, 115f, paint)
        canvas.drawLine(396f, 85f, 396f, 115f, paint)
        canvas.drawLine(546f, 85f, 546f, 115f, paint)
        canvas.drawLine(646f, 85f, 646f, 115f, paint)
        canvas.drawLine(736f, 55f, 736f, 115f, paint)
        canvas.drawLine(816f, 85f, 816f, 115f, paint)
        canvas.drawLine(896f, 85f, 896f, 115f, paint)
        canvas.drawLine(996f, 85f, 996f, 115f, paint)

        // Body borders end at line - 30, which is the last row's rule. With two rows they reach
        // 175, and with an empty list the outer ones stop at 115, the bottom of the header.
        canvas.drawLine(7f, 55f, 7f, line - 30, paint)
        canvas.drawLine(76f, 55f, 76f, line - 30, paint)
        canvas.drawLine(396f, 145f, 396f, line - 30, paint)
        canvas.drawLine(546f, 145f, 546f, line - 30, paint)
        canvas.drawLine(646f, 145f, 646f, line - 30, paint)
        canvas.drawLine(736f, 145f, 736f, line - 30, paint)
        canvas.drawLine(816f, 145f, 816f, line - 30, paint)
        canvas.drawLine(896f, 145f, 896f, line - 30, paint)
        canvas.drawLine(996f, 145f, 996f, line - 30, paint)
        canvas.drawLine(1096f, 55f, 1096f, line - 30, paint)
        canvas.drawLine(1196f, 55f, 1196f, line - 30, paint)

        pdfDocument.finishPage(myPage)

        // The file is saved in a Sipoint folder under the external storage root; mkdirs leaves an
        // existing folder as it is.
        val dirPath = Environment.getExternalStorageDirectory().toString() + "/Sipoint"
        File(dirPath).mkdirs()

        // A timestamp down to the second gives each export its own file name.
        val timeStamp =
            SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())

        val path = "$dirPath/mutasisaldo$timeStamp.pdf"
        val file = File(path)

        try {
            // The output stream is closed once written; the document is closed after either
            // outcome.
            FileOutputStream(file).use { pdfDocument.writeTo(it) }
            // Both outcomes are reported in a snackbar anchored on the PDF button; on failure it
            // shows the exception message.
            Snackbar.make(view?.pdf!!, "Export ke PDF berhasil", Snackbar.LENGTH_SHORT).show()
        } catch (e: IOException) {
            Snackbar.make(view?.pdf!!, "${e.localizedMessage}", Snackbar.LENGTH_SHORT).show()
        }
        pdfDocument.close()
    }

    /**
     * Dialog theme applied when the dialog is built.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    /**
     * Sets the window animation and stretches the dialog to fill the screen. This is done in
     * onStart because the dialog's window exists by then.
     */
    override fun onStart() {
        super.onStart()
        this.dialog?.window?.setWindowAnimations(R.style.DialogAnimations_SmileWindow)
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    private fun getDataFromMutasiActivity() {
        val bundle = this.arguments
        // The whole Mutasi answer arrives as a JSON string in the 'mutasi_data' argument.
        mutasi = gson.fromJson(bundle?.getString("mutasi_data"), Mutasi::class.java)
        // Only this exact response code fills the list. Any other code leaves list empty and shows
        // the empty-state image instead.
        if (mutasi.response == "SWT:0000") {
            adapter = RecyclerViewAdapter(activity, "mutasi", null, null, null)
            view?.rv_mutasi!!.setHasFixedSize(true)
            view?.rv_mutasi!!.layoutManager = LinearLayoutManager(activity)
            // mutasi.data is serialised back to JSON and parsed with DatumListTypeToken, so the
            // rows come out as typed Datum objects whatever shape data has after the first parse.
            list = gson.fromJson(
                gson.toJson(mutasi.data),
                DatumListTypeToken().type
            )
            adapter.addAll(list)
            view?.rv_mutasi!!.adapter = adapter
        } else {
            view?.img_null!!.visibility = View.VISIBLE
            Picasso
                .get()
                .load(getString(R.string.server_url) + "sipoint/img/sipoint_icon/icon_empty/empty_transaction.png")
                .fit()
                .centerInside()
                .into(view?.img_null)
        }
    }

    /**
     * version is read from shared preferences here; the other helpers are taken from their
     * getInstance methods.
     */
    private fun initObject() {
        //init objects
        sharedPrefManager = SharedPrefManager.getInstance(activity)
        mySingleton = MySingleton.getInstance(activity)
        libraryPackageManager = LibraryPackageManager.getInstance()
        gson = Gson()
        version = sharedPrefManager.loadVersion()
    }

}
