/*
 * One video source entry; every field is nullable, and nothing here checks or defaults them.
 */
package com.app.mlounge.data.remote.model

data class EpornerSourceDetail(
    val labelShort: String?,
    val src: String?,
    val type: String?,
    val default: Boolean?
)
