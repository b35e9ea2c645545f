/*
 * Runs the Pulsa purchase screen. It loads a provider list from the server, then loads the
 * denominations for a chosen provider, and finally submits a purchase for the chosen denomination
 * and phone number. onCreate sets up the toolbar and the shared helpers before it sends the
 * provider request, because that request uses those helpers. The chosen denomination's code
 * travels through the productCode field: hitListDenom clears and fills it, and the pay button
 * hands it to hitPaymentApi after a confirmation dialog. The phone number can be typed or picked
 * from contacts, through a READ_CONTACTS check and an ACTION_PICK result, and a successful
 * purchase opens PaymentActivity with the receipt data.
 */
package id.co.alrevia.sipoint.ui.menu.product.topup

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.View
import androidx.core.app.ActivityCompat
import com.android.volley.Response
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import com.squareup.picasso.Picasso
import id.co.alrevia.sipoint.BaseActivity
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.customeview.DrawableClickListener
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.ListDenomPulsa
import id.co.alrevia.sipoint.model.ListDenomPulsa as ListProviderPulsa
import id.co.alrevia.sipoint.model.Payment
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.payment.PaymentActivity
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import kotlinx.android.synthetic.main.activity_product_pulsa.*

class ProductPulsa : BaseActivity() {

    // Shows and dismisses the loading dialog around every request and displays server and network
    // errors.
    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var mySingleton: MySingleton
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var gson : Gson
    private lateinit var version : Version
    // ListProviderPulsa is an import alias of ListDenomPulsa, so the provider list and the
    // denomination list are parsed with the same model, and both read nama and kode from each
    // item.
    private lateinit var listProviderPulsaItem : ArrayList<ListProviderPulsa.Item>
    private lateinit var listProviderPulsa: ListProviderPulsa
    private lateinit var listDenomPulsa: ListDenomPulsa
    private lateinit var listDenomPulsaItem : ArrayList<ListDenomPulsa.Item>
    private lateinit var payment: Payment
    // Holds the parsed JSON of the last failed response. The error branches of all three request
    // handlers overwrite it.
    private lateinit var value: JsonObject
    // Code of the currently chosen denomination. It stays empty until the success handler in
    // hitListDenom sets it, and it is reset to empty whenever a provider is picked.
    private var productCode = ""
    val TAG = "ProductPulsa"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_pulsa)
        initToolbar()
        // initObject must run before hitListProvider, which needs the singletons, the shared
        // preferences and the version object set up there.
        initObject()
        // Only providers are requested here. Denominations follow only after a provider is picked
        // in the dialog, so productCode is still empty at first even though the first provider's
        // name is shown.
        hitListProvider()
        listener()
    }

    private fun initToolbar() {
        // The header image URL comes from the launching intent's icon extra and is null when that
        // extra is absent.
        val icon : String? = intent.getStringExtra("icon")

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Pulsa"
        collapsing_toolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        collapsing_toolbar.setExpandedTitleTypeface(Typeface.createFromAsset(assets, "font/lato_black.ttf"))
        collapsing_toolbar.setCollapsedTitleTypeface(Typeface.createFromAsset(assets, "font/lato_black.ttf"))
        Picasso.get().load(icon).fit().into(toolbar_image)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Goes back as the system back button does, then replaces the exit transition with the
        // zoom animations.
        super.onBackPressed()
        overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
        return true
    }

    private fun listener() {
        product_pulsa_nomor.setDrawableClickListener(object : DrawableClickListener {
            override fun onClick(target: DrawableClickListener.DrawablePosition?) {
                // Only a tap on the right-hand drawable of the number field starts the contact
                // lookup; other positions are ignored.
                if (DrawableClickListener.DrawablePosition.RIGHT == target) {
                    checkPermissionReadContact()
                }
            }
        })

        product_pulsa_button.setOnClickListener {
            // The purchase runs only after the user confirms with the pay button in a dialog built
            // as non-cancelable; the cancel button just closes it.
            if (validate()) {
                val builder = MaterialDialog.Builder(this)
                    .setTitle(resources.getString(R.string.payment))
                    .setMessage(resources.getString(R.string.payment_message))
                    .setCancelable(false)
                    .setPositiveButton(resources.getString(R.string.pay), R.drawable.ic_wallet_filled_money_tool
                    ) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        // productCode is read when the pay button is pressed, so it carries the
                        // denomination chosen at that moment, or an empty string if none has
                        // loaded.
                        hitPaymentApi(productCode)
                    }
                    .setNegativeButton(resources.getString(R.string.cancel), R.drawable.ic_cancel
                    ) { dialogInterface, _ ->
                        dialogInterface.dismiss()
                    }
                val dialog: MaterialDialog = builder.build()
                dialog.show()
            }
        }
    }

    private fun checkPermissionReadContact() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
            // Request code 10 ties the picker's result to the branch in onActivityResult.
            startActivityForResult(intent, 10)
        } else {
            // Both branches make the same request with code 2, so the rationale check does not
            // change what happens.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)){
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 2)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.READ_CONTACTS), 2)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant only shows a Snackbar and does not open the picker, so the user must tap the
        // icon again. A denial does nothing.
        if (requestCode == 2 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Snackbar.make(product_pulsa_nomor, R.string.permission_contact, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or any other request code is ignored.
        if (requestCode == 10 && resultCode == RESULT_OK){
            var cursor : Cursor? = null
            val uri : Uri? = data?.data
            // A null projection asks for every column of the picked phone row.
            if (uri != null) cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null && cursor.moveToFirst()){
                // Only the first row of the picked entry is read.
                val columnIndex : Int = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val numContact : String = cursor.getString(columnIndex)
                // Strip dial symbols and turn the +62 country prefix into a local 0
                product_pulsa_nomor.setText(numContact
                    .replace("*", "")
                    .replace("#", "")
                    .replace("+62", "0")
                    .replace(" ", "")
                    .replace("-", ""))
            }
            // The cursor is closed whether or not a row was found.
            cursor?.close()
        }
    }

    private fun initObject() {
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(this)
        sharedPrefManager = SharedPrefManager.getInstance(this)
        gson = Gson()
        // version is read once here, and its uri is the base of every request URL.
        version = sharedPrefManager.loadVersion()

        product_pulsa_nomor.hint = resources.getString(R.string.product_pulsa_phone_number)
    }

    private fun hitListProvider(){
        // The loading dialog is dismissed in both the success listener and the error listener.
        libraryPackageManager.loadingShow("", "Loading", this)

        // Device identifier sent with each request and built the same way in all three calls. For
        // example, a stored id abc gives tele-android-abc-indonesia.
        val uniqueDevice = "tele-android-${sharedPrefManager.loadUniqueDevice()}-indonesia"
        val userPass: String = sharedPrefManager.loadUserPass()
        // The provider list request sends an empty data payload.
        val data = ""
        val link = sharedPrefManager.loadVersion().cert_api
        val url = version.uri +
                sharedPreferencesManager.loadVersion().listProviderEndpoint

        mySingleton.apiRequest(link, url, uniqueDevice, userPass, data, Response.Listener
        {response ->
            libraryPackageManager.loadingDismiss()

            listProviderPulsa = gson.fromJson(response.toString(), ListProviderPulsa::class.java)
            // Only a response of exactly SWT:0000 counts as success. Anything else goes to the
            // error branch.
            if (listProviderPulsa.response == "SWT:0000"){
                val listProviderItem = gson.toJson(listProviderPulsa.items)
                // Serializing items and reading them back through a TypeToken yields a typed
                // ArrayList of Item.
                listProviderPulsaItem = gson.fromJson(listProviderItem,
                    object: TypeToken<ArrayList<ListProviderPulsa.Item>>() {}.type)

                val list : ArrayList<String> = ArrayList()
                val listKode : ArrayList<String> = ArrayList()
                // list holds display names and listKode holds codes at matching indices, so one
                // dialog position selects the same provider in both. An empty items list gives an
                // empty range and no iterations.
                for (i in 0..listProviderPulsa.items.size.minus(1)){
                    list.add(listProviderPulsaItem[i].nama)
                    listKode.add(listProviderPulsaItem[i].kode)
                }
                // The first provider's name is shown as the default, but its denominations are not
                // requested until a provider is picked from the dialog.
                product_pulsa_provider.setText(listProviderPulsaItem[0].nama)
                product_pulsa_provider.hint = "Provider"
                product_pulsa_provider.setOnClickListener {
                    val dialog = SpinnerDialog(this, list, "Pilih Provider", R.style.DialogAnimations_SmileWindow, "Batal")
                    dialog.setCancellable(true)
                    dialog.bindOnSpinerListener { _, position ->
                        product_pulsa_provider.setText(listProviderPulsaItem[position].nama)
                        val codeProduct = listKode[position]
                        // Every pick, including the same provider again, sends a fresh
                        // denomination request.
                        hitListDenom(codeProduct)
                    }
                    dialog.showSpinerDialog()
                }

            } else {
                // value.get("response").toString() returns the JSON string with its quotes, hence
                // the quote removal. A KILLME: prefix is also stripped, so "KILLME:abc" is shown
                // as abc.
                value = gson.fromJson(response.toString(), JsonObject::class.java)
                var response : String = value.get("response").toString()
                response = response.replace("\"", "").replace("KILLME:", "")
                libraryPackageManager.errorShow(response, this)
            }

        }, Response.ErrorListener { error ->
            libraryPackageManager.onError(error, this)
            libraryPackageManager.loadingDismiss()
        })

    }

    private fun hitListDenom(codeProduct : String){
        // The previous provider's product is dropped until this provider's denominations arrive.
        productCode = ""
        // The field is made visible before the request; both the failure branch and the empty-list
        // case hide it again.
        product_pulsa_denom.visibility = View.VISIBLE
        libraryPackageManager.loadingShow("", "Loading", this)

        val uniqueDevice = "tele-android-${sharedPrefManager.loadUniqueDevice()}-indonesia"
        val userPass: String = sharedPrefManager.loadUserPass()
        // Denominations are requested with a pipe-separated payload of a fixed product group and
        // the provider code. For example, code X gives TELE-PULSA-ELEKTRIK|X.
        val data = "TELE-PULSA-ELEKTRIK|$codeProduct"
        val link = sharedPrefManager.loadVersion().cert_api
        val url = version.uri +
                sharedPreferencesManager.loadVersion().listDenomEndpoint

        mySingleton.apiRequest(link, url, uniqueDevice, userPass, data, Response.Listener
        {response ->
            libraryPackageManager.loadingDismiss()

            listDenomPulsa = gson.fromJson(response.toString(), ListDenomPulsa::class.java)
            if (listDenomPulsa.response == "SWT:0000"){
                val listDenomItem = gson.toJson(listDenomPulsa.items)
                listDenomPulsaItem = gson.fromJson(listDenomItem,
                    object: TypeToken<ArrayList<ListDenomPulsa.Item>>() {}.type)

                val list : ArrayList<String> = ArrayList()
                // Only names go to the dialog. Price and code are read back from
                // listDenomPulsaItem by the picked position.
                for (i in 0..listDenomPulsa.items.size.minus(1)){
                    list.add(listDenomPulsaItem[i].nama)
                }

                // The first denomination is selected by default, so the price, name and
                // productCode are set without opening the dialog. Commas in harga become dots. For
                // example, "10,000" is shown as "Rp 10.000,-". A provider with no denomination
                // is shown as such, with the fields cleared as on a failure.
                if (listDenomPulsaItem.isEmpty()) {
                    libraryPackageManager.errorShow(resources.getString(R.string.product_not_available), this)
                    product_pulsa_denom.visibility = View.GONE
                    product_pulsa_denom.setText("")
                    product_pulsa_content_total.text = ""
                    return@Listener
                }
                val price = listDenomPulsaItem[0].harga
                    .replace(",", ".")
                product_pulsa_content_total.visibility = View.VISIBLE
                product_pulsa_content_total.text = "Rp $price,-"
                product_pulsa_denom.setText(listDenomPulsaItem[0].nama)
                productCode = listDenomPulsaItem[0].kode
                product_pulsa_denom.hint = "Denom"
                // The dialog uses the list and listDenomPulsaItem from this response. A later
                // hitListDenom call replaces this click listener with a new one.
                product_pulsa_denom.setOnClickListener {
                    val dialog = SpinnerDialog(this, list, "Pilih Denom", R.style.DialogAnimations_SmileWindow, "Batal")
                    dialog.setCancellable(true)
                    dialog.bindOnSpinerListener { _, position ->
                        val prices = listDenomPulsaItem[position].harga
                            .replace(",", ".")
                        product_pulsa_denom.setText(listDenomPulsaItem[position].nama)
                        product_pulsa_content_total.text = "RP $prices,-"
                        // Picking a denomination overwrites productCode, which the pay button
                        // reads.
                        productCode = listDenomPulsaItem[position].kode
                    }
                    dialog.showSpinerDialog()
                }

            } else {
                // Same error decoding as in the provider request. productCode keeps the empty
                // value set at the start of this call.
                value = gson.fromJson(response.toString(), JsonObject::class.java)
                var response : String = value.get("response").toString()
                response = response.replace("\"", "").replace("KILLME:", "")
                libraryPackageManager.errorShow(response, this)
                // On failure the denomination field is hidden and cleared, and the total text is
                // emptied. productCode stays empty.
                product_pulsa_denom.visibility = View.GONE
                product_pulsa_denom.setText("")
                product_pulsa_content_total.text = ""
            }

        }, Response.ErrorListener { error ->
            libraryPackageManager.onError(error, this)
            libraryPackageManager.loadingDismiss()
        })
    }

    private fun hitPaymentApi(productCode : String) {
        // The number is whatever the field holds, typed or filled from the contact picker. Only
        // emptiness is checked before this point.
        val phoneNumber = product_pulsa_nomor.text.toString()

        libraryPackageManager.loadingShow("", "Loading", this)

        val uniqueDevice = "tele-android-${sharedPrefManager.loadUniqueDevice()}-indonesia"
        val userPass: String = sharedPrefManager.loadUserPass()
        // The purchase payload joins the product code and the phone number with a pipe. For
        // example, code A and number 0812 give A|0812.
        val data = "$productCode|$phoneNumber"
        val link = sharedPrefManager.loadVersion().cert_api
        val url = version.uri +
                sharedPreferencesManager.loadVersion().purchasePulsaEndpoint

        mySingleton.apiRequest(link, url, uniqueDevice, userPass, data, Response.Listener
        {response ->
            libraryPackageManager.loadingDismiss()
            // Logs the full purchase response under its own tag.
            Log.d("ANDRO PULSA", response.toString())

            payment = gson.fromJson(response.toString(), Payment::class.java)

            if (payment.response == "SWT:0000") {
                // A new intent launches PaymentActivity; this screen's own intent stays as it was.
                val intent = Intent(this, PaymentActivity::class.java)
                intent.putExtra("cek", "payment")
                // Receipt lines arrive pipe-separated and become CRLF line breaks for
                // PaymentActivity. trxid is passed under the response key, and the number is
                // passed as idpel.
                intent.putExtra("infoStruk", payment.infoStruk.replace("|", "\r\n"))
                intent.putExtra("response", payment.trxid)
                intent.putExtra("idpel", phoneNumber)
                startActivity(intent)
                libraryPackageManager.loadingDismiss()
            } else {
                libraryPackageManager.loadingDismiss()
                // Same error decoding as in the other requests, applied to the purchase response.
                value = gson.fromJson(response.toString(), JsonObject::class.java)
                var response : String = value.get("response").toString()
                response = response.replace("\"", "").replace("KILLME:", "")
                libraryPackageManager.errorShow(response, this)

            }

        }, Response.ErrorListener { error ->
            libraryPackageManager.onError(error, this)
            libraryPackageManager.loadingDismiss()
        })
    }

    private fun validate(): Boolean {
        var valid = true
        // Only an empty phone number fails validation. The provider field, the denomination field
        // and productCode are not checked.
        if (product_pulsa_nomor.length() == 0) {
            product_pulsa_nomor.error = "Harus diisi"
            valid = false
        }
        return valid
    }
}
