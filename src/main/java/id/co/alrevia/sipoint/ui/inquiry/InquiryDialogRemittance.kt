/*
 * Shows a confirmation dialog for a pending payment, whose product kind, display text, total and
 * references all come from the fragment arguments, then sends the payment to a server endpoint
 * chosen by that kind. onActivityCreated runs setup, text preparation, view filling and button
 * wiring in that order, because the fill step reads displayText set just before it. The process
 * button opens a MaterialDialog; "travel" and "kereta" lead to hitPaymentTravel and any other kind
 * to hitTransferApi. A response code of "SWT:0000" opens PaymentActivity with the receipt text and
 * an id, while any other code shows the server's message in a sheet.
 */
package id.co.alrevia.sipoint.ui.inquiry

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.ListCheckSchedule.TravelInquiry
import id.co.alrevia.sipoint.model.PaymentRemittance
import id.co.alrevia.sipoint.model.PaymentRemittance.Respdatum
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.payment.PaymentActivity
import java.text.NumberFormat
import java.util.Locale

/**
 * Uses no state of its own beyond the arguments bundle; the fields below are filled during
 * onActivityCreated or inside the network callbacks.
 */
class InquiryDialogRemittance: DialogFragment() {
    private lateinit var libraryPackageManager : LibraryPackageManager
    private lateinit var gson: Gson
    private lateinit var value: JsonObject
    private lateinit var mySingleton: MySingleton
    private lateinit var intent: Intent
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var version: Version

    /**
     * Set only in the travel success callback and read right after, so it is never touched before
     * parsing.
     */
    private lateinit var paymentModel: TravelInquiry
    private lateinit var paymentRemittance: PaymentRemittance
    /**
     * Typed copy of the remittance respdata, filled only when the response code is "SWT:0000".
     */
    private lateinit var paymentRemittanceData: ArrayList<Respdatum>

    /**
     * Receipt-style text from the "display" argument with each "|" turned into a line break; stays
     * null when there is no such argument.
     */
    var displayText: String? = null
    private var uuid: String? = null
    private var ppid: String? = null
    private var udata: String? = null
    /**
     * The "respid" argument, sent unchanged as the whole request data in hitTransferApi.
     */
    private var respid: String? = null
    private var bundle: Bundle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        // attachToRoot is false because DialogFragment places the returned view inside its own
        // dialog.
        return inflater.inflate(R.layout.remittance_inquiry_dialog, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // The safe calls skip the animation when there is no dialog or window.
        window?.setWindowAnimations(R.style.DialogAnimations_SmileWindow)
    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        // Runs after onCreateView, so the requireView() calls in the steps below find the inflated
        // layout.
        super.onActivityCreated(savedInstanceState)

        initObject()
        getDataToInquiry()
        diplayDataToInquiryDialog()
        listener()
    }

    private fun initObject(){
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(activity)
        sharedPrefManager = SharedPrefManager.getInstance(activity)
        // This snapshot supplies version.uri, while cert_api and the endpoints are reloaded from
        // preferences at request time.
        version = sharedPrefManager.loadVersion()
        gson = Gson()
        respid = arguments?.getString("respid")
    }

    private fun getDataToInquiry(){
        // For example "Nama: Budi|Kursi: 3" becomes two lines.
        displayText = arguments?.getString("display")?.replace("|", "\r\n")
    }

    private fun diplayDataToInquiryDialog(){
        // Compared after the same replacement as in listener, so a null or unknown kind falls to
        // the remittance branch in both places.
        val produk = arguments?.getString("produk")?.replace("|","\r\n")
        when (produk) {
            "travel" -> {
                requireView().findViewById<TextView>(R.id.text).visibility = TextView.VISIBLE
                requireView().findViewById<TextView>(R.id.totalTagihan).visibility = TextView.VISIBLE
                // getInt gives 0 when "total" is missing; 150000 formats with Indonesian grouping
                // as "Rp 150.000".
                requireView().findViewById<TextView>(R.id.totalTagihan).text = "Rp ${
                    NumberFormat.getNumberInstance(
                        Locale("in", "ID")
                    ).format(arguments?.getInt("total"))
                }"
                requireView().findViewById<TextView>(R.id.title_inquiry).text =
                    resources.getString(R.string.travel)
                // Shows displayText, which is empty when no display argument was given.
                requireView().findViewById<TextView>(R.id.firstData).text = displayText
            }
            "kereta" -> {
                requireView().findViewById<TextView>(R.id.text).visibility = TextView.VISIBLE
                requireView().findViewById<TextView>(R.id.totalTagihan).visibility = TextView.VISIBLE
                requireView().findViewById<TextView>(R.id.totalTagihan).text = "Rp ${
                    NumberFormat.getNumberInstance(
                        Locale("in", "ID")
                    ).format(arguments?.getInt("total"))
                }"
                requireView().findViewById<TextView>(R.id.title_inquiry).text =
                    resources.getString(R.string.tiket_kereta)
                requireView().findViewById<TextView>(R.id.firstData).text = displayText
            }
            else -> {
                requireView().findViewById<TextView>(R.id.text).visibility = TextView.VISIBLE
                requireView().findViewById<TextView>(R.id.totalTagihan).visibility = TextView.VISIBLE
                requireView().findViewById<TextView>(R.id.totalTagihan).text = "Rp ${
                    NumberFormat.getNumberInstance(
                        Locale("in", "ID")
                    ).format(arguments?.getInt("total"))
                }"
                requireView().findViewById<TextView>(R.id.title_inquiry).text =
                    resources.getString(R.string.remittance)
                requireView().findViewById<TextView>(R.id.firstData).text = displayText
            }
        }
    }

    private fun listener(){
        // Cancel only closes this dialog; no request has been sent yet.
        requireView().findViewById<Button>(R.id.cancel).setOnClickListener { this.dismiss() }
        // Computed the same way as in diplayDataToInquiryDialog so the button's action matches the
        // title shown.
        val produk = arguments?.getString("produk")?.replace("|","\r\n")

        if (produk == "travel") {
            requireView().findViewById<Button>(R.id.process).setOnClickListener {
                // The built dialog is shown only while the fragment has an activity; otherwise let
                // yields null and nothing appears.
                activity?.let { fragmentActivity ->
                    MaterialDialog.Builder(fragmentActivity)
                        .setTitle(resources.getString(R.string.payment))
                        .setMessage(resources.getString(R.string.payment_message))
                        .setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.pay), R.drawable.ic_wallet_filled_money_tool) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // Travel and kereta share this method, which picks the booking
                            // endpoint from produk itself.
                            hitPaymentTravel()
                        }
                        .setNegativeButton(resources.getString(R.string.cancel), R.drawable.ic_cancel) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .build()
                }?.show()
            }
        }
        else if (produk == "kereta"){
            requireView().findViewById<Button>(R.id.process).setOnClickListener {
                activity?.let { fragmentActivity ->
                    MaterialDialog.Builder(fragmentActivity)
                        .setTitle(resources.getString(R.string.payment))
                        .setMessage(resources.getString(R.string.payment_message))
                        .setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.pay), R.drawable.ic_wallet_filled_money_tool) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // Same flow as travel; the kaiBookingEndpoint is chosen inside
                            // hitPaymentTravel.
                            hitPaymentTravel()
                        }
                        .setNegativeButton(resources.getString(R.string.cancel), R.drawable.ic_cancel) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .build()
                }?.show()
            }
        }

        else {
            requireView().findViewById<Button>(R.id.process).setOnClickListener {
                activity?.let { fragmentActivity ->
                    MaterialDialog.Builder(fragmentActivity)
                        .setTitle(resources.getString(R.string.payment))
                        .setMessage(resources.getString(R.string.payment_message))
                        .setCancelable(false)
                        .setPositiveButton(resources.getString(R.string.pay), R.drawable.ic_wallet_filled_money_tool) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                            // Every product kind other than travel and kereta pays through the
                            // transfer endpoint.
                            hitTransferApi()
                        }
                        .setNegativeButton(resources.getString(R.string.cancel), R.drawable.ic_cancel) { dialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        .build()
                }?.show()
            }
        }
    }

    private fun hitPaymentTravel() {
        // The loading indicator stays up until one of the two callbacks below dismisses it.
        libraryPackageManager.loadingShow(resources.getString(R.string.loading), "", context)
        // The receipt opens through the application, which is still there when this dialog's
        // activity was recreated while the payment ran.
        val appContext = requireContext().applicationContext
        // hitPaymentTravel is only called for "travel" or "kereta", so one of the branches below
        // always replaces this empty value.
        var bookingEndpoint = ""
        val produk = arguments?.getString("produk")?.replace("|","\r\n")
        if (produk == "travel") {
            bookingEndpoint =
                sharedPrefManager.loadVersion().travelBookingEndpoint
        }
        else if (produk == "kereta"){
            bookingEndpoint =
                sharedPrefManager.loadVersion().kaiBookingEndpoint
        }
        val reference1 = arguments?.getString("reference1")
        val reference2 = arguments?.getString("reference2")
        // A device id of "abc" gives "tele-android-abc-indonesia".
        uuid = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia"
        ppid = sharedPrefManager.loadUserPass()
        // Joins both references with "|", for example "R1|R2"; a missing argument becomes the text
        // "null" through the string template.
        udata = "${reference1}|${reference2}"

        // The first lambda handles a successful reply and the second handles a failed request; the
        // full URL is the saved base uri plus the chosen endpoint.
        mySingleton.apiRequest(
            sharedPrefManager.loadVersion().cert_api, version.uri + bookingEndpoint, uuid, ppid, udata,
            {
                libraryPackageManager.loadingDismiss()
                paymentModel = gson.fromJson(it.toString(), TravelInquiry::class.java)
                // "SWT:0000" is the only response code treated as success.
                if (paymentModel.response == "SWT:0000") {
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK because there is no calling activity task.
                    intent = Intent(appContext, PaymentActivity::class.java).putExtra("cek", "payment").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.putExtra("infoStruk", paymentModel.items.replace("|", "\r\n"))
                    intent.putExtra("idpel", paymentModel.code_book)
                    appContext.startActivity(intent)
                    // The reply can arrive after the fragment was removed, so it is dismissed only
                    // while still attached.
                    if (isAdded) this.dismiss()
                } else if (isAdded) {
                    // Show the server's response text without quotes and the "KILLME:" prefix
                    value = gson.fromJson(it.toString(), JsonObject::class.java)
                    // The response is a JSON string, so toString keeps its quotes; "\"KILLME:Saldo
                    // kurang\"" ends up as "Saldo kurang".
                    libraryPackageManager.sheetShow(
                        fragmentManager, "dialog",
                        value["response"].toString().replace("\"", "").replace("KILLME:", ""),
                        resources.getString(R.string.dialog_try_again),
                        ""
                    )
                }
            },
            {
                // Network or server errors skip the response-code check and go straight to the
                // shared error handler.
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(it, context)
            }
        )
    }

    private fun hitTransferApi(){
        libraryPackageManager.loadingShow(resources.getString(R.string.loading), "", context)
        // As for travel, the receipt opens through the application.
        val appContext = requireContext().applicationContext
        uuid = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia"
        ppid =  sharedPrefManager.loadUserPass()
        // The transfer request carries only the inquiry response id, unlike travel, which sends
        // the two references.
        udata = respid

        mySingleton.apiRequest(sharedPrefManager.loadVersion().cert_api, version.uri + sharedPrefManager.loadVersion().transferNusantaraEndpoint, uuid, ppid, udata,
            {
                libraryPackageManager.loadingDismiss()
                paymentRemittance = gson.fromJson(it.toString(), PaymentRemittance::class.java)
                if(paymentRemittance.response == "SWT:0000"){
                    // respdata is written back to JSON and reparsed through a TypeToken so Gson
                    // builds a typed ArrayList<Respdatum> rather than generic maps.
                    paymentRemittanceData= gson.fromJson(
                        gson.toJson(paymentRemittance.respdata),object : TypeToken<ArrayList<Respdatum>>() {}.type)
                    intent = Intent(appContext, PaymentActivity::class.java).putExtra("cek", "payment").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Needs at least one item, since only index 0 is read for both the receipt and
                    // the beneficiary account.
                    intent.putExtra("infoStruk", paymentRemittanceData[0].struk.replace("|","\r\n") )
                    intent.putExtra("idpel", paymentRemittanceData[0].beneficiaryAcc)
                    appContext.startActivity(intent)
                    if (isAdded) this.dismiss()
                }
                else if (isAdded){
                    // Show the server's response text without quotes and the "KILLME:" prefix
                    value = gson.fromJson(it.toString(), JsonObject::class.java)
                    libraryPackageManager.sheetShow(
                        fragmentManager, "dialog",
                        value["response"].toString().replace("\"", "").replace("KILLME:", ""),
                        resources.getString(R.string.dialog_try_again),
                        ""
                    )
                    // Unlike the travel flow, a failed transfer also closes this dialog after
                    // showing the message.
                    this.dismiss()
                }
            },
            {
                // Same error handling as the travel request.
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(it, context)
            }
        )
    }
}
