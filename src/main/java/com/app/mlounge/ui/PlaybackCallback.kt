/*
 * Widens a four-argument play call to the seven-argument handler by appending 0, 0, 0.
 */
package com.app.mlounge.ui

class PlaybackCallback(
    val handler: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>
) : Function4<String, String, Map<*, *>?, String?, Unit> {
    override fun invoke(url: String, title: String, headers: Map<*, *>?, subtitle: String?) {
        handler.invoke(url, title, headers, subtitle, 0, 0, 0)
    }
}
