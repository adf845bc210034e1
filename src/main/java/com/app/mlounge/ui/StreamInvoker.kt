/*
 * Turns a three-argument play call into the seven-argument callback, with null as the fourth
 * argument and 0 for the last three; every mode makes this same call.
 */
package com.app.mlounge.ui

class StreamInvoker(
    val callback: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>,
    val mode: Int
) : Function3<String, String, Map<*, *>?, Unit> {
    override fun invoke(url: String, title: String, headers: Map<*, *>?) {
        when (mode) {
            0 -> callback.invoke(url, title, headers, null, 0, 0, 0)
            1 -> callback.invoke(url, title, headers, null, 0, 0, 0)
            2 -> callback.invoke(url, title, headers, null, 0, 0, 0)
            3 -> callback.invoke(url, title, headers, null, 0, 0, 0)
            else -> callback.invoke(url, title, headers, null, 0, 0, 0)
        }
    }
}
