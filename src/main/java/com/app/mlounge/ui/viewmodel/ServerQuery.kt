/*
 * Pairs a server name with a category for one source request.
 */
package com.app.mlounge.ui.viewmodel

data class ServerQuery(val serverName: String, val category: String)
