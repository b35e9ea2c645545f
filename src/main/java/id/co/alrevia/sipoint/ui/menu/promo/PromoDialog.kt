/*
 * Shows a popup promo banner loaded from the "url_promo" argument, with links to the full promo
 * list and to the promo's detail. The window background is made transparent, and the banner is
 * loaded by Picasso while bypassing caches. The spinner is hidden once the image loads, and the
 * popup closes itself if the load fails. SharedPrefManager is set in onActivityCreated before
 * listener runs, because both close buttons use it.
 */
package id.co.alrevia.sipoint.ui.menu.promo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import id.co.alrevia.sipoint.R
import id.co.alrevia.sipoint.library.SharedPrefManager

class PromoDialog : DialogFragment() {

    private lateinit var sharedPrefManager: SharedPrefManager

    override fun getTheme(): Int {
        return R.style.DialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // DialogFragment creates its dialog before onCreateView, so the window exists here and can
        // be given a transparent background around the layout.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.promo_dialog, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sharedPrefManager = SharedPrefManager.getInstance(context)
        showPromoImage()
        listener()
    }

    private fun listener() {
        requireView().findViewById<TextView>(R.id.cancel_promo).setOnClickListener {
            // Both the cancel and "more" buttons save the promo state "hide" before closing; the
            // banner tap below does not.
            sharedPrefManager.saveStatePromo("hide")
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.more_promo).setOnClickListener {
            sharedPrefManager.saveStatePromo("hide")
            dismiss()
            val listAllPromo = ListAllPromoDialogFragment()
            // The list is shown through the same fragment manager after this popup is dismissed;
            // if that manager is null, nothing opens.
            fragmentManager?.let { listAllPromo.show(it, "list_all_promo_fragment") }
        }
        // a tap on the banner opens its promo page
        requireView().findViewById<ImageView>(R.id.popup_promo).setOnClickListener {
            dismiss()
            val promoDetail = PromoDetailDialogFragment()
            // Only the image URL is passed, so the detail dialog's name, description and terms
            // receive no arguments and stay empty.
            promoDetail.arguments = Bundle().apply { putString("image", arguments?.getString("url_promo")) }
            fragmentManager?.let { promoDetail.show(it, "promo_detail_fragment") }
        }
    }

    private fun showPromoImage() {
        val urlPromo = arguments?.getString("url_promo")

        // Caches are bypassed, so each showing downloads the banner afresh.
        Picasso.get().load(urlPromo).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(
                MemoryPolicy.NO_CACHE).into(requireView().findViewById<ImageView>(R.id.popup_promo),
                object : Callback {
                    // The image can arrive after the dialog is closed, when it has no view left.
                    override fun onSuccess() {
                        view?.findViewById<ProgressBar>(R.id.progress_promo_dialog)?.visibility =
                                View.GONE
                    }

                    // If the banner fails to load, the popup closes instead of staying open
                    // without an image.
                    override fun onError(e: Exception) {
                        view?.findViewById<ProgressBar>(R.id.progress_promo_dialog)?.visibility =
                                View.GONE
                        dismiss()
                    }
                })
    }

}
