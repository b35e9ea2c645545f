/*
 * Shows a dialog where the user picks one seat for each of up to four passengers, then sends a
 * travel booking inquiry. onActivityCreated runs the setup in a fixed order: initObject gets the
 * shared helpers, setupLayout reads the passenger count and names from the arguments and hides
 * unused rows, and setSeatLayout builds the seat grid adapter that listener then attaches its
 * callbacks to. Seat taps come back from the adapter as a list of positions and are written into
 * the per-passenger value views, and those views' texts are the only record of the choice. The
 * confirm button checks every shown slot, then hitApiInquiryTravel joins the arguments, names and
 * seats into one pipe-separated request and, on a success code, opens InquiryDialogRemittance with
 * the result and closes this dialog.
 */
package id.co.alrevia.sipoint.ui.menu.product.travel

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.adapter.SeatAdapter
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.ListCheckSchedule
import id.co.alrevia.sipoint.model.Version
import id.co.alrevia.sipoint.ui.inquiry.InquiryDialogRemittance
import org.json.JSONObject

class SeatLayoutFragment : DialogFragment(){

    /**
     * Helpers set in initObject; hitApiInquiryTravel uses libraryPackageManager, mySingleton,
     * sharedPrefManager, version and gson, so initObject must run before any confirm tap.
     */
    private  lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var mySingleton: MySingleton
    private lateinit var sharedPrefManager: SharedPrefManager
    /**
     * Built fresh for each successful inquiry and passed as the arguments of the next dialog.
     */
    private lateinit var bundle : Bundle
    private lateinit var version: Version
    private lateinit var gson: Gson
    /**
     * Holds the parsed reply of the last inquiry; only read inside the success listener right
     * after it is assigned.
     */
    private lateinit var inquiry: ListCheckSchedule.TravelInquiry
    /**
     * Generic parse of a reply whose code is not the success code, used only to pull out its
     * "response" field for the error sheet.
     */
    private lateinit var value: JsonObject
    /**
     * Created in setSeatLayout; listener calls onItemClick on it, so setSeatLayout has to run
     * first or this lateinit access throws.
     */
    private lateinit var adapter: SeatAdapter

    /**
     * Passenger count from the "jumlah" argument; the branches handle only 1 to 4. Bundle.getInt
     * gives 0 for a missing key, and the value is null only when the fragment has no arguments.
     */
    private var jumlah:Int? = null

    /**
     * Passenger names from the arguments, filled only up to jumlah by setupLayout; unused ones
     * stay null.
     */
    private var penumpang1 : String? = null
    private var penumpang2 : String? = null
    private var penumpang3 : String? = null
    private var penumpang4 : String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_seat_layout, container, false)
    }

    /**
     * The window animation is set here because the dialog and its window exist by onStart.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog // Get the dialog

        dialog?.let { // If it's not null...
            val window = it.window // Get its window
            // Set animations
            window?.setWindowAnimations(R.style.DialogAnimations_SmileWindow)
        }
    }

    /**
     * Loads the stored Version once here; hitApiInquiryTravel takes the base uri from this copy
     * but reloads it for the certificate and endpoint path.
     */
    private fun initObject() {
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(activity)
        sharedPrefManager = SharedPrefManager.getInstance(activity)
        version = sharedPrefManager.loadVersion()
        gson = Gson()
    }

    /**
     * setupLayout must precede setSeatLayout, which reads jumlah with !!, and setSeatLayout must
     * precede listener, which needs the adapter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObject()
        setupLayoutSeat()
        listener()
    }

    /**
     * Gives the dialog the app's DialogTheme style rather than the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    /**
     * Wires two handlers. Seat selection rewrites the value views, and the confirm button reads
     * those same views back. The placeholder "Pilih Kursi" marks a slot with no seat, so the text
     * set here and the text compared in the confirm check have to stay identical.
     */
    private fun listener() {
        adapter.onItemClick(object : SeatAdapter.ItemClick{
            // Each callback rewrites every shown slot from scratch. Entry i of the list goes to
            // passenger i+1, shown as a 1-based seat number. When the list is empty or longer than
            // jumlah, all slots fall back to the placeholder. Example: jumlah 3 and [0, 5] give
            // "1", "6" and "Pilih Kursi".
            override fun onItemClick(position: ArrayList<Int>) {
                // Reread from the arguments on every tap, so the count used here always matches
                // the one setupLayout used to hide rows.
                jumlah=arguments?.getInt("jumlah")
                val size=position.size
                when(jumlah){
                    1->{
                        if (size==1){
                            // Runs once because size is 1 here; a list [4] shows "5".
                            for (i in 0..position.size-1){
                                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[i]+1).toString()
                            }
                        }else requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text="Pilih Kursi"
                    }
                    // With two passengers a single pick fills only the first slot and clears the
                    // second, so removing a pick frees the later slot rather than leaving a stale
                    // number.
                    2->{
                        if (size==1){
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[0]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text="Pilih Kursi"
                        } else if (size==2){
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[0]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text=(position[1]+1).toString()
                        } else {
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text="Pilih Kursi"
                        }
                    }
                    3->{
                        if (size==1){
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[0]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text="Pilih Kursi"
                        } else if (size==2){
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[0]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text=(position[1]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text="Pilih Kursi"
                        }else if (size==3){
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[0]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text=(position[1]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text=(position[2]+1).toString()
                        } else {
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text="Pilih Kursi"
                        }
                    }
                    // Same pattern for four passengers: the first size slots get position[0] to
                    // position[size-1] plus one, and the rest reset.
                    4->{
                        if (size==1){
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[0]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).text="Pilih Kursi"
                        } else if (size==2){
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[0]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text=(position[1]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).text="Pilih Kursi"
                        }else if (size==3){
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[0]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text=(position[1]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text=(position[2]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).text="Pilih Kursi"
                        }else if (size==4){
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=(position[0]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text=(position[1]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text=(position[2]+1).toString()
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).text=(position[3]+1).toString()
                        } else {
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text="Pilih Kursi"
                            requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).text="Pilih Kursi"
                        }
                    }
                }
            }
        })

        // Checks the shown slots in passenger order and marks only the first one still holding the
        // placeholder with an error, then stops. The inquiry is sent only when every slot up to
        // jumlah has a seat. A jumlah outside 1 to 4 makes the tap do nothing.
        requireView().findViewById<Button>(R.id.button_confirm_seat).setOnClickListener {
            when(jumlah){
                1 -> {
                    // The comparison is with the placeholder text, so any other text in the view,
                    // such as a seat number, counts as chosen.
                    if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else hitApiInquiryTravel()
                }
                2 -> {
                    if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else hitApiInquiryTravel()
                }
                3 -> {
                    if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else hitApiInquiryTravel()
                }
                4 -> {
                    if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else if (requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).text=="Pilih Kursi"){
                        requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).error=resources.getString(R.string.belum_memilih_kursi)
                    }else hitApiInquiryTravel()
                }
            }
        }
    }

    /**
     * Builds a single pipe-separated request and sends it through mySingleton.apiRequest. The
     * loading indicator shown first is dismissed in both the success and error listeners. Fields
     * in order: name, address, phone, email, passenger names, date, seats, trip code, agent code,
     * total. Names and seats are comma-joined within their field.
     */
    private fun hitApiInquiryTravel() {
        libraryPackageManager.loadingShow(resources.getString(R.string.loading),"",context)
        val nama_pemesan=arguments?.getString("name")
        val alamat_pemesan=arguments?.getString("address")
        val no_hp_pemesan=arguments?.getString("phone")
        val email_pemesan=arguments?.getString("email")
        val tanggal_keberangkatan=arguments?.getString("tanggal")
        val kode_perjalanan=arguments?.getString("kode")
        val kode_dpt=arguments?.getString("kode_agen")
        // getInt returns 0 for a missing "harga" key, so the total is then sent as 0; any missing
        // string argument is written as the text "null" by string concatenation.
        val total=arguments?.getInt("harga")
        val requestData: String
        when(jumlah){
            1 -> {
                val kursi1=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text.toString()
                requestData=nama_pemesan+"|"+alamat_pemesan+"|"+no_hp_pemesan+"|"+email_pemesan+"|"+penumpang1+"|"+tanggal_keberangkatan+"|"+kursi1+"|"+kode_perjalanan+"|"+kode_dpt+"|"+total
            }
            2 -> {
                val kursi1=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text.toString()
                val kursi2=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text.toString()
                // Names and seats keep the same order, so the n-th name pairs with the n-th seat,
                // e.g. "A,B" with "3,7".
                requestData=nama_pemesan+"|"+alamat_pemesan+"|"+no_hp_pemesan+"|"+email_pemesan+"|"+penumpang1+","+penumpang2+"|"+tanggal_keberangkatan+"|"+kursi1+","+kursi2+"|"+kode_perjalanan+"|"+kode_dpt+"|"+total
            }
            3 -> {
                val kursi1=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text.toString()
                val kursi2=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text.toString()
                val kursi3=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text.toString()
                requestData=nama_pemesan+"|"+alamat_pemesan+"|"+no_hp_pemesan+"|"+email_pemesan+"|"+penumpang1+","+penumpang2+","+penumpang3+"|"+tanggal_keberangkatan+"|"+kursi1+","+kursi2+","+kursi3+"|"+kode_perjalanan+"|"+kode_dpt+"|"+total
            }
            4 -> {
                val kursi1=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1_isi).text.toString()
                val kursi2=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).text.toString()
                val kursi3=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).text.toString()
                val kursi4=requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).text.toString()
                requestData=nama_pemesan+"|"+alamat_pemesan+"|"+no_hp_pemesan+"|"+email_pemesan+"|"+penumpang1+","+penumpang2+","+penumpang3+","+penumpang4+"|"+tanggal_keberangkatan+"|"+kursi1+","+kursi2+","+kursi3+","+kursi4+"|"+kode_perjalanan+"|"+kode_dpt+"|"+total
            }
            else -> requestData=""
        }

        // Device identifier is wrapped in fixed prefix and suffix text before being passed to the
        // request helper along with the stored user credentials.
        val uniqueDevice ="tele-android-" + sharedPrefManager.loadUniqueDevice() +"-indonesia"
        val userPass: String = sharedPrefManager.loadUserPass()
        val cert_api = sharedPrefManager.loadVersion().cert_api
        // Base uri comes from the Version loaded in initObject while the path is read again from
        // storage, so both must be present in the stored Version.
        val endPoint = version.uri+sharedPrefManager.loadVersion().travelBookingScheduleEndpoint
        mySingleton.apiRequest(cert_api,
            endPoint,
            uniqueDevice,
            userPass,
            requestData,
            Response.Listener<JSONObject> { response ->
                libraryPackageManager.loadingDismiss()
                // A reply that arrives after this dialog was closed or recreated is not shown.
                if (!isAdded) return@Listener
                // Logs the full reply, including any booking details it carries.
                Log.d("SeatDebug",response.toString())
                inquiry = gson.fromJson(response.toString(), ListCheckSchedule.TravelInquiry::class.java)
                // Only the exact code "SWT:0000" counts as success; any other value goes to the
                // error sheet with the reply's "response" field as its message.
                if(inquiry.response == "SWT:0000") {
                    // The next dialog receives the display text, a fixed "travel" product tag,
                    // both references and the total from the reply, not the total sent in the
                    // request.
                    bundle = Bundle()
                    bundle.putString("display", inquiry.items)
                    bundle.putString("produk", "travel")
                    bundle.putString("reference1", inquiry.reference1)
                    bundle.putString("reference2", inquiry.reference2)
                    bundle.putInt("total", inquiry.rptotal)
                    val myDialog = InquiryDialogRemittance()
                    myDialog.arguments = bundle
                    // The inquiry dialog is shown on this fragment's manager before dismissing, so
                    // the flow moves to it without a gap; if the manager is null nothing is shown
                    // but this dialog still closes.
                    this@SeatLayoutFragment.fragmentManager?.let { myDialog.show(it, "INQUIRYTRAVEL") }
                    dismiss()
                }else{
                    value = gson.fromJson(response.toString(), JsonObject::class.java)
                    // JsonElement.toString gives the JSON form of the field, so a string code
                    // appears with its quotes in the sheet.
                    libraryPackageManager.sheetShow(fragmentManager,"dialog",value.get("response").toString(),resources.getString(R.string.dialog_try_again),"")}
            }, Response.ErrorListener { error ->
                libraryPackageManager.loadingDismiss()
                // Network and server failures are handed to the shared error handler, and the
                // dialog stays open so the user can retry.
                libraryPackageManager.onError(error, activity)
            })
    }

    /**
     * Fills the header and passenger rows first, because setSeatLayout needs the jumlah that
     * setupLayout stores.
     */
    private fun setupLayoutSeat(){
        setupLayout()
        setSeatLayout()
    }

    /**
     * Hides both the label and value views of every row above jumlah and puts the passenger names
     * in the labels; with four passengers nothing is hidden. A jumlah outside 1 to 4 hides nothing
     * and sets no names.
     */
    private fun setupLayout() {
        requireView().findViewById<TextView>(R.id.product_title).text = resources.getString(R.string.pilih_kursi)
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener { dismiss() }
        // Stored in the field so the confirm handler and hitApiInquiryTravel, which do not reread
        // it, use the same count.
        jumlah = arguments?.getInt("jumlah")
        when (jumlah) {
            1 -> {
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2_isi).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).visibility=View.GONE

                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4).visibility=View.GONE

                penumpang1=arguments?.getString("penumpang1")

                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1).text=penumpang1
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3_isi).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).visibility=View.GONE

                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3).visibility=View.GONE
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4).visibility=View.GONE

                penumpang1=arguments?.getString("penumpang1")
                penumpang2=arguments?.getString("penumpang2")

                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1).text=penumpang1
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2).text=penumpang2
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4_isi).visibility=View.GONE

                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4).visibility=View.GONE

                penumpang1=arguments?.getString("penumpang1")
                penumpang2=arguments?.getString("penumpang2")
                penumpang3=arguments?.getString("penumpang3")

                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1).text=penumpang1
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2).text=penumpang2
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3).text=penumpang3
            }
            4 -> {
                penumpang1=arguments?.getString("penumpang1")
                penumpang2=arguments?.getString("penumpang2")
                penumpang3=arguments?.getString("penumpang3")
                penumpang4=arguments?.getString("penumpang4");

                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang1).text=penumpang1
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang2).text=penumpang2
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang3).text=penumpang3
                requireView().findViewById<TextView>(R.id.seat_fragment_penumpang4).text=penumpang4
            }
        }
    }

    /**
     * Converts the comma-separated taken seats into 0-based positions for the adapter, keeping one
     * entry per input item. For example, "3,7" becomes ["2","6"].
     */
    private fun setSeatLayout(){
        val kursi_isi = arguments?.getString("kursi_isi").toString().split(",")
        // taken seat numbers are 1-based; the adapter works with 0-based positions
        val isiBaru = ArrayList<String>()
        for (kursi in kursi_isi){
            // A missing argument becomes the text "null" through toString, which splits to
            // ["null"]; an empty argument splits to [""]. Both become a single empty entry instead
            // of a number.
            if (kursi == "null") isiBaru.add("")
            else if (kursi != "") isiBaru.add((kursi.toInt()-1).toString()) else isiBaru.add("")
        }
        // jumlah!! throws if the fragment has no arguments, since getInt then never ran on a
        // Bundle.
        adapter = SeatAdapter(isiBaru,jumlah!!)
        requireView().findViewById<RecyclerView>(R.id.rv_seat).setHasFixedSize(true)
        // Three columns, so position p sits in row p/3 and column p%3; seat 5, position 4, is in
        // the second row, middle column.
        val manager = GridLayoutManager(activity, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_seat).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rv_seat).adapter= adapter
    }
}
