/*
 * Shows a searchable list of product menu entries that the calling screen passes in as JSON, and
 * sends a tapped entry to its product screen. onCreate inflates the layout, builds helpers in
 * initObject, attaches the search watcher, and then listener parses the "produk" extra into
 * allProducts and binds that list to the adapter. Each edit in the search field is passed to the
 * adapter's filter. A tap goes through openMenu, which picks a target activity and its extras from
 * the entry's title.
 */
package id.co.alrevia.sipoint.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import id.co.alrevia.sipoint.BaseActivity
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.adapter.MenuAllProductAdapter
import id.co.alrevia.sipoint.customeview.CostumeSnackbarWithImage
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.MainMenu
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.menu.product.game.ProductGameTopupActivity
import id.co.alrevia.sipoint.ui.menu.product.payment.NewProductActivity
import id.co.alrevia.sipoint.ui.menu.product.payment.ProductActivity
import id.co.alrevia.sipoint.ui.menu.product.topup.ProductPulsa
import id.co.alrevia.sipoint.ui.menu.product.topup.ProductTagihanActivity
import id.co.alrevia.sipoint.ui.menu.product.travel.ProductTravelActivity
import id.co.alrevia.sipoint.ui.menu.remittance.ActivityRemittance

import kotlinx.android.synthetic.main.all_product_activity.*

class AllProduct : BaseActivity() {

    // Backing list for the adapter; getDataBundleProdukFromBerandaFragment appends to it and
    // returns this same instance, so the adapter holds this list object.
    private val allProducts = ArrayList<MainMenu.Menu>()
    // Assigned only in listener, but the search watcher reads it, so no text callback may fire
    // before listener has run.
    private lateinit var menuProductAdapter: MenuAllProductAdapter

    // Intermediate results of the JSON round-trip in getDataBundleProdukFromBerandaFragment; they
    // stay empty when the response code does not match.
    private var dataList: ArrayList<MainMenu.Data> = ArrayList()
    private var iconList: ArrayList<MainMenu.Menu> = ArrayList()

    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var mySingleton: MySingleton
    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var gson: Gson
    private lateinit var version: Version
    private lateinit var mainMenu: MainMenu

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any synthetic view access (search_produk, rv_allproducts, home_back),
        // because those resolve against this layout.
        setContentView(R.layout.all_product_activity)
        // initObject must run first because listener parses the extra with gson. The watcher is
        // attached before listener assigns the adapter; this works only because text callbacks
        // arrive after onCreate returns.
        initObject()
        searchProdukEvent()
        listener()
    }

    private fun searchProdukEvent() {
        // All three callbacks pass the text they receive to the adapter's filter.
        // beforeTextChanged receives the text as it was before the edit and the other two receive
        // the edited text, so one keystroke issues three filter requests.
        val searchProdukEvent : TextWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
              menuProductAdapter.filter.filter(s)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                menuProductAdapter.filter.filter(s)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                menuProductAdapter.filter.filter(s)
            }

        }
        search_produk.addTextChangedListener(searchProdukEvent)
    }

    private fun initObject() {
        sharedPrefManager = SharedPrefManager.getInstance(this)
        mySingleton = MySingleton.getInstance(this)
        libraryPackageManager = LibraryPackageManager.getInstance()
        gson = Gson()
        // Loads the stored Version from shared preferences through SharedPrefManager, once per
        // creation of this activity.
        version = sharedPrefManager.loadVersion()
    }

    private fun listener(){
        // Clearing first stops entries from an earlier call from being added twice, since the
        // parse step only appends to allProducts.
        allProducts.clear()
        menuProductAdapter = MenuAllProductAdapter(getDataBundleProdukFromBerandaFragment())
        // Declares that changes in adapter content do not alter the RecyclerView's own size, so it
        // can skip re-measuring itself.
        rv_allproducts.setHasFixedSize(true)
        rv_allproducts.layoutManager = LinearLayoutManager(this)
        rv_allproducts.adapter = menuProductAdapter

        // A tapped entry goes through the shared openMenu, with this activity as the launching
        // context.
        menuProductAdapter.setOnItemClickCallback { menu ->
            openMenu(this, menu)
        }

        // The back button closes this screen and returns to whichever activity started it.
        home_back.setOnClickListener { finish() }
    }

    // The home page's product tiles route through here too.
    companion object {
        /**
         * Exposes openMenu as a static method for Java callers, alongside the Kotlin form
         * AllProduct.openMenu.
         */
        @JvmStatic
        fun openMenu(context: Activity, menu: MainMenu.Menu) {
            var intent: Intent
            val icon = menu.img
            // Matches the title exactly and case-sensitively, including the embedded line breaks
            // in the Go-Pay titles. For example, "PLN" opens ProductActivity with menu "pln" and
            // the tile's img as icon. "Telco Pasca", "PDAM", "TV Kabel", "BPJS", "MultiFinance"
            // and "PBB" open the same activity, distinguished only by that menu extra.
            when (menu.title) {
                "Pulsa" -> {
                    intent = Intent(context, ProductPulsa::class.java)
                    intent.putExtra("menu", "pulsa")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    // Called right after startActivity so the zoom animations apply to the
                    // transition just started.
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Game" -> {
                    // Game and Game Online both open this screen with the same "game" extra, so
                    // the screen cannot tell them apart; Voucher reuses it with "voucher".
                    intent = Intent(context, ProductGameTopupActivity::class.java)
                    intent.putExtra("menu", "game")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Telco Pasca" -> {
                    intent = Intent(context, ProductActivity::class.java)
                    intent.putExtra("menu", "telco")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "PLN" -> {
                    intent = Intent(context, ProductActivity::class.java)
                    intent.putExtra("menu", "pln")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "GAS" -> {
                    intent = Intent(context, NewProductActivity::class.java)
                    // Unlike the other payment entries, GAS passes its display title as the menu
                    // extra, so renaming the tile changes what NewProductActivity receives.
                    intent.putExtra("menu", menu.title)
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "PDAM" -> {
                    intent = Intent(context, ProductActivity::class.java)
                    intent.putExtra("menu", "pdam")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "TV Kabel" -> {
                    intent = Intent(context, ProductActivity::class.java)
                    intent.putExtra("menu", "tv")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "BPJS" -> {
                    intent = Intent(context, ProductActivity::class.java)
                    intent.putExtra("menu", "bpjs")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "MultiFinance" -> {
                    intent = Intent(context, ProductActivity::class.java)
                    intent.putExtra("menu", "m_finance")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "PBB" -> {
                    intent = Intent(context, ProductActivity::class.java)
                    intent.putExtra("menu", "pbb")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Kereta Api" -> {
                    intent = Intent(context, ProductTravelActivity::class.java)
                    // Travel entries send the title under product_code and send no icon extra;
                    // Kereta Api and Tiket Travel share this activity.
                    intent.putExtra("product_code", menu.title)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Tiket Travel" -> {
                    intent = Intent(context, ProductTravelActivity::class.java)
                    intent.putExtra("product_code", menu.title)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Paket Data" -> {
                    // Paket Data and all the e-wallet and e-money entries below open
                    // ProductTagihanActivity, differing only in the menu code.
                    intent = Intent(context, ProductTagihanActivity::class.java)
                    intent.putExtra("menu", "paket-data")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Game Online" -> {
                    intent = Intent(context, ProductGameTopupActivity::class.java)
                    intent.putExtra("menu", "game")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Voucher" -> {
                    intent = Intent(context, ProductGameTopupActivity::class.java)
                    intent.putExtra("menu", "voucher")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "DANA" -> {
                    intent = Intent(context, ProductTagihanActivity::class.java)
                    intent.putExtra("menu", "dana")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "OVO" -> {
                    intent = Intent(context, ProductTagihanActivity::class.java)
                    intent.putExtra("menu", "ovo")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "LINKAJA" -> {
                    intent = Intent(context, ProductTagihanActivity::class.java)
                    intent.putExtra("menu", "linkaja")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "SHOPEEPAY" -> {
                    intent = Intent(context, ProductTagihanActivity::class.java)
                    intent.putExtra("menu", "spay")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Go-Pay\n(Customer)" -> {
                    intent = Intent(context, ProductTagihanActivity::class.java)
                    intent.putExtra("menu", "gopay")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Go-Pay\n(Driver)" -> {
                    intent = Intent(context, ProductTagihanActivity::class.java)
                    intent.putExtra("menu", "gopay-driver")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "e-Money Mandiri" -> {
                    intent = Intent(context, ProductTagihanActivity::class.java)
                    intent.putExtra("menu", "e-money-mandiri")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "e-Money BNI" -> {
                    intent = Intent(context, ProductTagihanActivity::class.java)
                    intent.putExtra("menu", "e-money-bni")
                    intent.putExtra("icon", icon)
                    context.startActivity(intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                "Remittance" -> {
                    // replaces the activity's own intent before launching
                    context.intent = Intent(context, ActivityRemittance::class.java)
                    // Because the activity's own intent now points at ActivityRemittance, later
                    // getIntent reads on the calling activity return this Intent and its icon
                    // extra instead of the one that launched it.
                    context.intent.putExtra("icon", icon)
                    context.startActivity(context.intent)
                    context.overridePendingTransition(R.anim.zoom_enter_animate, R.anim.zoom_exit_animate)
                }
                else -> {
                    // Any title not listed above ends up here and gets a short snackbar on the
                    // content root saying the product is in development. The listener for its
                    // RETRY action has an empty body.
                    val retry = View.OnClickListener { }
                    // make may return null, and then nothing is shown.
                    CostumeSnackbarWithImage.make(
                        context.findViewById(android.R.id.content),
                        context.resources.getString(R.string.product_on_develop),
                        BaseTransientBottomBar.LENGTH_SHORT,
                        retry,
                        R.drawable.ic_product_on_develop,
                        "RETRY",
                        ContextCompat.getColor(context, R.color.colorPrimary)
                    )?.show()
                }
            }
        }
    }

    private fun getDataBundleProdukFromBerandaFragment(): ArrayList<MainMenu.Menu> {
        // Expects a JSON string under the "produk" extra; bundle is null when the activity was
        // started without extras.
        val bundle = intent.extras
        mainMenu = gson.fromJson(bundle?.getString("produk"), MainMenu::class.java)
        // Entries load only when the response code equals "SWT:0000". Any other code leaves
        // allProducts as it was, so after the clear in listener the list shows nothing.
        if (mainMenu.response == "SWT:0000") {
            // Serialising datas back to JSON and parsing it with a TypeToken gives a list typed as
            // ArrayList<MainMenu.Data>, whatever type datas was deserialised into inside MainMenu.
            dataList = gson.fromJson(
                gson.toJson(mainMenu.datas),
                object : TypeToken<ArrayList<MainMenu.Data>>() {}.type
            )
            // Only the first Data entry's menu list is used, so a matching response must carry at
            // least one datas entry; later entries are never read.
            iconList = gson.fromJson(
                gson.toJson(dataList[0].menu),
                object : TypeToken<ArrayList<MainMenu.Menu>>() {}.type
            )
            // Appends rather than replaces, which is why listener clears allProducts before
            // calling this method.
            allProducts.addAll(iconList)
        }
        // Returns the field itself, not a copy, so the adapter and this activity share one list.
        return allProducts
    }
}
