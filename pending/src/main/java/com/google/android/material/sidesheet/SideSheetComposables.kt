package com.google.android.material.sidesheet

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compose
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.mlounge.ui.screens.downloads.DownloadItemContent
import com.app.mlounge.ui.screens.services.ServicesContentLambda
import com.app.mlounge.ui.theme.AccentColor
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.theme.ErrorColor
import com.app.mlounge.ui.theme.TextPrimary
import com.app.mlounge.ui.theme.TextSecondary
import com.app.mlounge.ui.viewmodel.AuthState
import com.app.mlounge.ui.viewmodel.AuthViewModel
import com.app.mlounge.ui.viewmodel.PremiumizeState
import com.app.mlounge.ui.viewmodel.RealDebridUiState
import com.app.mlounge.ui.viewmodel.TraktUiState
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * App composables that the minified build merged into this library package (class `a`): the
 * services screen and its panels, the sidebar and the games screen. Compiled callers reach them in
 * their compiled form (composer and flags last); Java-only callers reach the `@Composable` form.
 */
class a {
    companion object {
        // ---- Services screen (library-services): a, b, d, e, f, i, l, m, n, o, p, q, r, t ----

        /** Account details as label and value rows; [rows] holds `Pair<String, String>`s. */
        @JvmStatic
        fun a(rows: List<*>, composer: Composer, changed: Int) = composer.compose {
            Column(Modifier.fillMaxWidth()) {
                for (row in rows) {
                    val (label, value) = row as Pair<*, *>
                    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                        Text(label.toString(), color = TextSecondary, style = MaterialTheme.typography.bodyMedium)
                        Text(value.toString(), color = TextPrimary, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }

        /** A service's on/off row. */
        @JvmStatic
        @Composable
        fun b(label: String, enabled: Boolean, onToggle: (Boolean) -> Unit) {
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f), color = TextPrimary)
                Switch(checked = enabled, onCheckedChange = onToggle)
            }
        }

        /** The service's site, for an account: opens [url] in the browser. */
        @JvmStatic
        fun d(url: String, composer: Composer, changed: Int) = composer.compose {
            val context = LocalContext.current
            Text(
                "No account? Visit $url", color = TextSecondary, style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.clickable {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            )
        }

        /** The device-code card of a sign-in: the code, the page to enter it on, and Cancel. */
        @JvmStatic
        fun e(userCode: String, verificationUrl: String, onCancel: () -> Unit, composer: Composer, changed: Int) = composer.compose {
            val clipboard = LocalClipboardManager.current
            val context = LocalContext.current
            Surface(
                Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = AppColors.cardBackground,
                content = rememberComposableLambda(
                    -1208312440, true, DownloadItemContent(userCode, verificationUrl, clipboard, context, onCancel)
                ) as @Composable () -> Unit
            )
        }

        /** A titled list of options; the one equal to [selection] is marked, a click picks one. */
        @JvmStatic
        @Composable
        fun f(label: String, items: java.util.ArrayList<*>, selection: String?, callback: (Any?) -> Unit) {
            Column(Modifier.fillMaxWidth()) {
                Text(label, color = TextPrimary, style = MaterialTheme.typography.titleMedium)
                for (item in items) {
                    Row(Modifier.fillMaxWidth().clickable { callback(item) }.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = item.toString() == selection, onClick = { callback(item) })
                        Text(item.toString(), color = TextPrimary)
                    }
                }
            }
        }

        /** The Logout button of a connected account. */
        @JvmStatic
        fun i(onBack: () -> Unit, composer: Composer, changed: Int) = composer.compose {
            OutlinedButton(onClick = onBack, modifier = Modifier.fillMaxWidth()) { Text("Logout", color = ErrorColor) }
        }

        /** The Premiumize panel: API-key sign-in, account rows, logout. */
        @JvmStatic
        @Composable
        fun l(state: PremiumizeState, onLogin: (String) -> Unit, onLogout: () -> Unit) {
            val info = state.userInfo
            ApiKeyPanel(
                "Premiumize", "Cloud downloader and premium link host", info != null, state.isLoading, state.error,
                info?.let {
                    listOf(
                        "Customer ID" to (it.customerId ?: "Unknown"),
                        "Premium until" to (it.premiumUntil?.let { s -> t((s * 1000).toString()) } ?: "No"),
                    )
                }, "https://www.premiumize.me/account", onLogin, onLogout
            )
        }

        /** The Real-Debrid panel: [ServicesContentLambda] kind 0 on a card. */
        @JvmStatic
        @Composable
        fun m(state: RealDebridUiState, onLogout: () -> Unit, onCancel: () -> Unit, onLogin: () -> Unit) {
            Surface(
                Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = AppColors.cardBackground,
                content = rememberComposableLambda(
                    -1413512101, true, ServicesContentLambda(state, onLogout, onCancel, onLogin, 0)
                ) as @Composable () -> Unit
            )
        }

        /** The Services screen: the four accounts. */
        @JvmStatic
        fun n(viewModel: AuthViewModel?, composer: Composer, changed: Int) = composer.compose {
            val vm = viewModel ?: hiltViewModel<AuthViewModel>()
            val realDebrid by vm.realDebrid.collectAsState()
            val premiumize by vm.premiumize.collectAsState()
            val torBox by vm.torBox.collectAsState()
            val trakt by vm.trakt.collectAsState()
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Services", color = TextPrimary, style = MaterialTheme.typography.headlineMedium)
                m(realDebrid, vm::logoutRealDebrid, vm::cancelAuth, vm::startRealDebridAuth)
                l(premiumize, vm::loginPremiumize, vm::logoutPremiumize)
                q(torBox, vm::loginTorBox, vm::logoutTorBox)
                r(trakt, vm::logoutTrakt, vm::cancelAuth, vm::startTraktAuth)
            }
        }

        /** The primary button of a sign-in, a spinner in place of [label] while [loading]. */
        @JvmStatic
        fun o(label: String, loading: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) = composer.compose {
            Button(onClick = onClick, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(label)
            }
        }

        /** The "Connected" / "Not connected" badge of a panel. */
        @JvmStatic
        fun p(changed: Int, composer: Composer, connected: Boolean) = composer.compose {
            Text(
                if (connected) "Connected" else "Not connected",
                color = if (connected) AccentColor else TextSecondary,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.background(AppColors.chipBackground, RoundedCornerShape(4.dp)).padding(horizontal = 8.dp, vertical = 4.dp)
            )
        }

        /** The TorBox panel: API-key sign-in, account rows, logout. */
        @JvmStatic
        @Composable
        fun q(state: AuthState, onLogin: (String) -> Unit, onLogout: () -> Unit) {
            val data = state.userInfo?.data
            ApiKeyPanel(
                "TorBox", "Torrent and usenet cloud downloader", state.userInfo != null, state.isLoading, state.error,
                data?.let {
                    listOf(
                        "Email" to (it.email ?: "Unknown"),
                        "Plan" to it.plan.toString(),
                        "Expires" to (it.premiumExpiresAt?.let(::t) ?: "Never"),
                    )
                }, "https://torbox.app/settings", onLogin, onLogout
            )
        }

        /** The Trakt panel: [ServicesContentLambda] kind 1 on a card. */
        @JvmStatic
        @Composable
        fun r(state: TraktUiState, onLogout: () -> Unit, onCancel: () -> Unit, onLogin: () -> Unit) {
            Surface(
                Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = AppColors.cardBackground,
                content = rememberComposableLambda(
                    -1090133812, true, ServicesContentLambda(state, onLogout, onCancel, onLogin, 1)
                ) as @Composable () -> Unit
            )
        }

        /** An account date ("2026-03-01T00:00:00.000Z" or epoch milliseconds) as "Mar 1, 2026". */
        @JvmStatic
        fun t(date: String): String {
            val out = SimpleDateFormat("MMM d, yyyy", Locale.US)
            date.toLongOrNull()?.let { return out.format(java.util.Date(it)) }
            return runCatching { out.format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10))!!) }.getOrDefault(date)
        }

        /** The shared form of the two API-key panels. */
        @Composable
        private fun ApiKeyPanel(
            title: String, caption: String, connected: Boolean, loading: Boolean, error: String?,
            rows: List<Pair<String, String>>?, site: String, onLogin: (String) -> Unit, onLogout: () -> Unit,
        ) {
            val key = remember { mutableStateOf("") }
            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = AppColors.cardBackground) {
                Column(Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(title, color = TextPrimary, style = MaterialTheme.typography.titleLarge)
                            Text(caption, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                        }
                        p(0, currentComposer, connected)
                    }
                    Spacer(Modifier.height(12.dp))
                    if (connected) {
                        a(rows.orEmpty(), currentComposer, 0)
                        Spacer(Modifier.height(8.dp))
                        i(onLogout, currentComposer, 0)
                    } else {
                        if (error != null) Text(error, color = ErrorColor, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(bottom = 8.dp))
                        OutlinedTextField(
                            key.value, { key.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                            label = { Text("API Key") }, visualTransformation = PasswordVisualTransformation()
                        )
                        Spacer(Modifier.height(8.dp))
                        o("Sign In with $title", loading, { onLogin(key.value) }, currentComposer, 0)
                        Spacer(Modifier.height(8.dp))
                        d(site, currentComposer, 0)
                    }
                }
            }
        }
    }
}
