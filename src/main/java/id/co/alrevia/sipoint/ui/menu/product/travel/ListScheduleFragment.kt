/*
 * Shows a dialog listing travel or train schedules, taken from a JSON string passed in the
 * fragment arguments, and moves the user to a booking form when a schedule is picked. The "kode"
 * argument picks the branch ("Tiket Travel" or "Kereta Api") in the header setup, the list parsing
 * and the click handling alike. onActivityCreated runs initObject, then getArgumentsFromBundle
 * (fills the header and builds the adapter), then listener (attaches the click handler), and
 * listener depends on the adapter built before it. A travel pick first calls a remote endpoint and
 * opens InputScheduleTravelFragment with the reply, while a train pick opens InputKaiFragment
 * directly.
 */
package id.co.alrevia.sipoint.ui.menu.product.travel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.adapter.ScheduleAdapter
import id.co.alrevia.sipoint.customeview.CustomVegaLayoutManager
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.ListCheckSchedule
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.menu.product.kai.InputKaiFragment
import org.json.JSONObject

/**
 * Dialog fragment whose parsed model fields are filled per branch, so only the set that matches
 * the current "kode" is ever initialized.
 */
@Suppress("LocalVariableName", "PropertyName")
class ListScheduleFragment : DialogFragment() {

    /**
     * Raw JSON from the "data" argument, parsed in setDataToRecyclerView.
     */
    private var data : String?          = ""
    /**
     * UUID, PPID and UDATA are rebuilt on every hitApiChooseLayout call and passed to apiRequest.
     */
    private var UUID: String?           = ""
    private var PPID: String?           = ""
    private var UDATA: String?          = ""
    private var asal: String?           = ""
    private var tujuan: String?         = ""
    /**
     * Passenger counts stay strings and are forwarded unchanged to the next dialog.
     */
    private var jumlah: String?          = ""
    private var jumlahAnak: String?      = ""
    private var jumlahBayi: String?      = ""
    private var tanggal: String?        = ""
    private var nomorKereta: String?    = ""
    private var transIdKereta: String?  = ""
    private var referenceKereta: String?= ""
    private var subtipeKereta: String?  = ""

    //BUNDLE
    private lateinit var bundle: Bundle

    //MODEL
    private lateinit var listCheckSchedule: ListCheckSchedule
    /**
     * Used only on the "Tiket Travel" path; reading them on the train path would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var listCheckScheduleItems: ListCheckSchedule.Items
    private lateinit var listCheckScheduleKereta: ArrayList<ListCheckSchedule.Kereta>
    /**
     * Kept beyond parsing because the train click handler reads transid and telereff from them.
     */
    private lateinit var kaiModel: ListCheckSchedule
    private lateinit var kaiItemsModel: ListCheckSchedule.Items
    private lateinit var kaiScheduleModel: ArrayList<ListCheckSchedule.Kereta>

    //GSON
    private lateinit var gson: Gson

    //ADAPTER
    private lateinit var adapter: ScheduleAdapter

    //JSON OBJECT
    private var value                   = JsonObject()

    //LIBRARY
    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var mySingleton: MySingleton
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var version: Version

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_list_schedule, container, false)
    }

    /**
     * The dialog window exists by onStart, so the animation style is applied here rather than in
     * onCreateView.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setWindowAnimations(R.style.DialogAnimations_SmileWindow)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // initObject must come first because the parsing needs gson and the request needs the
        // managers, and listener must follow getArgumentsFromBundle because it uses the adapter
        // built there.
        initObject()
        getArgumentsFromBundle()
        listener()
    }

    private fun listener() {
        // If "kode" matches neither string, no adapter is built or touched and only the back
        // button is wired.
        when (arguments?.getString("kode")) {
            "Tiket Travel" -> {
                adapter.onItemClick(object : ScheduleAdapter.ItemClick {
                    override fun onItemClick(
                        code: String,
                        codeTravel: String,
                        layout: String,
                        ticketPrice: Int
                    ) {
                        hitApiChooseLayout(code, codeTravel, layout, ticketPrice)
                    }
                })
            }
            "Kereta Api" -> {
                adapter.onItemClick(object : ScheduleAdapter.ItemClick {
                    override fun onItemClick(
                        code: String,
                        codeTravel: String,
                        layout: String,
                        ticketPrice: Int
                    ) {

                        // A fresh Bundle replaces the shared field so no keys from an earlier pick
                        // carry over.
                        bundle = Bundle()

                        bundle.putString("jumlah", jumlah)
                        bundle.putString("jumlah_anak", jumlahAnak)
                        bundle.putString("jumlah_bayi", jumlahBayi)

                        // The transaction id comes from the items object and the reference from
                        // the top-level model, while the adapter's code and codeTravel are reused
                        // as train number and subtype.
                        bundle.putString("transid_kereta", kaiItemsModel.transid)
                        bundle.putString("reference_kereta", kaiModel.telereff)
                        bundle.putString("nomor_kereta", code)
                        bundle.putString("subtipe_kereta", codeTravel)

                        // The list dialog closes and the train form opens in the same fragment
                        // manager under the tag "KAI_FRAGMENT".
                        dismiss()
                        val kaiFragment: DialogFragment = InputKaiFragment()
                        kaiFragment.arguments = bundle
                        fragmentManager?.let {
                            kaiFragment.show(it, "KAI_FRAGMENT")
                        }
                    }
                })
            }
        }
        // The back icon only closes the dialog and opens nothing else.
        view!!.findViewById<ImageView>(R.id.back).setOnClickListener {
            dismiss()
        }
    }

    /**
     * Shows a loading dialog, posts the picked schedule, and on success replaces this dialog with
     * InputScheduleTravelFragment carrying the reply and the pick.
     */
    private fun hitApiChooseLayout(code: String, codeTravel: String, layout: String, ticketPrice: Int) {

        libraryPackageManager.loadingShow("Loading...", "", activity)

        // For a saved device id "abc" this gives "tele-android-abc-indonesia".
        UUID = "tele-android-" + sharedPrefManager.loadUniqueDevice() + "-indonesia"
        PPID = sharedPrefManager.loadUserPass()
        // Fields are joined with "|", so code "T1", codeTravel "AG", layout "L2" and tanggal "D"
        // give "T1|AG|L2|D".
        UDATA = "$code|$codeTravel|$layout|$tanggal"
        // The cert and endpoint path are read from preferences on each call, while the base uri
        // comes from the version loaded once in initObject.
        val certApi = sharedPrefManager.loadVersion().cert_api
        val uri = version.uri
        mySingleton.apiRequest(
            certApi,
            "$uri${sharedPrefManager.loadVersion().kursiScheduleEnpoint}",
            UUID,
            PPID,
            UDATA,
            Response.Listener<JSONObject> { response ->
                libraryPackageManager.loadingDismiss()
                // A reply that arrives after this dialog was closed or recreated is not shown.
                if (!isAdded) return@Listener
                // The whole reply is logged under the tag "InputSchedule".
                Log.d("InputSchedule", "$response")

                val inputScheduleFragment: DialogFragment =
                    InputScheduleTravelFragment()
                bundle = Bundle()
                bundle.putString("data", "$response")
                // The date is read back from the header TextView, which getArgumentsFromBundle
                // filled from the "tanggal" argument.
                bundle.putString(
                    "tanggal",
                    view!!.findViewById<TextView>(R.id.list_schedule_title_text_tanggal_isi).text.toString()
                )
                bundle.putString("kode", code)
                bundle.putString("kode_agen", codeTravel)
                // The ticket price is the only value passed as an Int; the rest go as strings.
                bundle.putInt("harga", ticketPrice)
                bundle.putString("jumlah", jumlah)
                inputScheduleFragment.arguments = bundle
                fragmentManager?.let {
                    inputScheduleFragment.show(it, "INPUT_SCHEDULE")
                }
                // This dialog is dismissed only after the next one is shown.
                dismiss()
            },
            Response.ErrorListener { error ->
                libraryPackageManager.loadingDismiss()
                // On failure the loading dialog is hidden, error handling is left to
                // LibraryPackageManager, and this dialog stays open.
                libraryPackageManager.onError(error, activity)
            })
    }

    private fun getArgumentsFromBundle() {
        // Bundle.getString returns null for a missing key, so any of these fields may become null,
        // and a TextView given null text shows nothing.
        data = arguments?.getString("data")
        asal = arguments?.getString("asal")
        tujuan = arguments?.getString("tujuan")
        jumlah = arguments?.getString("jumlah")
        jumlahAnak = arguments?.getString("jumlah_anak")
        jumlahBayi = arguments?.getString("jumlah_bayi")
        tanggal = arguments?.getString("tanggal")

        when (arguments?.getString("kode")) {
            "Tiket Travel" -> {
                // Both branches fill the same header views and differ only in the title and the
                // passenger line.
                view!!.findViewById<TextView>(R.id.product_title).text = "Tiket Travel"
                view!!.findViewById<TextView>(R.id.list_schedule_title_text_asal_isi).text = asal
                view!!.findViewById<TextView>(R.id.list_schedule_title_text_tujuan_isi).text = tujuan
                view!!.findViewById<TextView>(R.id.list_schedule_title_text_tanggal_isi).text = tanggal
                view!!.findViewById<TextView>(R.id.list_schedule_title_text_penumpang_isi).text = jumlah
                setDataToRecyclerView()
            }
            "Kereta Api" -> {
                view!!.findViewById<TextView>(R.id.product_title).text = "Tiket Kereta"
                view!!.findViewById<TextView>(R.id.list_schedule_title_text_asal_isi).text = asal
                view!!.findViewById<TextView>(R.id.list_schedule_title_text_tujuan_isi).text = tujuan
                view!!.findViewById<TextView>(R.id.list_schedule_title_text_tanggal_isi).text = tanggal
                // Counts 2, 1 and 0 give "Dewasa : 2, Anak : 1, Bayi : 0".
                view!!.findViewById<TextView>(R.id.list_schedule_title_text_penumpang_isi).text = "Dewasa : $jumlah, Anak : $jumlahAnak, Bayi : $jumlahBayi"
                setDataToRecyclerView()
            }
        }
    }

    private fun setDataToRecyclerView() {
        when (arguments?.getString("kode")) {
            "Tiket Travel" -> {
                // Parsing takes three steps: the whole object, then items turned back into JSON
                // and parsed as Items, then kereta turned back into JSON and parsed as an
                // ArrayList of Kereta.
                listCheckSchedule = gson.fromJson(data, ListCheckSchedule::class.java)
                listCheckScheduleItems = gson.fromJson(
                    gson.toJson(listCheckSchedule.items),
                    object : TypeToken<ListCheckSchedule.Items>() {}.type
                )

                listCheckScheduleKereta = gson.fromJson(
                    gson.toJson(listCheckScheduleItems.kereta),
                    object : TypeToken<ArrayList<ListCheckSchedule.Kereta>>() {}.type
                )

                // The adapter gets the branch label so it can tell the travel list from the train
                // list.
                adapter = ScheduleAdapter(listCheckScheduleKereta, "Tiket Travel")

                // All three calls look up the same RecyclerView to give it a fixed size, the
                // custom layout manager and the adapter.
                view!!.findViewById<RecyclerView>(R.id.list_schedule_rv).setHasFixedSize(true)
                view!!.findViewById<RecyclerView>(R.id.list_schedule_rv).layoutManager =
                    CustomVegaLayoutManager()

                view!!.findViewById<RecyclerView>(R.id.list_schedule_rv).adapter = adapter
            }
            "Kereta Api" -> {
                // Same parsing as the travel branch, but stored in the kai fields so the click
                // handler can reach the transaction data later.
                kaiModel = gson.fromJson(data, ListCheckSchedule::class.java)
                kaiItemsModel = gson.fromJson(
                    gson.toJson(kaiModel.items),
                    object : TypeToken<ListCheckSchedule.Items>() {}.type
                )
                kaiScheduleModel = gson.fromJson(
                    gson.toJson(kaiItemsModel.kereta),
                    object : TypeToken<ArrayList<ListCheckSchedule.Kereta>>() {}.type
                )

                adapter = ScheduleAdapter(kaiScheduleModel, "Kereta Api")

                view!!.findViewById<RecyclerView>(R.id.list_schedule_rv).setHasFixedSize(true)
                view!!.findViewById<RecyclerView>(R.id.list_schedule_rv).layoutManager =
                    CustomVegaLayoutManager()

                view!!.findViewById<RecyclerView>(R.id.list_schedule_rv).adapter = adapter
            }
        }
    }

    private fun initObject() {

        // The managers come from getInstance calls, and the version snapshot read here supplies
        // the base uri for every later request.
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(activity)
        sharedPrefManager = SharedPrefManager.getInstance(activity)
        version = sharedPrefManager.loadVersion()

        gson = Gson()
    }
}
