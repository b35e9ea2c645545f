/*
 * Collects the ticket buyer's contact details and up to four passenger names in a dialog, then
 * passes them to a seat-picking dialog. On activity creation the fragment builds its helpers,
 * parses a seat layout from the "data" argument, hides passenger fields beyond the count in
 * "jumlah" and wires the buttons. The order button checks the contact fields first, then the
 * needed passenger fields in order, and marks the first empty one. When every needed field is
 * filled, the inputs and several incoming arguments are copied into a new bundle,
 * SeatLayoutFragment is shown with it and this dialog dismisses itself.
 */
package id.co.alrevia.sipoint.ui.menu.product.travel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.rengwuxian.materialedittext.MaterialEditText
import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.adapter.SeatAdapter
import id.co.alrevia.sipoint.library.LibraryPackageManager
import id.co.alrevia.sipoint.library.MySingleton
import id.co.alrevia.sipoint.library.SharedPrefManager
import id.co.alrevia.sipoint.model.ListCheckSchedule
import id.co.alrevia.sipoint.model.Version
import kotlinx.android.synthetic.main.fragment_input_schedule_travel.*

class InputScheduleTravelFragment : DialogFragment() {

    private lateinit var libraryPackageManager: LibraryPackageManager
    private lateinit var mySingleton : MySingleton
    private lateinit var sharedPrefManager : SharedPrefManager
    private var adapter : SeatAdapter? = null
    private lateinit var version : Version
    private lateinit var gson: Gson
    private lateinit var bundle : Bundle
    // Passenger count parsed in setupSeatInput from the "jumlah" argument. It stays null when that
    // argument is absent, and then no "jumlah" entry is forwarded.
    private var jumlah : Int? = null
    private var value : JsonObject? = null
    // Parsed from the "data" argument; of its content only kursi_isi is passed on to the seat
    // dialog.
    private lateinit var seatLayoutModel : ListCheckSchedule.LayoutKursi

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_input_schedule_travel, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the dialog window gets this animation style before it is shown.
        dialog?.window?.setWindowAnimations(R.style.DialogAnimations_SmileWindow)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Order matters: initObject creates gson, which setupLayout needs for parsing. All three
        // calls touch synthetic view references, which resolve only after onCreateView has
        // returned the inflated layout.
        initObject()
        setupLayout()
        listener()
    }    
    
    private fun initObject() {
        libraryPackageManager = LibraryPackageManager.getInstance()
        mySingleton = MySingleton.getInstance(activity)
        sharedPrefManager = SharedPrefManager.getInstance(activity)
        version = sharedPrefManager.loadVersion()
        gson = Gson()

        // The title is fixed text and does not come from the arguments.
        product_title.text = "Tiket Travel"
    }

    private fun setupLayout() {
        // The seat layout arrives as a JSON string under "data" and is turned into a LayoutKursi
        // object.
        val data = arguments?.getString("data")

        this.seatLayoutModel = gson.fromJson(data, ListCheckSchedule.LayoutKursi::class.java)
        setupSeatInput()
    }

    private fun setupSeatInput() {
        // toInt throws NumberFormatException if "jumlah" holds text that is not an integer. For
        // example, "2" gives 2, which hides passenger fields 3 and 4.
        this.jumlah = arguments?.getString("jumlah")?.toInt()

        // Only the counts 1 to 3 hide fields. A count of 4, any other number or null leaves all
        // four passenger fields visible.
        when(jumlah) {
            1 -> {
                input_schedule_penumpang2.visibility = View.GONE
                input_schedule_penumpang3.visibility = View.GONE
                input_schedule_penumpang4.visibility = View.GONE
            }
            2 -> {
                input_schedule_penumpang3.visibility = View.GONE
                input_schedule_penumpang4.visibility = View.GONE
            }
            3 -> {
                input_schedule_penumpang4.visibility = View.GONE
            }
        }
    }

    private fun listener() {
        back.setOnClickListener {
            this.dismiss()
        }

        input_schedule_pesan.setOnClickListener {

            // The count is parsed again from the arguments instead of read from jumlah. For a
            // missing value or one outside 1 to 4, the click does nothing.
            when(arguments?.getString("jumlah")?.toInt()) {
                1 -> {
                    // Contact fields are checked before any passenger field. With an empty email
                    // and an empty first passenger, only the email field gets an error on this
                    // click.
                    if (validate()) {
                        if (input_schedule_penumpang1!!.text.toString() == "") {
                            input_schedule_penumpang1.error = getString(R.string.validate_cannot_null)
                        } else {
                            // Unused passenger slots are sent as empty strings, so the seat dialog
                            // always receives all four passenger keys.
                            setDataToSeatFragment(input_schedule_penumpang1.text.toString(), "", "", "")
                        }
                    }
                }
                2 -> {
                    if (validate()) {
                        if (input_schedule_penumpang1!!.text.toString() == "") {
                            input_schedule_penumpang1.error = getString(R.string.validate_cannot_null)
                        } else if (input_schedule_penumpang2!!.text.toString() == "") {
                            input_schedule_penumpang2.error = getString(R.string.validate_cannot_null)
                        } else {
                            setDataToSeatFragment(input_schedule_penumpang1.text.toString(), input_schedule_penumpang2.text.toString(), "", "")
                        }
                    }
                }
                3 -> {
                    if (validate()) {
                        if (input_schedule_penumpang1!!.text.toString() == "") {
                            input_schedule_penumpang1.error = getString(R.string.validate_cannot_null)
                        } else if (input_schedule_penumpang2!!.text.toString() == "") {
                            input_schedule_penumpang2.error = getString(R.string.validate_cannot_null)
                        } else if (input_schedule_penumpang3!!.text.toString() == "") {
                            input_schedule_penumpang3.error = getString(R.string.validate_cannot_null)
                        } else {
                            setDataToSeatFragment(input_schedule_penumpang1.text.toString(), input_schedule_penumpang2.text.toString(), input_schedule_penumpang3.text.toString(), "")
                        }
                    }
                }
                4 -> {
                    if (validate()) {
                        if (input_schedule_penumpang1!!.text.toString() == "") {
                            input_schedule_penumpang1.error = getString(R.string.validate_cannot_null)
                        } else if (input_schedule_penumpang2!!.text.toString() == "") {
                            input_schedule_penumpang2.error = getString(R.string.validate_cannot_null)
                        } else if (input_schedule_penumpang3!!.text.toString() == "") {
                            input_schedule_penumpang3.error = getString(R.string.validate_cannot_null)
                        } else if (input_schedule_penumpang4!!.text.toString() == "") {
                            input_schedule_penumpang4.error = getString(R.string.validate_cannot_null)
                        } else {
                            setDataToSeatFragment(input_schedule_penumpang1.text.toString(), input_schedule_penumpang2.text.toString(), input_schedule_penumpang3.text.toString(), input_schedule_penumpang4.text.toString())
                        }
                    }
                }
            }

        }
    }

    // Stops at the first empty field, in the order name, address, number, email, so each click
    // sets at most one error. Whitespace-only text counts as filled because only an exact empty
    // string fails.
    private fun validate(): Boolean {
        if (input_schedule_name!!.text.toString() == "") {
            input_schedule_name.error = getString(R.string.validate_cannot_null)
            return false
        } else if (input_schedule_address!!.text.toString() == "") {
            input_schedule_address.error = getString(R.string.validate_cannot_null)
            return false
        } else if (input_schedule_number!!.text.toString() == "") {
            input_schedule_number.error = getString(R.string.validate_cannot_null)
            return false
        } else if (input_schedule_email!!.text.toString() == "") {
            input_schedule_email.error = getString(R.string.validate_cannot_null)
            return false
        }
        return true
    }

    private fun setDataToSeatFragment(
            penumpang1: String,
            penumpang2: String,
            penumpang3: String,
            penumpang4: String
    ) {
        // Each value is null when its key is missing from the arguments, and putString then stores
        // that null under the same key.
        val tanggal: String? = arguments?.getString("tanggal")
        val kode: String? = arguments?.getString("kode")
        val agen: String? = arguments?.getString("kode_agen")

        bundle = Bundle()
        bundle.putString("penumpang1", penumpang1)
        bundle.putString("penumpang2", penumpang2)
        bundle.putString("penumpang3", penumpang3)
        bundle.putString("penumpang4", penumpang4)
        bundle.putString("tanggal", tanggal)
        bundle.putString("kode", kode)
        bundle.putString("kode_agen", agen)
        // Bundle.getInt returns 0 when "harga" is missing, so the price is forwarded as 0 rather
        // than left out. It is skipped only when the fragment has no arguments at all.
        arguments?.getInt("harga")?.let { bundle.putInt("harga", it) }
        // Forwarded as an Int, although it arrived in the arguments as a String.
        jumlah?.let { bundle.putInt("jumlah", it) }
        bundle.putString("name", input_schedule_name!!.text.toString())
        bundle.putString("address", input_schedule_address!!.text.toString())
        bundle.putString("phone", input_schedule_number!!.text.toString())
        bundle.putString("email", input_schedule_email!!.text.toString())
        // A null kursi_isi is forwarded as an empty string, so the key is always present in the
        // new bundle.
        if (seatLayoutModel.kursi_isi != null) {
            bundle.putString("kursi_isi", seatLayoutModel.kursi_isi)
        } else {
            bundle.putString("kursi_isi", "")
        }

        val seatLayout = SeatLayoutFragment()
        seatLayout.arguments = bundle
        val fragmentManager = fragmentManager
        // With no fragment manager the seat dialog is not shown, but this dialog is still
        // dismissed below.
        if (fragmentManager != null) {
            seatLayout.show(fragmentManager, "SEATLAYOUTFRAGMENT")
        }

        // Dismissed after the seat dialog has been shown, so only the seat dialog stays open.
        this.dismiss()

    }

    override fun getTheme(): Int {
        // DialogFragment uses this style for the dialog it creates.
        return R.style.DialogTheme
    }

}
