/*
 * Lets the user pick a destination bank and a fund source, enter account, amount and purpose, then
 * asks the server for a remittance inquiry and passes the result to a confirmation dialog. When
 * the activity is created, the fragment sets up its helpers, requests the bank list, fills the
 * fixed fund-source list and wires the click handlers, in that order. The bank list arrives
 * asynchronously and fills listBank with "name (id)" entries, and the picked entry is parsed back
 * into idBank. Both network calls share the uuid, ppid and udata fields, treat "SWT:0000" as
 * success, and show any other response code in a bottom sheet.
 */
package id.co.alrevia.sipoint.ui.menu.remittance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.rengwuxian.materialedittext.MaterialEditText
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.InquiryRemittance
import id.co.alrevia.sipoint.model.ListBankRemittance
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.inquiry.InquiryDialogRemittance
import id.co.alrevia.sipoint.utils.FragmentCompleteListener
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import org.json.JSONObject
import java.util.Locale

class InfoDanaRemittance : Fragment() {
    private lateinit var mySingleton: MySingleton
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var version: Version
    private lateinit var libraryPackageManager : LibraryPackageManager
    /**
     * Set in onAttach, which runs before onCreateView, so it is ready when onCreateView reports
     * its step.
     */
    private lateinit var fragmentCompleteListener: FragmentCompleteListener

    private lateinit var gson: Gson
    /**
     * Holds the raw JSON of a failed response so that its response field can be read for the error
     * sheet.
     */
    private lateinit var value: JsonObject
    /**
     * uuid, ppid and udata are rebuilt before every request, and the bank-list call and the
     * inquiry call both overwrite them.
     */
    private lateinit var uuid : String
    private lateinit var ppid : String
    private lateinit var udata : String

    private  lateinit var inquiryRemittance: InquiryRemittance
    private lateinit var inquiryRemittanceData: ArrayList<InquiryRemittance.Respdatum>

    private lateinit var spinnerDialog: SpinnerDialog
    /**
     * Filled from the bank-list response with "name (id)" entries; it is the list the bank picker
     * is given.
     */
    private val listBank = ArrayList<String>()
    private val listSumberDana = ArrayList<String>()

    private lateinit var bankRemittance : ListBankRemittance
    private lateinit var bankRemittanceDetails : ArrayList<ListBankRemittance.DataBank>

    private lateinit var bundle: Bundle
    /**
     * Id parsed out of the picked bank entry; it stays null until a pick, and while null the
     * process button only shows an error.
     */
    private var idBank: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reports step 2 to the host as soon as the view is built.
        fragmentCompleteListener.onCompleteListener(2)

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.info_dana_remittance_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initObject must come first because both request methods read the managers and the
        // version it sets.
        initObject()
        hitApiListBank()
        listSumberDana()
        mainListener()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentCompleteListener, otherwise this cast throws
        // ClassCastException.
        this.fragmentCompleteListener = context as FragmentCompleteListener
    }

    private fun initObject(){
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(activity as Context)
        sharedPrefManager = SharedPrefManager.getInstance(activity as Context)
        // The cached version supplies the uri, while the request methods reload the version for
        // cert_api and the endpoints.
        version = sharedPrefManager.loadVersion()
        gson = Gson()
    }

    private fun listSumberDana(){
        // Cleared first so that a repeated call still leaves exactly the three entries below.
        listSumberDana.clear()
        listSumberDana.add("GAJI")
        listSumberDana.add("WARISAN")
        listSumberDana.add("PEMBERIAN")
    }

    private fun mainListener(){
        requireView().findViewById<MaterialEditText>(R.id.list_bank) .setOnClickListener {
            // A new dialog is built on each click and is given listBank as it has been filled so
            // far.
            spinnerDialog = SpinnerDialog(
                    activity,
                    listBank,
                    "",
                    R.style.DialogAnimations_SmileWindow,
                    "Batal"
            )
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener({ item: String, _: Int ->
                val text = requireView().findViewById<MaterialEditText>(R.id.list_bank)
                text.setText(item)

                // Takes the text between the first '(' and the first ')'. For "BANK A (014)" the
                // indexes are 7 and 11, which gives substring(8, 11) = "014".
                idBank = item.substring(item.indexOf('(')+1, item.indexOf(')'))
            })
            spinnerDialog.showSpinerDialog()
        }

        requireView().findViewById<MaterialEditText>(R.id.list_sumberdana).setOnClickListener {
            // Reuses the spinnerDialog field, so the field keeps only the dialog that was opened
            // last.
            spinnerDialog = SpinnerDialog(
                    activity,
                    listSumberDana,
                    "",
                    R.style.DialogAnimations_SmileWindow,
                    "Batal"
            )
            spinnerDialog.setCancellable(true)
            spinnerDialog.bindOnSpinerListener({ item: String, _: Int ->
                requireView().findViewById<MaterialEditText>(R.id.list_sumberdana).setText(item)
            })
            spinnerDialog.showSpinerDialog()
        }

        requireView().findViewById<Button>(R.id.button_proses_remittance).setOnClickListener {
            // The inquiry names the bank picked from the list, so it waits for that pick.
            if (idBank == null) requireView().findViewById<MaterialEditText>(R.id.list_bank).error = resources.getString(R.string.validate_cannot_null)
            else hitApiInquiryRemittance()
        }
    }

    private fun hitApiInquiryRemittance(){
        // The loading indicator is dismissed in both the success callback and the error callback.
        libraryPackageManager.loadingShow(resources.getString(R.string.loading), "", context)
        // The two customer ids come from the arguments this fragment was created with.
        val senderId = arguments?.getString("cust_id_sender")
        val receiverId = arguments?.getString("cust_id_receiver")
        // The stored device id is wrapped in a fixed prefix and suffix to form the uuid sent with
        // the request.
        uuid = "tele-android-${sharedPrefManager.loadUniqueDevice()}-indonesia"
        ppid = sharedPrefManager.loadUserPass()
        // Fields are pipe-joined in a fixed order after the "C2A" prefix: sender, receiver, bank
        // id, account number, amount, purpose in upper case, fund source. idBank is set, as the
        // process button asks for a bank first.
        udata = "C2A|${senderId}|${receiverId}|${idBank}|${requireView().findViewById<MaterialEditText>(R.id.nomor_rek_remittance).text.toString().trim()}|${requireView().findViewById<MaterialEditText>(R.id.nominal_dana_remittance).text.toString().trim()}|${requireView().findViewById<MaterialEditText>(R.id.tujuan_remittance).text.toString().trim().uppercase(Locale.getDefault())}|${requireView().findViewById<MaterialEditText>(R.id.list_sumberdana).text.toString().trim()}"

        mySingleton.apiRequest(
                sharedPrefManager.loadVersion().cert_api,
                version.uri+sharedPrefManager.loadVersion().nusantaraInquiryAccountEndpoint, uuid, ppid, udata,
                { response: JSONObject ->
                    libraryPackageManager.loadingDismiss()
                    // A reply that arrives after the user left this screen is not shown.
                    if (!isAdded) return@apiRequest
                    inquiryRemittance = gson.fromJson(response.toString(), InquiryRemittance::class.java)

                    // On success, respdata is turned into typed entries by serialising it back to
                    // JSON and parsing it with a TypeToken. Only the first entry feeds the dialog.
                    if (inquiryRemittance.response == "SWT:0000") {
                        inquiryRemittanceData = gson.fromJson(gson.toJson(inquiryRemittance.respdata), object : TypeToken<ArrayList<InquiryRemittance.Respdatum?>?>() {}.type)
                        bundle = Bundle()

                        bundle.putString("produk", "remittance")
                        bundle.putString("respid", inquiryRemittance.respid)
                        bundle.putString("display", inquiryRemittanceData[0].display)
                        bundle.putInt("total", inquiryRemittanceData[0].amount.toInt())

                        val inquiry = InquiryDialogRemittance()

                        // The dialog is shown only while a fragment manager is present; otherwise
                        // the bundle is built and never used.
                        fragmentManager?.let {
                            inquiry.arguments = bundle
                            inquiry.show(it, "inquiry_dialog")
                        }


                    } else {
                        value = gson.fromJson(response.toString(), JsonObject::class.java)
                        // value["response"].toString() keeps the JSON quotes, so the quotes are
                        // stripped along with a "KILLME:" prefix. For example, "\"KILLME:abc\""
                        // becomes "abc".
                        libraryPackageManager.sheetShow(fragmentManager, "dialog", value["response"].toString().replace("\"", "").replace("KILLME:", ""), resources.getString(R.string.dialog_try_again), "")
                    }
                },
                { error: VolleyError ->
                    libraryPackageManager.loadingDismiss()
                    // Network and HTTP failures are passed, together with the context, to the
                    // shared onError handler.
                    libraryPackageManager.onError(error, context)
                }
        )
    }

    private fun hitApiListBank() {
        libraryPackageManager.loadingShow(resources.getString(R.string.loading), "", context)
        uuid = "tele-android-${sharedPrefManager.loadUniqueDevice()}-indonesia"
        ppid = sharedPrefManager.loadUserPass()
        udata = ""
        mySingleton.apiRequest(
                sharedPrefManager.loadVersion().cert_api,
                version.uri+sharedPrefManager.loadVersion().nusantaraListBankEndpoint,
                uuid,
                ppid,
                udata,
                { response: JSONObject? ->
                    libraryPackageManager.loadingDismiss()
                    // When the fragment is no longer added, the reply is dropped and listBank
                    // stays as it was.
                    if (!isAdded) return@apiRequest
                    bankRemittance = gson.fromJson(response.toString(), ListBankRemittance::class.java)

                    if (bankRemittance.response == "SWT:0000") {
                        bankRemittanceDetails = gson.fromJson(
                                gson.toJson(bankRemittance.dataBank),
                                object : TypeToken<ArrayList<ListBankRemittance.DataBank?>?>() {}.type
                        )

                        // Each bank becomes "name (id)", the format that the bank picker parses
                        // back into idBank. A bank with nama BANK A and id 014 gives "BANK A
                        // (014)".
                        for(bankRegistered in 0..bankRemittanceDetails.size-1){
                            listBank.add("${bankRemittanceDetails[bankRegistered].nama} (${bankRemittanceDetails[bankRegistered].id})")
                        }
                    } else {
                        // A failed code goes to the same bottom sheet as a failed inquiry, with
                        // the quotes and the KILLME: prefix removed.
                        value = gson.fromJson(response.toString(), JsonObject::class.java)
                        libraryPackageManager.sheetShow(
                                fragmentManager,
                                "dialog",
                                value["response"].toString()
                                        .replace("\"", "")
                                        .replace("KILLME:", ""),
                                resources.getString(R.string.dialog_try_again),
                                ""
                        )
                    }
                }
        ) { error: VolleyError ->
            libraryPackageManager.loadingDismiss()
            libraryPackageManager.onError(error, context)
        }
    }
}
