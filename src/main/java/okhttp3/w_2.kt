package okhttp3

import callevents.ListenerFactory
import dispatch.RequestDispatcher
import hostnames.HostVerifier
import pooling.PoolHolder
import java.util.ArrayList

import javax.net.SocketFactory

/**
 * Field set holding fixed defaults; only k and the three timeout counters s, t and u are mutable,
 * all three starting at 10000.
 */
class w_2 {
    var k: g_2? = null

    val a = RequestDispatcher(19)
    val b = PoolHolder(25)
    val c_2 = ArrayList<Any?>()
    val d = ArrayList<Any?>()
    val e = ListenerFactory(12)
    val f = true
    val g: b_2 = b_2.a

    val h = true

    val i = true
    val j: b_2 = b_2.b

    val l: b_2 = b_2.c
    val m: b_2 = g
    val n: SocketFactory = SocketFactory.getDefault()
    val o: List<*> = x_2.y0
    val p: List<*> = x_2.x0
    val q: HostVerifier = HostVerifier.DEFAULT
    val r: i_2 = i_2.c
    var s = 10000
    var t = 10000
    var u = 10000
}
