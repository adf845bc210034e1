package com.app.mlounge.emulator

import android.graphics.Bitmap
import android.graphics.RectF

/** One on-screen gamepad button: its id, its glyph and the area that draws and takes touches. */
data class ButtonRegion(val id: Int, val bitmap: Bitmap, val rect: RectF)
