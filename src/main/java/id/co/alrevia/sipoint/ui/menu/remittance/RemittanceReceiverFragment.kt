/*
 * Collects a remittance receiver's identity and address in a form, then hands the sender and
 * receiver customer ids to InfoDanaRemittance. The flow runs in three steps. A lookup by id type
 * and number prefills the form from an existing customer record. A separate location lookup fills
 * four address fields and turns them into pick lists. The next button either reuses the looked-up
 * customer id or first saves the form as a new customer and uses the id it returns. All three
 * requests go through MySingleton.apiRequest with the same uuid/ppid/udata triple, and their
 * callbacks write into shared fields that the next button later reads.
 */
package id.co.alrevia.sipoint.ui.menu.remittance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.rengwuxian.materialedittext.MaterialEditText
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.CostumerSaveRemit
import id.co.alrevia.sipoint.model.ListDesa
import id.co.alrevia.sipoint.model.ListDesa.DataDesa
import id.co.alrevia.sipoint.model.RemittanceCustomerInfo
import id.co.alrevia.sipoint.model.RemittanceCustomerInfo.Data
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.utils.FragmentCompleteListener
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import java.util.Calendar
import java.util.Locale

/**
 * The host activity must implement FragmentCompleteListener, because onAttach casts the context to
 * it. The arguments may carry cust_id_sender and id_number. custIdReceiver is filled only by a
 * successful customer lookup or a successful save, and the next button and the save callback
 * forward it as cust_id_receiver.
 */
class RemittanceReceiverFragment : Fragment() {
    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var mySingleton: MySingleton
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var version: Version
    private lateinit var gson: Gson
    /**
     * Holds the last error response re-parsed as a generic JsonObject, so its response member can
     * be read even when the typed model would not carry it.
     */
    private lateinit var value: JsonObject
    /**
     * uuid, ppid and udata are rebuilt at the start of every request and passed as the request's
     * three identifying arguments; udata is the pipe-joined payload specific to each endpoint.
     */
    private var uuid: String? = null
    private var ppid: String? = null
    private var udata: String? = null
    /**
     * Each pick-list click builds a new SpinnerDialog and overwrites this reference, so it only
     * ever points at the most recently opened dialog.
     */
    private lateinit var spinnerDialog: SpinnerDialog
    /**
     * Assigned in onAttach, which runs before onCreateView, so the call in onCreateView finds it
     * set.
     */
    private lateinit var fragmentCompleteListener: FragmentCompleteListener

    // Bundle
    private var custIdReceiver: String? = null
    /**
     * Rebuilt each time navigation happens; it always carries exactly the two keys cust_id_sender
     * and cust_id_receiver.
     */
    private lateinit var bundle: Bundle

    // Data Model
    private var nomorIdentitas: String? = null
    /**
     * Holds the customer number from the last successful lookup. The next button compares the
     * typed number against it to decide between navigating directly and saving a new customer
     * first. It stays null until a lookup succeeds, so before then the comparison never matches
     * and a save is always made.
     */
    private lateinit var remittanceCustomerInfo: RemittanceCustomerInfo
    /**
     * Typed copy of the lookup response's data list; showDataCostumerInfoFromApi reads only index
     * 0.
     */
    private lateinit var remittanceCustomerInfoData: ArrayList<Data>
    private lateinit var listDesa: ListDesa
    /**
     * Typed copy of the location lookup's list. Its entries feed both the default field values
     * (index 0) and the four pick lists.
     */
    private lateinit var desaInfo: ArrayList<DataDesa>
    /**
     * Parsed save response; only response and identitasId are read from it.
     */
    private lateinit var costumerSaveRemit: CostumerSaveRemit

    /**
     * Inflates the form layout. Field wiring waits for onActivityCreated, because findViewById on
     * view only works once this method has returned the inflated root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Notifies the host with the value 1 each time the view is created. Changing the order of
        // onAttach and this call would make this line fail on an uninitialised lateinit.
        fragmentCompleteListener.onCompleteListener(1)
        return inflater.inflate(R.layout.remittance_receiver_fragment, container, false)
    }

    /**
     * Runs after the view exists. initObject must come before listenerMain, because the click
     * handlers use the managers, version and gson that initObject assigns.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObject()
        listenerMain()
    }

    /**
     * The cast throws ClassCastException if the host context does not implement
     * FragmentCompleteListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragmentCompleteListener = context as FragmentCompleteListener
    }

    /**
     * Fetches shared helper instances and reads the stored Version once. The request URLs later
     * combine this cached version.uri with endpoints read again from sharedPrefManager at request
     * time.
     */
    private fun initObject() {
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(activity)
        sharedPrefManager = SharedPrefManager.getInstance(activity)
        // Cached here and reused for every request's base uri; only the cert and the endpoint
        // paths are re-read per request.
        version = sharedPrefManager.loadVersion()
        gson = Gson()
    }

    /**
     * Builds the fixed pick lists once and binds every click handler on the form. The
     * location-derived fields get their handlers later, in listenerDesa, once a location lookup
     * succeeds.
     */
    private fun listenerMain() {
        // The lists are created once per view and captured by the closures below, so every dialog
        // of one kind shows the same list instance.
        val listJenisId = addListJenisId()
        val date = addDate()
        val month = addMonth()
        val year = addYear()
        val country = addCountry()

        // The fields below open pick lists instead of taking typed input. Each selection writes
        // the chosen string back into the same field.
        view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.setOnClickListener {
            spinnerDialogId(listJenisId)
        }

        view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.setOnClickListener {
            spinnerDialogDate(date)
        }

        view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setOnClickListener {
            spinnerDialogMonth(month)
        }

        view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.setOnClickListener {
            spinnerDialogYear(year)
        }

        view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.setOnClickListener {
            spinnerDialogCountry(country)
        }

        // The check button only needs the id type and number. Other fields are not validated
        // before the lookup.
        view?.findViewById<Button>(R.id.cek_identitas_remittance)?.setOnClickListener {
            if (validateJenisId()) {
                hitApiCustomerInfo()
            }
        }

        // The location lookup needs a non-blank desa field. A blank value only sets the field
        // error and sends no request.
        view?.findViewById<Button>(R.id.cek_desa_identitas_remittance)?.setOnClickListener {
            // The trim keeps a field holding only spaces from passing as filled.
            val desa = view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.text.toString().trim()
            if (desa == "") {
                view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            } else {
                hitApiFindDesa()
            }
        }

        // Full validation runs first. Then the typed number decides whether the customer already
        // exists from the last lookup or must be saved. Neither path sends a request when
        // validation fails.
        view?.findViewById<Button>(R.id.next_sender_identitas_remittance)?.setOnClickListener {
            if (validateAllInput()) {
                val nomor = view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim()
                // A match means the last lookup returned this very number, so custIdReceiver
                // already holds that customer's id and no save is sent. Edits made to other fields
                // after the lookup are not sent on this path. The comparison is case-sensitive
                // against the value the server returned.
                if (nomor == nomorIdentitas) {
                    // Passes the sender id through unchanged from this fragment's arguments. It is
                    // null if the caller did not supply it.
                    val custIdSender = arguments?.getString("cust_id_sender")
                    bundle = Bundle()
                    bundle.putString("cust_id_sender", custIdSender)
                    bundle.putString("cust_id_receiver", custIdReceiver)

                    val infoRemittanceFragment = InfoDanaRemittance()
                    infoRemittanceFragment.arguments = bundle

                    // Replaces the content of remittance_frame and records the step on the back
                    // stack under info_remittance, so back returns to this form. Nothing is
                    // committed when fragmentManager is null.
                    fragmentManager?.beginTransaction()
                        ?.replace(R.id.remittance_frame, infoRemittanceFragment, "info_remittance")
                        ?.addToBackStack("info_remittance")
                        ?.commit()
                } else {
                    // Any number other than the looked-up one goes through a save, and navigation
                    // then happens in that request's success callback.
                    hitApiSaveCustomer()
                }
            }
        }
    }

    /**
     * Maps the three-letter month labels offered by addMonth to two-digit month numbers, for
     * example MEI becomes 05 and DES becomes 12. The text is compared exactly, without trimming or
     * changing case.
     */
    private fun bulanConvertToNumber(): String {
        when (view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.text.toString()) {
            "JAN" -> return "01"
            "FEB" -> return "02"
            "MAR" -> return "03"
            "APR" -> return "04"
            "MEI" -> return "05"
            "JUN" -> return "06"
            "JUL" -> return "07"
            "AGS" -> return "08"
            "SEP" -> return "09"
            "OKT" -> return "10"
            "NOV" -> return "11"
            "DES" -> return "12"
        }
        // Reached for any label outside the twelve listed, including an empty field, so callers
        // get 00 instead of an exception.
        return "00"
    }

    /**
     * Checks the form in a fixed order and stops at the first failure, so only one field shows an
     * error per press. It returns true only if the number differs from the id_number argument and
     * all seventeen fields are non-blank after trimming.
     */
    private fun validateAllInput(): Boolean {
        // Read from the arguments on every call. If the key is absent this is null, and a typed
        // number then never equals it.
        val identitasNumber = arguments?.getString("id_number")
        val nomor = view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim()

        // This check comes before the empty-field checks, so it is reported through a bottom sheet
        // instead of a field error. If both the typed number and id_number were empty strings,
        // this sheet would show before the blank-field error.
        if (nomor == identitasNumber) {
            libraryPackageManager.sheetShow(
                fragmentManager,
                "dialog",
                resources.getString(R.string.number_cannot_be_same),
                resources.getString(R.string.dialog_try_again),
                ""
            )
            return false
        }

        // Each block below reads one field, trims it and, if it is empty, puts the shared
        // validate_cannot_null error on that field and returns false.
        val jenisId = view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.text.toString().trim()
        if (jenisId == "") {
            view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val nomorIdentitas = view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim()
        if (nomorIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val namaIdentitas = view?.findViewById<MaterialEditText>(R.id.nama_identitas_remittance)?.text.toString().trim()
        if (namaIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.nama_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val tempatIdentitas = view?.findViewById<MaterialEditText>(R.id.tempat_identitas_remittance)?.text.toString().trim()
        if (tempatIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.tempat_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        // The three date parts are checked separately. Any combination the pick lists offer
        // passes, because no check is made that the day exists in the chosen month and year.
        val tanggalIdentitas = view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.text.toString().trim()
        if (tanggalIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        // The month check comes after the day and year fields in the layout order used here. This
        // matters only for which error the user sees first.
        val bulanIdentitas = view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.text.toString().trim()
        if (bulanIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val tahunIdentitas = view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.text.toString().trim()
        if (tahunIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val telponIdentitas = view?.findViewById<MaterialEditText>(R.id.nomor_telpon_identitas_remittance)?.text.toString().trim()
        if (telponIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.nomor_telpon_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val statusIdentitas = view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.text.toString().trim()
        if (statusIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val pekerjaanIdentitas = view?.findViewById<MaterialEditText>(R.id.pekerjaan_identitas_remittance)?.text.toString().trim()
        if (pekerjaanIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.pekerjaan_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val alamatIdentitas = view?.findViewById<MaterialEditText>(R.id.alamat_identitas_remittance)?.text.toString().trim()
        if (alamatIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.alamat_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val rtIdentitas = view?.findViewById<MaterialEditText>(R.id.rt_identitas_remittance)?.text.toString().trim()
        if (rtIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.rt_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val rwIdentitas = view?.findViewById<MaterialEditText>(R.id.rw_identitas_remittance)?.text.toString().trim()
        if (rwIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.rw_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val desaIdentitas = view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.text.toString().trim()
        if (desaIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val kecamatanIdentitas = view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.text.toString().trim()
        if (kecamatanIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val kotaIdentitas = view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.text.toString().trim()
        if (kotaIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val provinsiIdentitas = view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.text.toString().trim()
        if (provinsiIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }

        val posIdentitas = view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.text.toString().trim()
        if (posIdentitas == "") {
            view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            return false
        }
        // Reached only when every field passed. The number-versus-id_number rule has already been
        // enforced above.
        return true
    }

    /**
     * Lighter check used before the customer lookup. The type must be non-empty first; only then
     * is the number checked. Neither value is trimmed here, so a number of spaces passes this
     * check but is trimmed to empty in the request payload.
     */
    private fun validateJenisId(): Boolean {
        var validate = false
        // Calling text.toString() on a possibly null Editable turns a missing view into the string
        // null rather than an empty string, so that case passes this check.
        val jenisId = view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.text.toString()
        if (jenisId == "") {
            view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.error = resources.getString(R.string.validate_jenis_id)
        } else {
            val nomorId = view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString()
            if (nomorId == "") {
                view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.error = resources.getString(R.string.validate_nomor_id)
            } else {
                validate = true
            }
        }
        return validate
    }

    /**
     * Same pattern as the other pick-list helpers: an empty title, the shared animation style, and
     * a cancel label, with the chosen item written into one field.
     */
    private fun spinnerDialogCountry(country: ArrayList<String>) {
        // A new dialog is created on each click, so a list changed between clicks would show its
        // current contents.
        spinnerDialog = SpinnerDialog(
            activity,
            country,
            "",
            R.style.DialogAnimations_SmileWindow,
            "Batal"
        )
        spinnerDialog.setCancellable(true)
        // The second listener argument, the position, is ignored; only the item text is used.
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    /**
     * The only two values the status field can take through its dialog; they are sent as-is after
     * uppercasing in the save payload.
     */
    private fun addCountry(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        arrayList.add("WNI")
        arrayList.add("WNA")
        return arrayList
    }

    private fun spinnerDialogYear(year: ArrayList<String>) {
        spinnerDialog = SpinnerDialog(
            activity,
            year,
            "",
            R.style.DialogAnimations_SmileWindow,
            "Batal"
        )
        spinnerDialog.setCancellable(true)
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    private fun spinnerDialogMonth(month: ArrayList<String>) {
        spinnerDialog = SpinnerDialog(
            activity,
            month,
            "",
            R.style.DialogAnimations_SmileWindow,
            "Batal"
        )
        spinnerDialog.setCancellable(true)
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    private fun spinnerDialogDate(date: ArrayList<String>) {
        spinnerDialog = SpinnerDialog(
            activity,
            date,
            "",
            R.style.DialogAnimations_SmileWindow,
            "Batal"
        )
        spinnerDialog.setCancellable(true)
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    /**
     * Lists years from 1900 up to and including the device's current calendar year, in ascending
     * order, so there are currentYear minus 1900 plus 1 entries.
     */
    private fun addYear(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        // Read from the device clock in its default time zone, so the last entry follows the
        // device's setting.
        val currYear = Calendar.getInstance().get(Calendar.YEAR)
        var startYear = 1900
        while (startYear <= currYear) {
            arrayList.add(startYear.toString())
            startYear++
        }
        return arrayList
    }

    /**
     * These labels must match the keys in bulanConvertToNumber and the labels written by
     * showDataCostumerInfoFromApi. Otherwise a selected month would be sent as 00 or not shown
     * after a lookup.
     */
    private fun addMonth(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        arrayList.add("JAN")
        arrayList.add("FEB")
        arrayList.add("MAR")
        arrayList.add("APR")
        arrayList.add("MEI")
        arrayList.add("JUN")
        arrayList.add("JUL")
        arrayList.add("AGS")
        arrayList.add("SEP")
        arrayList.add("OKT")
        arrayList.add("NOV")
        arrayList.add("DES")
        return arrayList
    }

    /**
     * Offers 1 through 31 as plain strings without zero padding, the same list for every month.
     */
    private fun addDate(): ArrayList<String> {
        val arrayList = ArrayList<String>()
        var startDate = 1
        while (startDate <= 31) {
            arrayList.add(startDate.toString())
            startDate++
        }
        return arrayList
    }

    /**
     * Writes the chosen id type into the type field. The lookup and save payloads later uppercase
     * it.
     */
    private fun spinnerDialogId(listJenisId: ArrayList<String>) {
        spinnerDialog = SpinnerDialog(
            activity,
            listJenisId,
            "",
            R.style.DialogAnimations_SmileWindow,
            "Batal"
        )
        spinnerDialog.setCancellable(true)
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    /**
     * Looks up an existing customer by id type and number. On success it prefills the form and
     * records the customer's id and number. On a non-success response it shows the message and
     * clears every detail field except type and number.
     */
    private fun hitApiCustomerInfo() {
        libraryPackageManager.loadingShow(resources.getString(R.string.load_customer_info), "", context)
        // Built from the stored unique device value between a fixed prefix and suffix. The other
        // two request helpers build it the same way.
        uuid = "tele-android-${sharedPrefManager.loadUniqueDevice()}-indonesia"
        ppid = sharedPrefManager.loadUserPass()
        // Both parts are trimmed and uppercased with the default locale before sending.
        val jenisId = view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val nomorId = view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        // Two values joined by a single pipe. For example, type KTP and number 123 give KTP|123.
        udata = "$jenisId|$nomorId"
        val certApi = sharedPrefManager.loadVersion().cert_api
        // The base comes from the Version cached in initObject; the endpoint path is read fresh
        // from preferences.
        val urlApi = version.uri + sharedPrefManager.loadVersion().nusantaraCustomerInfoEndpoint
        // The first callback receives the parsed response; the second receives the request error
        // and is handed to onError.
        mySingleton.apiRequest(
            certApi,
            urlApi,
            uuid,
            ppid,
            udata,
            {
                // The loading dialog is dismissed first in both callbacks, so it closes whatever
                // the outcome.
                libraryPackageManager.loadingDismiss()
                remittanceCustomerInfo = gson.fromJson(it.toString(), RemittanceCustomerInfo::class.java)
                // Only this exact response value takes the prefill path. Every other value is
                // treated as an error message.
                if (remittanceCustomerInfo.response == "SWT:0000") {
                    // Round-trips the data through JSON with a TypeToken so it becomes a typed
                    // ArrayList of Data, whatever type the model field holds.
                    remittanceCustomerInfoData = gson.fromJson(gson.toJson(remittanceCustomerInfo.data), object : TypeToken<ArrayList<Data?>?>() {}.type)
                    showDataCostumerInfoFromApi()
                } else {
                    // Re-parsed as a generic object to read response directly. This does not rely
                    // on how the model maps that member.
                    value = gson.fromJson(it.toString(), JsonObject::class.java)
                    val response = value.get("response").toString()
                    // toString on a JSON string element keeps its quotes, so they are removed
                    // along with the KILLME: prefix. For example, "KILLME:X" becomes X.
                    val message = response.replace("\"", "").replace("KILLME:", "")
                    libraryPackageManager.sheetShow(fragmentManager, "dialog", message, resources.getString(R.string.dialog_try_again), "")
                    // Clears the fields a previous successful lookup may have filled, so stale
                    // details are not saved by mistake for a new number.
                    view?.findViewById<MaterialEditText>(R.id.nama_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.tempat_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.nomor_telpon_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.pekerjaan_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.alamat_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.rt_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.rw_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.setText("")
                    view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("")
                }
            },
            {
                // Network or server failures skip the parsing above and go only to the shared
                // error handler.
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(it, context)
            }
        )
    }

    /**
     * Looks up location data for the text in the desa field. On success it fills the four location
     * fields from the first match and turns them into pick lists.
     */
    private fun hitApiFindDesa() {
        libraryPackageManager.loadingShow(resources.getString(R.string.load_location_info), "", context)
        uuid = "tele-android-${sharedPrefManager.loadUniqueDevice()}-indonesia"
        ppid = sharedPrefManager.loadUserPass()
        // The payload is just the uppercased, trimmed desa text, with no pipe separators.
        val desa = view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        udata = desa
        val certApi = sharedPrefManager.loadVersion().cert_api
        val urlApi = version.uri + sharedPrefManager.loadVersion().nusantaraFindDesaEndpoint
        mySingleton.apiRequest(
            certApi,
            urlApi,
            uuid,
            ppid,
            udata,
            {
                libraryPackageManager.loadingDismiss()
                // Parsed in full so both response and dataDesa can be read; dataDesa is then
                // converted again below.
                listDesa = gson.fromJson(it.toString(), ListDesa::class.java)
                if (listDesa.response == "SWT:0000") {
                    // Same round-trip as the customer lookup, giving a typed list that
                    // listDesa.dataDesa's entries mirror one to one.
                    desaInfo = gson.fromJson(gson.toJson(listDesa.dataDesa), object : TypeToken<ArrayList<DataDesa?>?>() {}.type)
                    showDataDesaInfoFromApi()
                } else {
                    // Failure only shows the message; unlike the customer lookup, no fields are
                    // cleared.
                    value = gson.fromJson(it.toString(), JsonObject::class.java)
                    val response = value.get("response").toString()
                    val message = response.replace("\"", "").replace("KILLME:", "")
                    libraryPackageManager.sheetShow(fragmentManager, "dialog", message, resources.getString(R.string.dialog_try_again), "")
                }
            },
            {
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(it, context)
            }
        )
    }

    /**
     * Sends the whole form as one pipe-joined record to the save endpoint. On success it uses the
     * returned id as the receiver and navigates; otherwise it shows the message.
     */
    private fun hitApiSaveCustomer() {
        // Read before any other work, from the label currently in the month field.
        val bulan = bulanConvertToNumber()
        libraryPackageManager.loadingShow(resources.getString(R.string.loading), "", context)
        uuid = "tele-android-${sharedPrefManager.loadUniqueDevice()}-indonesia"
        ppid = sharedPrefManager.loadUserPass()
        val jenisID = view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val nomorID = view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val namaID = view?.findViewById<MaterialEditText>(R.id.nama_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val telponID = view?.findViewById<MaterialEditText>(R.id.nomor_telpon_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val pekerjaanID = view?.findViewById<MaterialEditText>(R.id.pekerjaan_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val tempatID = view?.findViewById<MaterialEditText>(R.id.tempat_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val tahunID = view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val tanggalID = view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val statusID = view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val alamatID = view?.findViewById<MaterialEditText>(R.id.alamat_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val rtID = view?.findViewById<MaterialEditText>(R.id.rt_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val rwID = view?.findViewById<MaterialEditText>(R.id.rw_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val desaID = view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val kecamatanID = view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val kotaID = view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val provinsiID = view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        val posID = view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())
        // Sixteen pipe-separated parts, with the birth date as one part made of year, month number
        // and day joined by hyphens. For example, year 1990, MEI and day 17 give 1990-05-17.
        // Because the day list has no zero padding, the day is sent as picked.
        udata = "$jenisID|$nomorID|$namaID|$telponID|$pekerjaanID|$tempatID|$tahunID-$bulan-$tanggalID|$statusID|$alamatID|$rtID|$rwID|$desaID|$kecamatanID|$kotaID|$provinsiID|$posID"

        val certApi = sharedPrefManager.loadVersion().cert_api
        // Same base-plus-endpoint construction as the lookups, pointing at the save endpoint.
        val urlApi = version.uri + sharedPrefManager.loadVersion().nusantaraCustomerSaveEndpoint
        mySingleton.apiRequest(
            certApi,
            urlApi,
            uuid,
            ppid,
            udata,
            {
                libraryPackageManager.loadingDismiss()
                costumerSaveRemit = gson.fromJson(it.toString(), CostumerSaveRemit::class.java)
                // The success path builds the same bundle and transaction as the "next" button
                // when the customer already exists, with the id of the customer just saved.
                if (costumerSaveRemit.response == "SWT:0000") {
                    // Overwrites any id from an earlier lookup, so the saved customer is what
                    // InfoDanaRemittance receives.
                    custIdReceiver = costumerSaveRemit.identitasId
                    val custIdSender = arguments?.getString("cust_id_sender")
                    bundle = Bundle()
                    bundle.putString("cust_id_sender", custIdSender)
                    bundle.putString("cust_id_receiver", custIdReceiver)

                    val infoRemittanceFragment = InfoDanaRemittance()
                    infoRemittanceFragment.arguments = bundle

                    fragmentManager?.beginTransaction()
                        ?.replace(R.id.remittance_frame, infoRemittanceFragment, "info_remittance")
                        ?.addToBackStack("info_remittance")
                        ?.commit()
                } else {
                    // nomorIdentitas and custIdReceiver are left unchanged here, so the next press
                    // again takes the save path unless the typed number matches a lookup.
                    value = gson.fromJson(it.toString(), JsonObject::class.java)
                    val response = value.get("response").toString()
                    val message = response.replace("\"", "").replace("KILLME:", "")
                    libraryPackageManager.sheetShow(fragmentManager, "dialog", message, resources.getString(R.string.dialog_try_again), "")
                }
            },
            {
                // As in the lookups, the request failure goes to the shared handler after the
                // loading dialog closes.
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(it, context)
            }
        )
    }

    /**
     * Copies the first customer record into the form. An empty data list throws at index 0, and a
     * null field value is passed straight to setText.
     */
    private fun showDataCostumerInfoFromApi() {
        // These two fields make the next button skip the save while the typed number still equals
        // this one.
        custIdReceiver = remittanceCustomerInfoData[0].identitasId
        // Stored as returned by the server, not uppercased or trimmed.
        nomorIdentitas = remittanceCustomerInfoData[0].nomorIdentitas
        view?.findViewById<MaterialEditText>(R.id.nama_identitas_remittance)?.setText(remittanceCustomerInfoData[0].nama)
        view?.findViewById<MaterialEditText>(R.id.tempat_identitas_remittance)?.setText(remittanceCustomerInfoData[0].tempatlahir)
        val tanggalLahir = remittanceCustomerInfoData[0].tanggallahir
        // tanggallahir is expected to hold at least 10 characters, with the year at positions 0 to
        // 3, the month at 5 to 6 and the day at 8 to 9. For example, 1990-05-17 gives day 17 and
        // year 1990. A shorter value throws StringIndexOutOfBoundsException.
        view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.setText(tanggalLahir.substring(8, 10))
        view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.setText(tanggalLahir.substring(0, 4))
        view?.findViewById<MaterialEditText>(R.id.nomor_telpon_identitas_remittance)?.setText(remittanceCustomerInfoData[0].notelp)
        view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.setText(remittanceCustomerInfoData[0].warganegara)
        view?.findViewById<MaterialEditText>(R.id.pekerjaan_identitas_remittance)?.setText(remittanceCustomerInfoData[0].pekerjaan)
        view?.findViewById<MaterialEditText>(R.id.alamat_identitas_remittance)?.setText(remittanceCustomerInfoData[0].alamat)
        view?.findViewById<MaterialEditText>(R.id.rt_identitas_remittance)?.setText(remittanceCustomerInfoData[0].rt)
        view?.findViewById<MaterialEditText>(R.id.rw_identitas_remittance)?.setText(remittanceCustomerInfoData[0].rw)
        view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.setText(remittanceCustomerInfoData[0].desa)
        view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.setText(remittanceCustomerInfoData[0].kecamatan)
        view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.setText(remittanceCustomerInfoData[0].kota)
        view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.setText(remittanceCustomerInfoData[0].propinsi)
        view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.setText(remittanceCustomerInfoData[0].kodepos)

        // Turns the two-digit month back into the label addMonth offers, for example 05 becomes
        // MEI. Any other value leaves the month field as it was.
        when (tanggalLahir.substring(5, 7)) {
            "01" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("JAN")
            "02" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("FEB")
            "03" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("MAR")
            "04" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("APR")
            "05" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("MEI")
            "06" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("JUN")
            "07" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("JUL")
            "08" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("AGS")
            "09" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("SEP")
            "10" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("OKT")
            "11" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("NOV")
            "12" -> view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("DES")
        }
    }

    /**
     * Builds four parallel lists, one entry per location result, and fills each field with the
     * first result's value. It then re-binds the four fields to pick from these lists.
     */
    private fun showDataDesaInfoFromApi() {
        val kecamatan = ArrayList<String>()
        val kota = ArrayList<String>()
        val provinsi = ArrayList<String>()
        val pos = ArrayList<String>()

        // Iterates over the indices of listDesa.dataDesa but reads desaInfo. The two come from the
        // same response, so their indices line up.
        for (i in listDesa.dataDesa.indices) {
            kecamatan.add(desaInfo[i].kecamatan)
            kota.add(desaInfo[i].kabKota)
            provinsi.add(desaInfo[i].propinsi)
            pos.add(desaInfo[i].kode)
        }

        // Defaults all four fields to the first result. An empty result list throws
        // IndexOutOfBoundsException here.
        view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.setText(desaInfo[0].kecamatan)
        view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.setText(desaInfo[0].kabKota)
        view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.setText(desaInfo[0].propinsi)
        view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.setText(desaInfo[0].kode)

        // Must run after the lists are filled. Each successful lookup replaces the previous click
        // handlers, so the dialogs always show the latest results.
        listenerDesa(kecamatan, kota, provinsi, pos)
    }

    /**
     * Makes the four location fields selectable from the last lookup's results. The lists are
     * independent, so a pick in one field does not change the others.
     */
    private fun listenerDesa(
        kecamatan: ArrayList<String>,
        kota: ArrayList<String>,
        provinsi: ArrayList<String>,
        pos: ArrayList<String>
    ) {
        // Each handler captures its own list, so later changes to these ArrayList instances would
        // show up in the dialog.
        view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.setOnClickListener {
            spinnerDialog = SpinnerDialog(
                activity,
                kecamatan,
                "",
                R.style.DialogAnimations_SmileWindow,
                "Batal"
            )
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener { item, _ ->
                view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.setText(item)
            }
            spinnerDialog.showSpinerDialog()
        }

        view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.setOnClickListener {
            spinnerDialog = SpinnerDialog(
                activity,
                kota,
                "",
                R.style.DialogAnimations_SmileWindow,
                "Batal"
            )
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener { item, _ ->
                view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.setText(item)
            }
            spinnerDialog.showSpinerDialog()
        }

        view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.setOnClickListener {
            spinnerDialog = SpinnerDialog(
                activity,
                provinsi,
                "",
                R.style.DialogAnimations_SmileWindow,
                "Batal"
            )
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener { item, _ ->
                view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.setText(item)
            }
            spinnerDialog.showSpinerDialog()
        }

        view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.setOnClickListener {
            spinnerDialog = SpinnerDialog(
                activity,
                pos,
                "",
                R.style.DialogAnimations_SmileWindow,
                "Batal"
            )
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener { item, _ ->
                view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.setText(item)
            }
            spinnerDialog.showSpinerDialog()
        }
    }

    /**
     * The three id types offered by the type field; they are sent uppercased and joined with the
     * number in the lookup and save payloads.
     */
    private fun addListJenisId(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add("KTP")
        list.add("SIM")
        list.add("PASSPORT")
        return list
    }
}
