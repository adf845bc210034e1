/*
 * Rewrites outside base URLs onto an alternative host whenever a global override is set.
 */
package com.app.mlounge.data.remote

/**
 * The one setting that points every outside base URL at another host. Null, the default, keeps
 * the real hosts; "http://127.0.0.1:8089/" turns https://HOST/PATH into
 * http://127.0.0.1:8089/HOST/PATH. Read from the system property mlounge.api.host at start; tests
 * and the start point it at the local stub server.
 */
object ApiHosts {
    @JvmStatic
    @Volatile
    var override: String? = System.getProperty("mlounge.api.host")

    @JvmStatic
    fun url(real: String): String {
        val host = override ?: return real
        // No slash is inserted, so the override must end in one; a URL without "://" is kept whole
        // and simply prefixed.
        return host + real.substringAfter("://")
    }
}
