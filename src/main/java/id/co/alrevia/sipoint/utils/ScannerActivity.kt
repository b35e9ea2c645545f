package id.co.alrevia.sipoint.utils

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import id.co.alrevia.sipoint.R
import kotlinx.android.synthetic.main.scanner_activity.*

// Implementing the torchListener callback interface
class ScannerActivity : AppCompatActivity(), DecoratedBarcodeView.TorchListener {

    // CaptureManager handles the camera and decoding
    private lateinit var captureManager: CaptureManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.scanner_activity)

        // Set the torch listener (implemented by this Activity)
        zxing_barcode_scanner.setTorchListener(this)

        // The built-in viewfinder is hidden, so the layout's own controls are the only overlay
        // shown over the camera preview.
        zxing_barcode_scanner.viewFinder.visibility = View.INVISIBLE

        // Initialize the CaptureManager for handling camera lifecycle and scanning
        captureManager = CaptureManager(this, zxing_barcode_scanner)
        // Reads scan options from the launching intent and restores state after recreation; this
        // has to run before decode() starts scanning.
        captureManager.initializeFromIntent(intent, savedInstanceState)
        captureManager.decode()

        // If no flash is available, hide the flashlight button
        if (!hasFlash()) {
            // With no flash feature the button is removed from the layout, so switchFlashLight is
            // never reached.
            switch_flashlight.visibility = View.GONE
        }

        listener()
    }

    private fun listener(){
        // Button click to toggle flashlight
        switch_flashlight.setOnClickListener {
            switchFlashLight()
        }

        home_back.setOnClickListener {
            onBackPressed()
        }
    }

    // Resume the CaptureManager when the Activity is resumed
    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    // Pause the CaptureManager when the Activity is paused
    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    // Destroy the CaptureManager when the Activity is destroyed
    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The scanner view handles the keys it uses first; only keys it leaves unhandled go to the
        // default Activity handling.
        return zxing_barcode_scanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    /**
     * Check if the device has a flash unit
     */
    private fun hasFlash(): Boolean {
        return applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
    }

    /**
     * Switch the flashlight on and off
     */
    private fun switchFlashLight() {
        // The torch state is read from the button label, so the label must only change in
        // onTorchOn and onTorchOff or the toggle goes out of step.
        if (getString(R.string.turn_on_flashlight) == switch_flashlight.text) {
            zxing_barcode_scanner.setTorchOn()
        } else {
            zxing_barcode_scanner.setTorchOff()
        }
    }

    // Callback for when the torch is turned on
    override fun onTorchOn() {
        // Called by the scanner view once the torch is really on, so the label tracks the hardware
        // state rather than the tap.
        switch_flashlight.setText(R.string.turn_off_flashlight)
        switch_flashlight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_flash_on, 0, 0)
    }

    // Callback for when the torch is turned off
    override fun onTorchOff() {
        switch_flashlight.setText(R.string.turn_on_flashlight)
        switch_flashlight.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_flash_off, 0, 0)
    }

    // Camera permission results are passed to the CaptureManager, which asked for them, so it can
    // start or stop the preview.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
