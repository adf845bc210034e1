/*
 * Request body that starts the device flow; Gson sends clientId as client_id.
 */
package com.app.mlounge.data.remote.trakt

import com.google.gson.annotations.SerializedName

data class TraktDeviceCodeRequest(
    @SerializedName("client_id") val clientId: String
)
