package androidx.datastore.preferences.protobuf

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compose
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.app.mlounge.emulator.EmulatorActivity
import com.app.mlounge.ui.screens.games.GameDownloadAction
import com.app.mlounge.ui.screens.games.GamePlatformLoadJob
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel
import java.io.File

/**
 * App code that the minified build merged into this library package (class `d`): screens and
 * sections the navigation graph names.
 */
class d {
    companion object {
        // ── Games: the game detail f and its header g (issue 14) ──

        /**
         * The game detail of [gameSlug] on the platform [platformPath]: its header and description,
         * "Download" (the ROM into filesDir/roms) until it is installed, then "Play" in the emulator.
         */
        @JvmStatic
        fun f(platformPath: String, gameSlug: String, onBack: () -> Unit, viewModel: RomLibraryViewModel?, composer: Composer, changed: Int) =
            composer.compose { GameDetailScreen(platformPath, gameSlug, onBack, viewModel ?: hiltViewModel()) }

        /** The game detail's header: [title] over [subtitle]. */
        @JvmStatic
        @Composable
        fun g(title: String, subtitle: String) {
            Column {
                Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.headlineSmall)
                if (subtitle.isNotEmpty()) Text(subtitle, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }

        @Composable
        private fun GameDetailScreen(platformPath: String, gameSlug: String, onBack: () -> Unit, viewModel: RomLibraryViewModel) {
            LaunchedEffect(platformPath, gameSlug) { GamePlatformLoadJob(viewModel, platformPath, gameSlug)(this) }
            val detail by viewModel.selectedRomFlow.collectAsState()
            val loading by viewModel.loadingDetailFlow.collectAsState()
            val downloading = viewModel.downloadingFlow.collectAsState()
            val progress by viewModel.downloadProgressFlow.collectAsState()
            val context = LocalContext.current
            val installed = remember(platformPath, gameSlug) { mutableStateOf(viewModel.isRomInstalled(gameSlug)) }
            Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onBack) { Text("Back") }
                val game = detail?.takeIf { it.slug == gameSlug }
                if (game == null) {
                    if (loading) CircularProgressIndicator(color = AppColors.accent)
                    return@Column
                }
                g(game.name ?: gameSlug, listOfNotNull(game.year, game.genre).joinToString(" · "))
                game.description?.let { Text(it, color = AppColors.textSecondary) }
                if (downloading.value) LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (installed.value) {
                        Button(onClick = {
                            val platform = viewModel.platformFlow.value
                            val rom = File(File(context.filesDir, "roms"), gameSlug + platform.romExtension)
                            context.startActivity(Intent(context, EmulatorActivity::class.java).putExtra(EmulatorActivity.EXTRA_ROM, rom.path))
                        }) { Text("Play") }
                        Text("Installed", color = AppColors.textSecondary)
                    } else {
                        Button(
                            onClick = remember(game) { GameDownloadAction(installed, game, gameSlug, viewModel, downloading, context) },
                            enabled = !downloading.value,
                        ) { Text(if (downloading.value) "Downloading…" else "Download") }
                    }
                }
            }
        }
    }
}
