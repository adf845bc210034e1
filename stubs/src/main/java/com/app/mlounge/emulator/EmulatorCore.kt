// Stand-in for the emulator core, a device-like host (a SNES/Genesis core) that is not rebuilt
// here. It takes the ROM's bytes and the pad's button states and draws a plain frame from them: a
// background colour from the ROM's checksum and one lit cell per held button. It runs no game code.
package com.app.mlounge.emulator

import android.graphics.Bitmap
import android.graphics.Color

class EmulatorCore(rom: ByteArray) {
    private val background = Color.rgb(rom.sum() and 0x7f, 0x40, 0x80)
    private val buttons = BooleanArray(12)

    /** Frames drawn since the start or the last loaded state. */
    var frames = 0L
        private set

    fun setButton(id: Int, pressed: Boolean) {
        buttons[id] = pressed
    }

    fun isPressed(id: Int): Boolean = buttons[id]

    /** Draws the next frame, [WIDTH] x [HEIGHT]. */
    fun runFrame(): Bitmap {
        frames++
        val pixels = IntArray(WIDTH * HEIGHT) { background }
        for (id in buttons.indices) {
            if (!buttons[id]) continue
            val x0 = 16 + id * 19
            for (y in 200 until 216) for (x in x0 until x0 + 16) pixels[y * WIDTH + x] = Color.WHITE
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
    }

    /** The state a save holds: the frame count. */
    fun saveState(): ByteArray = frames.toString().toByteArray()

    fun loadState(state: ByteArray) {
        frames = String(state).toLongOrNull() ?: 0L
    }

    companion object {
        const val WIDTH = 256
        const val HEIGHT = 224
    }
}
