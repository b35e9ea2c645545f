/*
 * Writes a bitmap as a PNG into an images folder under the app cache, turns that file into a
 * content URI through FileProvider, and hands it with a text message to the system share chooser.
 * share is the entry point, and getImageForShareScreen does the file work, returning null on any
 * failure.
 */
package id.co.alrevia.sipoint.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

class ShareScreenshoot(private val context: Context) {

    fun share(bitmap: Bitmap, message: String, name: String) {
        val imageForShareScreen = getImageForShareScreen(bitmap, name)
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_STREAM, imageForShareScreen)
        intent.putExtra(Intent.EXTRA_TEXT, message)
        intent.type = "*/*"
        context.startActivity(Intent.createChooser(intent, "Share Via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    private fun getImageForShareScreen(bitmap: Bitmap, name: String): Uri? {
        val cachePath = File(context.cacheDir, "images")
        var uri: Uri? = null

        try {
            cachePath.mkdirs()
            val newFile = File(cachePath, "$name.png")
            // The stream is closed whether or not writing the image succeeds.
            FileOutputStream(newFile).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            // The authority string must match a FileProvider declared for the app, otherwise
            // getUriForFile throws and the catch leaves the result null.
            uri = FileProvider.getUriForFile(context, "id.co.alrevia.sipoint.provider", newFile)
        } catch (e: Exception) {
            Toast.makeText(context, e.localizedMessage, Toast.LENGTH_SHORT).show()
            println(e.localizedMessage)
        }
        return uri
    }

}
