/*
 * Fetches a version JSON over HTTP GET from the address given by ApiHosts.url and turns its
 * Version, Changelog and UpdateURL fields into an UpdateInfo, or null on failure.
 */
package com.app.mlounge.ui.components

import org.json.JSONObject

object UpdateChecker {
    /** Fetches the published version info; returns null on any failure. */
    fun check(): UpdateInfo? {
        return try {
            val url = java.net.URL(com.app.mlounge.data.remote.ApiHosts.url("https://app.example/v/version.json"))
            val conn = url.openConnection() as java.net.HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.requestMethod = "GET"
            // Reading inputStream throws for HTTP error statuses, so these also return null.
            val json = conn.inputStream.bufferedReader().use { it.readText() }
            conn.disconnect()
            val obj = JSONObject(json)
            // getInt and getString throw on a missing key or wrong type, so an incomplete payload
            // also returns null.
            UpdateInfo(
                version = obj.getInt("Version"),
                changelog = obj.getString("Changelog"),
                updateUrl = obj.getString("UpdateURL")
            )
        } catch (_: Exception) {
            null
        }
    }
}
