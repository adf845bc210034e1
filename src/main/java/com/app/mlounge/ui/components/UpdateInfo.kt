/*
 * Holds an update's integer version, changelog text and update URL together.
 */
package com.app.mlounge.ui.components

data class UpdateInfo(
    val version: Int,
    val changelog: String,
    val updateUrl: String
)
