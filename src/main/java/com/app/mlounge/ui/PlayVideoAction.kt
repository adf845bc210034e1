/*
 * Starts playback of a URL and title with no headers or stream type and zero ids, whatever the
 * kind.
 */
package com.app.mlounge.ui

class PlayVideoAction(
    val playerLauncher: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>,
    val kind: Int,
) : Function2<String, String, Unit> {

    override fun invoke(url: String, title: String) {
        when (kind) {
            0 -> playerLauncher(url, title, null, null, 0, 0, 0)
            else -> playerLauncher(url, title, null, null, 0, 0, 0)
        }
    }
}
