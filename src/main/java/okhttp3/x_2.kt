package okhttp3

import java.util.concurrent.TimeUnit

/**
 * The client built from a w_2 field set: OkHttp's own client with the field set's cache, pool,
 * interceptors, authenticators, cookie jar, dns, specs, protocols, verifier, pinner and timeouts
 * in milliseconds; X is the field set's dispatcher, which runs queued calls.
 */
class x_2(fields: w_2) : OkHttpClient(buildFrom(fields)) {
    val X = fields.a
}

/**
 * The casts of o and p to typed lists are unchecked, so a wrong element type fails only when
 * OkHttp reads that list.
 */
@Suppress("UNCHECKED_CAST")
private fun buildFrom(fields: w_2): OkHttpClient.Builder {
    val builder = OkHttpClient.Builder()
        .cache(fields.k)
        .connectionPool(fields.b)
        .eventListenerFactory(fields.e)
        .retryOnConnectionFailure(fields.f)
        .authenticator(fields.g)
        .followRedirects(fields.h)
        .followSslRedirects(fields.i)
        .cookieJar(fields.j)
        .dns(fields.l)
        .proxyAuthenticator(fields.m)
        .socketFactory(fields.n)
        .connectionSpecs(fields.o as List<ConnectionSpec>)
        .protocols(fields.p as List<Protocol>)
        .hostnameVerifier(fields.q)
        .certificatePinner(fields.r)
        .connectTimeout(fields.s.toLong(), TimeUnit.MILLISECONDS)
        .writeTimeout(fields.t.toLong(), TimeUnit.MILLISECONDS)
        .readTimeout(fields.u.toLong(), TimeUnit.MILLISECONDS)
    // Application interceptors run once per call, outside OkHttp's retries and redirects; an
    // element that is not an Interceptor throws here.
    for (interceptor in fields.c_2) builder.addInterceptor(interceptor as Interceptor)
    // Network interceptors run for every request that goes to the network, each redirect and retry
    // included.
    for (interceptor in fields.d) builder.addNetworkInterceptor(interceptor as Interceptor)
    return builder
}
