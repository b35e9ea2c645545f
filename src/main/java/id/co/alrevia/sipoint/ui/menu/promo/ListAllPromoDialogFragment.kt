/*
 * Shows a full-screen dialog that lists every promo fetched from a remote endpoint and opens a
 * tapped promo's page in WebActivity. onActivityCreated runs initObject, then hitListPromo, then
 * listener; the request needs the singleton, preferences, version and Gson that initObject sets,
 * so that order must stay. The request's success callback hides the spinner and parses the reply
 * with Gson. It then fills the RecyclerView, shows the empty-state animation, or opens an error
 * sheet with the server's response field. Network failures go to the library's onError.
 */
package id.co.alrevia.sipoint.ui.menu.promo

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.adapter.ItemClick
import id.co.alrevia.sipoint.adapter.PromoRecyclerAdapter
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.PromoResponse
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.auth.WebActivity

class ListAllPromoDialogFragment : DialogFragment() {
    private var bundle: Bundle? = null
    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var mySingleton: MySingleton
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var version: Version
    /**
     * Assigned only when the reply carries data, and read only by setupRecyclerView, which runs
     * just after that assignment.
     */
    private lateinit var listPromo: ArrayList<PromoResponse.Datas>
    /**
     * Holds the last parsed reply; it is replaced on each request.
     */
    private lateinit var promoResponse: PromoResponse
    private lateinit var value: JsonObject
    private lateinit var gson: Gson

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.list_all_promo_dialog_fragment, container, false)
    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    /**
     * Called as soon as any successful HTTP reply arrives, so the spinner is hidden for both the
     * data and the server-error branches.
     */
    private fun loadingGone() {
        requireView().findViewById<ProgressBar>(R.id.loading_promo).visibility = View.GONE
    }

    private fun setImageNullGone() {
        requireView().findViewById<LottieAnimationView>(R.id.img_null).visibility = View.VISIBLE
    }

    /**
     * Shows the Lottie animation used as the empty state, both when the reply has no data and when
     * the data list is empty.
     */
    private fun setImageNullVisible() {
        requireView().findViewById<LottieAnimationView>(R.id.img_null).visibility = View.VISIBLE
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog and its window exist, so the window animation style can be applied
        // here.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimations_SmileWindow)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObject()
        hitListPromo()
        listener()
    }

    private fun initObject() {
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(activity)
        sharedPrefManager = SharedPrefManager.getInstance(activity)
        version = sharedPrefManager.loadVersion()
        gson = Gson()
    }

    private fun hitListPromo() {
        // The device id is wrapped in fixed text, so a stored id "abc" is sent as
        // "tele-android-abc-indonesia".
        val uniqueDevice = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia"
        val token = sharedPrefManager.loadUserPass()
        val urlCert = sharedPrefManager.loadVersion().cert_api
        // The request URL is the stored base uri followed by the promo-list endpoint path, both
        // read from the saved Version.
        mySingleton.apiRequest(urlCert, version.uri + sharedPrefManager.loadVersion()
                .listAllPromoEndpoint, uniqueDevice, token, "", {
            // A reply that arrives after the list was closed is not shown.
            if (!isAdded) return@apiRequest
            loadingGone()
            // The whole reply is parsed first only to read its response code and data.
            promoResponse = gson.fromJson(it.toString(), PromoResponse::class.java)
            // "SWT:0000" is the success response code
            if (promoResponse.response == "SWT:" + "0000") {
                if (promoResponse.datas == null) {
                    setImageNullVisible()
                } else {
                    // The data is serialized back to JSON and parsed with a TypeToken so that it
                    // becomes a typed ArrayList<PromoResponse.Datas>.
                    listPromo = gson.fromJson(gson.toJson(promoResponse.datas),
                            object : TypeToken<ArrayList<PromoResponse.Datas>?>() {}.type)
                    setupRecyclerView()
                }
            } else {
                // The reply is parsed again as a raw JsonObject so that the server's "response"
                // field can be shown as the sheet's message.
                value = gson.fromJson(it.toString(), JsonObject::class.java)
                libraryPackageManager.sheetShow(
                    fragmentManager,
                        "dialog",
                        value.get("response").toString(),
                    resources.getString(R.string.dialog_try_again),
                        "")
            }
        }) {
            // The trailing lambda is the failure callback; it passes the error and the host
            // activity to the library's shared handler.
            libraryPackageManager.onError(it, activity)
        }
    }

    private fun setupRecyclerView() {
        // A list that parses but is empty shows the same empty state as a reply with no data.
        if (listPromo.size == 0) {
            setImageNullVisible()
        } else {
            val mLayoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.rv_promo).layoutManager =
                    mLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rv_promo).setHasFixedSize(true)
            val adapter = PromoRecyclerAdapter(listPromo)
            requireView().findViewById<RecyclerView>(R.id.rv_promo).adapter = adapter
            // Each tapped item opens WebActivity with the fixed title "Promo" and that item's URL.
            adapter.onItemClick(object : ItemClick {
                override fun onItemClick(url: String, img: String, title: String) {
                    val intent = Intent(activity, WebActivity::class.java)
                    intent.putExtra("web_title", "Promo")
                    intent.putExtra("web_url", url)
                    startActivity(intent)
                }
            })
        }
    }

    private fun listener() {
        requireView().findViewById<ImageView>(R.id.home_back).setOnClickListener {
            dismiss()
        }
    }

}
