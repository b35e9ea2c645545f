/*
 * Drives a ticket search screen in two modes, chosen by the "product_code" intent extra: "Kereta
 * Api" fetches a station list, while "Tiket Travel" first fetches travel agents and then, for the
 * chosen agent, a route list that is filtered on the device. Each fetch goes through
 * MySingleton.apiRequest with a device UUID, the stored PPID and a mode-specific UDATA payload. On
 * success the response feeds setToSpinner, which fills the origin, destination and passenger
 * pickers; on failure the server message is shown. The submit button validates the date and
 * passenger counts, then posts a schedule check and hands the raw response to ListScheduleFragment
 * as a bottom sheet. The fields code, kodeAsal, kodeTujuan, codeTravel and the fetched lists are
 * shared state between the fetch callbacks, the picker listeners and the submit handler.
 */
package id.co.alrevia.sipoint.ui.menu.product.travel

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import com.android.volley.Response
import com.android.volley.Response.Listener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import id.co.alrevia.sipoint.BaseActivity
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.ListCheckSchedule
import id.co.alrevia.sipoint.model.ListStasiun
import id.co.alrevia.sipoint.model.Version
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import kotlinx.android.synthetic.main.activity_product_travel.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class ProductTravelActivity : BaseActivity() {
    /** Common properties */
    private var UUID : String?= null
    /**
     * PPID and UDATA, like UUID above, are reassigned right before every apiRequest; UDATA is the
     * request payload: empty for agent and route lists, a fixed tag for stations, and pipe-joined
     * search fields for schedule checks.
     */
    private var PPID : String?= null
    private var UDATA : String?= null

    /** Class from Android */
    private lateinit var bundle: Bundle

    /** Library helpers */
    private lateinit var libraryPackageManager: LibraryPackageManager
    /**
     * The lateinit helpers are assigned in initObject, which onCreate runs before any other method
     * touches them.
     */
    private lateinit var mySingleton: MySingleton
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var version: Version

    /** Array List global */
    private lateinit var listStasiun: ArrayList<ListStasiun.Item>
    /**
     * Agents in server order; the index of a label in the agent picker is the index used here to
     * read the agent's kode.
     */
    private lateinit var listAgenTravel: ArrayList<ListStasiun.Item>

    /** Object class global */
    private lateinit var gson: Gson
    /**
     * Parsed agent response; its response field decides success and its items are converted into
     * listAgenTravel.
     */
    private lateinit var listAgenModel: ListStasiun
    private lateinit var listStasiunModel: ListStasiun
    /**
     * Reused by every failure branch to read the raw "response" field as a JSON element.
     */
    private lateinit var value: JsonObject

    /** String initial global */
    private var code: String?= null
    /**
     * Holds the product_code extra; every mode-specific branch in this class compares against it.
     */
    private var kodeAsal: String?= null
    /**
     * kodeAsal and kodeTujuan are only assigned in travel mode, by setToSpinner, the pickers and
     * the swap button, and only cekJadwalTravel sends them.
     */
    private var kodeTujuan: String?= null
    /**
     * Set when an agent is picked; setToSpinner keeps only routes whose third "-" part equals it.
     */
    private var codeTravel: String?= null

    /* On create method ini method pertama yang di baca dan di eksekusi oleh activity
        1. set layout untuk activity ini
        2. method initObject() untuk menginisialisasi object global
        3. method checkSelectedMenu() untuk mengecek menu apa yang di pilih di layar menu sebelumnya
            a. kereta: menampilkan list nama stasiun dari api, lihat method hitMenuListStasiun()
            b. travel: user harus memilih travel agen terlebih dahulu kemudian di ikuti dengan list destinasi
        4. method listener() untuk membuat event onclick untuk setiap inputan
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_travel)
        initObject()
        // The fetches started here finish asynchronously, so listener() attaches the click
        // handlers before any list data exists.
        checkSelectedMenu()
        listener()
    }

    /**
     * Returns true when input is invalid, so callers proceed only on false; only the departure
     * date is checked here, the passenger totals are checked in listener().
     */
    private fun validate(): Boolean {
        var cancel = false

        // Check for a valid departure date.
        if (dariTgl.text.toString() == "") {
            dariTgl.error = resources.getString(R.string.validate_cannot_null)
            cancel = true
        }

        return cancel
    }

    private fun checkSelectedMenu() {
        // This loading dialog is dismissed inside the response or error callback of the first
        // fetch.
        libraryPackageManager.loadingShow("Loading...", "", this@ProductTravelActivity)
        code = intent.getStringExtra("product_code")
        // Any other product code matches neither branch, so no list is requested.
        when(intent.getStringExtra("product_code")){
            "Kereta Api" -> {
                hitMenuListStasiun()
            }
            "Tiket Travel" -> {
                // Travel mode hides the child and infant fields, relabels the adult field and
                // shows the agent picker; setToSpinner hides child and infant again for the same
                // mode.
                product_title.text = "Tiket Travel"
                anak.visibility = View.GONE
                bayi.visibility = View.GONE
                dewasa.setFloatingLabelText("Penumpang")
                mark_kai.visibility = View.GONE
                agen_travel.visibility = View.VISIBLE
                hitMenuAgenTravel()
            }
        }
    }

    @SuppressLint("WrongConstant")
    private fun hitMenuAgenTravel() {
        // The UUID embeds the stored unique device id between a fixed prefix and suffix; the same
        // pattern is rebuilt before every request in this class.
        UUID = "tele-android-"+sharedPrefManager.loadUniqueDevice()+"-indonesia"
        PPID = sharedPrefManager.loadUserPass()
        UDATA = ""
        val certCode = sharedPrefManager.loadVersion().cert_api
        val uri = version.uri + sharedPreferencesManager.loadVersion().menuAgenTravelEndpoint

        mySingleton.apiRequest(certCode, uri, UUID, PPID, UDATA,
            Listener { response ->
                libraryPackageManager.loadingDismiss()
                listAgenModel = gson.fromJson<ListStasiun>(
                    response.toString(),
                    ListStasiun::class.java
                )

                // Only a response field equal to "SWT:0000" is handled as success; any other value
                // falls to the message branch.
                if (listAgenModel.response == "SWT:0000") {
                    val itemListType = object : TypeToken<ArrayList<ListStasiun.Item>>() {}.type
                    // Items are serialised back to JSON and parsed with a TypeToken so Gson builds
                    // a typed ArrayList of ListStasiun.Item.
                    listAgenTravel = gson.fromJson(gson.toJson(listAgenModel.items),itemListType)
                    setFilterTravelList()
                } else {
                    value = gson.fromJson(
                        response.toString(),
                        JsonObject::class.java
                    )
                    // The element's JSON text keeps its quotes, so they are stripped, and the
                    // "KILLME:" prefix is removed; for example the JSON string "KILLME:abc" is
                    // shown as abc.
                    val errorMessage = value.get("response").toString().replace("\"", "")
                        .replace("KILLME:", "")
                    libraryPackageManager.errorShow(errorMessage, this)
                }
            }, Response.ErrorListener { error ->
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(error, this)
            })
    }

    private fun setFilterTravelList() {
        val listSpinnerItemTravel = ArrayList<String>()
        // Each agent label is kode, a hyphen and nama, so picker positions line up with
        // listAgenTravel indices.
        for (i in 0..listAgenModel.items.size-1){
            listSpinnerItemTravel.add(listAgenTravel!![i].kode+"-"+listAgenTravel!![i].nama)
        }
        agen_travel.setFloatingLabelText("Pilih Agen")
        agen_travel.setOnClickListener {
            val dialog =
                SpinnerDialog(this@ProductTravelActivity, listSpinnerItemTravel, "Pilih Agen", R.style.DialogAnimations_SmileWindow, "Batal")// With 	Animation
            dialog.setCancellable(true)
            dialog.bindOnSpinerListener { item, position ->
                agen_travel.setText(item)
                // The picked position indexes straight into listAgenTravel to recover the agent
                // code.
                codeTravel = listAgenTravel[position].kode
                // Every pick fetches the route list again, and setToSpinner then rebuilds the
                // route pickers and replaces their click listeners for the new agent.
                hitMenuListTravel()
            }
            dialog.showSpinerDialog()
        }
    }

    @SuppressLint("WrongConstant")
    private fun hitMenuListTravel() {
        libraryPackageManager.loadingShow("Loading...", "", this@ProductTravelActivity)

        UUID = "tele-android-"+sharedPrefManager.loadUniqueDevice()+"-indonesia"
        PPID = sharedPrefManager.loadUserPass()
        UDATA = ""
        val certCode = sharedPrefManager.loadVersion().cert_api
        // No agent code is sent; the full route list comes back and setToSpinner filters it by
        // codeTravel.
        val uri = version.uri + sharedPreferencesManager.loadVersion().menuListTravelTujuanEndpoint

        mySingleton.apiRequest(certCode, uri, UUID, PPID, UDATA,
            Listener { response ->
                libraryPackageManager.loadingDismiss()
                listStasiunModel = gson.fromJson<ListStasiun>(
                    response.toString(),
                    ListStasiun::class.java
                )

                if (listStasiunModel.response == "SWT:0000") {
                    val itemListType = object : TypeToken<ArrayList<ListStasiun.Item>>() {}.type
                    listStasiun = gson.fromJson(gson.toJson(listStasiunModel.items),itemListType)
                    setToSpinner()
                } else {
                    value = gson.fromJson(
                        response.toString(),
                        JsonObject::class.java
                    )
                    val errorMessage = value.get("response").toString().replace("\"", "")
                        .replace("KILLME:", "")
                    libraryPackageManager.errorShow(errorMessage, this)
                }
            }, Response.ErrorListener { error ->
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(error, this)
            })
    }

    @SuppressLint("WrongConstant")
    private fun hitMenuListStasiun() {
        UUID = "tele-android-"+sharedPrefManager.loadUniqueDevice()+"-indonesia"
        PPID = sharedPrefManager.loadUserPass()
        // The station request carries the fixed tag "TELE-KAI" as its payload.
        UDATA = "TELE-KAI"
        val certCode = sharedPrefManager.loadVersion().cert_api
        val uri = version.uri + sharedPrefManager.loadVersion().listStasiunEndpoint

        mySingleton.apiRequest(certCode, uri, UUID, PPID, UDATA,
            Listener { response ->
                libraryPackageManager.loadingDismiss()
                listStasiunModel = gson.fromJson<ListStasiun>(
                    response.toString(),
                    ListStasiun::class.java
                )

                if (listStasiunModel.response == "SWT:0000") {
                    val itemListType = object : TypeToken<ArrayList<ListStasiun.Item>>() {}.type
                    listStasiun = gson.fromJson(gson.toJson(listStasiunModel.items),itemListType)
                    setToSpinner()
                } else {
                    value = gson.fromJson(
                        response.toString(),
                        JsonObject::class.java
                    )
                    val errorMessage = value.get("response").toString().replace("\"", "")
                        .replace("KILLME:", "")
                    // Station failures are shown in a bottom sheet with a retry label rather than
                    // through errorShow.
                    libraryPackageManager.sheetShow(
                        supportFragmentManager, "dialog",
                        errorMessage, resources.getString(R.string.dialog_try_again), ""
                    )
                }
            }, Response.ErrorListener { error ->
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(error, this)
            })
    }

    private fun setToSpinner() {
        // Train mode: both location fields pick from the same station list, and three passenger
        // fields pick from "0" to "4".
        if (code == "Kereta Api") {
            val listSpinnerItem = ArrayList<String>()
            // Station labels are shown with all commas removed; the same cleaning is applied
            // whenever a station is placed in a field.
            for (i in 0..listStasiunModel.items.size-1){
                listSpinnerItem.add(listStasiun!![i].name.replace(",",""))
            }
            val listDewasa = ArrayList<String>()
            for (i in 0..4){
                listDewasa.add(i.toString())
            }

            // Origin and destination both start as the first station, so a user who changes
            // nothing searches from a station to itself.
            dari_lokasi_kai.setText(listStasiun[0].name.replace(",",""))
            dari_lokasi_kai.setFloatingLabelText("Dari")
            dari_lokasi_kai.setOnClickListener {
                val dialog =
                    SpinnerDialog(this@ProductTravelActivity, listSpinnerItem, "Dari", R.style.DialogAnimations_SmileWindow, "Batal")// With 	Animation
                dialog.setCancellable(true)
                dialog.bindOnSpinerListener { item, position ->
                    dari_lokasi_kai.setText(listStasiun!![position].name.replace(",",""))
                }
                dialog.showSpinerDialog()
            }

            ke_lokasi_kai.setText(listStasiun[0].name.replace(",",""))
            ke_lokasi_kai.setFloatingLabelText("Ke")
            ke_lokasi_kai.setOnClickListener {
                val dialog =
                    SpinnerDialog(this@ProductTravelActivity, listSpinnerItem, "Ke", R.style.DialogAnimations_SmileWindow, "Batal")// With 	Animation
                dialog.setCancellable(true)
                dialog.bindOnSpinerListener { item, position ->
                    ke_lokasi_kai.setText(listStasiun!![position].name.replace(",",""))
                }
                dialog.showSpinerDialog()
            }

            // All three counts start at "0", so submitting without changing any of them hits the
            // "below 1" sheet in listener().
            dewasa.setText(listDewasa[0])
            dewasa.setOnClickListener {
                val dialog =
                    SpinnerDialog(this@ProductTravelActivity, listDewasa, "", R.style.DialogAnimations_SmileWindow, "Batal")// With 	Animation
                dialog.setCancellable(true)
                dialog.bindOnSpinerListener { item, position ->
                    dewasa.setText(listDewasa!![position])
                }
                dialog.showSpinerDialog()
            }

            anak.setText(listDewasa[0])
            anak.setOnClickListener {
                val dialog =
                    SpinnerDialog(this@ProductTravelActivity, listDewasa, "", R.style.DialogAnimations_SmileWindow, "Batal")// With 	Animation
                dialog.setCancellable(true)
                dialog.bindOnSpinerListener { item, position ->
                    anak.setText(listDewasa!![position])
                }
                dialog.showSpinerDialog()
            }
            bayi.setText(listDewasa[0])
            bayi.setOnClickListener {
                val dialog =
                    SpinnerDialog(this@ProductTravelActivity, listDewasa, "", R.style.DialogAnimations_SmileWindow, "Batal")// With 	Animation
                dialog.setCancellable(true)
                dialog.bindOnSpinerListener { item, position ->
                    bayi.setText(listDewasa!![position])
                }
                dialog.showSpinerDialog()
            }


        }
        // Travel mode: routes are reduced to distinct origin and destination labels for the chosen
        // agent, each with a parallel address list at the same index.
        if (code == "Tiket Travel"){
            anak.visibility = View.GONE
            bayi.visibility = View.GONE
            alamat_asal.visibility = View.VISIBLE
            alamat_tujuan.visibility = View.VISIBLE

            val listSpinnerItem = ArrayList<String>()
            val listSpinnerAlamatAsal = ArrayList<String>()
            val listSpinnerItemku = ArrayList<String>()
            val listSpinnerAlamatTujuan = ArrayList<String>()
            val listDewasa = ArrayList<String>()

            for (i in 0..listStasiunModel.items.size-1){
                // After comma removal the third "-" separated part of the origin must equal
                // codeTravel; for example a row whose kota_asal is "A-B-C" is kept only when
                // codeTravel is "C".
                if (listStasiun[i].kota_asal.replace(",","").split("-")[2] == codeTravel) {
                    if (listStasiun[i].kota_tujuan.replace(",","").split("-")[2] == codeTravel) {
                        // The first row for each distinct origin fills the "Dari" list; every
                        // row adds its destination to the "Ke" list once.
                        if (!listSpinnerItem.contains(listStasiun!![i].kota_asal.replace(",", ""))) {
                            listSpinnerItem.add(listStasiun!![i].kota_asal.replace(",", ""))
                            listSpinnerAlamatAsal.add(listStasiun!![i].alamatAsal)
                        }
                            if (!listSpinnerItemku.contains(listStasiun!![i].kota_tujuan.replace(",", ""))) {
                                listSpinnerItemku.add(listStasiun!![i].kota_tujuan.replace(",", ""))
                                listSpinnerAlamatTujuan.add(listStasiun!![i].alamatTujuan)
                            }
                    }
                }
            }
            // Travel passenger counts run from "1" to "4", so a count of zero cannot be picked
            // here.
            for (i in 1..4){
                listDewasa.add(i.toString())
            }

            // An agent with no route of its own has nothing to offer.
            if (listSpinnerItem.isEmpty()) {
                libraryPackageManager.errorShow(resources.getString(R.string.product_not_available), this)
                return
            }
            // The first origin and destination both come from the same first matching row, so a
            // non-empty origin list guarantees a non-empty destination list for the [0] reads
            // below.
            alamat_asal.text = listSpinnerAlamatAsal[0]
            // The preset origin also sets kodeAsal, the part of the label before the first "-".
            dari_lokasi_kai.setText(listSpinnerItem[0])
            // For example the label "AAA-Alpha" gives kodeAsal "AAA".
            kodeAsal = listSpinnerItem[0].split("-")[0]
            dari_lokasi_kai.setFloatingLabelText("Dari")
            dari_lokasi_kai.setOnClickListener {
                val dialog =
                    SpinnerDialog(this@ProductTravelActivity, listSpinnerItem, "Dari", R.style.DialogAnimations_SmileWindow, "Batal")// With 	Animation
                dialog.setCancellable(true)
                dialog.bindOnSpinerListener { item, position ->
                    dari_lokasi_kai.setText(listSpinnerItem!![position])
                    kodeAsal = listSpinnerItem[position].split("-")[0]
                    // Address and code follow the same position as the label because the label and
                    // address lists are filled together.
                    alamat_asal.text = listSpinnerAlamatAsal[position]
                }
                dialog.showSpinerDialog()
            }

            // The destination side mirrors the origin side, with kodeTujuan taken the same way
            // from the first destination label.
            alamat_tujuan.text = listSpinnerAlamatTujuan[0]
            ke_lokasi_kai.setText(listSpinnerItemku[0])
            kodeTujuan = listSpinnerItemku[0].split("-")[0]
            ke_lokasi_kai.setFloatingLabelText("Ke")
            ke_lokasi_kai.setOnClickListener {
                val dialog =
                    SpinnerDialog(this@ProductTravelActivity, listSpinnerItemku, "Ke", R.style.DialogAnimations_SmileWindow, "Batal")// With 	Animation
                dialog.setCancellable(true)
                dialog.bindOnSpinerListener { item, position ->
                    ke_lokasi_kai.setText(listSpinnerItemku!![position])
                    kodeTujuan = listSpinnerItemku[position].split("-")[0]
                    alamat_tujuan.text = listSpinnerAlamatTujuan[position]
                }
                dialog.showSpinerDialog()
            }

            // Only the adult field is wired in travel mode; it starts at "1".
            dewasa.setText(listDewasa[0])
            dewasa.setOnClickListener {
                val dialog =
                    SpinnerDialog(this@ProductTravelActivity, listDewasa, "", R.style.DialogAnimations_SmileWindow, "Batal")// With 	Animation
                dialog.setCancellable(true)
                dialog.bindOnSpinerListener { item, position ->
                    dewasa.setText(listDewasa!![position])
                }
                dialog.showSpinerDialog()
            }
        }

    }

    /*
        1. initial global object
     */
    private fun initObject() {
        // Every lateinit helper is assigned here; version is read once, and all endpoints are
        // appended to its uri.
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(this)
        sharedPrefManager = SharedPrefManager.getInstance(this)
        version = sharedPrefManager.loadVersion()
        gson = Gson()
    }

    /*
        1. menambahkan event onClick untuk setiap innputan statis || dinamis
     */
    private fun listener() {
        //submit || continue
        cek_jadwal_kai.setOnClickListener {
            // Travel mode needs only the date check because its passenger picker only offers 1 to
            // 4.
            if (code == "Tiket Travel"){
                if (!validate()){
                    cekJadwalTravel()
                }
            }
            else if (code == "Kereta Api") {
                if (!validate()) {
                    // These parse the picker text, which setToSpinner fills with digit strings
                    // from "0" to "4".
                    val dew = dewasa.text.toString().toInt()
                    val ank = anak.text.toString().toInt()
                    val bayi = bayi.text.toString().toInt()
                    val totalPass = dew + ank + bayi
                    when {
                        // The sum of adults, children and infants must be from 1 to 4; for example
                        // 2 + 2 + 1 = 5 shows the limit sheet and sends nothing.
                        totalPass > 4 -> {
                            libraryPackageManager.sheetShow(
                                supportFragmentManager,
                                "dialog",
                                resources.getString(R.string.tidak_boleh_lebih_dari_4),
                                resources.getString(R.string.dialog_try_again),
                                ""
                            )
                        }
                        totalPass < 1 -> {
                            libraryPackageManager.sheetShow(
                                supportFragmentManager,
                                "dialog",
                                resources.getString(R.string.jumlah_penumpang_belum_diisi),
                                resources.getString(R.string.dialog_try_again),
                                ""
                            )
                        }
                        else -> {
                            cekJadwalKereta()
                        }
                    }
                }
            }

        }

        // swap between location
        img_swap.setOnClickListener {
            // Travel mode swaps the visible labels, the addresses and the codes kodeAsal and
            // kodeTujuan together, so the next cekJadwalTravel request follows the swap.
            if (code == "Tiket Travel") {
                val tmp_tmp_from = ke_lokasi_kai.text.toString()
                val tmp_tmp_to = alamat_tujuan.text.toString()

                val tmpKode = kodeTujuan
                kodeTujuan = kodeAsal
                kodeAsal = tmpKode

                alamat_tujuan.text = alamat_asal.text.toString()
                ke_lokasi_kai.setText(dari_lokasi_kai.text.toString())
                dari_lokasi_kai.setText(tmp_tmp_from)
                alamat_asal.text = tmp_tmp_to
            }else{
                // In train mode the codes are swapped too, but cekJadwalKereta reads its codes
                // from the label text, so the label swap is what changes that request.
                val tmp_tmp_from = ke_lokasi_kai.text.toString()

                val tmpKode = kodeTujuan
                kodeTujuan = kodeAsal
                kodeAsal = tmpKode

                ke_lokasi_kai.setText(dari_lokasi_kai.text.toString())
                dari_lokasi_kai.setText(tmp_tmp_from)
            }
        }

        // go back to previous activity
        back_remittance_info.setOnClickListener {
            // Both the back button and the cancel button simply close the activity.
            finish()
        }

        // chose date time
        dariTgl.setOnClickListener {
            showCalendar()
        }

        // close this screen
        cancel_kai.setOnClickListener {
            finish()
        }
    }

    @SuppressLint("WrongConstant")
    private fun cekJadwalKereta() {
        // This dialog is dismissed in either callback of the schedule request below.
        libraryPackageManager.loadingShow("Loading...", "", this@ProductTravelActivity)

        var tanggal = dariTgl.text.toString()
        // Spaces are removed before splitting on "-", so a label "AAA - Alpha" gives the code
        // "AAA" as its first part.
        var dari = dari_lokasi_kai.text.toString().replace(" ","").split("-")
        var ke = ke_lokasi_kai.text.toString().replace(" ","").split("-")
        var frm = dari[0]
        var to = ke[0]
        var jmlDewasa = dewasa.text.toString()
        var jmlAnak = anak.text.toString()
        var jmlBayi = bayi.text.toString()

        UUID = "tele-android-"+sharedPrefManager.loadUniqueDevice()+"-indonesia"
        PPID = sharedPrefManager.loadUserPass()
        // The train payload is date|from|to|adults|children|infants, for example with codes AAA
        // and BBB and counts 2, 1, 0 it reads date|AAA|BBB|2|1|0.
        UDATA = tanggal+"|"+frm+"|"+to+"|"+jmlDewasa+"|"+jmlAnak+"|"+jmlBayi
        val certCode = sharedPrefManager.loadVersion().cert_api
        val uri = version.uri + sharedPrefManager.loadVersion().kaiCekScheduleEndpoint

        mySingleton.apiRequest(certCode, uri, UUID, PPID, UDATA,
            Listener { response ->
                libraryPackageManager.loadingDismiss()
                val listCheckSchedule = gson.fromJson<ListCheckSchedule>(
                    response.toString(),
                    ListCheckSchedule::class.java
                )

                // On success the full raw response, the displayed labels, the date and the counts
                // go to ListScheduleFragment, which parses the schedules itself.
                if (listCheckSchedule.response == "SWT:0000") {
                    bundle = Bundle()
                    bundle.putString("data", response.toString())
                    bundle.putString("asal", dari_lokasi_kai.text.toString())
                    bundle.putString("tujuan", ke_lokasi_kai.text.toString())
                    bundle.putString("tanggal", dariTgl.text.toString())
                    bundle.putString("jumlah", dewasa.text.toString())
                    bundle.putString("jumlah_anak", anak.text.toString())
                    bundle.putString("jumlah_bayi", bayi.text.toString())
                    // The product code tells ListScheduleFragment which mode produced the data.
                    bundle.putString("kode", code)
                    val travelScheduleBottomSheetDialogFragment = ListScheduleFragment()
                    travelScheduleBottomSheetDialogFragment.setArguments(bundle)
                    travelScheduleBottomSheetDialogFragment.show(
                        supportFragmentManager,
                        "LIST_SCHEDULE_FRAGMENT"
                    )
                    travelScheduleBottomSheetDialogFragment.isCancelable = true
                } else {
                    value = gson.fromJson(
                        response.toString(),
                        JsonObject::class.java
                    )
                    // The server message is passed as the element's JSON text, without the quote
                    // and prefix stripping used by the list fetches.
                    libraryPackageManager.sheetShow(
                        supportFragmentManager,
                        "dialog",
                        value.get("response").toString(),
                        resources.getString(R.string.dialog_try_again),
                        ""
                    )
                }
            }, Response.ErrorListener { error ->
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(error, this)
            })

    }

    @SuppressLint("WrongConstant")
    private fun cekJadwalTravel() {
        libraryPackageManager.loadingShow("Loading...", "", this@ProductTravelActivity)

        UUID = "tele-android-"+sharedPrefManager.loadUniqueDevice()+"-indonesia"
        PPID = sharedPrefManager.loadUserPass()
        // The travel payload is kodeAsal|kodeTujuan|date|passengers, built from the codes kept by
        // the pickers and swap button rather than from the labels.
        UDATA = kodeAsal+"|"+kodeTujuan+"|"+dariTgl.text+"|"+dewasa.text
        val certCode = sharedPrefManager.loadVersion().cert_api
        val uri = version.uri + sharedPrefManager.loadVersion().travelCekScheduleEndpoint

        mySingleton.apiRequest(certCode, uri, UUID, PPID, UDATA,
            Listener { response ->
                libraryPackageManager.loadingDismiss()
                val listCheckSchedule = gson.fromJson<ListCheckSchedule>(
                    response.toString(),
                    ListCheckSchedule::class.java
                )
                // The items are converted before the response check, using the same round trip
                // through JSON as the list fetches.
                var listCheckScheduleItems: ListCheckSchedule.Items = gson.fromJson(gson.toJson(listCheckSchedule.items),object : TypeToken<ListCheckSchedule.Items>(){}.type)

                if (listCheckSchedule.response == "SWT:0000") {
                    // A successful response with no kereta entry in its items is reported as
                    // having no schedule instead of opening the list.
                    if (listCheckScheduleItems.kereta == null){
                        libraryPackageManager.sheetShow(
                            supportFragmentManager,
                            "dialog",
                            resources.getString(R.string.list_schedule_error_no_schedule),
                            resources.getString(R.string.dialog_try_again),
                            ""
                        )
                    }else{
                        bundle = Bundle()
                        bundle.putString("data", response.toString())
                        bundle.putString("asal", dari_lokasi_kai.text.toString())
                        bundle.putString("tujuan", ke_lokasi_kai.text.toString())
                        bundle.putString("tanggal", dariTgl.text.toString())
                        bundle.putString("jumlah", dewasa.text.toString())
                        // Unlike train mode, no child or infant counts are passed, because travel
                        // mode only uses the adult field.
                        bundle.putString("kode", code)
                        val travelScheduleBottomSheetDialogFragment = ListScheduleFragment()
                        travelScheduleBottomSheetDialogFragment.setArguments(bundle)
                        travelScheduleBottomSheetDialogFragment.show(
                            supportFragmentManager,
                            "LIST_SCHEDULE_FRAGMENT"
                        )
                        travelScheduleBottomSheetDialogFragment.isCancelable = true
                    }
                } else {
                    value = gson.fromJson(
                        response.toString(),
                        JsonObject::class.java
                    )
                    libraryPackageManager.sheetShow(
                        supportFragmentManager,
                        "dialog",
                        value.get("response").toString(),
                        resources.getString(R.string.dialog_try_again),
                        ""
                    )
                }
            }, Response.ErrorListener { error ->
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(error, this)
            })

    }

    private fun showCalendar() {
        // The picker opens on today's date in the device's default time zone.
        val c = Calendar.getInstance(TimeZone.getDefault())

        var dp = DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { datePicker, year, month, dayOfMonth ->
                c.set(Calendar.YEAR, year)
                // DatePickerDialog and Calendar both count months from 0, so the month is passed
                // on unchanged.
                c.set(Calendar.MONTH, month)
                c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The fixed pattern with Locale.US gives a zero-padded year-month-day string in
                // ASCII digits whatever the device locale, and that text is what both schedule
                // requests send.
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                dariTgl.setText(sdf.format(c.getTime()))            },
            c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
        dp.show()
    }
}
