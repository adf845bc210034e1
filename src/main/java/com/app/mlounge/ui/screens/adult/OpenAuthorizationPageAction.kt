/*
 * Click action that keeps everything it needs in constructor fields, so it can be built once per
 * device-code card and run on every tap.
 */
package com.app.mlounge.ui.screens.adult

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/**
 * The device-code card's "open" button: copies [userCode] to the clipboard, then opens
 * [verificationUrl] in the browser, where the code is pasted.
 */
class OpenAuthorizationPageAction(
    private val clipboard: ClipboardManager,
    private val userCode: String,
    private val verificationUrl: String,
    private val context: Context,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // The copy comes first, so the code is already on the clipboard when the browser opens.
        clipboard.setText(AnnotatedString(userCode))
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a context that is not an Activity.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(verificationUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
