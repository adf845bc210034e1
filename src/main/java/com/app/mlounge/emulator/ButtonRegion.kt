package com.app.mlounge.emulator

import android.graphics.Bitmap
import android.graphics.RectF

/** One button of the gamepad overlay: its id, its glyph and the area that presses it. */
data class ButtonRegion(val id: Int, val bitmap: Bitmap, val rect: RectF)
