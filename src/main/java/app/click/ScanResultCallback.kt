/*
 * One instance can serve as three callbacks. onSuccess takes the scanner's IntentSender and
 * launches it through the activity's scanLauncher. onActivityResult then takes the finished scan
 * and starts text recognition for each page. onFailure shows a toast for any task it is attached
 * to. Recognition runs asynchronously, so its results arrive in ConfirmAction after
 * onActivityResult has returned.
 */
package app.click

import android.app.Activity
import android.content.IntentSender
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import app.dispatch5.ConfirmAction
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.documentscanner.GmsDocumentScanningResult
import com.braretix.fordcambodia.android.activity.ActivityScanInstruction
import java.io.File

// Launches the document scanner, runs text recognition on every scanned page and reports failures.
class ScanResultCallback(private val activity: ActivityScanInstruction) : tasks.SuccessListener<IntentSender>,
    tasks.FailureListener, ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(scanResult: ActivityResult) {
        // A cancelled or failed scan returns here before any page data is read.
        if (scanResult.resultCode != Activity.RESULT_OK) return
        val result = scanResult.data?.getParcelableExtra<GmsDocumentScanningResult>("extra_scanning_result")
        val scannedPages = result!!.pages!!

        for (page in scannedPages) {
            val uri = page.imageUri
            val file = File(uri.path)
            // If one page's image cannot be loaded, a toast is shown and the loop moves on to the
            // next page.
            try {
                val image = com.google.mlkit.vision.common.InputImage.fromFilePath(activity, Uri.fromFile(file))

                // Each page gets its own recognition task, and a successful result is handed to
                // ConfirmAction on DEFAULT_EXECUTOR along with the page's file.
                val task = TextRecognition.getClient(com.google.mlkit.vision.text.latin.TextRecognizerOptions.DEFAULT_OPTIONS).process(image)
                task.addOnSuccessListener(tasks.TaskHolder.DEFAULT_EXECUTOR, ConfirmAction(activity, 9, file))
                // The new callback's onFailure(Exception) shows the recognition-failure toast.
                task.addOnFailureListener(ScanResultCallback(activity))
            } catch (e: Exception) {
                e.message
                Toast.makeText(activity, "Failed to load image for recognition", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onSuccess(intentSender: IntentSender) {
        activity.scanLauncher.launch(IntentSenderRequest.Builder(intentSender).build())
    }

    override fun onFailure(e: Exception) {
        Toast.makeText(activity, "Text recognition failed", Toast.LENGTH_SHORT).show()
    }
}
