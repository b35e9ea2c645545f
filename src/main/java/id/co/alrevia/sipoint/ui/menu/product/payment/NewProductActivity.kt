/*
 * Runs a purchase screen that, for the "GAS" menu extra, fetches a product list from the server
 * and then sends an inquiry for the picked product and customer number. onCreate calls dependency,
 * uisetup and setupProduct in that order, and then hitApiGas starts the list request. Its success
 * handler builds the picker and wires the form through menu. The buy button runs validateInput,
 * then onProcess, then response, which opens NewInquiryDialog on success. The productCode field is
 * the shared state: the picker sets it, and validateInput and response read it. Each request shows
 * a loading indicator that its success or error callback dismisses.
 */
package id.co.alrevia.sipoint.ui.menu.product.payment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import dagger.hilt.android.AndroidEntryPoint

import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPreferencesManager
import id.co.alrevia.sipoint.model.Inquiry
import id.co.alrevia.sipoint.model.ListProductMenu
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.inquiry.NewInquiryDialog

import `in`.galaxyofandroid.spinerdialog.OnSpinerItemClick
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog

import javax.inject.Inject

import org.json.JSONObject

@AndroidEntryPoint
class NewProductActivity: Hilt_NewProductActivity() {

    /**
     * This overrides a property declared in the Hilt base class and is filled by injection. Every
     * later method reads versions, the device id and credentials from it.
     */
    @Inject
    override lateinit var sharedPreferencesManager: SharedPreferencesManager
    /**
     * This is loaded once in dependency, and only its uri is taken from this copy. Endpoints and
     * cert_api are reloaded from preferences at each request.
     */
    private lateinit var version: Version
    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var mySingleton: MySingleton
    private lateinit var gson: Gson
    /**
     * Only the failed-inquiry branch of response assigns this.
     */
    private lateinit var value: JsonObject
    /**
     * The picker callback assigns this. It stays uninitialized until the user picks a product, and
     * validateInput relies on exactly that.
     */
    private lateinit var productCode: String
    // Picasso holds a Target only weakly, so the screen keeps the icon's target itself.
    private lateinit var iconTarget: Target

    override fun onCreate(savedInstanceState: Bundle?) {
        // Calling super first lets Hilt finish injecting sharedPreferencesManager before
        // dependency reads it.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_product)

        // dependency must come before setupProduct, because hitApiGas uses version,
        // libraryPackageManager and mySingleton, which are lateinit.
        dependency()
        uisetup()
        setupProduct()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

    private fun setupProduct() {
        val intentName = intent.getStringExtra("menu")

        // Only "GAS" is handled. Any other or missing extra sends no request, so the form stays
        // unconfigured and the buy button has no listener.
        when(intentName) {
            "GAS" -> {
                hitApiGas()
            }
        }
    }

    private fun dependency() {
        version = sharedPreferencesManager.loadVersion()
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(this)
        gson = Gson()
    }

    private fun uisetup() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).setExpandedTitleTextAppearance(R.style.ExpandedAppBar)
        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).setExpandedTitleTypeface(Typeface.createFromAsset(assets, "font/lato_black.ttf"))
        findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbar).setCollapsedTitleTypeface(Typeface.createFromAsset(assets, "font/lato_black.ttf"))
    }

    private fun hitApiGas() {
        // This shows the raw extra while loading. menu later replaces it with "Gas".
        supportActionBar?.title = intent.getStringExtra("menu")
        libraryPackageManager.loadingShow(resources.getString(R.string.loading), "", this)

        val url = version.uri + sharedPreferencesManager.loadVersion().menuGasEndpoint
        // For example, a stored unique device value "abc" gives "tele-android-abc-indonesia".
        // onProcess builds the same format.
        val device = "tele-android-${sharedPreferencesManager.loadUniqueDevice()}-indonesia"
        val authorization = sharedPreferencesManager.loadUserPass()
        // The list request carries an empty data payload. Success and failure are routed to the
        // two handlers below.
        mySingleton.apiRequest(
            sharedPreferencesManager.loadVersion().cert_api,
            url,
            device,
            authorization, "",
            Response.Listener { response ->
                hitApiGasSuccess(response)
            },
            Response.ErrorListener { error ->
                hitApiGasError(error)
            }
        )
    }

    private fun hitApiGasSuccess(response: JSONObject) {
        libraryPackageManager.loadingDismiss()
        // The code treats a response field of "SWT:0000" as success. Any other value falls through
        // to the message sheet.
        val gas = gson.fromJson(response.toString(), ListProductMenu::class.java)

        when(gas.response) {
            "SWT:0000" -> {
                // The datas are re-serialized and parsed with a TypeToken to get a typed ArrayList
                // of ListProductMenu.Data.
                val nominalData = gson.fromJson<ArrayList<ListProductMenu.Data>>(
                    gson.toJson(gas.datas),
                    object : TypeToken<ArrayList<ListProductMenu.Data?>?>() {}.type
                )

                val itemNominal = ArrayList<String>()
                itemNominal.clear()
                // Names are added in the same order as nominalData, with "TI-" stripped, so
                // "TI-ABC" is shown as "ABC".
                for (f in nominalData)  itemNominal.add(f.nama.replace("TI-", ""))

                // Gas uses only the product picker and the customer number field. The nominal
                // field is hidden and gets no listener.
                menu(
                    title = "Gas",
                    produkVisibility = View.VISIBLE,
                    produkText = "Pilih Produk Gas",
                    numText = "",
                    numVisibility = View.GONE,
                    nomorText = "Nomor Pelanggan",
                    nominalClicked = null,
                    produkClicked = NominalClicked(
                        list = itemNominal,
                        title = "Pilih Produk Gas",
                        activity = this,
                        click = OnSpinerItemClick { nama, i ->
                            findViewById<EditText>(R.id.produk).setText(nama)
                            // The picker position i indexes nominalData, which itemNominal mirrors
                            // one-to-one. This stores the server product code rather than the
                            // displayed name.
                            productCode = nominalData[i].kode
                        }
                    ),
                    btnClicked = {
                        if (validateInput()) {
                            // productCode is a lateinit set only by picking an item in the product
                            // dialog; validateInput asks for that pick before this runs.
                            onProcess(productCode, findViewById<EditText>(R.id.produk).text.toString(), "",
                                Response.Listener<JSONObject> { result ->
                                    this@NewProductActivity.response(result.toString(), "gas")
                                }
                            )
                        }
                    }
                )
            }
            else -> {
                // The raw response is re-read because JsonElement.toString keeps the JSON quotes.
                // So "\"KILLME:abc\"" becomes "abc" after both replaces.
                val jsonObject = gson.fromJson(response.toString(), JsonObject::class.java)
                val result = jsonObject.get("response").toString()

                libraryPackageManager.sheetShow(
                    supportFragmentManager,
                    "dialog",
                    result.replace("\"", "").replace("KILLME:", ""),
                    resources.getString(R.string.dialog_try_again),
                    "")
            }
        }
    }

    /**
     * This path also shows the VolleyError text as a toast, which onProcessError does not.
     */
    private fun hitApiGasError(error: VolleyError) {
        libraryPackageManager.onError(error, this)
        libraryPackageManager.loadingDismiss()
        Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show()
    }

    /**
     * One method configures the shared form for a product type. Passing null for a listener
     * removes any click handler from that field.
     */
    private fun menu(title: String, produkVisibility: Int, produkText: String, numText: String, numVisibility: Int, nomorText: String, nominalClicked: View.OnClickListener?, produkClicked: View.OnClickListener?, btnClicked: View.OnClickListener?) {
        Picasso.get()
            .load(intent.getStringExtra("icon"))
            .placeholder(R.drawable.ic_loading)
            .into(findViewById<ImageView>(R.id.toolbarImage))

        supportActionBar?.title = title
        val image = intent.getStringExtra("icon")
        // Without an icon extra, the customer number field gets no left drawable.
        if (image != null)  setDrawableLeftIcon(image)

        findViewById<EditText>(R.id.nominal).visibility = numVisibility
        findViewById<EditText>(R.id.nominal).hint = numText
        findViewById<EditText>(R.id.nominal).setOnClickListener(nominalClicked)

        findViewById<EditText>(R.id.produk).visibility = produkVisibility
        findViewById<EditText>(R.id.produk).hint = produkText
        findViewById<EditText>(R.id.produk).setOnClickListener(produkClicked)

        findViewById<EditText>(R.id.noMeter).hint = nomorText
        findViewById<Button>(R.id.beli).setOnClickListener(btnClicked)
    }

    /**
     * The icon is scaled to 100x100, center-cropped and set as the left compound drawable of the
     * customer number field. A failed load leaves the field unchanged.
     */
    private fun setDrawableLeftIcon(url: String) {
        Picasso.get()
            .load(url)
            .placeholder(R.drawable.ic_loading)
            .resize(100, 100)
            .centerCrop()
            .into(object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                    findViewById<EditText>(R.id.noMeter).setCompoundDrawablesWithIntrinsicBounds(
                        BitmapDrawable(resources, bitmap),
                        null,
                        null,
                        null
                    )
                }

                override fun onBitmapFailed(e: java.lang.Exception, errorDrawable: Drawable?) {}
                override fun onPrepareLoad(placeHolderDrawable: Drawable) {}
            }.also { iconTarget = it })
    }

    /**
     * The caller supplies the success listener. Errors are always handled by onProcessError.
     */
    private fun onProcess(kdProduk: String, content: String, periode: String, listener: Response.Listener<JSONObject>) {
        libraryPackageManager.loadingShow(
            "Loading...",
            content,
            this
        )

        val url = version.uri + sharedPreferencesManager.loadVersion().inquiryEndpoint
        val device = "tele-android-${sharedPreferencesManager.loadUniqueDevice()}-indonesia"
        val auth = sharedPreferencesManager.loadUserPass()
        val custno = findViewById<EditText>(R.id.noMeter).text.toString()
        // payload: product code, trimmed customer number, then the period
        val data = "$kdProduk|${custno.trim()}$periode"
        val api = sharedPreferencesManager.loadVersion().cert_api

        mySingleton.apiRequest(
            api,
            url,
            device,
            auth,
            data,
            listener,
            Response.ErrorListener { error ->
                onProcessError(error)
            }
        )
    }

    /**
     * This dismisses the loading indicator after reporting, so the user can retry the buy button.
     */
    private fun onProcessError(error: VolleyError) {
        libraryPackageManager.onError(error, this)
        libraryPackageManager.loadingDismiss()
    }

    private fun response(response: String, product: String) {
        Log.d("SIPOINT DEBUG", response)
        // The inquiry JSON string is parsed here. The same string is passed on unchanged to the
        // dialog.
        val inquiry = gson.fromJson(response, Inquiry::class.java)
        libraryPackageManager.loadingDismiss()

        when(inquiry.response) {
            "SWT:0000" -> {
                // The stored balance is updated from the inquiry before the dialog opens.
                sharedPreferencesManager.updateSaldo(inquiry.saldo)
                val intentName = intent.getStringExtra("menu")
                when(intentName) {
                    "GAS" -> {
                        // The customer number is read untrimmed from the field here, while the
                        // request payload used the trimmed value.
                        setToInquiryDialog(inquiry.respid, intentName, productCode, response, findViewById<EditText>(R.id.noMeter).text.toString())
                    }
                }

            }
            else    -> {
                // The response element keeps its quotes, so "\"[X]Gagal\"" yields "Gagal\"" after
                // the last "]", and "Gagal" once quotes are removed. With no "]", lastIndexOf
                // gives -1 and the whole message is kept.
                value = gson.fromJson(response, JsonObject::class.java)
                val message = value.get("response").toString()
                // the message to show follows the last "]"
                val lastIndex = message.lastIndexOf("]")
                val result = message.substring(lastIndex + 1)

                libraryPackageManager.sheetShow(
                    supportFragmentManager,
                    "dialog",
                    result.replace("\"", ""),
                    resources.getString(R.string.dialog_try_again),
                    ""
                )
            }
        }
    }

    /**
     * The bundle carries the inquiry id, product name, code, full response and customer number
     * under the keys NewInquiryDialog receives. The product name also serves as the fragment tag.
     */
    private fun setToInquiryDialog(respid: String, product: String, productCode: String, response: String, custNo: String) {
        val bundle = Bundle()
        bundle.putString("respid", respid)
        bundle.putString("product", product)
        bundle.putString("product_code", productCode)
        bundle.putString("response", response)
        bundle.putString("custno", custNo)

        val newInquiryDialog = NewInquiryDialog()
        newInquiryDialog.arguments = bundle
        newInquiryDialog.show(supportFragmentManager, product)
        // With isCancelable false, the dialog cannot be dismissed by back press or an outside
        // touch.
        newInquiryDialog.isCancelable = false
    }

    /**
     * An empty customer number is rejected, whitespace alone passes and becomes empty after trim in
     * the payload; a product must have been picked.
     */
    private fun validateInput(): Boolean {
        // The number is checked before the product, so only one field error is shown at a time.
        return when {
            findViewById<EditText>(R.id.noMeter).text.toString() == "" -> {
                findViewById<EditText>(R.id.noMeter).setError("Masukkan Nomor Pelanggan", resources.getDrawable(R.drawable.ic_user))
                false
            }
            !this::productCode.isInitialized -> {
                findViewById<EditText>(R.id.produk).error = "Pilih Produk Gas"
                false
            }
            else -> true
        }
    }

    /**
     * Each click builds a new SpinnerDialog from the given list and title, and forwards the chosen
     * name and position to click.
     */
    class NominalClicked(val list: ArrayList<String>, val title: String, private val click: OnSpinerItemClick, val activity: Activity) : View.OnClickListener {
        override fun onClick(v: View?) {
            val spinnerDialog = SpinnerDialog(activity, list, title, R.style.DialogAnimations_SmileWindow, "Cancel").apply {
                bindOnSpinerListener(click)
            }
            spinnerDialog.showSpinerDialog()
        }
    }
}
