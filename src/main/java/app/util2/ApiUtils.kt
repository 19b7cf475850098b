package app.util2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.PorterDuff
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import app.click.PickerClickListener

import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.braretix.fordcambodia.android.R
import com.braretix.fordcambodia.android.activity.ActivityHome
import com.braretix.fordcambodia.android.util.AppController

import app.click.SharedCallback
import app.click.MessageDialog

import notification.ActivityBase
import androidx.core.content.ContextCompat
import okhttp3.Headers.Builder as HeaderBuilder
import app.httputil.HttpUtil
import app.platform.RuntimePlatform
import okio.ByteString

import app.callback.ActionCallback
import app.callback.ConfirmCallback
import app.callback.ItemSelectedCallback
import app.callback.RequestCallback

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.math.roundToInt

import org.json.JSONObject
import org.json.JSONException

object ApiUtils {

    @JvmField
    val legacyPermissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    @JvmField
    val mediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA
    )

    /**
     * READ_MEDIA_IMAGES exists from API 33. READ_MEDIA_VISUAL_USER_SELECTED exists from API 34,
     * where the user may grant only chosen photos.
     */
    @JvmField
    val selectedMediaPermissions = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
    )


    /**
     * Polynomial hash of the string with a base taken from the package name, so the same string
     * gives different values under different package names. An empty string returns 0.
     */
    @JvmStatic
    fun computeChecksum(contextWrapper: ContextWrapper, string: String): Int {
        var checksumValue = 0
        if (string.length > 0) {
           val chars = string.toCharArray()
            for (currentIndex in chars.indices) {
                // The multiplier is the sum of the package name characters from index 2 to the
                // end, because endIndex only matters when it equals startIndex. It is recomputed
                // for every character but never changes. Int arithmetic wraps silently. For "ab"
                // with multiplier m the result is (0*m + 97)*m + 98 = 97m + 98, wrapped to Int.
                checksumValue = (checksumValue * (contextWrapper.sumPackageChars(2, 4))
                        .toInt()) + chars[currentIndex].code
            } //end for
        } //end if
        return checksumValue
    }

    //Set application locale.
    @JvmStatic
    fun setAppLocale(context: Context, optionalLocale: String) {

        var localeString:String

        // If the argument is empty, the stored language is used. If that is empty too, Locale("")
        // is the root locale.
        localeString = if(optionalLocale.isEmpty()) {
            context.readDecryptedFile(AppConstants.strings[6])
        } else {
            optionalLocale
        }

        val locale = Locale(localeString)
        // Locale.setDefault changes the default for the whole process, not only this context.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        context.resources.updateConfiguration(

            config,
            context.resources.displayMetrics
        )
    } // end function setAppLocale

    //Set item selection listener.
    @JvmStatic
    fun setClickListener(
        context: Context,
        viewId: View,
        displayField: TextView,
        displayList: Array<String>,
        listener: ItemSelectedCallback
    ) {
        try {
            // This replaces any click listener already set on the view.
            viewId.setOnClickListener(PickerClickListener(context, displayList, displayField, listener))
        } catch (e: Exception) {
            e.message
        } //end try catch
    } //end function setClickListener

    @JvmStatic
    fun isTablet(context: Context): Boolean {
        val isTabletTest = context.resources.configuration.screenLayout and
                // In Kotlin the infix `and` binds tighter than `==`, so the size bits are masked
                // out before each comparison. Both LARGE and XLARGE count as tablet.
                Configuration.SCREENLAYOUT_SIZE_MASK ==
                Configuration.SCREENLAYOUT_SIZE_XLARGE
        val isFiveInchTabletTest =
            context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK ==
                    Configuration.SCREENLAYOUT_SIZE_LARGE
        return isTabletTest || isFiveInchTabletTest
    } // end function isTablet

    //Check if the input is valid json format.
    @JvmStatic
    fun isValidJson(input: String?): Boolean {
        // Only a JSON object or array passes; a bare value such as "5" fails both parsers.
        try {
            org.json.JSONObject(input)
        } catch (ex: JSONException) {
            try {
                org.json.JSONArray(input)
            } catch (ex1: JSONException) {
                return false
            } //end inner try catch
        } //end try catch
        return true
    } // end function isValidJSON

    // Sums the package name characters from startIndex to the end; stops after one character
    // only when both indexes are equal.
    @JvmStatic
    fun ContextWrapper.sumPackageChars(startIndex: Int, endIndex: Int): Long {
        var result = 0L
        for (currentIndex in startIndex until packageName.length) {
            result += packageName[currentIndex].code.toLong()
            if (startIndex == endIndex) {
                break
            }
        } //end for
        return result
    }

    @JvmStatic
    fun buildQueryString(params: HashMap<String, String>): String {
        val result = StringBuilder()
        // Keys and values are appended unchanged, so any '&', '=' or space must already be encoded
        // by the caller. HashMap order is unspecified. Example: {a=1, b=2} gives "a=1&b=2" or
        // "b=2&a=1"; an empty map gives "".
        for (pair in params.entries) {
            val key = pair.key
            val value = pair.value
            result.append(key)
            result.append("=")
            result.append(value)
            result.append("&")
        } //end for
        val resultString: String
        if (result.length > 0) {
            resultString = result.substring(0, result.length - 1)
            return resultString
        } else {
            resultString = result.toString()
            return resultString
        }
    } //end function buildQueryString

    @JvmStatic
    fun Context.getSmallerScreenDimension(): Int {
        var width = 0
        var height = 0
        try {
            width = resources.displayMetrics.widthPixels
        } catch (e: Exception) {
            e.message
        } //end try catch
        try {
            height = resources.displayMetrics.heightPixels
        } catch (e: Exception) {
            e.message
        } //end try catch
        // The shorter side keeps scaled sizes the same in portrait and landscape. If a read fails
        // the side stays 0, and every scaled size becomes 0.
        return if (width < height) width else height
    } // end function getSmallerScreenDimension

    // Scale a size given for a 720 pixel screen to the given screen dimension.
    @JvmStatic
    fun scaleToScreen(size: Int, screenDimension: Int): Int {
        // The Double division keeps the fraction: size 250 on a 1080 pixel side gives 1080/720*250
        // = 375. Int division would give 1*250. The result is truncated toward zero.
        return (screenDimension.toDouble() / 720 * size).toInt()
    } // end function scaleToScreen

    @JvmStatic
    fun Context.getSmallWidth(): Int {
        var smallWidth = 0
        try {
            smallWidth = scaleToScreen(250, this.getSmallerScreenDimension())
        } catch (e: Exception) {
            e.message
        } //end try catch
        return smallWidth
    } // end function getSmallWidth

    @JvmStatic
    fun Context.getMediumWidth(): Int {
        var mediumWidth = 0
        try {
            mediumWidth = scaleToScreen(300, this.getSmallerScreenDimension())
        } catch (e: Exception) {
            e.message
        } //end try catch
        return mediumWidth
    } // end function getMediumWidth

    @JvmStatic
    fun Context.getLargeWidth(): Int {
        var largeWidth = 0
        try {
            largeWidth = scaleToScreen(350, this.getSmallerScreenDimension())
        } catch (e: Exception) {
            e.message
        } //end try catch
        return largeWidth
    } // end function getLargeWidth


    @JvmStatic
    fun ActivityHome.getNavHeight(): Int {
        var navHeight = 0
        try {
            navHeight = scaleToScreen(40, this.getSmallerScreenDimension())
        } catch (e: Exception) {
            e.message
        } //end try catch
        return navHeight
    } // end function getNavHeight

    @JvmStatic
    fun Context.getExtraLargeWidth(): Int {
        var xlWidth = 0
        try {
            xlWidth = scaleToScreen(400, this.getSmallerScreenDimension())
        } catch (e: Exception) {
            e.message
        } //end try catch
        return xlWidth
    } // end function getExtraLargeWidth

    @JvmStatic
    fun Context.getDoubleLargeWidth(): Int {
        var doubleLargeWidth = 0
        try {
            doubleLargeWidth = scaleToScreen(450, this.getSmallerScreenDimension())
        } catch (e: Exception) {
            e.message
        } //end try catch
        return doubleLargeWidth
    } // end function getDoubleLargeWidth

    // Open an activity with a fade transition, passing the map as extra when given.
    @JvmStatic
    fun openActivity(context: Context, target: Class<*>, params: HashMap<String, String>?) {
        try {
            val intent = Intent(context, target)
            if (params != null) {
                intent.putExtra("map", params)
            }
            // overridePendingTransition has to follow startActivity to apply to this launch. The
            // map is passed as a Serializable extra under "map".
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: Exception) {
        } //end try catch
    } // end function openActivity

    // Read a text file from assets into one string, without line breaks.
    @JvmStatic
    fun ContextWrapper.readAssetFile(filename: String): String {
        var returnValue = ""
        var reader: BufferedReader? = null
        try {
            // Line breaks are dropped, so "a\nb" reads as "ab". A missing asset returns "".
            reader = BufferedReader(InputStreamReader(assets.open(filename), "UTF-8"))

            // do reading, usually loop until end of file reading
            var mLine = reader.readLine()
            while (mLine != null) {
                returnValue = returnValue + mLine
                mLine = reader.readLine()
            } //end while
        } catch (e: IOException) {
            e.message
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                e.message
            }
        } //end try catch finally
        return returnValue
    } // end function readAssetFile

    // Send a string request.
    @JvmStatic
    fun sendStringPost(
        url: String,
        postParams: HashMap<String, String>,
        listener: RequestCallback
    ) {
        try {
            val stringRequest = FormStringRequest(
                url,
                StringResponseListener(listener),
                ForwardingErrorListener(listener),
                postParams
            )

            // Volley adds timeout times multiplier on each retry, so the first attempt waits 60 s
            // and the retry waits 120 s. With the default single retry that is about 180 s in
            // total.
            stringRequest.setRetryPolicy(DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f
            ))
            AppController.getInstance().addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.message
        } //end try catch
    }  // end function sendStringPost

    //Sending form data.
    @JvmStatic
    fun sendFormPost(
        url: String,
        postParams: HashMap<String, String>,
        listener: RequestCallback
    ) {
        try {
            val stringRequest = FormStringRequest(
                url,
                StringResponseListener(listener),
                ForwardingErrorListener(listener),
                postParams
            )
            stringRequest.setRetryPolicy(DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f
            ))
            AppController.getInstance().addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.message
        } //end try catch
    } // end fun sendFormPost

    //Scale image so that its longer side is 1280 pixels, and save it as JPEG.
    @Throws(IOException::class)
    @JvmStatic
    fun Context.resizeImage(imageFile: File): File {

        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)
        var width = bitmap.width
        var height = bitmap.height
        // The smaller factor maps the longer side to exactly 1280. For example, 4000x3000 uses
        // 0.32 and becomes 1280x960. Smaller images are scaled up: 640x480 becomes 1280x960. The
        // file must decode to a bitmap; otherwise bitmap is null and reading its width throws.
        val scaleFactorWidth = 1280f / width.toFloat()
        val scaleFactorHeight = 1280f / height.toFloat()
        val scaleFactor = scaleFactorWidth.coerceAtMost(scaleFactorHeight)
        width = ((width * scaleFactor).roundToInt())
        height = ((height * scaleFactor).roundToInt())
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        // Every call writes the same name, so it overwrites the file returned by the previous
        // call.
        val file = File(cacheDir, "resized_image.jpg")

        // Compress the resized bitmap to a JPEG file.
        val fileOutputStream = FileOutputStream(file)
        resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream)
        fileOutputStream.flush()
        fileOutputStream.close()
        return file
    } //end fun resizeImage

    @JvmStatic
    fun Context.saveEncryptedFile(filename: String, content: String) {
        try {
            val jsonFile = getCacheFile(filename)

            if (jsonFile != null) {
                // Opening the stream already empties the previous content, so the file is
                // replaced, never appended. If encryption fails, encryptAes returns "" and an
                // empty file is left.
                val writer = BufferedWriter(OutputStreamWriter(
                    FileOutputStream(jsonFile), StandardCharsets.UTF_8))

                //Content to encrypt before saving.
                val encrypted = encryptAes(content,buildDeviceKey())
                writer.write(encrypted)
                writer.close()
            } // end if
        } catch (e: Exception) {
            e.message
        } //end try catch
    } // end function saveEncryptedFile

    @JvmStatic
    fun handleRequestError(context: Context?, error: VolleyError?, listener: RequestCallback, url: String,
        postParams: JSONObject?
    ) {

        // A null context or error does nothing, and the listener is never called.
        if (context != null && error != null) {
            if (error is TimeoutError) {
                error.message
                listener.onErrorResponse(error)
            } else if (error is NoConnectionError) {
                error.message
                listener.onErrorResponse(error)
            } else if (error is ServerError) {
                error.message
                listener.onErrorResponse(error)
            } else if (error is NetworkError) {
                error.message
                listener.onErrorResponse(error)
            } else if (error is ParseError) {
                error.message
                listener.onErrorResponse(error)
            } else if (error is AuthFailureError) {
                error.message
                try {
                    val responseBody = String(error.networkResponse.data, StandardCharsets.UTF_8)
                    val jsonObject = JSONObject(responseBody)
                    // Codes -31 and -50 resend the stored user info, and -30 requests a new
                    // session. Both pass the original url, parameters and listener on so the
                    // request can be sent again. A body that is not JSON, or lacks the key, is
                    // ignored.
                    if (jsonObject.getInt(AppConstants.strings[209]) == -31 ||
                        jsonObject.getInt(AppConstants.strings[209]) == -50) {

                        //Resend user info.
                        context.sendUserInfo(url, postParams, listener)
                    } else if (jsonObject.getInt(AppConstants.strings[209]) == -30) {

                        //Request fresh session.
                        context.sendSessionRequest(url, postParams, listener)
                    } //end if else
                } catch (e: org.json.JSONException) {
                    e.message
                } //end try catch
                // The error is reported even when a resend was started above.
                listener.onErrorResponse(error)
            } //end if else

        } //end if
    } //end function handleRequestError

    // Animate alpha of views.
    @JvmStatic
    fun fadeView(view: View, alpha: Float) {
        try {
            val animationFromValue = alpha
            val animationToValue = alpha
            // Equal from and to values with fillAfter hold the alpha after the zero-length run.
            // This changes only drawing; the view's alpha property and touch handling stay as they
            // were.
            val animation = AlphaAnimation(animationFromValue, animationToValue)
            animation.duration = 0

            // Set the animation to keep your changes.
            animation.fillAfter = true
            view.startAnimation(animation)
        } catch (e: Exception) {
            e.message
        } //end try catch
    } //end fun fadeView

    @JvmStatic
    fun showPageDots(
        context: Context,
        lytDots: LinearLayout,
        totalImages: Int,
        position: Int,
        enableColor: Int,
        disableColor: Int
    ) {
        // position must lie in 0 until totalImages when there are any dots, or the array index
        // throws. enableColor and disableColor are color resource IDs. Each dot takes 30 px plus
        // 15 px margins on each side, so 5 dots span 300 px.
        val Dots = arrayOfNulls<ImageView>(totalImages)
        // All dots are rebuilt on every call, so it can run on each page change.
        lytDots.removeAllViews()
        for (i in 0 until totalImages) {
            Dots[i] = ImageView(context)

            // Shape drawable is used instead of flat color to display dot.
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams(30, 30)
            )
            params.setMargins(15, 0, 15, 0)
            Dots[i]!!.layoutParams = params
            Dots[i]!!.setImageResource(R.drawable.shape_circle)
            Dots[i]!!.setColorFilter(ContextCompat.getColor(context, disableColor), PorterDuff.Mode.SRC_ATOP)
            lytDots.addView(Dots[i])
        } //end for
        if (totalImages > 0) {
            Dots[position]!!.setImageResource(R.drawable.ic_home_dot)
            Dots[position]!!.setColorFilter(ContextCompat.getColor(context, enableColor), PorterDuff.Mode.SRC_ATOP)
        } //end if
    } //end fun showPageDots

    // Confirmation dialog.
    @JvmStatic
    fun showConfirmDialog(context: Context, title: String, buttonText: String, message: String) {
        try {
            val messageDialog = MessageDialog(
                context,
                title,
                message,
                buttonText,
                "",
                DialogClickListener(0),
                DialogClickListener(1)
            )
            messageDialog.showDialog()
        } catch (e: Exception) {
            e.message
        } //end try catch
    } // end function showConfirmDialog

    @JvmStatic
    fun showInfoDialog(
        context: Context,
        message: String,
        buttonText: String,
        confirmationCallback: ConfirmCallback
    ) {
        try {
            val messageDialog = MessageDialog(
                context,
                context.getString(R.string.information),
                message,
                context.getString(R.string.ok),
                buttonText,
                DialogButtonListener(0, confirmationCallback),
                DialogButtonListener(1, confirmationCallback)
            )
            messageDialog.showDialog()
        } catch (e: Exception) {
            e.message
        } //end try catch
    } //end function showInfoDialog

    // Information dialog with a callback.
    @JvmStatic
    fun showInfoDialogWithCallback(
        context: Context,
        message: String,
        buttonText: String,
        confirmationCallback: ActionCallback
    ) {
        try {
            val messageDialog = MessageDialog(
                context,
                context.getString(R.string.information),
                message,
                context.getString(R.string.ok),
                buttonText,
                DialogButtonListener(2, confirmationCallback),
                DialogClickListener(2)
            )
            messageDialog.showDialog()
        } catch (e: Exception) {
            e.message
        } //end try catch
    } //end function showInfoDialogWithCallback

    @JvmStatic
    fun formatTime12Hour(context: Context, time: String): String {
        val temp = time.split(":")
        var hour = temp[0].toInt() % 12
        hour = if (hour == 0) 12 else hour
        // Expects a 24-hour "H:mm" text; only the first two fields are used. "13:05:00" gives
        // "1:05" plus the pm string, "00:30" gives "12:30" am, and "12:00" gives "12:00" pm.
        // Without a colon, or with a non-numeric hour, it throws.
        return String.format(
            "%s:%s%s", hour, temp[1],
            context.getString(if (temp[0].toInt() > 11) R.string.pm else R.string.am)
        )
    } // end function formatTime12Hour

    @JvmStatic
    fun ContextWrapper.computeSignature(value: String): Int {
        var uniqueSignature = 0.toDouble()
        // Go by the arguments, not the names: sumFirstHalf sums the whole package name and
        // sumSecondHalf sums it from index 4 on. With whole sum a = 1000, sum from index 2 m =
        // 800, sum from index 4 s = 600, sum from index 1 b = 900 and checksum 5: (5*800 + 600) %
        // 1000 = 600, then 600/1000*900 = 540.
        val sumFirstHalf = this.sumPackageChars(0, 3)
        val sumSecondHalf = this.sumPackageChars(4, 6)
        // Double `%` keeps the sign of the dividend, so a negative checksum gives a negative
        // result. The value always lies strictly between -b and b. An empty package name makes the
        // divisor 0, which yields NaN, and NaN.toInt() is 0.
        uniqueSignature = (((computeChecksum(this, value) * this.sumPackageChars(2, 4)
                .toDouble()) + sumSecondHalf) % sumFirstHalf)
        uniqueSignature /= sumFirstHalf
        uniqueSignature *= this.sumPackageChars(1, 2)
        //Type cast and return.
        return uniqueSignature.toInt()
    } // end function computeSignature

    @JvmStatic
    fun encryptAes(stringToEncrypt: String, keyBase64: String): String {

        var encryptedData = ""
        try {

            val messageInBytes = stringToEncrypt.toByteArray(StandardCharsets.UTF_8)

            //Initialization vector.
            val ivParameterSpec = IvParameterSpec(AppConstants.iv)

            //Convert the string raw key to secret key using SecretKeySpec.
            val secretKey =
                SecretKeySpec(keyBase64.toByteArray(StandardCharsets.UTF_8), "AES")

            //CBC encrypting mode.
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            //Init cipher with secret algorithm key.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)

            //Encryption.
            val output = cipher.doFinal(messageInBytes)
            encryptedData = android.util.Base64.encodeToString(output, Base64.DEFAULT)
        } catch (e: Exception) {
            e.message
        } //end try catch
        return encryptedData
    } // end function encryptAes

    // Finish activity with fade out transition.
    @JvmStatic
    fun Context.finishActivityWithFade() {
        try {
            (this as Activity).finish()
            (this as Activity).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        } catch (e: Exception) {
            e.message
        } //end try catch
    } //end function finishActivityWithFade

    // Format the given phone number to the form 855XXXXXXXX.
    @JvmStatic
    fun normalizeCambodiaPhone(phone: String): String {

        if (phone.isEmpty()) {
            return ""
        } //end if

        // Examples: "012345678" becomes "85512345678", "855012345678" becomes "85512345678",
        // "12345678" becomes "85512345678", and "+85512345678" is kept. Input not starting with
        // '0' needs at least 3 characters, and input starting with "855" needs a fourth character,
        // otherwise substring or indexing throws.
        val first = phone.substring(0, 1)
        val rest = phone.substring(1)

        return if (first == "0") {
            // Replace first char '0' with "855"
            "855$rest"
        } else {
            val prefix3 = phone.substring(0, 3)
            // Already starts with 855; drop a '0' that follows it.
            if (prefix3 == "855") {
                if (phone.substring(3)[0] == '0') "855" + phone.substring(4)
                else "855" + phone.substring(3)
            } else if (prefix3 != "+85") {
                "855$phone"
            } else {
                phone
            } //end if
        } //end if
    } //end fun normalizeCambodiaPhone

    // Android device ID.
    @JvmStatic
    fun Context.getAndroidId(): String? {
        var android: String? = null
        // ANDROID_ID is read only when the telephony service exists; otherwise null is returned.
        android = if ((this.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            ) != null) {
            Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } else {
            null
        }
        return android
    }

    // Build the encryption key by using the package name.
    @JvmStatic
    fun Context.buildDeviceKey(): String {
        var localKey = ""
        for (currentIndex in 0..3) {
            // The decimal hashCode, with any minus sign, is repeated four times and the first 32
            // characters are kept. Example: "-123456789" (10 chars) gives 40 characters, cut to
            // 32. A hash text shorter than 8 characters gives fewer than 32, and substring throws.
            localKey += this.packageName.hashCode().toString()
        }
        return localKey.substring(0, 32)
    } // end function buildDeviceKey

    // Decode a string shifted by keys derived from the package name.
    @JvmStatic
    fun ContextWrapper.decryptString(encrypted: String): String {

        try {
            val checksumValue = computeChecksum(this, this.packageName)
            var keyDecrypt = this.computeSignature("" + checksumValue)
            val chars = encrypted.toCharArray()
            // Each character is shifted down by its own key. The first key comes from the package
            // name checksum, and every next key is the signature of the previous key written as
            // decimal text. Output therefore depends on the package name. Char minus Int wraps
            // within the 16-bit char range, and a negative key shifts upward.
            for (currentIndex in chars.indices) {
                val newChar = chars[currentIndex] - keyDecrypt
                keyDecrypt = this.computeSignature("" + keyDecrypt)
                chars[currentIndex] = newChar
            } //end for
            return String(chars)
        } catch (e: Exception) {
            return ""
        } //end try catch
    } //end fun decryptString

    // Decrypt file.
    @JvmStatic
    fun Context.readDecryptedFile(filename: String): String {

        var fileContent = ""
        var decryptedContent = ""
        try {
            val canaryInputFile = getCacheFile(filename)
            if (canaryInputFile!=null && canaryInputFile.exists()) {
                var line : String?
                val stringBuilder = StringBuilder()
                val inputStream = FileInputStream(canaryInputFile)
                val inputStreamReader = InputStreamReader(inputStream, StandardCharsets.UTF_8)
                val bufferedReader = BufferedReader(inputStreamReader)
                do {
                    line = bufferedReader.readLine()
                    if (line != null) {
                        // Each line is trimmed and joined without separators. This removes the
                        // line breaks Base64.DEFAULT puts into encryptAes output before the
                        // content is decrypted.
                        stringBuilder.append(line.trim { it <= ' ' })
                    } //end if
                } while (line != null)
                bufferedReader.close()
                inputStream.close()
                fileContent = stringBuilder.toString()
            } else {
                return ""
            } //end if else
        } catch (e: Exception) {
            e.message
            return ""
        } //end try catch
        // An exception from buildDeviceKey reaches the outer catch and the raw content is
        // returned. A decrypt failure leaves decryptedContent empty, so "" is returned.
        try {
            val thisKey = buildDeviceKey()

            //Decrypt fileContent. Modify decryptedContent.
            try {
                decryptedContent = AppConstants.decrypt(fileContent, thisKey)
            } catch (e: Exception) {
                e.message
            } //end try catch
        } catch (e: Exception) {
            e.message

            //Without a key, the raw file content is returned.
            decryptedContent = fileContent
        } //end try catch

        //Return decrypted file content.
        return decryptedContent
    } //end function readDecryptedFile

    // Extension function to get File for a given filename
    @JvmStatic
    fun Context.getCacheFile(filename: String?): File? {
        // The file lives in filesDir, not cacheDir, and is named by the decimal hashCode of the
        // name. Two names with equal hash codes therefore share one file. A null name returns
        // null.
        return if (filename != null) File(filesDir, "" + filename.hashCode()) else null
    } //end fun getCacheFile

    // Send json request.
    @JvmStatic
    fun Context.postJsonRequest(
        url: String,
        jsonP: JSONObject,
        listener: RequestCallback
    ) {
        try {
            val jsonObjectRequest = AuthJsonRequest(
                Request.Method.POST,
                url,
                jsonP,
                JsonResponseListener(listener),
                RetryErrorListener(this@ApiUtils, this, listener, url, jsonP)
            )
            jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f
            ))
            AppController.getInstance().addToRequestQueue(jsonObjectRequest)
        } catch (ex: java.lang.Exception) {
            ex.message
        } //end try catch
    } //end function postJsonRequest

    // Send new user info to make request.
    @JvmStatic
    fun Context.sendUserInfo(
        url: String,
        jsonP: JSONObject?,
        listener: RequestCallback
    ) {
        try {
            val phone = readDecryptedFile("info")
            val splitName = readDecryptedFile("name")
            val externalID = readDecryptedFile("id")
            val jsonDetail = JSONObject()
            jsonDetail.put(AppConstants.strings[7], externalID)
            jsonDetail.put(AppConstants.strings[35], splitName)
            // An empty stored phone normalizes to "".
            jsonDetail.put(AppConstants.strings[200], normalizeCambodiaPhone(phone))

            // Build the request payload.
            val requestName: String = AppConstants.buildPayload(this, AppConstants.strings[201], jsonDetail)
            // URL of request in backend.
            val urlString =
                ((AppConstants.strings[202] + "/"
                        + AppConstants.strings[203]) + AppConstants.strings[204] + "/"
                        + AppConstants.strings[205])
            val jsonBodyInfo = JSONObject()
            jsonBodyInfo.put(AppConstants.strings[199], requestName)


            // Backend request here.
            postJsonRequest(urlString, jsonBodyInfo,
                SessionResponseHandler(this@ApiUtils, this, url, jsonP, listener, 1))
        } catch (ex: java.lang.Exception) {
            ex.message
        } //end try catch
    } //end function sendUserInfo

    // Send session request.
    @JvmStatic
    fun Context.sendSessionRequest(
        url: String,
        jsonP: JSONObject?,
        listener: RequestCallback
    ) {
        try {
            val sessionString = readDecryptedFile("session")
            val jsonBody = JSONObject()
            jsonBody.put(AppConstants.strings[199], sessionString)

            // URL of request in backend.
            val urlString =
                AppConstants.strings[202] + "/" +
                        AppConstants.strings[203] + AppConstants.strings[204] + "/" +
                        AppConstants.strings[222]

            // Backend request here.
            postJsonRequest(urlString, jsonBody,
                SessionResponseHandler(this@ApiUtils, this, url, jsonP, listener, 0))
        } catch (ex: java.lang.Exception) {
            ex.message
        } //end try catch
    } //end function sendSessionRequest

    // Send json object.
    @JvmStatic
    fun Context.postJsonObject(
        url: String,
        jsonP: JSONObject?,
        listener: RequestCallback
    ) {
        try {
            val jsonObjectRequest = SessionJsonRequest(
                url,
                jsonP,
                JsonBodyListener(listener),
                RetryJsonErrorListener(this@ApiUtils, this, listener, url, jsonP),
                this
            )
            jsonObjectRequest.setRetryPolicy(DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f
            ))
            AppController.getInstance().addToRequestQueue(jsonObjectRequest)
        } catch (ex: java.lang.Exception) {
            ex.message
        } //end try catch
    } //end fun postJsonObject

    // Upload multipart file.
    @JvmStatic
    fun Context.uploadMultipart(
        url: String,
        body: okhttp3.t_2,
        listener: ActivityBase
    ) {
        val parts = body.tertiary as ArrayList<*>
        // An empty part list is rejected before any request is built.
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val requestBody = okhttp3.v_2(
            body.primary as ByteString,
            body.secondary as okhttp3.MediaType,
            HttpUtil.toImmutableList(parts as List<okhttp3.MultipartBody.Part>)
        )

        // The session is read from storage on every call. If none is stored, the header value is
        // the prefix followed by a space.
        val authKey = AppConstants.strings[3] + " " + readDecryptedFile("session")
        val requestBuilder = okhttp3.Request.Builder()
        requestBuilder.url(url)
        requestBuilder.method("POST", requestBody)
        requestBuilder.addHeader(AppConstants.strings[2], authKey)
        val request = requestBuilder.build()

        val clientBuilder = okhttp3.w_2()
        val unit = TimeUnit.SECONDS
        clientBuilder.s = HttpUtil.timeoutMillis(unit)  // connection timeout
        clientBuilder.u = HttpUtil.timeoutMillis(unit)  // read timeout
        clientBuilder.t = HttpUtil.timeoutMillis(unit)  // write timeout
        val client = okhttp3.x_2(clientBuilder)
        val call = okhttp3.internal.connection.i_2(client, request)
        val callback = SharedCallback(23, this, listener, false)
        // The check and the set happen under one lock, so enqueuing the same call twice throws.
        synchronized(call) {
            if (call.i0) {
                throw IllegalStateException("Already Executed")
            }
            call.i0 = true
        }
        call.Z = RuntimePlatform.instance.stackTraceForCloseable()
        client.X.h(okhttp3.internal.connection.f_2(call, callback))
    } //end function uploadMultipart

    // Send request with any method and parameter type.
    // Handle request fails here.
    @JvmStatic
    fun sendRequestWithMethod(
        context: Context,
        method: Int,
        url: String,
        postParams: HashMap<String, String>?,
        listener: RequestCallback
    ) {
        try {
            val stringRequest = ContextStringRequest(
                method,
                url,
                StringResponseListener(listener),
                SessionErrorListener(this, listener, context),
                postParams,
                context
            )

            stringRequest.setRetryPolicy(DefaultRetryPolicy(
                60000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                1.0f
            ))
            AppController.getInstance().addToRequestQueue(stringRequest)
        } catch (e: Exception) {
            e.message
        } //end try catch
    } // end function sendRequestWithMethod

    // Give the view touch feedback.
    @JvmStatic
    fun attachPressFeedback(view : View) {

        try {
            // This replaces any touch listener already set on the view.
            view.setOnTouchListener(PressFeedbackTouchListener(this, view))
        } catch(ex:Exception) {
            ex.message
        }
    } // end function attachPressFeedback.

    // Icon size for the home header, scaled like the other sizes (48dp on a 720 pixel screen).
    @JvmStatic
    fun getIconSize(context: Context): Int {
        var iconSize = 0
        try {
            iconSize = scaleToScreen(96, context.getSmallerScreenDimension())
        } catch (e: Exception) {
            e.message
        } //end try catch
        return iconSize
    } // end function getIconSize

    // Scaled sizes are for phones; tablets keep the layout sizes.
    @JvmStatic
    fun needsResize(context: Context): Boolean {
        return !isTablet(context)
    } // end function needsResize

    // The given percent of a value, for example 85 percent of 720 is 612.
    @JvmStatic
    fun percentOf(percent: Int, value: Int): Int {
        // Multiplying first keeps precision: 33 percent of 10 is 3, where 10/100*33 would be 0.
        return value * percent / 100
    } // end function percentOf

    @JvmStatic
    fun hideKeyboard(view: View) {
        try {
            val inputManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            e.message
        } //end try catch
    } // end function hideKeyboard

    // Applies the stored language, if one was chosen, so the settings list shows its labels in it.
    @JvmStatic
    fun loadSettings(context: Context) {
        val language = context.readDecryptedFile(AppConstants.strings[6])
        // setAppLocale gets the value directly, so the file is not read a second time.
        if (language.isNotEmpty()) {
            setAppLocale(context, language)
        } //end if
    } // end function loadSettings

    // Stores the notification badge count that the home screen shows; empty hides the badge.
    @JvmStatic
    fun saveValue(context: Context, value: String) {
        // The name is hashed by getCacheFile, and each call replaces the stored value.
        context.saveEncryptedFile("notification_badge", value)
    } // end function saveValue
} // end class ApiUtils
