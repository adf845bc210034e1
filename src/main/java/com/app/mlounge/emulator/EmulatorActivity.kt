/*
 * On create the activity checks the ROM file and builds the core from its bytes. One lifecycle
 * coroutine then sets up the screen and optional overlay, loads the last state, starts the
 * once-a-minute save loop and runs the frame loop. Both loops live in lifecycleScope, so they stop
 * when the activity is destroyed.
 */
package com.app.mlounge.emulator

import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.app.mlounge.MLoungeApp
import com.app.mlounge.SingletonComponent
import com.app.mlounge.data.local.prefs.PreferencesStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.io.File

/**
 * Plays an installed ROM (the path in [EXTRA_ROM]) on the emulator core, with the touch gamepad
 * over it when the settings show it, at their opacity and aspect ratio; saves the state every
 * minute and on leaving when auto-save is on, and loads the last save at the start when auto-load
 * is on.
 */
class EmulatorActivity : ComponentActivity() {
    /**
     * Set only after the ROM is found; onPause checks it before saving.
     */
    lateinit var core: EmulatorCore
    lateinit var screen: ImageView
    var overlay: GamepadOverlayView? = null
    /**
     * One state file per ROM base name under filesDir/saves: "game.gba" maps to "game.state".
     */
    private lateinit var saveFile: File
    private var autoSave = false
    private var aspectRatio = "fit"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes File(""), which is not a file, so it takes the same exit as a
        // missing ROM.
        val rom = File(intent.getStringExtra(EXTRA_ROM) ?: "")
        if (!rom.isFile) {
            Toast.makeText(this, "ROM not found", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        core = EmulatorCore(rom.readBytes())
        saveFile = File(File(filesDir, "saves").apply { mkdirs() }, rom.nameWithoutExtension + ".state")
        val root = FrameLayout(this)
        screen = ImageView(this)
        root.addView(screen, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        setContentView(root)
        val prefs = ((application as MLoungeApp).generatedComponent() as SingletonComponent).preferencesProvider.get() as PreferencesStore
        lifecycleScope.launch {
            // The emulator settings: aspect ratio, touch controls and their opacity, auto save and load.
            aspectRatio = prefs.aspectRatio.first()
            // Only "stretch" fills the view with FIT_XY. "4:3" and "16:9" keep FIT_CENTER and get
            // their shape from the bitmap rescaled in showFrame.
            screen.scaleType = if (aspectRatio == "stretch") ImageView.ScaleType.FIT_XY else ImageView.ScaleType.FIT_CENTER
            if (prefs.touchControlsVisible.first()) {
                overlay = GamepadOverlayView(this@EmulatorActivity, prefs.controlsOpacity.first(), TaggedFunction(0, this@EmulatorActivity))
                root.addView(overlay, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            }
            autoSave = prefs.autoSaveProgress.first()
            // Loaded before the frame loop starts, so the first frame already runs from the saved
            // state.
            if (prefs.autoLoadLastSave.first() && saveFile.isFile) core.loadState(saveFile.readBytes())
            launch {
                // autoSave was read above, so with auto-save off this loop exits at once;
                // otherwise the first save comes 60 s after start.
                while (isActive && autoSave) {
                    delay(60_000)
                    saveState()
                }
            }
            // Runs on the main thread through lifecycleScope. With a 16 ms pause after each frame,
            // a 4 ms frame gives a 20 ms period, about 50 frames a second.
            while (isActive) {
                showFrame(core.runFrame())
                delay(16)
            }
        }
    }

    /** Shows a frame at the aspect ratio the settings hold; "fit" and "stretch" keep the core's size. */
    private fun showFrame(frame: Bitmap) {
        val size = when (aspectRatio) {
            "4:3" -> 320 to 240
            "16:9" -> 384 to 216
            else -> null
        }
        // A new scaled bitmap is built every frame for the two fixed ratios.
        screen.setImageBitmap(size?.let { Bitmap.createScaledBitmap(frame, it.first, it.second, true) } ?: frame)
    }

    fun saveState() {
        saveFile.writeBytes(core.saveState())
    }

    override fun onPause() {
        super.onPause()
        if (autoSave && ::core.isInitialized) saveState()
    }

    companion object {
        const val EXTRA_ROM = "rom_path"

        /** Hands a press ([pressed]) or release of the overlay's button [buttonId] to the core. */
        @JvmStatic
        fun handleGamepadButton(activity: EmulatorActivity, buttonId: Int, pressed: Boolean): Any? {
            activity.core.setButton(buttonId, pressed)
            return Unit
        }
    }
}
