package id.co.alrevia.sipoint.customeview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Picasso
import id.co.alrevia.sipoint.databinding.FragmentDialogHelperGameBinding

/**
 * Help dialog of a game top-up: a title, the picture that shows where the game keeps the account
 * data, and a button that closes it. The values travel as arguments so the dialog survives
 * recreation.
 */
class DialogHelperGame() : DialogFragment() {

    /**
     * Callers use this constructor. On recreation the system uses the empty primary one, and the
     * arguments bring the values back.
     */
    constructor(title: String, buttonText: String, imageUrl: String) : this() {
        arguments = Bundle().apply {
            putString(TITLE, title)
            putString(BUTTON, buttonText)
            putString(IMAGE, imageUrl)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDialogHelperGameBinding.inflate(inflater, container, false)
        // Without arguments the title and the button are left with no text.
        binding.helperGameTitle.text = arguments?.getString(TITLE)
        binding.helperGameButton.text = arguments?.getString(BUTTON)
        val imageUrl = arguments?.getString(IMAGE)
        // A null or empty URL leaves the image as the layout has it; otherwise Picasso loads the
        // picture asynchronously.
        if (!imageUrl.isNullOrEmpty()) Picasso.get().load(imageUrl).into(binding.helperGameImage)
        binding.helperGameButton.setOnClickListener { dismiss() }
        return binding.root
    }

    companion object {
        private const val TITLE = "helper_title"
        private const val BUTTON = "helper_button"
        private const val IMAGE = "helper_image"
    }
}
