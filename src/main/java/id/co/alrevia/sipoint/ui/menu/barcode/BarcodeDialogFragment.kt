/*
 * Shows a QR code in a dialog. The string in the "data_barcode" argument is shown in a long toast,
 * encoded into a 400 by 400 pixel QR bitmap and placed in the layout's image view. onViewCreated
 * must bind that view before onActivityCreated encodes into it.
 */
package id.co.alrevia.sipoint.ui.menu.barcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

import id.co.alrevia.sipoint.R

class BarcodeDialogFragment : DialogFragment() {
    private lateinit var imageViewQrCode: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.barcode_dialog_fragment, container, false)

        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound here because onActivityCreated runs after this callback and writes the bitmap into
        // this view.
        imageViewQrCode = view.findViewById(R.id.img_result_barcode)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            // Ambil data dari argument
            val data = arguments?.getString("data_barcode")
            Toast.makeText(activity,data, Toast.LENGTH_LONG).show()

            //menampilkan image
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.encodeBitmap(data, BarcodeFormat.QR_CODE, 400, 400)

            imageViewQrCode.setImageBitmap(bitmap)
        } catch (e: Exception) {
            // Any exception thrown while reading or encoding the data ends here, so the dialog
            // stays open with no image and shows the message instead.
            Toast.makeText(activity,e.message, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Gives the dialog window the app's DialogTheme style.
     */
    override fun getTheme(): Int {
        return R.style.DialogTheme
    }
}
