/*
 * Shows a bill or purchase confirmation for one product and sends its payment when the user
 * confirms. onActivityCreated loads the helpers, then picks a layout-filling routine from the
 * "product" argument. Each routine reads its values from the fragment arguments, fills the title,
 * icon, highlighted detail text and amount, and wires the pay button to a confirm dialog.
 * Confirming calls hitApiPayment or hitApiPaymentUnipin, which post a pipe-joined string. Success
 * leads to response(), which opens PaymentActivity. The gas routine passes its values to
 * hitApiPayment through the public fields, and both top-up routines can affect custno, which
 * response() forwards.
 */
package id.co.alrevia.sipoint.ui.inquiry

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.adapter.RecycleViewAdapter
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPreferencesManager
import id.co.alrevia.sipoint.model.Inquiry
import id.co.alrevia.sipoint.model.Payment
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.payment.PaymentActivity
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * Hilt must inject sharedPreferencesManager before onActivityCreated, because dependency() reads
 * the version from it at once.
 */
@AndroidEntryPoint
class NewInquiryDialog : Hilt_NewInquiryDialog() {

    /**
     * Version snapshot taken in dependency(). Its uri is the base for both payment requests.
     */
    private lateinit var version      : Version
    private lateinit var gson : Gson
    private lateinit var libraryPackageManager: LibraryPackageManager
    /**
     * Sends the payment requests and delivers a success callback or an error callback.
     */
    private lateinit var mySingleton : MySingleton
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_new_inquiry_dialog, container, false)
    }

    /**
     * Order matters here. dependency() must run first because gas() and the payment calls use
     * gson, mySingleton and libraryPackageManager, and these lateinit fields would throw if read
     * unset.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dependency()
        setupProduct(
        )
        listener()
    }

    private fun listener() {
        requireView().findViewById<Button>(R.id.cancel).setOnClickListener {
            dismiss()
        }
    }

    private fun setupProduct() {
         // An unknown or missing product matches no branch, so the layout stays unfilled while the
         // cancel button still works.
         when (arguments?.getString("product")) {
             "GAS" -> gas()
             "TELE-UNIPIN-VOUCHER" -> unipinVoucher()
             "TELE-UNIPIN-TOPUP" -> unipinTopup()
         }
    }

    private fun dependency() {
        version                 = sharedPreferencesManager.loadVersion()
        libraryPackageManager   = LibraryPackageManager.getInstance()
        mySingleton             = MySingleton.getInstance(activity)
        gson = Gson()
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so the animation is set here and not in onCreateView.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimations_SmileWindow)
    }

    /**
     * These fields are set by gas() and later read by hitApiPayment and response(), which run
     * after the user confirms.
     */
    var respid      : String = ""
    var productcode : String = ""
    var custno      : String = ""
    var product     : String = ""
    private fun gas() {
        requireView().findViewById<TextView>(R.id.title).text = arguments?.getString("product")
        // The icon path is appended to the server_url string resource, and Picasso shows
        // ic_loading until the 170x170 image arrives.
        val img = Picasso.get().load(getString(R.string.server_url) + "icon_android/gas.png").placeholder(R.drawable.ic_loading).resize(170,170)
        img.into(requireView().findViewById<ImageView>(R.id.img))
        // Calling toString() on a missing argument gives the text "null", not an empty string, and
        // that text would then be sent in the payment data.
        product = arguments?.getString("product").toString()
        respid = arguments?.getString("respid").toString()
        val response = arguments?.getString("response")
        custno = arguments?.getString("custno").toString()
        productcode = arguments?.getString("product_code").toString()
        val data = gson.fromJson(response, Inquiry::class.java)
        // respdata is written back to JSON and parsed again with a TypeToken, which yields a typed
        // list of RespData for the adapter and the sums.
        val list  = gson.fromJson<List<Inquiry.RespData>>(gson.toJson(data.respdata),object : TypeToken<ArrayList<Inquiry.RespData?>?>() {}.type)
        var total = 0


        requireView().findViewById<RecyclerView>(R.id.rvData).apply {
            visibility = View.VISIBLE
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter       = RecycleViewAdapter(activity, list, "gas")
        }
        // Only the first entry's name and period are shown, so the list must hold at least one
        // entry or list[0] throws.
        val dataInquiry : CharSequence =  "No Pelanggan : " + custno + " \n" +"Nama         : " + list[0].nama + " \n" +"Periode      : " + list[0].thbl
        val colorText = SpannableString(dataInquiry)
        // Each span starts at the first occurrence of its value in dataInquiry and covers its
        // length, which colours that value orange.
        colorText.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
            dataInquiry.indexOf(custno), dataInquiry.indexOf(custno) + custno.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        colorText.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
            dataInquiry.indexOf(list[0].nama), dataInquiry.indexOf(list[0].nama) + list[0].nama.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        colorText.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
            dataInquiry.indexOf(list[0].thbl), dataInquiry.indexOf(list[0].thbl) + list[0].thbl.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.firstData).text = colorText
        // The bill total is the sum of every entry's total. For example, entries of 100000 and
        // 50000 give 150000.
        for(x in list) {
            total += x.total
        }
        // The Indonesian number format uses dots for grouping, so 150000 is shown as "Rp 150.000".
        requireView().findViewById<TextView>(R.id.totalTagihan).text = "Rp " + NumberFormat.getNumberInstance(Locale("in", "ID")).format(total)

        requireView().findViewById<Button>(R.id.bayar).setOnClickListener {
            val dialog = activity?.let { fragmentActivity ->
                MaterialDialog.Builder(fragmentActivity)
                    .setTitle("Bayar $product")
                    .setMessage(resources.getString(R.string.payment_message2))
                    .setCancelable(false) // cancel on backpress or outside touch
                    .setPositiveButton(resources.getString(R.string.pay), R.drawable.ic_wallet_filled_money_tool) {dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // The confirm dialog is dismissed first, and then the request shows its
                        // own loading indicator.
                        hitApiPayment()
                    }
                    .setNegativeButton(resources.getString(R.string.cancel), R.drawable.ic_cancel) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .build()
            }
            dialog?.show()
        }
    }

    private fun unipinTopup() {

        requireView().findViewById<TextView>(R.id.title).text = arguments?.getString("product_name")
        val productCode             = arguments?.getString("product_code").toString()
        val product                 = arguments?.getString("product").toString()
        val product_reference       = arguments?.getString("product_reference").toString()
        val UserName                = arguments?.getString("username").toString()
        // The username doubles as custno, so response() sends it as "idpel". The voucher path
        // never sets custno, so it keeps its initial value there.
        custno                      = arguments?.getString("username").toString()
        val product_icon            = arguments?.getString("product_icon").toString()
        val product_token           = arguments?.getString("product_token").toString()
        val product_denom_name      = arguments?.getString("product_denom_name").toString()
        val product_denom           = arguments?.getString("product_denom").toString()
        val amount                  = arguments?.getString("amount").toString()


        val img = Picasso.get().load(product_icon).placeholder(R.drawable.ic_loading).resize(170,170)
        img.into(requireView().findViewById<ImageView>(R.id.img))

        val dataInquiry : CharSequence =  "Username : " + UserName + " \n" +"Denom    : " + product_denom_name
        val colorText = SpannableString(dataInquiry)
        colorText.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
            dataInquiry.indexOf(UserName), dataInquiry.indexOf(UserName) + UserName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        colorText.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
            dataInquiry.indexOf(product_denom_name), dataInquiry.indexOf(product_denom_name) + product_denom_name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.firstData).text = colorText
        // Unlike the gas path, the amount argument is shown as given, with no number formatting.
        requireView().findViewById<TextView>(R.id.totalTagihan).text = amount

        requireView().findViewById<Button>(R.id.bayar).setOnClickListener {
            val dialog = activity?.let { fragmentActivity ->
                MaterialDialog.Builder(fragmentActivity)
                    .setTitle("Bayar $product")
                    .setMessage(resources.getString(R.string.payment_message2))
                    .setCancelable(false) // cancel on backpress or outside touch
                    .setPositiveButton(resources.getString(R.string.pay), R.drawable.ic_wallet_filled_money_tool) {dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // Top-up passes every field, including the token. hitApiPaymentUnipin
                        // chooses its format from product.
                        hitApiPaymentUnipin(product, productCode, product_token, product_denom, product_reference, amount,)
                    }
                    .setNegativeButton(resources.getString(R.string.cancel), R.drawable.ic_cancel) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .build()
            }
            dialog?.show()
        }
    }

    private fun unipinVoucher() {

        requireView().findViewById<TextView>(R.id.title).text = arguments?.getString("product_name")
        val product                 = arguments?.getString("product").toString()
        val productCode             = arguments?.getString("product_code").toString()
        val product_reference       = arguments?.getString("product_reference").toString()
        val product_icon            = arguments?.getString("product_icon").toString()
        val product_denom_name      = arguments?.getString("product_denom_name").toString()
        val product_denom           = arguments?.getString("product_denom").toString()
        val amount                  = arguments?.getString("amount").toString()

        val img = Picasso.get().load(product_icon).placeholder(R.drawable.ic_loading).resize(170,170)
        img.into(requireView().findViewById<ImageView>(R.id.img))

        val dataInquiry : CharSequence =  "Denom : " +product_denom_name
        val colorText = SpannableString(dataInquiry)
        colorText.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorOrange)),
            dataInquiry.indexOf(product_denom_name), dataInquiry.indexOf(product_denom_name) + product_denom_name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.firstData).text = colorText
        requireView().findViewById<TextView>(R.id.totalTagihan).text = amount

        requireView().findViewById<Button>(R.id.bayar).setOnClickListener {
            val dialog = activity?.let { fragmentActivity ->
                MaterialDialog.Builder(fragmentActivity)
                    .setTitle("Bayar $product")
                    .setMessage(resources.getString(R.string.payment_message2))
                    .setCancelable(false) // cancel on backpress or outside touch
                    .setPositiveButton(resources.getString(R.string.pay), R.drawable.ic_wallet_filled_money_tool) {dialogInterface, _ ->
                        dialogInterface.dismiss()

                        // The voucher path passes an empty token. Its product value is not the
                        // top-up key, so only the denom and amount reach the request.
                        hitApiPaymentUnipin(product, productCode, "", product_denom, product_reference, amount)
                    }
                    .setNegativeButton(resources.getString(R.string.cancel), R.drawable.ic_cancel) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                    .build()
            }
            dialog?.show()
        }
    }

    /**
     * The request body joins productcode, custno and respid, all stored by gas(). For example,
     * "P1", "123" and "R9" give "P1|123|R9".
     */
    private fun hitApiPayment() {
        libraryPackageManager.loadingShow("Loading...", "Bayar $product", activity)
        // The client identifier wraps the stored unique device id between a fixed prefix and a
        // fixed suffix.
        val teleclient = "tele-android-" + sharedPreferencesManager.loadUniqueDevice() + "-indonesia"
        val authentication = sharedPreferencesManager.loadUserPass()
        val data = "$productcode|$custno|$respid"
        val cert_api  = sharedPreferencesManager.loadVersion().cert_api
        // The URL joins the uri from the cached version with the endpoint from a fresh
        // loadVersion(), and the certificate also comes from that fresh load.
        mySingleton.apiRequest(cert_api, version.uri + sharedPreferencesManager.loadVersion().paymentEndpoint, teleclient, authentication, data, { response ->
            libraryPackageManager.loadingDismiss()
            // A JsonElement's toString() keeps the JSON quotes around a string, so they are
            // stripped before the comparison.
            val responseCode = (gson.fromJson(response.toString(), JsonObject::class.java)).get("response").toString()
            // "SWT:0000" is the only code treated as success. Any other code closes this dialog
            // and shows the error text.
            if (responseCode.replace("\"", "") == "SWT:0000") {
                response(response.toString())
            }else{
                dismiss()
                // The error text is the response field with its quotes and a fixed prefix
                // stripped.
                libraryPackageManager.errorShow((gson.fromJson(response.toString(), JsonObject::class.java)).get("response").toString().replace("\"", "").replace("KILLME:", ""), activity)
            }
        }) { error ->
            libraryPackageManager.loadingDismiss()
            // Transport failures only hide the loader and pass to onError. This dialog stays open
            // so the user can retry.
            libraryPackageManager.onError(error, activity)
        }
    }

    private fun hitApiPaymentUnipin(product: String, productCode: String?, productToken: String?, productDenom: String?, productReference: String?, amount: String?) {
        libraryPackageManager.loadingShow("Loading...", "Bayar $product", activity)
        val teleclient = "tele-android-" + sharedPreferencesManager.loadUniqueDevice() + "-indonesia"
        val authentication = sharedPreferencesManager.loadUserPass()
        // Fields keep their positions even when empty. For example, a voucher with denom "10" and
        // amount "5000" under product "X" becomes "X|||10||5000".
        val productData : String
        // top-up sends every field, voucher only the denom and the amount
        productData = if (product == "TELE-UNIPIN-TOPUP") {
            "$product|$productCode|$productToken|$productDenom|$productReference|$amount"
        }else{
            "$product|||$productDenom||$amount"
        }
        val cert_api  = sharedPreferencesManager.loadVersion().cert_api
        // This call matches hitApiPayment except that it uses unipinPaymentEndpoint and the
        // product data built above.
        mySingleton.apiRequest(cert_api, version.uri + sharedPreferencesManager.loadVersion().unipinPaymentEndpoint, teleclient, authentication, productData, { response ->
            libraryPackageManager.loadingDismiss()
            val responseCode = (gson.fromJson(response.toString(), JsonObject::class.java)).get("response").toString()
            if (responseCode.replace("\"", "") == "SWT:0000") {
                response(response.toString())
            }else{
                dismiss()

                libraryPackageManager.errorShow((gson.fromJson(response.toString(), JsonObject::class.java)).get("response").toString().replace("\"", "").replace("KILLME:", ""), activity)
            }
        }) { error ->
            libraryPackageManager.loadingDismiss()
            libraryPackageManager.onError(error, activity)
        }
    }

    /**
     * The callers have already checked the code, and this method parses the body again into
     * Payment and checks the code once more before moving on.
     */
    private fun response(response : String){
        val data = gson.fromJson(response, Payment::class.java)
        if (data.response == "SWT:0000") {
            val intent = Intent(activity, PaymentActivity::class.java)
            intent.putExtra("cek", "payment")
            // Pipes in the receipt text become CRLF line breaks, so "A|B" is passed as "A", a line
            // break, then "B".
            intent.putExtra("infoStruk", data.infoStruk.replace("|", "\r\n"))
            intent.putExtra("response", data.trxid)
            intent.putExtra("idpel", custno)
            // The activity is started before the loader and this dialog close, so the user moves
            // straight to the payment screen.
            startActivity(intent)
            libraryPackageManager.loadingDismiss()
            dismiss()
        }else{
            // This branch mirrors the callers' error handling by closing the dialog, hiding the
            // loader and showing the cleaned response text.
            dismiss()
            libraryPackageManager.loadingDismiss()
            val dataresp = gson.fromJson(response, JsonObject::class.java)
            libraryPackageManager.errorShow(dataresp.get("response").toString().replace("\"", "").replace("KILLME:", ""), activity)
        }

    }

}
