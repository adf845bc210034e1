/*
 * Outer response layer; reaching the detail takes json?.details, since either level may be null.
 */
package com.app.mlounge.data.remote.model

data class EpornerVideoDetailApiResponse(val json: EpornerVideoDetailJsonWrapper?)
