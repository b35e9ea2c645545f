/*
 * Collects a remittance sender's identity and address in a form, lets the user look up an existing
 * customer or a village, and then moves on to the receiver step. Some fields open SpinnerDialog
 * pickers built from fixed lists. Three buttons call the server through MySingleton.apiRequest,
 * each sending a device-based uuid, the stored user pass and a pipe-separated udata string. A
 * successful customer lookup fills the form and remembers the customer id and identity number,
 * while a successful village lookup fills the location fields and adds pickers for them. The next
 * button either passes the remembered id straight to RemittanceReceiverFragment, when the entered
 * number still matches the looked-up one, or first saves the customer and passes on the id the
 * save returns.
 */
package id.co.alrevia.sipoint.ui.menu.remittance

import android.app.Activity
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
import id.co.alrevia.sipoint.model.RemittanceCustomerInfo
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.utils.FragmentCompleteListener
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import java.util.Calendar
import java.util.Locale

/**
 * The Android lifecycle runs onAttach, then onCreateView, then onActivityCreated, and the code
 * depends on that order. The listener is cast in onAttach before onCreateView uses it, and the
 * view exists before onActivityCreated looks up its fields.
 */
class RemittanceSenderFragment : Fragment() {
    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var mySingleton: MySingleton
    private lateinit var sharedPrefManager: SharedPrefManager
    /**
     * Holds only the most recently built picker. Every field click builds a new dialog and
     * overwrites this field, so no earlier dialog is kept.
     */
    private lateinit var spinnerDialog: SpinnerDialog
    /**
     * Rebuilt on each move to the receiver step and handed over as that fragment's arguments.
     */
    private lateinit var bundle: Bundle
    private lateinit var gson : Gson
    private lateinit var version: Version
    private lateinit var listDesa: ListDesa
    private lateinit var remittanceCustomerInfo: RemittanceCustomerInfo
    private lateinit var costumerSaveRemit: CostumerSaveRemit
    /**
     * Generic parse of a failed response, read only to pull out its response code as error text.
     */
    private lateinit var value: JsonObject
    /**
     * Records from the latest successful customer lookup. Only index 0 is ever read.
     */
    private lateinit var remittanceCustomerInfoData: ArrayList<RemittanceCustomerInfo.Data>
    /**
     * Village records from the latest successful village lookup, in the order the server returned
     * them.
     */
    private lateinit var desaInfo: ArrayList<ListDesa.DataDesa>
    /**
     * The host activity, reached through a cast in onAttach.
     */
    private lateinit var fragmentCompleteListener: FragmentCompleteListener
    /**
     * The next three fields are overwritten at the start of every request and passed to apiRequest
     * as its uuid, ppid and udata.
     */
    private var uuid: String? = null
    private var udata: String? = null
    private var ppid: String? = null
    /**
     * Sender customer id passed to the receiver step. It is set by a successful lookup or by a
     * successful save.
     */
    private var custIdSender: String? = null
    /**
     * Identity number returned by the last successful lookup. The next button compares the typed
     * number with it to decide whether the customer must be saved first.
     */
    private var nomorIdentitas: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reports step 0 to the host each time the view is created, including when the user comes
        // back from the back stack. The listener is already set here because onAttach runs before
        // this method.
        fragmentCompleteListener.onCompleteListener(0)
        return inflater.inflate(R.layout.remittance_sender_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before listenerMain, because the click handlers it installs use mySingleton,
        // sharedPrefManager, version and gson.
        initObject()
        listenerMain()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentCompleteListener. Otherwise this cast throws a
        // ClassCastException and the fragment cannot attach.
        fragmentCompleteListener = context as FragmentCompleteListener
    }

    private fun initObject(){
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(activity)
        sharedPrefManager = SharedPrefManager.getInstance(activity)
        // Read once here. Each request takes its base uri from this copy but reloads the version
        // for its cert and endpoint.
        version = sharedPrefManager.loadVersion()
        gson = Gson()
    }

    private fun listenerMain(){
        // The picker lists are built once per view creation and captured by the click lambdas
        // below, so the year list ends at the year current when the view was created.
        val listJenisId = addListJenisId()
        val listDate = addDate()
        val listMonth = addMonth()
        val listYear = addYear()
        val listCountry = addCountry()

        view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.setOnClickListener {
            spinnerDialogId(listJenisId)
        }
        view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.setOnClickListener {
            spinnerDialogDate(listDate)
        }
        view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setOnClickListener {
            spinnerDialogMonth(listMonth)
        }
        view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.setOnClickListener {
            spinnerDialogYear(listYear)
        }
        view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.setOnClickListener {
            spinnerDialogCountry(listCountry)
        }
        // The lookup runs only when both identity type and identity number are filled. Otherwise
        // validateJenisId marks the first empty one of the two.
        view?.findViewById<Button>(R.id.cek_identitas_remittance)?.setOnClickListener {
            if (validateJenisId()){
                hitApiCustomerInfo()
            }
        }
        view?.findViewById<Button>(R.id.cek_desa_identitas_remittance)?.setOnClickListener {
            // A blank village name only shows an error on that field. Any text other than blank
            // starts the village search.
            val desaText = view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.text.toString().trim()
            if (desaText == ""){
                view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
            }else{
                hitApiFindDesa()
            }
        }
        // Every field must be filled first. After that, a matching number skips the save: if the
        // user looked up number 123 and still has 123 typed, the stored id is reused, while 124 or
        // no earlier lookup leads to a save.
        view?.findViewById<Button>(R.id.next_sender_identitas_remittance)?.setOnClickListener {
            if (validateAllInput()){
                val nomorIdentitasText = view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim()
                // nomorIdentitas is null until a lookup succeeds, and null never equals the typed
                // string, so without a lookup this branch always goes to the save.
                if (nomorIdentitasText == nomorIdentitas){
                    bundle = Bundle()
                    bundle.putString("id_number", nomorIdentitasText)
                    bundle.putString("cust_id_sender", custIdSender)
                    val remittanceReceiverFragment = RemittanceReceiverFragment()
                    remittanceReceiverFragment.arguments = bundle
                    // Replaces this form inside remittance_frame and adds the change to the back
                    // stack under receiver_fragment, so pressing back returns to the filled form.
                    fragmentManager?.beginTransaction()
                        ?.replace(R.id.remittance_frame, remittanceReceiverFragment, "receiver_fragment")
                        ?.addToBackStack("receiver_fragment")
                        ?.commit()
                }else{
                    // On success the save callback opens the receiver step itself. On failure the
                    // user stays on this form.
                    hitApiSaveCustomer()
                }
            }
        }
    }

    /**
     * Checks the fields from top to bottom and stops at the first one whose trimmed text is empty.
     * Only that field gets an error, so the user fixes one field per press. Returns true only when
     * all eighteen fields have text.
     */
    private fun validateAllInput(): Boolean {
        var validate = false
        if(view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.nama_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.nama_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.tempat_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.tempat_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.nomor_telpon_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.nomor_telpon_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.pekerjaan_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.pekerjaan_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.alamat_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.alamat_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.rt_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.rt_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.rw_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.rw_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else if(view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.text.toString().trim() == ""){
            view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.error = resources.getString(R.string.validate_cannot_null)
        }else{
            validate = true
        }
        return validate
    }

    /**
     * Turns the month label picked from addMonth into a two-digit number for the save request. For
     * example, OKT becomes "10", and any text outside the twelve labels, such as an empty field,
     * becomes "00".
     */
    private fun bulanConvertToNumber(): String {
        return when(view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.text.toString()){
            "JAN" -> "01"
            "FEB" -> "02"
            "MAR" -> "03"
            "APR" -> "04"
            "MEI" -> "05"
            "JUN" -> "06"
            "JUL" -> "07"
            "AGS" -> "08"
            "SEP" -> "09"
            "OKT" -> "10"
            "NOV" -> "11"
            "DES" -> "12"
            else -> "00"
        }
    }

    /**
     * Guards the customer lookup. The identity type is checked first, then the identity number,
     * and each has its own error message.
     */
    private fun validateJenisId(): Boolean {
        var validatejenisid = false
        if(view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.text.toString() == ""){
            view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.error = resources.getString(R.string.validate_jenis_id)
        }else if(view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString() == ""){
            view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.error = resources.getString(R.string.validate_nomor_id)
        }else{
            validatejenisid = true
        }
        return validatejenisid
    }

    private fun spinnerDialogCountry(listCountry: ArrayList<String>) {
        // Every picker here follows the same steps: build a cancellable dialog over the given
        // list, write the chosen item into one field, then show it. The index passed to the
        // listener is ignored.
        spinnerDialog = SpinnerDialog(activity as Activity, listCountry, "", R.style.DialogAnimations_SmileWindow,"Batal")// With 	Animation
        spinnerDialog.setCancellable(true)
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    /**
     * Citizenship choices offered by the picker and sent as they are in the save request.
     */
    private fun addCountry(): ArrayList<String> {
        return ArrayList<String>().apply {
            add("WNI")
            add("WNA")
        }
    }

    private fun spinnerDialogYear(listYear: ArrayList<String>) {
        spinnerDialog = SpinnerDialog(activity as Activity, listYear, "", R.style.DialogAnimations_SmileWindow,"Batal")// With 	Animation
        spinnerDialog.setCancellable(true)
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    private fun spinnerDialogMonth(listMonth: ArrayList<String>) {
        spinnerDialog = SpinnerDialog(activity as Activity, listMonth, "", R.style.DialogAnimations_SmileWindow,"Batal")// With 	Animation
        spinnerDialog.setCancellable(true)
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    private fun spinnerDialogDate(listDate: ArrayList<String>) {
        spinnerDialog = SpinnerDialog(activity as Activity, listDate, "", R.style.DialogAnimations_SmileWindow,"Batal")// With 	Animation
        spinnerDialog.setCancellable(true)
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    /**
     * The range 1900..current year includes both ends, so the current year is the last choice. The
     * year comes from the device clock at the time of the call.
     */
    private fun addYear(): ArrayList<String> {
        return ArrayList<String>().apply {
            for (i in 1900..Calendar.getInstance().get(Calendar.YEAR)){
                add(i.toString())
            }
        }
    }

    /**
     * These labels must stay in step with bulanConvertToNumber and with the when block in
     * showDataCostumerInfoFromApi. A label missing from either of those becomes "00" when saving,
     * or leaves the month field untouched when filling.
     */
    private fun addMonth(): ArrayList<String> {
        return ArrayList<String>().apply {
            add("JAN")
            add("FEB")
            add("MAR")
            add("APR")
            add("MEI")
            add("JUN")
            add("JUL")
            add("AGS")
            add("SEP")
            add("OKT")
            add("NOV")
            add("DES")
        }
    }

    /**
     * Offers days 1 to 31 for every month, without padding, so the fifth day is "5".
     */
    private fun addDate(): ArrayList<String> {
        return ArrayList<String>().apply {
            for (i in 1..31) add(i.toString())
        }
    }

    /**
     * Identity-type picker. The chosen text is uppercased and sent as the first udata part in both
     * the lookup and the save.
     */
    private fun spinnerDialogId(listJenisId: ArrayList<String>) {
        spinnerDialog = SpinnerDialog(activity as Activity, listJenisId, "", R.style.DialogAnimations_SmileWindow,"Batal")// With 	Animation
        spinnerDialog.setCancellable(true)
        spinnerDialog.bindOnSpinerListener { item, _ ->
            view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.setText(item)
        }
        spinnerDialog.showSpinerDialog()
    }

    /**
     * Looks up a customer by type and number. A success fills the form; a failure clears every
     * field except the identity type and number.
     */
    private fun hitApiCustomerInfo(){
        libraryPackageManager.loadingShow(resources.getString(R.string.load_customer_info),"", context)

        // Device-based id sent with each request, framed by fixed prefix and suffix text.
        uuid = "tele-android-"+sharedPrefManager.loadUniqueDevice()+"-indonesia"
        ppid = sharedPrefManager.loadUserPass()
        // The lookup key is type and number, trimmed and uppercased, joined by a pipe, for example
        // KTP|123.
        udata = "${view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}|${view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}"

        mySingleton.apiRequest(sharedPrefManager.loadVersion().cert_api,
            "${version.uri}${sharedPrefManager.loadVersion().nusantaraCustomerInfoEndpoint}",
            uuid,
            ppid,
            udata,
            { response ->
                libraryPackageManager.loadingDismiss()
                // The response code SWT:0000 is the only value treated as success. Any other code
                // goes to the error branch.
                remittanceCustomerInfo = gson.fromJson(response.toString(), RemittanceCustomerInfo::class.java)
                if (remittanceCustomerInfo.response == "SWT:0000"){
                    // Converts the parsed data to JSON and back with a TypeToken so that it can be
                    // stored as an ArrayList of Data records.
                    remittanceCustomerInfoData = gson.fromJson(gson.toJson(remittanceCustomerInfo.data),object : TypeToken<ArrayList<RemittanceCustomerInfo.Data?>?>() {}.type)
                    showDataCostumerInfoFromApi()
                }else{
                    value = gson.fromJson(response.toString(),JsonObject::class.java)
                    // Reading the element through toString keeps its JSON quotes, so they are
                    // removed along with any KILLME: prefix. For example "KILLME:not found" is
                    // shown as not found.
                    val errorText = value["response"].toString().replace("\"","").replace("KILLME:","")
                    libraryPackageManager.sheetShow(fragmentManager, "dialog", errorText, resources.getString(R.string.dialog_try_again), "")
                    // Clears the fields one by one so that details from an earlier lookup do not
                    // stay on screen after a failed one. The identity type and number fields are
                    // kept so the user can correct them.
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
            { error ->
                libraryPackageManager.loadingDismiss()
                // Errors at the transport level only close the loader and go to the shared error
                // handler. The form is left unchanged.
                libraryPackageManager.onError(error, context)
            })
    }

    /**
     * Searches villages by the typed name. On success the location fields are filled and their
     * pickers are added.
     */
    private fun hitApiFindDesa(){
        libraryPackageManager.loadingShow(resources.getString(R.string.load_location_info),"", context)

        uuid = "tele-android-"+sharedPrefManager.loadUniqueDevice()+"-indonesia"
        ppid = sharedPrefManager.loadUserPass()
        // The udata here is just the village name, trimmed and uppercased, with no pipe.
        udata = "${view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}"

        mySingleton.apiRequest(sharedPrefManager.loadVersion().cert_api,
            "${version.uri}${sharedPrefManager.loadVersion().nusantaraFindDesaEndpoint}",
            uuid,
            ppid,
            udata,
            { response ->
                libraryPackageManager.loadingDismiss()
                listDesa = gson.fromJson(response.toString(), ListDesa::class.java)
                if (listDesa.response == "SWT:0000"){
                    // Same TypeToken round trip as in the customer lookup, giving an indexable
                    // list of village records.
                    desaInfo = gson.fromJson(gson.toJson(listDesa.dataDesa),object : TypeToken<ArrayList<ListDesa.DataDesa?>?>() {}.type)
                    showDataDesaInfoFromApi()
                }else{
                    value = gson.fromJson(response.toString(),JsonObject::class.java)
                    val errorText = value["response"].toString().replace("\"","").replace("KILLME:","")
                    libraryPackageManager.sheetShow(fragmentManager, "dialog", errorText, resources.getString(R.string.dialog_try_again), "")
                }
            },
            { error ->
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(error, context)
            })
    }

    /**
     * Saves the sender from the form. On success it opens the receiver step with the new customer
     * id.
     */
    private fun hitApiSaveCustomer(){
        // Read before the loader is shown. It turns the month label into the number used in the
        // birth date part.
        val monthNumber = bulanConvertToNumber()
        libraryPackageManager.loadingShow(resources.getString(R.string.loading),"", context)

        uuid = "tele-android-"+sharedPrefManager.loadUniqueDevice()+"-indonesia"
        ppid = sharedPrefManager.loadUserPass()
        // The field order here is type, number, name, phone, job, birthplace, birth date,
        // citizenship, address, rt, rw, village, district, city, province, postal code, all
        // trimmed and uppercased. The birth date is built as year-month-day; for example 1990, JUL
        // and 15 give 1990-07-15.
        udata = "${view?.findViewById<MaterialEditText>(R.id.jenis_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.nama_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.nomor_telpon_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.pekerjaan_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.tempat_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}-${monthNumber}-${view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.status_kenegaraan_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.alamat_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.rt_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.rw_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.desa_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}" +
                "|${view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.text.toString().trim().uppercase(Locale.getDefault())}"

        // Uses the same certificate, base uri and credential fields as the two lookups. Only the
        // endpoint and the udata differ.
        mySingleton.apiRequest(sharedPrefManager.loadVersion().cert_api,
            "${version.uri}${sharedPrefManager.loadVersion().nusantaraCustomerSaveEndpoint}",
            uuid,
            ppid,
            udata,
            { response ->
                libraryPackageManager.loadingDismiss()
                costumerSaveRemit = gson.fromJson(response.toString(), CostumerSaveRemit::class.java)
                if (costumerSaveRemit.response == "SWT:0000"){
                    // The number is read again here, when the response arrives, so whatever the
                    // field holds at that moment is what gets forwarded.
                    val nomorIdentitasText = view?.findViewById<MaterialEditText>(R.id.nomor_identitas_remittance)?.text.toString().trim()
                    bundle = Bundle()
                    bundle.putString("id_number", nomorIdentitasText)
                    // The saved customer's id is the one the inquiry takes as the sender.
                    custIdSender = costumerSaveRemit.identitasId
                    bundle.putString("cust_id_sender", custIdSender)
                    val remittanceReceiverFragment = RemittanceReceiverFragment()
                    remittanceReceiverFragment.arguments = bundle
                    // Same navigation as the direct branch in listenerMain, with the same tag and
                    // back-stack name.
                    fragmentManager?.beginTransaction()
                        ?.replace(R.id.remittance_frame, remittanceReceiverFragment, "receiver_fragment")
                        ?.addToBackStack("receiver_fragment")
                        ?.commit()
                }else{
                    // A failed save leaves custIdSender and the form as they were, so the user can
                    // press next again.
                    value = gson.fromJson(response.toString(),JsonObject::class.java)
                    val errorText = value["response"].toString().replace("\"","").replace("KILLME:","")
                    libraryPackageManager.sheetShow(fragmentManager, "dialog", errorText, resources.getString(R.string.dialog_try_again), "")
                }
            },
            { error ->
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(error, context)
            })
    }

    /**
     * Fills the form from the first record of the lookup and reads no later records. It also sets
     * the two fields that decide whether a save is needed.
     */
    private fun showDataCostumerInfoFromApi(){
        // Stored so that the next button can skip the save while the typed number still equals
        // nomorIdentitas.
        custIdSender = remittanceCustomerInfoData[0].identitasId
        nomorIdentitas = remittanceCustomerInfoData[0].nomorIdentitas
        view?.findViewById<MaterialEditText>(R.id.nama_identitas_remittance)?.setText(remittanceCustomerInfoData[0].nama)
        view?.findViewById<MaterialEditText>(R.id.tempat_identitas_remittance)?.setText(remittanceCustomerInfoData[0].tempatlahir)
        // The birth date is split by fixed positions, so it must be at least ten characters in
        // year-month-day form. For example, 1990-07-15 gives day 15 and year 1990.
        val ttl = remittanceCustomerInfoData[0].tanggallahir
        view?.findViewById<MaterialEditText>(R.id.tanggal_identitas_remittance)?.setText(ttl.substring(8,10))
        view?.findViewById<MaterialEditText>(R.id.tahun_identitas_remittance)?.setText(ttl.substring(0,4))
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
        // The characters at positions 5 and 6 give the month: "07" from 1990-07-15 sets JUL. Any
        // other value leaves the month field as it was.
        when(ttl.substring(5,7)){
            "01" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("JAN")}
            "02" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("FEB")}
            "03" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("MAR")}
            "04" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("APR")}
            "05" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("MEI")}
            "06" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("JUN")}
            "07" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("JUL")}
            "08" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("AGS")}
            "09" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("SEP")}
            "10" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("OKT")}
            "11" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("NOV")}
            "12" -> {view?.findViewById<MaterialEditText>(R.id.bulan_identitas_remittance)?.setText("DES")}
        }
    }

    /**
     * Builds district, city, province and postal code lists that share one index per village
     * record. The fields are filled from the first record, and each list becomes a picker.
     */
    private fun showDataDesaInfoFromApi(){
        val listKecamatan = ArrayList<String>()
        val listKota = ArrayList<String>()
        val listProvince = ArrayList<String>()
        val listPos = ArrayList<String>()

        // Each pass adds one entry from the same record to all four lists, so the lists line up by
        // index. Duplicate values are kept.
        for (i in listDesa.dataDesa.indices){
            listKecamatan.add(desaInfo[i].kecamatan)
            listKota.add(desaInfo[i].kabKota)
            listProvince.add(desaInfo[i].propinsi)
            listPos.add(desaInfo[i].kode)
        }

        // The first record sets the initial values. Choosing later from one picker changes only
        // that field, so the four fields can end up taken from different records.
        view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.setText(desaInfo[0].kecamatan)
        view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.setText(desaInfo[0].kabKota)
        view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.setText(desaInfo[0].propinsi)
        view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.setText(desaInfo[0].kode)

        // Called after every successful search. The new listeners replace the old ones, so the
        // pickers always show the latest results.
        listenerDesa(listKecamatan, listKota, listProvince, listPos)
    }

    /**
     * Until a village search succeeds, these four fields have no click listener from this
     * fragment. Each picker copies the chosen item into its own field.
     */
    private fun listenerDesa(listKecamatan: ArrayList<String>, listKota: ArrayList<String>, listProvince: ArrayList<String>, listPos: ArrayList<String>){
        view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.setOnClickListener {
            spinnerDialog = SpinnerDialog(activity as Activity, listKecamatan, "", R.style.DialogAnimations_SmileWindow,"Batal")// With 	Animation
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener { item, _ ->
                view?.findViewById<MaterialEditText>(R.id.kecamatan_identitas_remittance)?.setText(item)
            }
            spinnerDialog.showSpinerDialog()
        }
        view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.setOnClickListener {
            spinnerDialog = SpinnerDialog(activity as Activity, listKota, "", R.style.DialogAnimations_SmileWindow,"Batal")// With 	Animation
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener { item, _ ->
                view?.findViewById<MaterialEditText>(R.id.kota_identitas_remittance)?.setText(item)
            }
            spinnerDialog.showSpinerDialog()
        }
        view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.setOnClickListener {
            spinnerDialog = SpinnerDialog(activity as Activity, listProvince, "", R.style.DialogAnimations_SmileWindow,"Batal")// With 	Animation
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener { item, _ ->
                view?.findViewById<MaterialEditText>(R.id.provinsi_identitas_remittance)?.setText(item)
            }
            spinnerDialog.showSpinerDialog()
        }
        view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.setOnClickListener {
            spinnerDialog = SpinnerDialog(activity as Activity, listPos, "", R.style.DialogAnimations_SmileWindow,"Batal")// With 	Animation
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener { item, _ ->
                view?.findViewById<MaterialEditText>(R.id.pos_identitas_remittance)?.setText(item)
            }
            spinnerDialog.showSpinerDialog()
        }
    }

    /**
     * Identity-type choices. The chosen value is both checked by the validators and sent first in
     * udata.
     */
    private fun addListJenisId(): ArrayList<String> {
        return ArrayList<String>().apply {
            add("KTP")
            add("SIM")
            add("PASSPORT")
        }
    }
}
