/*
 * Draws the app's navigation sidebar, the services account screen and the games library with
 * Jetpack Compose. The sidebar marks the entry whose route equals the current route, and only that
 * entry gets the sidebar focus requester. ServicesScreen collects four state flows from one auth
 * view model and passes each state, with method references, to a panel. The two key-based panels
 * share ApiKeyPanel, which keeps the typed key locally. RomLibrary takes a view model or gets one
 * from Hilt, and its screen reads that view model's flows, pages more items through an effect and
 * fills a grid.
 */
package com.google.android.material.sidesheet

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compose
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.customview.widget.UiHelpers
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.mlounge.data.remote.model.Game
import com.app.mlounge.data.remote.model.GamePlatform
import com.app.mlounge.ui.navigation.NavDestination
import com.app.mlounge.ui.screens.downloads.DownloadItemContent
import com.app.mlounge.ui.screens.games.GenreSelectCallback
import com.app.mlounge.ui.screens.games.GameGridItemContent
import com.app.mlounge.ui.screens.games.GameGridLoader
import com.app.mlounge.ui.screens.games.GamesLoadMoreEffect
import com.app.mlounge.ui.screens.games.PlatformSelectCallback
import com.app.mlounge.ui.screens.games.GamesScreenDisposeEffect
import com.app.mlounge.ui.screens.games.SortSelectCallback
import com.app.mlounge.ui.screens.livetv.MappingLambda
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
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel
import com.app.mlounge.ui.viewmodel.TraktUiState
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The root scaffold's sidebar, the
 * services screen and its panels, and the games (ROM library) screen. Compiled callers reach them in
 * their compiled form (composer and flags last); Java-only callers reach the `@Composable` form.
 */
class SideSheetComposables {
    companion object {
        // The root scaffold's sidebar (MainActivity).

        /**
         * The sidebar: one entry per destination, the current route's entry selected. [sideBarFocus]
         * is the selected entry's requester; moving right leaves for [contentFocus].
         */
        @JvmStatic
        @Composable
        fun Sidebar(
            currentRoute: String?,
            items: List<NavDestination>,
            onNavigate: (String) -> Unit,
            sideBarFocus: FocusRequester,
            contentFocus: FocusRequester,
            modifier: Modifier?,
        ) {
            // A null modifier falls back to Modifier; the column takes the full height on the card
            // colour and scrolls when the entries overflow it.
            Column(
                (modifier ?: Modifier).fillMaxHeight().background(AppColors.Card)
                    .focusProperties { right = contentFocus }.focusGroup().verticalScroll(rememberScrollState())
                    .padding(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                for (item in items) {
                    // Selection is plain string equality with currentRoute, so a null route
                    // selects no entry, and destinations sharing a route would all be marked.
                    val selected = item.route == currentRoute
                    // Only the selected entry receives sideBarFocus, so requesting sidebar focus
                    // lands on the current destination; the other entries get null and no
                    // requester.
                    SidebarEntry(item, selected, { onNavigate(item.route) }, if (selected) sideBarFocus else null)
                }
            }
        }

        /** One sidebar entry: its icon (the label read out), its label where it shows one. */
        @JvmStatic
        @Composable
        fun SidebarEntry(destination: NavDestination, selected: Boolean, onNavigate: () -> Unit, focusRequester: FocusRequester?) {
            // The remembered interaction source is shared by selectable and the focus collector
            // below, so focus on the selectable node drives the border colour.
            val interactionSource = remember { MutableInteractionSource() }
            val focused by interactionSource.collectIsFocusedAsState()
            val shape = RoundedCornerShape(10.dp)
            // The requester is attached first; background and border share one 10 dp shape, and
            // selectable gets a null indication, so no ripple is drawn and focus shows only
            // through the border.
            Row(
                Modifier.then(if (focusRequester != null) Modifier.focusRequester(focusRequester) else Modifier)
                    .background(if (selected) AppColors.Highlight else Color.Transparent, shape)
                    .border(2.dp, if (focused) AppColors.FocusBorder else Color.Transparent, shape)
                    .selectable(selected, interactionSource, null, onClick = onNavigate).padding(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Icon and tint switch together: the selected icon is drawn in the accent colour,
                // otherwise the unselected icon is drawn in the primary text colour.
                Icon(
                    if (selected) destination.selectedIcon else destination.unselectedIcon,
                    contentDescription = destination.label,
                    tint = if (selected) AppColors.Accent else AppColors.textPrimary,
                    modifier = Modifier.size(28.dp),
                )
                // When showLabel is false the row holds only the 28 dp icon.
                if (destination.showLabel) Text(destination.label, color = AppColors.textPrimary)
            }
        }

        // ---- Services screen (library-services): a, b, d, e, f, i, l, m, n, o, p, q, r, t ----

        /** Account details as label and value rows; [rows] holds `Pair<String, String>`s. */
        @JvmStatic
        fun AccountRows(rows: List<*>, composer: Composer, changed: Int) = composer.compose {
            Column(Modifier.fillMaxWidth()) {
                for (row in rows) {
                    // Each element is cast to Pair, so any other element type throws
                    // ClassCastException during composition; both sides go through toString, so a
                    // null side shows as the text null.
                    val (label, value) = row as Pair<*, *>
                    // SpaceBetween places the label at the left edge and the value at the right
                    // edge of the full-width row.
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
        fun ServiceToggleRow(label: String, enabled: Boolean, onToggle: (Boolean) -> Unit) {
            // The label takes weight 1f, so it fills the free width and the switch stays at the
            // right end; onToggle receives the new checked value.
            Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(label, Modifier.weight(1f), color = TextPrimary)
                Switch(checked = enabled, onCheckedChange = onToggle)
            }
        }

        /** The service's site, for an account: opens [url] in the browser. */
        @JvmStatic
        fun ServiceSiteButton(url: String, composer: Composer, changed: Int) = composer.compose {
            // The context is read during composition and captured by the click lambda, which needs
            // it to start the activity.
            val context = LocalContext.current
            Text(
                "No account? Visit $url", color = TextSecondary, style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.clickable {
                    // FLAG_ACTIVITY_NEW_TASK lets the view intent start even when the context is
                    // not an Activity.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            )
        }

        /** The device-code card of a sign-in: the code, the page to enter it on, and Cancel. */
        @JvmStatic
        fun DeviceCodeCard(userCode: String, verificationUrl: String, onCancel: () -> Unit, composer: Composer, changed: Int) = composer.compose {
            // The clipboard manager and context are read here and handed, with the code, the page
            // and the cancel callback, to DownloadItemContent, which supplies the card's inner
            // content.
            val clipboard = LocalClipboardManager.current
            val context = LocalContext.current
            // rememberComposableLambda keeps the content under a fixed key, so recomposition
            // updates its captured values instead of creating a new lambda; the cast gives Surface
            // the type it expects.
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
        fun OptionList(label: String, items: java.util.ArrayList<*>, selection: String?, callback: (Any?) -> Unit) {
            // Each item is compared by toString against selection, so a null selection marks
            // nothing and several items with the same text would all be marked.
            Column(Modifier.fillMaxWidth()) {
                Text(label, color = TextPrimary, style = MaterialTheme.typography.titleMedium)
                for (item in items) {
                    // The row and the radio button both call callback with the item itself, not
                    // its text, so tapping either one picks the same option.
                    Row(Modifier.fillMaxWidth().clickable { callback(item) }.padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = item.toString() == selection, onClick = { callback(item) })
                        Text(item.toString(), color = TextPrimary)
                    }
                }
            }
        }

        /** The Logout button of a connected account. */
        @JvmStatic
        fun LogoutButton(onLogout: () -> Unit, composer: Composer, changed: Int) = composer.compose {
            // Only the label uses the error colour; the outlined border keeps its theme default.
            OutlinedButton(onClick = onLogout, modifier = Modifier.fillMaxWidth()) { Text("Logout", color = ErrorColor) }
        }

        /** The Premiumize panel: API-key sign-in, account rows, logout. */
        @JvmStatic
        @Composable
        fun PremiumizePanel(state: PremiumizeState, onLogin: (String) -> Unit, onLogout: () -> Unit) {
            // Connected means userInfo is present. The rows are built only in that case, so a
            // signed-out state passes null rows, and ApiKeyPanel shows the sign-in form instead of
            // reading them.
            val info = state.userInfo
            ApiKeyPanel(
                "Premiumize", "Cloud downloader and premium link host", info != null, state.isLoading, state.error,
                info?.let {
                    listOf(
                        "Customer ID" to (it.customerId ?: "Unknown"),
                        "Premium until" to (it.premiumUntil?.let { seconds -> formatAccountDate((seconds * 1000).toString()) } ?: "No"),
                    )
                }, "https://www.premiumize.me/account", onLogin, onLogout
            )
        }

        /** The Real-Debrid panel: [ServicesContentLambda] kind 0 on a card. */
        @JvmStatic
        @Composable
        fun RealDebridPanel(state: RealDebridUiState, onLogout: () -> Unit, onCancel: () -> Unit, onLogin: () -> Unit) {
            // The card content comes from ServicesContentLambda with the state, the three
            // callbacks and kind 0; the other device-code panel uses the same class with kind 1.
            Surface(
                Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = AppColors.cardBackground,
                content = rememberComposableLambda(
                    -1413512101, true, ServicesContentLambda(state, onLogout, onCancel, onLogin, 0)
                ) as @Composable () -> Unit
            )
        }

        /** The Services screen: the four accounts. */
        @JvmStatic
        fun ServicesScreen(viewModel: AuthViewModel?, composer: Composer, changed: Int) = composer.compose {
            // A view model passed by the caller wins; otherwise hiltViewModel supplies the one
            // scoped to the current navigation entry or owner.
            val vm = viewModel ?: hiltViewModel<AuthViewModel>()
            // Each collectAsState subscribes to one flow, so a change to any account's state
            // recomposes the screen and the panels receive fresh states.
            val realDebrid by vm.realDebrid.collectAsState()
            val premiumize by vm.premiumize.collectAsState()
            val torBox by vm.torBox.collectAsState()
            val trakt by vm.trakt.collectAsState()
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Text("Services", color = TextPrimary, style = MaterialTheme.typography.headlineMedium)
                // Method references pass view-model actions straight through; both device-code
                // panels use vm::cancelAuth as their cancel action.
                RealDebridPanel(realDebrid, vm::logoutRealDebrid, vm::cancelAuth, vm::startRealDebridAuth)
                PremiumizePanel(premiumize, vm::loginPremiumize, vm::logoutPremiumize)
                TorBoxPanel(torBox, vm::loginTorBox, vm::logoutTorBox)
                TraktPanel(trakt, vm::logoutTrakt, vm::cancelAuth, vm::startTraktAuth)
            }
        }

        /** The primary button of a sign-in, a spinner in place of [label] while [loading]. */
        @JvmStatic
        fun SignInButton(label: String, loading: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) = composer.compose {
            // The button is disabled while loading, so onClick cannot fire again until loading
            // ends.
            Button(onClick = onClick, enabled = !loading, modifier = Modifier.fillMaxWidth()) {
                // The 18 dp spinner takes the label's place inside the full-width button.
                if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text(label)
            }
        }

        /** The "Connected" / "Not connected" badge of a panel. */
        @JvmStatic
        fun ConnectionBadge(changed: Int, composer: Composer, connected: Boolean) = composer.compose {
            // The text and the colour both follow connected: the accent colour when connected, the
            // secondary text colour otherwise, shown on a small rounded chip background.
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
        fun TorBoxPanel(state: AuthState, onLogin: (String) -> Unit, onLogout: () -> Unit) {
            // data is the nested account payload, but connection is judged by userInfo; a present
            // userInfo with null data counts as connected and passes null rows, which show as no
            // rows.
            val data = state.userInfo?.data
            ApiKeyPanel(
                "TorBox", "Torrent and usenet cloud downloader", state.userInfo != null, state.isLoading, state.error,
                data?.let {
                    listOf(
                        "Email" to (it.email ?: "Unknown"),
                        "Plan" to it.plan.toString(),
                        "Expires" to (it.premiumExpiresAt?.let(::formatAccountDate) ?: "Never"),
                    )
                }, "https://torbox.app/settings", onLogin, onLogout
            )
        }

        /** The Trakt panel: [ServicesContentLambda] kind 1 on a card. */
        @JvmStatic
        @Composable
        fun TraktPanel(state: TraktUiState, onLogout: () -> Unit, onCancel: () -> Unit, onLogin: () -> Unit) {
            Surface(
                Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = AppColors.cardBackground,
                content = rememberComposableLambda(
                    -1090133812, true, ServicesContentLambda(state, onLogout, onCancel, onLogin, 1)
                ) as @Composable () -> Unit
            )
        }

        /** An account date ("2026-03-01T00:00:00.000Z" or epoch milliseconds) as "Mar 1, 2026". */
        @JvmStatic
        fun formatAccountDate(date: String): String {
            // The output always uses US English month abbreviations, whatever the device locale
            // is.
            val out = SimpleDateFormat("MMM d, yyyy", Locale.US)
            // A string that parses as a Long is taken as epoch milliseconds and formatted in the
            // device's default time zone; 86400000 is one day after the epoch.
            date.toLongOrNull()?.let { return out.format(java.util.Date(it)) }
            // Otherwise only the first ten characters are parsed as year-month-day, so a time part
            // is dropped. Any parse failure, including a null from parse, makes runCatching return
            // the input unchanged.
            return runCatching { out.format(SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10))!!) }.getOrDefault(date)
        }

        /** The shared form of the two API-key panels. */
        @Composable
        private fun ApiKeyPanel(
            title: String, caption: String, connected: Boolean, loading: Boolean, error: String?,
            rows: List<Pair<String, String>>?, site: String, onLogin: (String) -> Unit, onLogout: () -> Unit,
        ) {
            // The typed key is remembered per panel and stays in the field until the panel leaves
            // composition.
            val key = remember { mutableStateOf("") }
            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = AppColors.cardBackground) {
                Column(Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            Text(title, color = TextPrimary, style = MaterialTheme.typography.titleLarge)
                            Text(caption, color = TextSecondary, style = MaterialTheme.typography.bodySmall)
                        }
                        // ConnectionBadge takes changed first and composer second, unlike the
                        // other helpers called below.
                        ConnectionBadge(0, currentComposer, connected)
                    }
                    Spacer(Modifier.height(12.dp))
                    // A connected panel shows only the rows and logout; otherwise it shows any
                    // error, the key field, the sign-in button and the site link.
                    if (connected) {
                        AccountRows(rows.orEmpty(), currentComposer, 0)
                        Spacer(Modifier.height(8.dp))
                        LogoutButton(onLogout, currentComposer, 0)
                    } else {
                        if (error != null) Text(error, color = ErrorColor, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(bottom = 8.dp))
                        // PasswordVisualTransformation masks the key on screen only; key.value
                        // still holds the plain text that onLogin receives.
                        OutlinedTextField(
                            key.value, { key.value = it }, Modifier.fillMaxWidth(), singleLine = true,
                            label = { Text("API Key") }, visualTransformation = PasswordVisualTransformation()
                        )
                        Spacer(Modifier.height(8.dp))
                        // onLogin reads key.value at click time, so it sends whatever the field
                        // holds at that moment.
                        SignInButton("Sign In with $title", loading, { onLogin(key.value) }, currentComposer, 0)
                        Spacer(Modifier.height(8.dp))
                        ServiceSiteButton(site, currentComposer, 0)
                    }
                }
            }
        }

        // ── Games: the ROM library and its platform and filter section ──

        /**
         * The ROM library: platform chips, the genre and sort filters, and a paged grid of the
         * platform's games; a click hands (platform path, game slug) to [onGameSelected].
         */
        @JvmStatic
        fun RomLibrary(onGameSelected: Function2<String, String, Unit>, viewModel: RomLibraryViewModel?, composer: Composer, changed: Int) =
            composer.compose { RomLibraryScreen(onGameSelected, viewModel ?: hiltViewModel()) }

        /**
         * The ROM library's header: a chip per platform in [platforms] ([platform] marked), the
         * genre filter [genre] and a chip per sort order in [sorts] ([sort] marked).
         */
        @JvmStatic
        @Composable
        fun RomLibraryHeader(
            platform: GamePlatform,
            platforms: List<GamePlatform>,
            sorts: List<String>,
            genre: String?,
            sort: String?,
            onPlatform: (GamePlatform) -> Unit,
            onGenre: (String) -> Unit,
            onSort: (String) -> Unit,
            modifier: Modifier,
        ) {
            Column(modifier) {
                // Chip labels come from the platform's enum name with underscores turned into
                // spaces, so A_B reads A B; the chip for platform is marked and a tap reports the
                // GamePlatform itself.
                UiHelpers.ChipRow(platforms.map { it to it.name.replace('_', ' ') }, platform, onPlatform)
                Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // The field is controlled: it shows genre, or nothing when genre is null, and
                    // every keystroke goes straight to onGenre, so the text changes only when the
                    // caller stores it.
                    OutlinedTextField(
                        value = genre ?: "",
                        onValueChange = onGenre,
                        label = { Text("Genre") },
                        singleLine = true,
                        modifier = Modifier.weight(1f),
                    )
                }
                // Sort chips read By name and the like; a null sort falls back to the first entry,
                // so sorts must not be empty or first() throws NoSuchElementException.
                UiHelpers.ChipRow(sorts.map { it to "By $it" }, sort ?: sorts.first(), onSort)
            }
        }

        @Composable
        private fun RomLibraryScreen(onGameSelected: Function2<String, String, Unit>, viewModel: RomLibraryViewModel) {
            // games is kept as a State rather than delegated, so the same State object can be
            // handed to the load-more effect and to each grid item.
            val games = viewModel.libraryFlow.collectAsState()
            val platform by viewModel.platformFlow.collectAsState()
            val loading by viewModel.loadingFlow.collectAsState()
            val loadingMore by viewModel.loadingMoreFlow.collectAsState()
            val error by viewModel.errorMessageFlow.collectAsState()
            val genre by viewModel.genreFlow.collectAsState()
            val sort by viewModel.sortFlow.collectAsState()
            // platformPath is remembered per view model and passed to every grid item, which gets
            // the platform's API path from it.
            val platformPath = remember(viewModel) { derivedStateOf { viewModel.platformFlow.value.apiPath } }
            val gridState = rememberLazyGridState()
            // Reading layoutInfo during composition recomposes this function when the visible
            // range changes, which supplies a fresh last visible index for the effect key.
            val lastVisible = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
            // The effect restarts whenever the last visible index or the list size changes, and it
            // hands the grid state, the view model and the game list to GamesLoadMoreEffect.
            LaunchedEffect(lastVisible, games.value.size) { GamesLoadMoreEffect(gridState, viewModel, games) }
            // Keyed on the view model, so GamesScreenDisposeEffect runs again only for a different
            // view model, and its cleanup runs when the screen leaves composition.
            DisposableEffect(viewModel, GamesScreenDisposeEffect(viewModel))
            Column(Modifier.fillMaxSize()) {
                UiHelpers.Title("Games")
                // Sort options are fixed to name and year, and each of the three select callback
                // objects wraps the same view model.
                RomLibraryHeader(
                    platform, GamePlatform.entries, listOf("name", "year"), genre, sort, PlatformSelectCallback(viewModel),
                    GenreSelectCallback(viewModel), SortSelectCallback(viewModel), Modifier,
                )
                Box(Modifier.fillMaxSize()) {
                    when {
                        // The spinner and the error replace the grid only while the list is empty;
                        // once games exist, further loading and errors leave the grid in place.
                        loading && games.value.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center), AppColors.accent)
                        // error is read again with a fallback because a delegated property cannot
                        // be smart-cast to non-null.
                        error != null && games.value.isEmpty() -> Text(error ?: "", Modifier.align(Alignment.Center), AppColors.error)
                        else -> LazyVerticalGrid(
                            GridCells.Adaptive(140.dp),
                            Modifier.fillMaxSize(),
                            state = gridState,
                            contentPadding = androidx.compose.foundation.layout.PaddingValues(12.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // Item keys come from MappingLambda(9) applied to each game and cast
                            // to String; keys must be unique, or LazyVerticalGrid throws. The
                            // click handler gets the game and the path, and it calls
                            // onGameSelected with path first, then slug.
                            items(games.value.size, key = { MappingLambda(9)(games.value[it]) as String }) { index ->
                                GameGridItemContent(index, games, platformPath) { game: Game, path: String -> onGameSelected(path, game.slug) }
                            }
                            // While loadingMore is true, one extra item spans every column to hold
                            // the loader below the games.
                            if (loadingMore) item(span = { GridItemSpan(maxLineSpan) }, content = GameGridLoader)
                        }
                    }
                }
            }
        }
    }
}
