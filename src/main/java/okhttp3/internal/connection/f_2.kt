package okhttp3.internal.connection

import app.click.SharedCallback

/**
 * A queued call (OkHttp's AsyncCall role): run on the dispatcher's thread, it sends the call and
 * hands the response to the upload callback; a failed send ends the call.
 */
class f_2(val call: i_2, val callback: SharedCallback) : Runnable {
    override fun run() {
        try {
            // The response goes to the callback on this thread; an IOException from execute ends
            // the run and the callback is never told.
            callback.handleResponseBody(call.execute())
        } catch (e: java.io.IOException) {
            e.message
        }
    }
}
