/*
 * Collects passenger details in a dialog and sends them to a booking endpoint as one delimited
 * string. On creation it reads the passenger counts and booking identifiers from its arguments. It
 * then reveals up to four rows in each of three passenger groups (the adult, child and infant
 * fields) and wires every birth-date and ID-type field to a pick-list dialog. Picks for year and
 * day go straight into the text fields, while month and ID-type picks are also stored as codes
 * that hitApi later splices into the request. When the order button is pressed, hitApi builds and
 * posts the string; on the success code it opens InquiryDialogRemittance and closes itself,
 * otherwise it shows the server's message in a sheet.
 */
package id.co.alrevia.sipoint.ui.menu.product.kai

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.ListCheckSchedule
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.inquiry.InquiryDialogRemittance

import `in`.galaxyofandroid.spinerdialog.SpinnerDialog

import kotlinx.android.synthetic.main.fragment_input_kai.*

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections

/**
 * Expects string arguments jumlah, jumlah_anak, jumlah_bayi, transid_kereta, reference_kereta,
 * nomor_kereta and subtipe_kereta. The first three choose how many rows are shown, and the last
 * four become the leading segments of the request. Each group has four fixed slots, each backed by
 * its own views and fields, so supporting a fifth passenger means adding views, fields, listeners
 * and request pieces everywhere.
 */
class InputKaiFragment : DialogFragment() {

    /**
     * Holds the parsed response. It is assigned only inside the success listener of hitApi, so
     * reading it before a response arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var inquiry: ListCheckSchedule.TravelInquiry
    /**
     * Holds the response reparsed as a generic JSON object. It is set only on the non-success
     * branch, where it is used to read the "response" field for the error sheet.
     */
    private lateinit var value: JsonObject
    private lateinit var mySingleton: MySingleton
    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var sharedPrefManager: SharedPrefManager
    /**
     * Holds the request payload. It is rebuilt from the current view contents on every hitApi
     * call, so the stored value only reflects the most recent press.
     */
    private var UDATA: String? = null
    /**
     * Holds the device identifier string sent with the request. It has the form
     * "tele-android-<unique device value>-indonesia" and is rebuilt on every hitApi call.
     */
    private var UUID: String? = null
    /**
     * Holds the stored user credential sent with each request. It is read from SharedPrefManager
     * at send time, not at creation.
     */
    private var PPID: String? = null
    /**
     * Holds a snapshot taken once in initObject. hitApi uses only its uri from this copy, and
     * re-reads cert_api and the endpoint path from SharedPrefManager on each call.
     */
    private lateinit var version: Version
    /**
     * Holds the passenger counts as raw strings from the arguments. setupView matches them only
     * against "1" through "4"; null or any other text reveals no rows for that group.
     */
    private var jumlah: String? = null
    private var jumlahAnak: String? = null
    private var jumlahBayi: String? = null
    /**
     * Hold the booking identifiers from the arguments. hitApi writes them as the first four
     * pipe-separated segments of UDATA, in the order reference, transId, nomor, subtipe.
     */
    private var transIdKereta: String? = null
    private var referenceKereta: String? = null
    private var nomorKereta: String? = null
    private var subtipeKereta: String? = null
    /**
     * Holds the arguments for InquiryDialogRemittance. It is created fresh in the success branch
     * of hitApi just before that dialog is shown.
     */
    private lateinit var bundle: Bundle

    /**
     * Each month field starts empty and becomes "1" to "12" once its month picker is used. While
     * it is empty, hitApi leaves out the whole "-month" piece for that passenger.
     */
    private var monthDewasa1 = ""
    private var monthDewasa2 = ""
    private var monthDewasa3 = ""
    private var monthDewasa4 = ""
    private var monthAnak1 = ""
    private var monthAnak2 = ""
    private var monthAnak3 = ""
    private var monthAnak4 = ""
    private var monthBayi1 = ""
    private var monthBayi2 = ""
    private var monthBayi3 = ""
    private var monthBayi4 = ""
    /**
     * Each ID-type field stores its code with the leading separator already attached: "|1" or
     * "|4". hitApi can therefore concatenate it directly, and an untouched field adds nothing to
     * the payload.
     */
    private var typeAdult1 = ""
    private var typeAdult2 = ""
    private var typeAdult3 = ""
    private var typeAdult4 = ""
    private var typeChild1 = ""
    private var typeChild2 = ""
    private var typeChild3 = ""
    private var typeChild4 = ""
    private var typeInfant1 = ""
    private var typeInfant2 = ""
    private var typeInfant3 = ""
    private var typeInfant4 = ""

    /**
     * The pick-list contents stay null until listener() fills them. Every picker reads these
     * fields when its click happens, which is after listener() has run.
     */
    private var date: ArrayList<String>? = null
    private var year: ArrayList<String>? = null
    private var month: ArrayList<String>? = null
    private var type: ArrayList<String>? = null

    private lateinit var gson: Gson

    /**
     * Inflates the layout without attaching it. The synthetic view accessors used throughout this
     * class, such as tgl_lahir1, resolve against this inflated view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_input_kai, container, false)
    }

    /**
     * Applies DialogTheme to the dialog that DialogFragment creates for this fragment.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    /**
     * Sets the window animation every time the fragment starts. It needs the dialog's window,
     * which exists from onStart onwards.
     */
    override fun onStart() {
        super.onStart()
        // Copied to a local so the null check holds for the call below. The dialog is null when
        // the fragment is not being shown as a dialog, and then nothing is done.
        val dialog: Dialog? = dialog
        if (dialog != null){
            dialog.window?.setWindowAnimations(R.style.DialogAnimations_SmileWindow)
        }
    }

    /**
     * Runs setup in a fixed order. Services are created first, then the arguments are read because
     * setupView needs the counts, and listeners are bound last once the views and lists exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObject()
        getBundle()
        setupView()
        listener()
    }

    /**
     * Obtains the shared helpers used by hitApi: the loading and message helper, the request
     * sender and the preference store. It also takes the version snapshot whose uri forms the
     * request URL.
     */
    private fun initObject() {
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(activity)
        sharedPrefManager = SharedPrefManager.getInstance(activity)
        version = sharedPrefManager.loadVersion()

        /**
         * initialize Gson
         */
        gson = Gson()
    }

    /**
     * Fills the four pick lists before binding any click handler, so every picker opened later
     * sees populated lists. It then binds the back, picker and order buttons.
     */
    private fun listener() {
        date = addDate()
        year = addYear()
        month = addMonth()
        type = addType()
        // Closes the dialog without sending anything; all entered data is discarded with the
        // fragment.
        back.setOnClickListener{ dismiss() }
        tanggalLahirListener()
        bulanLahirListener()
        tahunLahirListener()
        jenisListener()
        // Each press reads the current view contents and sends a new request through hitApi.
        input_schedule_pesan.setOnClickListener { hitApiBookingKereta() }
    }

    /**
     * Forwards directly to hitApi with no checks of its own.
     */
    private fun hitApiBookingKereta() {
        hitApi()
    }

    /**
     * Builds UDATA from every passenger slot, visible or not, then posts it together with UUID and
     * PPID. Each optional piece is either empty or carries its own leading separator. That way a
     * blank field drops out entirely instead of leaving an empty segment between delimiters.
     */
    private fun hitApi() {
        // The loading indicator is shown before any work. It is dismissed as the first step in
        // both the success and the error listener.
        libraryPackageManager.loadingShow(resources.getString(R.string.loading), "", context)

        // The contact number and orderer name enter UDATA unchanged as the fifth and sixth
        // pipe-separated segments, even when empty.
        val number = input_schedule_number.text.toString()
        val pemesan = input_schedule_name.text.toString()
        // The first name in a group has no prefix, while slots 2 to 4 are prefixed with "#".
        // Within a group, "#" therefore starts each additional passenger after the first. A blank
        // first name with a filled second name yields a group that opens with "#".
        val d1 = if (input_schedule_penumpang1.text.toString() == ""){""}else{input_schedule_penumpang1.text.toString()}
        val n1 = if (input_schedule_penumpang2.text.toString() == ""){""}else{"#${input_schedule_penumpang2.text}"}
        val n2 = if (input_schedule_penumpang3.text.toString() == ""){""}else{"#${input_schedule_penumpang3.text}"}
        val n3 = if (input_schedule_penumpang4.text.toString() == ""){""}else{"#${input_schedule_penumpang4.text}"}
        // Birth date pieces for adult slot 1. The year carries "|" and the month and day carry
        // "-", giving "|1990-3-7" for 1990, MAR, 7. Neither month nor day is zero-padded, because
        // both come from unpadded lists or counters.
        val tglLahir1 =  if (tgl_lahir1.text.toString() == ""){""}else{"-${tgl_lahir1.text}"}
        val blnLahir1 = if(monthDewasa1 == ""){""}else{"-$monthDewasa1"}
        val thnLahir1 = if(thn_lahir1.text.toString() == ""){""}else{"|${thn_lahir1.text}"}
        // The ID number and phone number each carry a "|" prefix. Adults are the only group with a
        // phone piece.
        val noKtp1 = if (input_schedule_nomor_ktp1.text.toString() == ""){""}else{"|${input_schedule_nomor_ktp1.text}"}
        val noHp1 = if (input_schedule_nomor_hp1.text.toString() == ""){""}else{"|${input_schedule_nomor_hp1.text}"}
        val tglLahir2 =  if (tgl_lahir2.text.toString() == ""){""}else{"-${tgl_lahir2.text}"}
        val blnLahir2 = if(monthDewasa2 == ""){""}else{"-$monthDewasa2"}
        val thnLahir2 = if(thn_lahir2.text.toString() == ""){""}else{"|${thn_lahir2.text}"}
        val noKtp2 = if (input_schedule_nomor_ktp2.text.toString() == ""){""}else{"|${input_schedule_nomor_ktp2.text}"}
        val noHp2 = if (input_schedule_nomor_hp2.text.toString() == ""){""}else{"|${input_schedule_nomor_hp2.text}"}
        val tglLahir3 =  if (tgl_lahir3.text.toString() == ""){""}else{"-${tgl_lahir3.text}"}
        val blnLahir3 = if(monthDewasa3 == ""){""}else{"-$monthDewasa3"}
        val thnLahir3 = if(thn_lahir3.text.toString() == ""){""}else{"|${thn_lahir3.text}"}
        val noKtp3 = if (input_schedule_nomor_ktp3.text.toString() == ""){""}else{"|${input_schedule_nomor_ktp3.text}"}
        val noHp3 = if (input_schedule_nomor_hp3.text.toString() == ""){""}else{"|${input_schedule_nomor_hp3.text}"}
        val tglLahir4 =  if (tgl_lahir4.text.toString() == ""){""}else{"-${tgl_lahir4.text}"}
        val blnLahir4 = if(monthDewasa4 == ""){""}else{"-$monthDewasa4"}
        val thnLahir4 = if(thn_lahir4.text.toString() == ""){""}else{"|${thn_lahir4.text}"}
        val noKtp4 = if (input_schedule_nomor_ktp4.text.toString() == ""){""}else{"|${input_schedule_nomor_ktp4.text}"}
        val noHp4 = if (input_schedule_nomor_hp4.text.toString() == ""){""}else{"|${input_schedule_nomor_hp4.text}"}

        // Child slots use the same prefix scheme as adults but have no phone field. In UDATA the
        // ID type and number come before the date, unlike the adult order.
        val a1 = if (input_schedule_penumpang_anak1.text.toString() == ""){""}else{input_schedule_penumpang_anak1.text.toString()}
        val na1 = if (input_schedule_penumpang_anak2.text.toString() == ""){""}else{"#${input_schedule_penumpang_anak2.text}"}
        val na2 = if (input_schedule_penumpang_anak3.text.toString() == ""){""}else{"#${input_schedule_penumpang_anak3.text}"}
        val na3 = if (input_schedule_penumpang_anak4.text.toString() == ""){""}else{"#${input_schedule_penumpang_anak4.text}"}
        val tglLahirana1 =  if (tgl_lahiranak1.text.toString() == ""){""}else{"-${tgl_lahiranak1.text}"}
        val blnLahirana1 = if(monthAnak1 == ""){""}else{"-$monthAnak1"}
        val thnLahirana1 = if(thn_lahiranak1.text.toString() == ""){""}else{"|${thn_lahiranak1.text}"}
        val noKtpana1 = if (input_schedule_identitas_anak1.text.toString() == ""){""}else{"|${input_schedule_identitas_anak1.text}"}
        val tglLahirana2 =  if (tgl_lahiranak2.text.toString() == ""){""}else{"-${tgl_lahiranak2.text}"}
        val blnLahirana2 = if(monthAnak2 == ""){""}else{"-$monthAnak2"}
        val thnLahirana2 = if(thn_lahiranak2.text.toString() == ""){""}else{"|${thn_lahiranak2.text}"}
        val noKtpana2 = if (input_schedule_identitas_anak2.text.toString() == ""){""}else{"|${input_schedule_identitas_anak2.text}"}
        val tglLahirana3 =  if (tgl_lahiranak3.text.toString() == ""){""}else{"-${tgl_lahiranak3.text}"}
        val blnLahirana3 = if(monthAnak3 == ""){""}else{"-$monthAnak3"}
        val thnLahirana3 = if(thn_lahiranak3.text.toString() == ""){""}else{"|${thn_lahiranak3.text}"}
        val noKtpana3 = if (input_schedule_identitas_anak3.text.toString() == ""){""}else{"|${input_schedule_identitas_anak3.text}"}
        val tglLahirana4 =  if (tgl_lahiranak4.text.toString() == ""){""}else{"-${tgl_lahiranak4.text}"}
        val blnLahirana4 = if(monthAnak4 == ""){""}else{"-$monthAnak4"}
        val thnLahirana4 = if(thn_lahiranak4.text.toString() == ""){""}else{"|${thn_lahiranak4.text}"}
        val noKtpana4 = if (input_schedule_identitas_anak4.text.toString() == ""){""}else{"|${input_schedule_identitas_anak4.text}"}

        // Infant slots mirror the child slots exactly: name, ID type, ID number, then year, month
        // and day.
        val b1 = if (input_schedule_penumpang_bayi1.text.toString() == ""){""}else{input_schedule_penumpang_bayi1.text.toString()}
        val nb1 = if (input_schedule_penumpang_bayi2.text.toString() == ""){""}else{"#${input_schedule_penumpang_bayi2.text}"}
        val nb2 = if (input_schedule_penumpang_bayi3.text.toString() == ""){""}else{"#${input_schedule_penumpang_bayi3.text}"}
        val nb3 = if (input_schedule_penumpang_bayi4.text.toString() == ""){""}else{"#${input_schedule_penumpang_bayi4.text}"}
        val tglLahirbayi1 =  if (tgl_lahirbayi1.text.toString() == ""){""}else{"-${tgl_lahirbayi1.text}"}
        val blnLahirbayi1 = if(monthBayi1 == ""){""}else{"-$monthBayi1"}
        val thnLahirbayi1 = if(thn_lahirbayi1.text.toString() == ""){""}else{"|${thn_lahirbayi1.text}"}
        val noKtpbayi1 = if (input_schedule_identitas_bayi1.text.toString() == ""){""}else{"|${input_schedule_identitas_bayi1.text}"}
        val tglLahirbayi2 =  if (tgl_lahirbayi2.text.toString() == ""){""}else{"-${tgl_lahirbayi2.text}"}
        val blnLahirbayi2 = if(monthBayi2 == ""){""}else{"-$monthBayi2"}
        val thnLahirbayi2 = if(thn_lahirbayi2.text.toString() == ""){""}else{"|${thn_lahirbayi2.text}"}
        val noKtpbayi2 = if (input_schedule_identitas_bayi2.text.toString() == ""){""}else{"|${input_schedule_identitas_bayi2.text}"}
        val tglLahirbayi3 =  if (tgl_lahirbayi3.text.toString() == ""){""}else{"-${tgl_lahirbayi3.text}"}
        val blnLahirbayi3 = if(monthBayi3 == ""){""}else{"-$monthBayi3"}
        val thnLahirbayi3 = if(thn_lahirbayi3.text.toString() == ""){""}else{"|${thn_lahirbayi3.text}"}
        val noKtpbayi3 = if (input_schedule_identitas_bayi3.text.toString() == ""){""}else{"|${input_schedule_identitas_bayi3.text}"}
        val tglLahirbayi4 =  if (tgl_lahirbayi4.text.toString() == ""){""}else{"-${tgl_lahirbayi4.text}"}
        val blnLahirbayi4 = if(monthBayi4 == ""){""}else{"-$monthBayi4"}
        val thnLahirbayi4 = if(thn_lahirbayi4.text.toString() == ""){""}else{"|${thn_lahirbayi4.text}"}
        val noKtpbayi4 = if (input_schedule_identitas_bayi4.text.toString() == ""){""}else{"|${input_schedule_identitas_bayi4.text}"}

        // Layout:
        // reference|transId|nomor|subtipe|number|pemesan|DW<adults>DWAN<children>ANBY<infants>BY.
        // Each group is wrapped in its own two-letter markers. Example with one adult P1, 1990,
        // MAR, 7, KTP, ID 321, phone 555 and no other passengers gives
        // "R|T|N|S|555|P1|DWP1|1990-3-7|1|321|555DWANANBYBY". Adults are ordered year, month, day,
        // type, id, phone. Children and infants are ordered type, id, year, month, day.
        UDATA = "$referenceKereta|$transIdKereta|$nomorKereta|$subtipeKereta|$number|$pemesan|DW$d1$thnLahir1$blnLahir1$tglLahir1$typeAdult1$noKtp1$noHp1$n1$thnLahir2$blnLahir2$tglLahir2$typeAdult2$noKtp2$noHp2$n2$thnLahir3$blnLahir3$tglLahir3$typeAdult3$noKtp3$noHp3$n3$thnLahir4$blnLahir4$tglLahir4$typeAdult4$noKtp4${noHp4}DWAN$a1$typeChild1$noKtpana1$thnLahirana1$blnLahirana1$tglLahirana1$na1$typeChild2$noKtpana2$thnLahirana2$blnLahirana2$tglLahirana2$na2$typeChild3$noKtpana3$thnLahirana3$blnLahirana3$tglLahirana3$na3$typeChild4$noKtpana4$thnLahirana4$blnLahirana4${tglLahirana4}ANBY$b1$typeInfant1$noKtpbayi1$thnLahirbayi1$blnLahirbayi1$tglLahirbayi1$nb1$typeInfant2$noKtpbayi2$thnLahirbayi2$blnLahirbayi2$tglLahirbayi2$nb2$typeInfant3$noKtpbayi3$thnLahirbayi3$blnLahirbayi3$tglLahirbayi3$nb3$typeInfant4$noKtpbayi4$thnLahirbayi4$blnLahirbayi4${tglLahirbayi4}BY"

        /**
         * Send the booking request to the API*/
        UUID = "tele-android-${sharedPrefManager.loadUniqueDevice()}-indonesia"
        PPID = sharedPrefManager.loadUserPass()
        // The certificate value is re-read from preferences here rather than taken from the
        // version field cached in initObject.
        val certApi: String? = sharedPrefManager.loadVersion().cert_api
        // The URL joins the cached base uri with an endpoint path read fresh from preferences. The
        // success and error listeners below run later, after the response arrives, by which time
        // the user may have dismissed this dialog.
        mySingleton.apiRequest(certApi, version.uri + sharedPrefManager.loadVersion().kaiBookingScheduleEndpoint,
            UUID, PPID, UDATA, Response.Listener { response ->
                libraryPackageManager.loadingDismiss()
                // The raw response is converted back to text and mapped onto TravelInquiry. Only
                // its response, items, reference1, reference2 and rptotal fields are used below.
                inquiry = gson.fromJson(response.toString(), ListCheckSchedule.TravelInquiry::class.java)
                // Only the exact code "SWT:0000" counts as success; every other value, including a
                // missing one, goes to the message branch.
                if (inquiry.response == "SWT:0000") {
                    bundle = Bundle()
                    // These keys are what InquiryDialogRemittance reads. The fixed "produk" value
                    // "kereta" marks which product the inquiry belongs to, and total is passed as
                    // an Int.
                    bundle.putString("display", inquiry.items)
                    bundle.putString("produk", "kereta")
                    bundle.putString("reference1", inquiry.reference1)
                    bundle.putString("reference2", inquiry.reference2)
                    bundle.putInt("total", inquiry.rptotal)

                    val inquiryDialogRemittance = InquiryDialogRemittance()
                    inquiryDialogRemittance.arguments = bundle
                    // The manager is captured before dismiss() runs. If it is null, the inquiry
                    // dialog is skipped but this dialog is still dismissed, so the flow ends with
                    // nothing on screen.
                    val fragmentManager = fragmentManager
                    if (fragmentManager != null) {
                        inquiryDialogRemittance.show(fragmentManager, "INQUIRYKERETA")
                    }
                    // Closes the input dialog only after the inquiry dialog has been shown, so the
                    // user moves straight from one to the other.
                    dismiss()
                }else{
                    /**
                     * Handle on response from API
                     * Show to the message
                     */
                    value = gson.fromJson(response.toString(), JsonObject::class.java)
                    // A missing "response" key yields an empty message. Every occurrence of
                    // "KILLME:" is stripped from the text. The input dialog stays open, so the
                    // user can correct fields and press order again.
                    libraryPackageManager.sheetShow(fragmentManager, "dialog",
            value["response"]?.asString.orEmpty().replace("KILLME:", ""), resources.getString(R.string.dialog_try_again),"")
                }
            }, Response.ErrorListener { volleyError ->
                /**
                 * Handling error on the API request
                 */
                libraryPackageManager.loadingDismiss()
                // Network or HTTP failures are handed to LibraryPackageManager.onError with the
                // hosting activity, after the loading indicator is closed.
                libraryPackageManager.onError(volleyError, activity)
            })
    }

    private fun validateInput() {
        Integer.parseInt(jumlah!!)
        Integer.parseInt(jumlahAnak!!)
        Integer.parseInt(jumlahBayi!!)
        
    }

    /**
     * Binds year pickers for all twelve passenger slots. The chosen year is only written into the
     * text field, and hitApi later reads that text directly, so no separate year code is stored.
     */
    private fun tahunLahirListener() {
        thn_lahir1.setOnClickListener {
            // A new picker is built on every click from the current year list. "Batal" is the
            // cancel button text, and the title is empty.
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            // Only the picked text is used here. The position argument is ignored because the year
            // text already is the value sent.
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahir1.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahir2.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahir2.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahir3.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahir3.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahir4.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahir4.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahiranak1.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahiranak1.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahiranak2.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahiranak2.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahiranak3.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahiranak3.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahiranak4.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahiranak4.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahirbayi1.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahirbayi1.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahirbayi2.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "",R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahirbayi2.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahirbayi3.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahirbayi3.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        thn_lahirbayi4.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, year, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                thn_lahirbayi4.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
    }

    /**
     * Binds ID-type pickers for all twelve slots. Each pick updates the visible text and also the
     * matching typeAdult, typeChild or typeInfant code that hitApi inserts into the payload.
     */
    private fun jenisListener() {
        // These views are reached with safe calls, so a slot whose view is absent from the layout
        // is simply not bound.
        input_schedule_jenis_ktp1?.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, type, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_ktp1.setText(item)
                // Exactly "KTP" maps to "|1", and any other pick maps to "|4". With the current
                // list the only other choice is PASSPORT. A new list entry would also become "|4"
                // unless this mapping changes.
                typeAdult1 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }
        input_schedule_jenis_ktp2?.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, type, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_ktp2?.setText(item)
                typeAdult2 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }
        input_schedule_jenis_ktp3?.setOnClickListener {
            val compactSpinner = SpinnerDialog(
                activity, type, "",
                R.style.DialogAnimations_SmileWindow,
                "Batal"
            )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_ktp3?.setText(item)
                typeAdult3 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }
        input_schedule_jenis_ktp4?.setOnClickListener {
            val compactSpinner = SpinnerDialog(
                activity, type, "",
                R.style.DialogAnimations_SmileWindow,
                "Batal"
            )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_ktp4?.setText(item)
                typeAdult4 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }

        input_schedule_jenis_anak1?.setOnClickListener {
            val compactSpinner =
                SpinnerDialog(
                    activity, type, "", R.style.DialogAnimations_SmileWindow,
                    "Batal"
                )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_anak1?.setText(item)
                typeChild1 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }
        input_schedule_jenis_anak2?.setOnClickListener {
            val compactSpinner =
                SpinnerDialog(
                    activity, type, "",
                    R.style.DialogAnimations_SmileWindow,
                    "Batal"
                )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_anak2?.setText(item)
                typeChild2 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }
        input_schedule_jenis_anak3?.setOnClickListener {
            val compactSpinner =
                SpinnerDialog(
                    activity, type, "", R.style.DialogAnimations_SmileWindow,
                    "Batal"
                )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_anak3?.setText(item)
                typeChild3 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }
        input_schedule_jenis_anak4?.setOnClickListener {
            val compactSpinner = SpinnerDialog(
                activity,
                type,
                "",
                R.style.DialogAnimations_SmileWindow,
                "Batal"
            )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_anak4?.setText(item)
                typeChild4 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }

        input_schedule_jenis_bayi1?.setOnClickListener {
            val compactSpinner =
                SpinnerDialog(
                    activity, type, "",
                    R.style.DialogAnimations_SmileWindow,
                    "Batal"
                )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_bayi1?.setText(item)
                typeInfant1 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()

        }
        input_schedule_jenis_bayi2?.setOnClickListener {
            val compactSpinner =
                SpinnerDialog(
                    activity, type, "",
                    R.style.DialogAnimations_SmileWindow,
                    "Batal"
                )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_bayi2?.setText(item)
                typeInfant2 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }
        input_schedule_jenis_bayi3?.setOnClickListener {
            val compactSpinner =
                SpinnerDialog(
                    activity, type, "",
                    R.style.DialogAnimations_SmileWindow,
                    "Batal"
                )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_bayi3?.setText(item)
                typeInfant3 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }
        input_schedule_jenis_bayi4?.setOnClickListener {
            val compactSpinner =
                SpinnerDialog(
                    activity,
                    type,
                    "",
                    R.style.DialogAnimations_SmileWindow,
                    "Batal"
                )
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                input_schedule_jenis_bayi4?.setText(item)
                typeInfant4 = if (item == "KTP") "|1" else "|4"
            }
            compactSpinner.showSpinerDialog()
        }
    }

    /**
     * Binds month pickers for all twelve slots. The text field shows the abbreviation, but the
     * payload needs a number. The number is kept in the month fields, and hitApi reads those
     * fields, not the text.
     */
    private fun bulanLahirListener() {
        bln_lahir1.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
               bln_lahir1.setText(item)
                // The position is turned into a 1-based month number. For example, picking MAR at
                // position 2 stores "3", which hitApi later writes as "-3".
                monthDewasa1 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahir2.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahir2.setText(item)
                monthDewasa2 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahir3.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahir3.setText(item)
                monthDewasa3 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahir4.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahir4.setText(item)
                monthDewasa4 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahiranak1.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahiranak1.setText(item)
                monthAnak1 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahiranak2.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahiranak2.setText(item)
                monthAnak2 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahiranak3.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahiranak3.setText(item)
                monthAnak3 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahiranak4.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahiranak4.setText(item)
                monthAnak4 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahirbayi1.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahirbayi1.setText(item)
                monthBayi1 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahirbayi2.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahirbayi2.setText(item)
                monthBayi2 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahirbayi3.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahirbayi3.setText(item)
                monthBayi3 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
        bln_lahirbayi4.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, month, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                bln_lahirbayi4.setText(item)
                monthBayi4 = (position+1).toString()
            }
            compactSpinner.showSpinerDialog()
        }
    }

    /**
     * Binds day pickers for all twelve slots. As with years, the chosen text is written into the
     * field and read back directly by hitApi.
     */
    private fun tanggalLahirListener() {
        tgl_lahir1.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahir1.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahir2.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahir2.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahir3.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahir3.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahir4.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahir4.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahiranak1.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahiranak1.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahiranak2.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahiranak2.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahiranak3.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahiranak3.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahiranak4.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahiranak4.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahirbayi1.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahirbayi1.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahirbayi2.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahirbayi2.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahirbayi3.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahirbayi3.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
        tgl_lahirbayi4.setOnClickListener {
            val compactSpinner = SpinnerDialog(activity, date, "", R.style.DialogAnimations_SmileWindow,"Batal")
            compactSpinner.setCancellable(true)
            compactSpinner.bindOnSpinerListener { item, position ->
                tgl_lahirbayi4.setText(item)
            }
            compactSpinner.showSpinerDialog()
        }
    }

    /**
     * Builds the day list "1" to "31" in ascending order. The same 31 entries serve every month,
     * since no picker here ties the day list to the chosen month.
     */
    private fun addDate(): ArrayList<String> {
        val date = ArrayList<String>()

        var day = 1
        while (day <= 31){
            date.add(day.toString())
            day++
        }
        return date
    }

    /**
     * Builds the year list from 1945 through the device's current calendar year inclusive, newest
     * first. For a current year Y it holds Y − 1945 + 1 entries.
     */
    private fun addYear(): ArrayList<String> {
        val year = ArrayList<String>()

        /**
         * set start year
         */
        var yearStart = 1945
        // The end year comes from the device clock at the moment listener() runs, so the list does
        // not change while the dialog stays open.
        val yearEnd = Calendar.getInstance().get(Calendar.YEAR)
        while (yearStart <= yearEnd){
            year.add(yearStart.toString())
            yearStart++
        }
        // Reversed so the most recent years appear at the top of the picker.
        Collections.reverse(year)
        return year
    }

    /**
     * The order of this list defines the month numbers, because bulanLahirListener stores position
     * + 1. Inserting, removing or reordering entries would change the codes sent for every month.
     */
    private fun addMonth(): ArrayList<String> {
        val month = ArrayList<String>()

        month.add("JAN")
        month.add("FEB")
        month.add("MAR")
        month.add("APR")
        month.add("MEI")
        month.add("JUN")
        month.add("JUL")
        month.add("AGS")
        month.add("SEP")
        month.add("OKT")
        month.add("NOV")
        month.add("DES")
        return month
    }

    /**
     * The exact text "KTP" is what jenisListener compares against. Renaming this entry would make
     * every pick map to the "|4" code.
     */
    private fun addType(): ArrayList<String> {
        val type = ArrayList<String>()

        type.add("KTP")
        type.add("PASSPORT")
        return type
    }

    /**
     * Reads the seven arguments. Any that are absent, or a missing arguments bundle, leave the
     * field null. A null count then reveals no rows in setupView.
     */
    private fun getBundle() {
        jumlah = arguments?.getString("jumlah")
        jumlahAnak = arguments?.getString("jumlah_anak")
        jumlahBayi = arguments?.getString("jumlah_bayi")
        transIdKereta = arguments?.getString("transid_kereta")
        referenceKereta = arguments?.getString("reference_kereta")
        nomorKereta = arguments?.getString("nomor_kereta")
        subtipeKereta = arguments?.getString("subtipe_kereta")
    }

    /**
     * Reveals all four child slots: the ID-type picker, ID number, name and the date row of each.
     * It only sets views visible and never hides any.
     */
    private fun showAllInputAnak() {
        input_schedule_jenis_anak1.visibility = View.VISIBLE
        input_schedule_identitas_anak1.visibility = View.VISIBLE
        input_schedule_penumpang_anak1.visibility = View.VISIBLE
        linear_tglanak1.visibility = View.VISIBLE

        input_schedule_jenis_anak2.visibility = View.VISIBLE
        input_schedule_identitas_anak2.visibility = View.VISIBLE
        input_schedule_penumpang_anak2.visibility = View.VISIBLE
        linear_tglanak2.visibility = View.VISIBLE

        input_schedule_jenis_anak3.visibility = View.VISIBLE
        input_schedule_identitas_anak3.visibility = View.VISIBLE
        input_schedule_penumpang_anak3.visibility = View.VISIBLE
        linear_tglanak3.visibility = View.VISIBLE

        input_schedule_jenis_anak4.visibility = View.VISIBLE
        input_schedule_identitas_anak4.visibility = View.VISIBLE
        input_schedule_penumpang_anak4.visibility = View.VISIBLE
        linear_tglanak4.visibility = View.VISIBLE
    }

    /**
     * Reveals child slot 1 only. Slots 2 to 4 keep the visibility set by the layout.
     */
    private fun showOneInputAnak() {
        input_schedule_jenis_anak1.visibility = View.VISIBLE
        input_schedule_identitas_anak1.visibility = View.VISIBLE
        input_schedule_penumpang_anak1.visibility = View.VISIBLE
        linear_tglanak1.visibility = View.VISIBLE
    }

    /**
     * Reveals child slots 1 and 2. Each slot is revealed as its four views: ID type, ID number,
     * name and date row.
     */
    private fun showTwoInputAnak() {
        input_schedule_jenis_anak1.visibility = View.VISIBLE
        input_schedule_identitas_anak1.visibility = View.VISIBLE
        input_schedule_penumpang_anak1.visibility = View.VISIBLE
        linear_tglanak1.visibility = View.VISIBLE

        input_schedule_jenis_anak2.visibility = View.VISIBLE
        input_schedule_identitas_anak2.visibility = View.VISIBLE
        input_schedule_penumpang_anak2.visibility = View.VISIBLE
        linear_tglanak2.visibility = View.VISIBLE
    }

    /**
     * Reveals child slots 1 to 3, leaving slot 4 as the layout sets it.
     */
    private fun showThreeInputAnak() {
        input_schedule_jenis_anak1.visibility = View.VISIBLE
        input_schedule_identitas_anak1.visibility = View.VISIBLE
        input_schedule_penumpang_anak1.visibility = View.VISIBLE
        linear_tglanak1.visibility = View.VISIBLE

        input_schedule_jenis_anak2.visibility = View.VISIBLE
        input_schedule_identitas_anak2.visibility = View.VISIBLE
        input_schedule_penumpang_anak2.visibility = View.VISIBLE
        linear_tglanak2.visibility = View.VISIBLE

        input_schedule_jenis_anak3.visibility = View.VISIBLE
        input_schedule_identitas_anak3.visibility = View.VISIBLE
        input_schedule_penumpang_anak3.visibility = View.VISIBLE
        linear_tglanak3.visibility = View.VISIBLE
    }

    /**
     * Reveals all four infant slots with the same four views per slot as the child rows.
     */
    private fun showAllInputBayi() {
        input_schedule_jenis_bayi1.visibility = View.VISIBLE
        input_schedule_identitas_bayi1.visibility = View.VISIBLE
        input_schedule_penumpang_bayi1.visibility = View.VISIBLE
        linear_tglbayi1.visibility = View.VISIBLE

        input_schedule_jenis_bayi2.visibility = View.VISIBLE
        input_schedule_identitas_bayi2.visibility = View.VISIBLE
        input_schedule_penumpang_bayi2.visibility = View.VISIBLE
        linear_tglbayi2.visibility = View.VISIBLE

        input_schedule_jenis_bayi3.visibility = View.VISIBLE
        input_schedule_identitas_bayi3.visibility = View.VISIBLE
        input_schedule_penumpang_bayi3.visibility = View.VISIBLE
        linear_tglbayi3.visibility = View.VISIBLE

        input_schedule_jenis_bayi4.visibility = View.VISIBLE
        input_schedule_identitas_bayi4.visibility = View.VISIBLE
        input_schedule_penumpang_bayi4.visibility = View.VISIBLE
        linear_tglbayi4.visibility = View.VISIBLE
    }

    /**
     * Reveals infant slot 1 only.
     */
    private fun showOneInputBayi() {
        input_schedule_jenis_bayi1.visibility = View.VISIBLE
        input_schedule_identitas_bayi1.visibility = View.VISIBLE
        input_schedule_penumpang_bayi1.visibility = View.VISIBLE
        linear_tglbayi1.visibility = View.VISIBLE
    }

    /**
     * Reveals infant slots 1 and 2.
     */
    private fun showTwoInputBayi() {
        input_schedule_jenis_bayi1.visibility = View.VISIBLE
        input_schedule_identitas_bayi1.visibility = View.VISIBLE
        input_schedule_penumpang_bayi1.visibility = View.VISIBLE
        linear_tglbayi1.visibility = View.VISIBLE

        input_schedule_jenis_bayi2.visibility = View.VISIBLE
        input_schedule_identitas_bayi2.visibility = View.VISIBLE
        input_schedule_penumpang_bayi2.visibility = View.VISIBLE
        linear_tglbayi2.visibility = View.VISIBLE
    }

    /**
     * Reveals infant slots 1 to 3, leaving slot 4 as the layout sets it.
     */
    private fun showThreeInputBayi() {
        input_schedule_jenis_bayi1.visibility = View.VISIBLE
        input_schedule_identitas_bayi1.visibility = View.VISIBLE
        input_schedule_penumpang_bayi1.visibility = View.VISIBLE
        linear_tglbayi1.visibility = View.VISIBLE

        input_schedule_jenis_bayi2.visibility = View.VISIBLE
        input_schedule_identitas_bayi2.visibility = View.VISIBLE
        input_schedule_penumpang_bayi2.visibility = View.VISIBLE
        linear_tglbayi2.visibility = View.VISIBLE

        input_schedule_jenis_bayi3.visibility = View.VISIBLE
        input_schedule_identitas_bayi3.visibility = View.VISIBLE
        input_schedule_penumpang_bayi3.visibility = View.VISIBLE
        linear_tglbayi3.visibility = View.VISIBLE
    }

    /**
     * Reveals all four adult slots. An adult row has five views, adding a phone number field that
     * the child and infant rows do not have.
     */
    private fun showAllInputDewasa() {
        input_schedule_jenis_ktp1.visibility = View.VISIBLE
        input_schedule_penumpang1.visibility = View.VISIBLE
        linear_tgl1.visibility = View.VISIBLE
        input_schedule_nomor_ktp1.visibility = View.VISIBLE
        input_schedule_nomor_hp1.visibility = View.VISIBLE

        input_schedule_jenis_ktp2.visibility = View.VISIBLE
        input_schedule_penumpang2.visibility = View.VISIBLE
        linear_tgl2.visibility = View.VISIBLE
        input_schedule_nomor_ktp2.visibility = View.VISIBLE
        input_schedule_nomor_hp2.visibility = View.VISIBLE

        input_schedule_jenis_ktp3.visibility = View.VISIBLE
        input_schedule_penumpang3.visibility = View.VISIBLE
        linear_tgl3.visibility = View.VISIBLE
        input_schedule_nomor_ktp3.visibility = View.VISIBLE
        input_schedule_nomor_hp3.visibility = View.VISIBLE

        input_schedule_jenis_ktp4.visibility = View.VISIBLE
        input_schedule_penumpang4.visibility = View.VISIBLE
        linear_tgl4.visibility = View.VISIBLE
        input_schedule_nomor_ktp4.visibility = View.VISIBLE
        input_schedule_nomor_hp4.visibility = View.VISIBLE
    }

    /**
     * Reveals adult slot 1 only, with its five views.
     */
    private fun showOneInputDewasa() {
        input_schedule_jenis_ktp1.visibility = View.VISIBLE
        input_schedule_penumpang1.visibility = View.VISIBLE
        linear_tgl1.visibility = View.VISIBLE
        input_schedule_nomor_ktp1.visibility = View.VISIBLE
        input_schedule_nomor_hp1.visibility = View.VISIBLE
    }

    /**
     * Reveals adult slots 1 and 2.
     */
    private fun showTwoInputDewasa() {
        input_schedule_jenis_ktp1.visibility = View.VISIBLE
        input_schedule_penumpang1.visibility = View.VISIBLE
        linear_tgl1.visibility = View.VISIBLE
        input_schedule_nomor_ktp1.visibility = View.VISIBLE
        input_schedule_nomor_hp1.visibility = View.VISIBLE

        input_schedule_jenis_ktp2.visibility = View.VISIBLE
        input_schedule_penumpang2.visibility = View.VISIBLE
        linear_tgl2.visibility = View.VISIBLE
        input_schedule_nomor_ktp2.visibility = View.VISIBLE
        input_schedule_nomor_hp2.visibility = View.VISIBLE
    }

    /**
     * Reveals adult slots 1 to 3.
     */
    private fun showThreeInputDewasa() {
        input_schedule_jenis_ktp1.visibility = View.VISIBLE
        input_schedule_penumpang1.visibility = View.VISIBLE
        linear_tgl1.visibility = View.VISIBLE
        input_schedule_nomor_ktp1.visibility = View.VISIBLE
        input_schedule_nomor_hp1.visibility = View.VISIBLE

        input_schedule_jenis_ktp2.visibility = View.VISIBLE
        input_schedule_penumpang2.visibility = View.VISIBLE
        linear_tgl2.visibility = View.VISIBLE
        input_schedule_nomor_ktp2.visibility = View.VISIBLE
        input_schedule_nomor_hp2.visibility = View.VISIBLE

        input_schedule_jenis_ktp3.visibility = View.VISIBLE
        input_schedule_penumpang3.visibility = View.VISIBLE
        linear_tgl3.visibility = View.VISIBLE
        input_schedule_nomor_ktp3.visibility = View.VISIBLE
        input_schedule_nomor_hp3.visibility = View.VISIBLE
    }

    /**
     * Shows rows to match each count. Hidden slots are still read by hitApi, but an untouched slot
     * contributes only empty pieces to UDATA. A count outside "1" to "4" falls through every
     * branch and reveals nothing for that group.
     */
    private fun setupView() {
        when(jumlah){
            "1" -> showOneInputDewasa()
            "2" -> showTwoInputDewasa()
            "3" -> showThreeInputDewasa()
            "4" -> showAllInputDewasa()
        }

        when(jumlahAnak){
            "1" -> showOneInputAnak()
            "2" -> showTwoInputAnak()
            "3" -> showThreeInputAnak()
            "4" -> showAllInputAnak()
        }

        when(jumlahBayi){
            "1" -> showOneInputBayi()
            "2" -> showTwoInputBayi()
            "3" -> showThreeInputBayi()
            "4" -> showAllInputBayi()
        }

    }
}
