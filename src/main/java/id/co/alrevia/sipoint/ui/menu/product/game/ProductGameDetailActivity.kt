/*
 * Shows one game top-up or voucher product. It reads the product's identifiers from the launching
 * intent, fetches the product's detail from the server, and builds a denomination grid plus, for
 * top-up products, the account inputs the detail lists. dependency must run before hitDetailGame,
 * because the request reads version, type and productCode, which dependency fills in. The parsed
 * reply stays in gameModelDetail for the buy button, and the denomination the user taps reaches
 * denomCode, denomName and denomAmount through the adapter callback. On buy, top-up products first
 * send an inquiry; other types open NewInquiryDialog straight from the stored data.
 */
package id.co.alrevia.sipoint.ui.menu.product.game

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.adapter.DenomGameAdapter
import id.co.alrevia.sipoint.customeview.DialogHelperGame
import id.co.alrevia.sipoint.customeview.DrawableEditText
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPreferencesManager
import id.co.alrevia.sipoint.model.GameModelDetail
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.inquiry.NewInquiryDialog
import `in`.galaxyofandroid.spinerdialog.SpinnerDialog
import javax.inject.Inject

@AndroidEntryPoint
class ProductGameDetailActivity : Hilt_ProductGameDetailActivity() {

    /**
     * Hilt fills this during super.onCreate, so it is ready before dependency reads the stored
     * version, device id and credentials from it.
     */
    @Inject
    override lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Comes from the PRODUCT_TYPE extra. The exact value "TELE-UNIPIN-TOPUP" selects the top-up
     * path, and any other value selects the voucher path. It is also the first segment of both
     * request bodies.
     */
    private var type                            = ""
    private var productCode                     = ""
    /**
     * These three stay empty strings until a denomination is tapped in the grid. After that, each
     * tap replaces them, and they are passed to the inquiry dialog as they stand.
     */
    private var denomCode                       = ""
    private var denomName                       = ""
    private var denomAmount                     = ""
    private var productIcon                     = ""
    private var productName                     = ""

    /**
     * These are refreshed from the five inputs on every press of the buy button. They are then
     * joined, in a fixed order, into the top-up inquiry body.
     */
    private var username                        = ""
    private var userid                          = ""
    private var zonaid                          = ""
    private var server                          = ""
    private var roleid                          = ""

    private lateinit var version                : Version
    private lateinit var gson                   : Gson
    private lateinit var libraryPackageManager  : LibraryPackageManager
    private lateinit var mySingleton            : MySingleton
    private lateinit var spinnerDialog          : SpinnerDialog

    /**
     * It first holds the detail reply. On the top-up path the inquiry reply then overwrites it,
     * and gameInquiry reads that newer value.
     */
    private lateinit var gameModelDetail        : GameModelDetail
    /**
     * The three lists are rebuilt by a Gson round trip each time a reply is handled, so they
     * always reflect the latest reply.
     */
    private lateinit var gameModelDetailFields  : ArrayList<GameModelDetail.Fields>
    private lateinit var gameModelDetailDenom   : ArrayList<GameModelDetail.Denomination>
    private lateinit var gameModelDetailFieldsData: ArrayList<GameModelDetail.FieldsData>
    /**
     * It is parsed only for replies that are not "SWT:0000", to read the raw "response" member.
     */
    private lateinit var value                  : JsonObject

    private lateinit var title                  : TextView
    private lateinit var backButton             : ImageView
    private lateinit var processButton          : Button
    private lateinit var usernameEditText       : DrawableEditText
    private lateinit var useridEditText         : DrawableEditText
    private lateinit var serverEditText         : DrawableEditText
    private lateinit var zoneIdEditText         : DrawableEditText
    private lateinit var roleidEditText         : DrawableEditText
    private lateinit var helpText               : TextView

    private lateinit var denomGameRecyclerView  : RecyclerView

    companion object {
        /**
         * These are the intent extra keys that dependency reads. The caller must put all four, or
         * the values become the text "null".
         */
        val PRODUCT_TYPE        = "product_type"
        val PRODUCT_GAME        = "product_game"
        val PRODUCT_ICON        = "product_icon"
        val PRODUCT_NAME        = "product_name"

        class ViewHolder{
            lateinit var nominal: TextView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_game_detail)

        // The order matters: dependency binds the views and reads the extras that the request and
        // the listeners use.
        dependency()
        hitDetailGame()
        listener()
    }

    private fun dependency(){
        version                 = sharedPreferencesManager.loadVersion()
        libraryPackageManager   = LibraryPackageManager.getInstance()
        mySingleton             = MySingleton.getInstance(this)
        gson                    = Gson()

        title                   = findViewById(R.id.product_title)
        backButton              = findViewById(R.id.back)
        usernameEditText        = findViewById(R.id.username_game_detail)
        useridEditText          = findViewById(R.id.userid_game_detail)
        serverEditText          = findViewById(R.id.server_game_detail)
        zoneIdEditText          = findViewById(R.id.zoneid_game_detail)
        roleidEditText          = findViewById(R.id.roleid_game_detail)

        denomGameRecyclerView   = findViewById(R.id.rv_denom_game)
        helpText                = findViewById(R.id.help_game_detail)
        processButton           = findViewById(R.id.beli)

        // getStringExtra returns null for a missing key, and Kotlin's toString on null gives the
        // four-letter string "null". A missing extra therefore never leaves an empty value here.
        type                    = intent.getStringExtra(PRODUCT_TYPE).toString()
        productCode             = intent.getStringExtra(PRODUCT_GAME).toString()
        productName             = intent.getStringExtra(PRODUCT_NAME).toString()
        productIcon             = intent.getStringExtra(PRODUCT_ICON).toString()

        title.text              = productName
    }


    /**
     * The body is type and productCode joined by "|", so type "A" and productCode "B" send "A|B".
     * The login name wraps the stored device id between a fixed prefix and suffix.
     */
    private fun hitDetailGame(){
        val endpoint  = version.uri                         + sharedPreferencesManager.loadVersion().detailGameEndpoint
        val username  = "tele-android-"                     + sharedPreferencesManager.loadUniqueDevice() + "-indonesia"
        val userpass  = sharedPreferencesManager.loadUserPass()
        val bodySend  = type + "|" + productCode

        libraryPackageManager.loadingShow(resources.getString(R.string.loading), "", this)
        mySingleton.apiRequest(sharedPreferencesManager.loadVersion().cert_api, endpoint, username, userpass, bodySend,
            Response.Listener {
                libraryPackageManager.loadingDismiss()
                gameModelDetail     = gson.fromJson(it.toString(), GameModelDetail::class.java)
                // "SWT:0000" is the only success code handled. A success with no data shows the
                // unavailable message and closes the screen.
                if (gameModelDetail.response == "SWT:0000"){
                    if (gameModelDetail.datas.data != null){
                        byTypeProduct(gameModelDetail)
                    }else {
                        libraryPackageManager.errorShow(resources.getString(R.string.product_not_available), this)
                        finish()
                    }
                } else {
                    // get("response").toString() returns the JSON text with its quotes, so the
                    // quotes are stripped and any "KILLME:" prefix is removed. For example,
                    // "\"KILLME:abc\"" is shown as abc.
                    value = gson.fromJson(it.toString(), JsonObject::class.java)
                    val status = value.get("response").toString()
                    libraryPackageManager.errorShow(status.replace("\"", "").replace("KILLME:",""), this@ProductGameDetailActivity)
                }
            },
            Response.ErrorListener {
                // Transport or HTTP failures skip parsing and are passed whole to onError.
                libraryPackageManager.loadingDismiss()
                libraryPackageManager.onError(it, this@ProductGameDetailActivity)
            }
        )
    }

    /**
     * Only top-up products get account inputs and the help link; every other type hides the help
     * text and shows only denominations.
     */
    private fun byTypeProduct(gameModelDetail: GameModelDetail) {
        if (type == "TELE-UNIPIN-TOPUP"){
            gameProduct(gameModelDetail)
            showGameHelper(gameModelDetail)
        }else {
            helpText.visibility   = View.GONE
            voucherProduct(gameModelDetail)
        }
    }

    private fun voucherProduct(voucherModelDetail: GameModelDetail) {
        // Serialising with toJson and then parsing with a TypeToken yields a fresh ArrayList of
        // Denomination, whatever collection type the model declares.
        gameModelDetailDenom = gson.fromJson(
            gson.toJson(voucherModelDetail.datas.data.denominations),
            object : TypeToken<ArrayList<GameModelDetail.Denomination>>() {}.type
        )
        setupDenomRecycler(gameModelDetailDenom)
    }

    private fun gameProduct(gameModelDetail: GameModelDetail){
        gameModelDetailFields = gson.fromJson(
            gson.toJson(gameModelDetail.datas.data.fields),
            object : TypeToken<ArrayList<GameModelDetail.Fields>>() {}.type
        )

        gameModelDetailDenom = gson.fromJson(
            gson.toJson(gameModelDetail.datas.data.denominations),
            object : TypeToken<ArrayList<GameModelDetail.Denomination>>() {}.type
        )

        setupDenomRecycler(gameModelDetailDenom)

        // Only lists of one to three fields are handled. Each index from 0 to size minus 1 is
        // checked, so an empty list, or one with four or more fields, shows no account inputs.
        when (gameModelDetailFields.size) {
            1 -> {
                checkFieldsInput(gameModelDetailFields, 0)
            }
            2 -> {
                checkFieldsInput(gameModelDetailFields, 0)
                checkFieldsInput(gameModelDetailFields, 1)
            }
            3 -> {
                checkFieldsInput(gameModelDetailFields, 0)
                checkFieldsInput(gameModelDetailFields, 1)
                checkFieldsInput(gameModelDetailFields, 2)
            }
        }
    }

    private fun showGameHelper(gameModelDetail: GameModelDetail) {
        // Only an exactly empty URL hides the link. A null URL is not equal to "", so it keeps the
        // link and is passed to the dialog.
        val isImageEmpty = gameModelDetail.datas.data.help_image_url == ""

        if (isImageEmpty){
            helpText.visibility   = View.GONE
        } else {
            // The help text keeps its layout visibility here, and each tap opens a new dialog that
            // shows the image at this URL.
            helpText.setOnClickListener {
                DialogHelperGame(
                    resources.getString(R.string.lihat_petunjuk),
                    resources.getString(R.string.oke_mengerti),
                    gameModelDetail.datas.data.help_image_url
                ).show(supportFragmentManager, "helper_game_dialog")
            }
        }

    }

    private fun checkFieldsInput(
        gameModelDetailFields: ArrayList<GameModelDetail.Fields>,
        i: Int
    ) {
        // The server's field name chooses which input to show and also becomes that input's hint.
        // A name that matches no branch is ignored.
        when (val fieldName = gameModelDetailFields[i].name) {
            "roleid"   -> {
                roleidEditText.visibility = View.VISIBLE
                roleidEditText.hint       = fieldName
            }
            "username" -> {
                usernameEditText.visibility = View.VISIBLE
                usernameEditText.hint       = fieldName
            }
            "server"   -> {
                serverEditText.visibility           = View.VISIBLE
                serverEditText.hint                 = fieldName
                // With touch focus off, a tap goes to the click listener that opens the picker,
                // instead of placing a cursor for typing.
                serverEditText.isFocusableInTouchMode = false

                // This reads fields[i] from the stored gameModelDetail, not from the passed list.
                // Both come from the same reply, so index i points to the same field.
                gameModelDetailFieldsData = gson.fromJson(
                    gson.toJson(gameModelDetail.datas.data.fields[i].data),
                    object : TypeToken<ArrayList<GameModelDetail.FieldsData>>() {}.type
                )

                // The names are added in list order, so row n in the picker names
                // gameModelDetailFieldsData[n].
                val serverNameList = ArrayList<String>()
                serverNameList.clear()
                for (element in gameModelDetailFieldsData.indices) {
                    serverNameList.add(gameModelDetailFieldsData[element].name)
                }

                // A new SpinnerDialog is built on every tap, always from the same name list.
                serverEditText.setOnClickListener {
                    spinnerDialog = SpinnerDialog(
                        this,
                        serverNameList,
                        "Pilih Server",
                        R.style.DialogAnimations_SmileWindow,
                        "Batal"
                    )
                    // position is the picked row. It indexes the same list that built
                    // serverNameList, so the row and the name stay in step.
                    spinnerDialog.bindOnSpinerListener { _, position ->
                        serverEditText.setText(gameModelDetailFieldsData[position].name)
                    }
                    spinnerDialog.showSpinerDialog()
                }

            }
            "userid"   -> {
                useridEditText.visibility = View.VISIBLE
                useridEditText.hint       = fieldName
            }
            "zoneid"   -> {
                zoneIdEditText.visibility = View.VISIBLE
                zoneIdEditText.hint       = fieldName
                val fieldType             = gameModelDetailFields[i].type
                // Only type "number" switches to a signed numeric keyboard. Any other type keeps
                // the input type set in the layout.
                if (fieldType == "number") zoneIdEditText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
        }
    }

    /**
     * The grid has two columns. The adapter also gets type, and picking a denomination only
     * records it here; nothing is sent until the buy button is pressed.
     */
    private fun setupDenomRecycler(gameModelDetailDenom: ArrayList<GameModelDetail.Denomination>) {
        val adapter = DenomGameAdapter(gameModelDetailDenom, type)
        adapter.notifyDataSetChanged()
        denomGameRecyclerView.hasFixedSize()
        denomGameRecyclerView.layoutManager = GridLayoutManager(this, 2)
        denomGameRecyclerView.adapter       = adapter


        // Each callback overwrites all three selection fields, so the last tapped denomination is
        // the one bought.
        adapter.setOnGameSelectedListener(object : DenomGameAdapter.DenomGameListener {
            override fun onGameSelected(
                productCode: String,
                productName: String,
                amount: String
            ) {
                // The qualified this is needed because the callback's parameters shadow the
                // activity's productName. The callback's productCode is the denomination code, not
                // the activity's productCode.
                this@ProductGameDetailActivity.denomCode   = productCode
                this@ProductGameDetailActivity.denomName   = productName
                this@ProductGameDetailActivity.denomAmount = amount
            }
        })
    }

    private fun listener(){
        backButton.setOnClickListener {
            finish()
        }

        // All five inputs are read even when hidden, and nothing is checked for emptiness before
        // the request.
        processButton.setOnClickListener {
            username   = usernameEditText.text.toString().trim()
            roleid     = roleidEditText.text.toString().trim()
            zonaid     = zoneIdEditText.text.toString().trim()
            userid     = useridEditText.text.toString().trim()
            server     = serverEditText.text.toString().trim()

            if (type == "TELE-UNIPIN-TOPUP"){
                val endpoint  = version.uri + sharedPreferencesManager.loadVersion().inquiryGameEndpoint
                // Segments keep a fixed order. For example, type T, productCode P, username "u",
                // zonaid "12" and the rest empty give "T|P|u|||12|".
                val bodySend  = type + "|" + productCode + "|" + username + "|" + userid + "|" + roleid + "|" + zonaid + "|" + server
                val uname     = "tele-android-" + sharedPreferencesManager.loadUniqueDevice() + "-indonesia"
                val userpass  = sharedPreferencesManager.loadUserPass()

                libraryPackageManager.loadingShow(resources.getString(R.string.loading), "", this)
                mySingleton.apiRequest(sharedPreferencesManager.loadVersion().cert_api, endpoint, uname, userpass, bodySend,
                    Response.Listener {
                        libraryPackageManager.loadingDismiss()
                        // The inquiry reply replaces the stored detail reply, and gameInquiry
                        // reads the reference, token and username from it.
                        gameModelDetail     = gson.fromJson(it.toString(), GameModelDetail::class.java)
                        if (gameModelDetail.response == "SWT:0000"){
                            gameInquiry(gameModelDetail)
                        } else {
                            value = gson.fromJson(it.toString(), JsonObject::class.java)
                            val status = value.get("response").toString()
                            libraryPackageManager.errorShow(status.replace("\"", "").replace("KILLME:",""), this@ProductGameDetailActivity)
                        }
                    },
                    Response.ErrorListener {
                        libraryPackageManager.loadingDismiss()
                        libraryPackageManager.onError(it, this@ProductGameDetailActivity)
                    }
                )
            }else if (this::gameModelDetail.isInitialized){
                // The voucher path makes no request. It reads kode_tele from the detail response
                // stored by hitDetailGame; without that response there is nothing to buy.
                voucherPayment(gameModelDetail)
            }
        }
    }

    /**
     * The reference, kode_tele, validation token and username come from the inquiry reply. The
     * denomination values and the intent's product values come from this activity's fields.
     */
    private fun gameInquiry(gameModelDetail: GameModelDetail) {
        val bundle = Bundle()
        bundle.putString("product_reference",gameModelDetail.datas.reference)
        bundle.putString("product",gameModelDetail.kode_tele)
        bundle.putString("product_name",productName)
        bundle.putString("product_code",productCode)
        bundle.putString("product_icon",productIcon)
        bundle.putString("product_token",gameModelDetail.datas.data.validation_token)
        bundle.putString("product_denom",denomCode)
        bundle.putString("product_denom_name",denomName)
        bundle.putString("username",gameModelDetail.datas.data.username)
        bundle.putString("amount", denomAmount)

        val inquiryDialog = NewInquiryDialog()
        inquiryDialog.setArguments(bundle)
        // kode_tele doubles as the fragment tag, and isCancelable is set to false once the dialog
        // has been shown.
        inquiryDialog.show(supportFragmentManager, gameModelDetail.kode_tele)
        inquiryDialog.isCancelable = false
    }

    /**
     * The voucher bundle sends type as "product" and an empty reference, and it has no token or
     * username. The reply is used only for its kode_tele tag.
     */
    private fun voucherPayment(gameModelDetail: GameModelDetail){

        val bundle = Bundle()
        bundle.putString("product",type)
        bundle.putString("product_reference","")
        bundle.putString("product_name",productName)
        bundle.putString("product_code",productCode)
        bundle.putString("product_icon",productIcon)
        bundle.putString("product_denom",denomCode)
        bundle.putString("product_denom_name",denomName)
        bundle.putString("amount", denomAmount)

        val inquiryDialog = NewInquiryDialog()
        inquiryDialog.setArguments(bundle)
        // The tag is kode_tele from the stored detail reply, because the voucher path makes no
        // inquiry of its own.
        inquiryDialog.show(supportFragmentManager, gameModelDetail.kode_tele)
        inquiryDialog.isCancelable = false
    }
}
