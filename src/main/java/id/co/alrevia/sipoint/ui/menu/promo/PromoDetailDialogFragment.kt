/*
 * Shows one promo's name, image, description and terms, all read from the fragment arguments
 * "name", "image", "detail" and "condition". onActivityCreated fills the views first and then sets
 * the click listeners. The back icon closes the dialog, and tapping the image opens
 * BarcodeDialogFragment.
 */
package id.co.alrevia.sipoint.ui.menu.promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.ui.menu.barcode.BarcodeDialogFragment

class PromoDetailDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_promo_detail_dialog, container, false)
    }

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        displayDetail()
        listener()
    }

    private fun listener() {
        requireView().findViewById<ImageView>(R.id.home_back).setOnClickListener {
            dismiss()
        }
        // a tap on the promo image shows the promo's QR code
        requireView().findViewById<ImageView>(R.id.image_promo).setOnClickListener {
            val barcode = BarcodeDialogFragment()
            // The image argument is passed on under the key "data_barcode"; when it is absent, a
            // null value is passed.
            barcode.arguments = Bundle().apply { putString("data_barcode", arguments?.getString("image")) }
            barcode.show(parentFragmentManager, "barcode_fragment")
        }
    }

    private fun displayDetail() {
        // A missing argument gives null, and a TextView given null text shows nothing.
        val title = arguments?.getString("name")
        val url = arguments?.getString("image")
        val detail = arguments?.getString("detail")
        val term = arguments?.getString("condition")

        requireView().findViewById<TextView>(R.id.title_promo).text = title
        requireView().findViewById<TextView>(R.id.detail_text_promo).text = detail
        requireView().findViewById<TextView>(R.id.detail_terms_promo).text = term

        // Network and memory caching are both bypassed, so the image is downloaded again each time
        // the dialog opens.
        Picasso.get().load(url).networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE).into(requireView().findViewById<ImageView>(R.id.image_promo))
    }

}
