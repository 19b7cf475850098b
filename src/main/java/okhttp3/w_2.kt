/*
 * Holds default HTTP client settings: a dispatcher, connection pool, two empty lists, a no-op
 * event listener factory, no authentication, no cookies, system DNS, the default socket factory,
 * default specs, protocols, hostname verifier and pinner.
 */
package okhttp3

import dispatch.RequestDispatcher
import okhttp3.internal.tls.OkHostnameVerifier
import java.util.ArrayList

import javax.net.SocketFactory

class w_2 {
    /**
     * Besides this cache, only the three 10000 timeout fields are mutable; every other setting is
     * fixed when the object is created.
     */
    var k: Cache? = null

    val a = RequestDispatcher(19)
    val b = ConnectionPool()
    val c_2 = ArrayList<Any?>()
    val d = ArrayList<Any?>()
    val e = EventListener.factory(EventListener.NONE)
    val f = true
    val g: Authenticator = Authenticator.NONE

    val h = true

    val i = true
    val j: CookieJar = CookieJar.NO_COOKIES

    val l: Dns = Dns.SYSTEM
    val m: Authenticator = g
    val n: SocketFactory = SocketFactory.getDefault()
    val o: List<*> = OkHttpClient.DEFAULT_CONNECTION_SPECS
    val p: List<*> = OkHttpClient.DEFAULT_PROTOCOLS
    val q: OkHostnameVerifier = OkHostnameVerifier.INSTANCE
    val r: CertificatePinner = CertificatePinner.DEFAULT
    var s = 10000
    var t = 10000
    var u = 10000
}
