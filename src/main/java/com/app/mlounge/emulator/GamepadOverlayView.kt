/*
 * Draws an on-screen gamepad as glyph bitmaps placed in rectangles computed from the view size,
 * and reports each press and release by button id through buttonListener. onSizeChanged rebuilds
 * the region list, and onTouchEvent must have run it first or no finger hits anything.
 * onTouchEvent records, per pointer id, which region ids that finger covers in pointerButtons,
 * calls the listener with true or false as that set changes, and invalidates. onDraw then reads
 * the same map to draw the held buttons brighter.
 */
package com.app.mlounge.emulator

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import com.app.mlounge.R
import kotlin.math.min

/**
 * Draws the on-screen gamepad. Multi-touch (pointer actionIndex + per-pointer region sets):
 * every region under every active finger is held simultaneously, so D-pad + A + B or a
 * diagonal (two D-pad regions) works.
 */
class GamepadOverlayView(
    activity: EmulatorActivity,
    val opacity: Float,
    val buttonListener: TaggedFunction,
) : View(activity) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    val regions = ArrayList<ButtonRegion>()
    /**
     * Keyed by MotionEvent pointer id; each value is the button ids under that finger. An entry is
     * added on down, replaced on every move, removed on that pointer's up, and the whole map is
     * emptied on cancel.
     */
    val pointerButtons = LinkedHashMap<Int, Set<Int>>()

    // Glyph for each button id
    val bitmaps: Map<Int, Bitmap?> = mapOf(
        4 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_dpad_up),
        5 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_dpad_down),
        6 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_dpad_left),
        7 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_dpad_right),
        8 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_a),
        0 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_b),
        9 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_x),
        1 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_y),
        10 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_lb),
        11 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_rb),
        2 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_select),
        3 to BitmapFactory.decodeResource(activity.resources, R.drawable.glyph_start),
    )

    /**
     * An id with no decoded glyph is never added, so that button is neither drawn nor pressable.
     */
    fun region(left: Float, top: Float, right: Float, bottom: Float, id: Int) {
        val glyph = bitmaps[id] ?: return
        regions.add(ButtonRegion(id, glyph, RectF(left, top, right, bottom)))
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        regions.clear()
        // Layout unit: 8% of the shorter side, e.g. 1920x1080 gives u = 86.4.
        val u = min(w, h) * 0.08f
        // Each arm is a 2u square centred 2u from (cx, cy); the centre square itself has no
        // region, so touching it presses nothing.
        fun dpad(cx: Float, cy: Float) {
            region(cx - u, cy - u * 3, cx + u, cy - u, 4) // up
            region(cx - u, cy + u, cx + u, cy + u * 3, 5) // down
            region(cx - u * 3, cy - u, cx - u, cy + u, 6) // left
            region(cx + u, cy - u, cx + u * 3, cy + u, 7) // right
        }
        fun faceButtons(cx: Float, cy: Float) {
            region(cx + u, cy - u, cx + u * 3, cy + u, 8) // right
            region(cx - u, cy + u, cx + u, cy + u * 3, 0) // bottom
            region(cx - u, cy - u * 3, cx + u, cy - u, 9) // top
            region(cx - u * 3, cy - u, cx - u, cy + u, 1) // left
        }
        // Both clusters sit 65% down, at 15% and 85% of the width; at 1920x1080 the D-pad centre
        // is (288, 702) and its up arm spans y 442.8 to 615.6.
        dpad(w * 0.15f, h * 0.65f)
        faceButtons(w * 0.85f, h * 0.65f)
        val cy = h * 0.92f
        // Select and start are 2u wide and 1.4u tall, centred at 42% and 58% of the width near the
        // bottom edge.
        region(w * 0.42f - u, cy - u * 0.7f, w * 0.42f + u, cy + u * 0.7f, 2)
        region(w * 0.58f - u, cy - u * 0.7f, w * 0.58f + u, cy + u * 0.7f, 3)
        // Shoulder buttons are 2.5u by 1.5u, inset 2% from the top-left and top-right corners.
        region(w * 0.02f, h * 0.02f, w * 0.02f + u * 2.5f, h * 0.02f + u * 1.5f, 10)
        region(
            w * 0.98f - u * 2.5f,
            h * 0.02f,
            w * 0.98f,
            h * 0.02f + u * 1.5f,
            11
        )
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Union over all fingers, so a button is lit while any finger holds it.
        val active = pointerButtons.values.flatten().toSet()
        val normal = (opacity * 255).toInt().coerceIn(0, 255)
        // Held buttons get 1.8 times the base alpha, clamped to 255; opacity 0.5 gives 127 normal
        // and 229 lit.
        val lit = (opacity * 255 * 1.8f).toInt().coerceIn(0, 255)
        for (r in regions) {
            paint.alpha = if (r.id in active) lit else normal
            // The source is the whole bitmap, so the glyph is scaled to fill its region rectangle.
            val src = Rect(0, 0, r.bitmap.width, r.bitmap.height)
            canvas.drawBitmap(r.bitmap, src, r.rect, paint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // actionIndex names the pointer that went down or up; ACTION_MOVE ignores it and walks
        // every pointer instead.
        val actionIndex = event.actionIndex
        val pointerId = event.getPointerId(actionIndex)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_POINTER_DOWN -> {
                val x = event.getX(actionIndex)
                val y = event.getY(actionIndex)
                // A press is reported for every region containing the touch point, not just the
                // first.
                val set = LinkedHashSet<Int>()
                for (r in regions) {
                    if (r.rect.contains(x, y)) {
                        set.add(r.id); buttonListener(r.id, true)
                    }
                }
                pointerButtons[pointerId] = set
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                for (i in 0 until event.pointerCount) {
                    val id = event.getPointerId(i)
                    val x = event.getX(i)
                    val y = event.getY(i)
                    // Diffing the old and new sets means a finger sliding from one region to
                    // another reports the release first and then the press; sliding onto empty
                    // space releases everything it held.
                    val prev = pointerButtons[id] ?: emptySet()
                    val now = LinkedHashSet<Int>()
                    for (r in regions) {
                        if (r.rect.contains(x, y)) now.add(r.id)
                    }
                    for (b in prev - now) buttonListener(b, false)
                    for (b in now - prev) buttonListener(b, true)
                    pointerButtons[id] = now
                }
                invalidate()
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_POINTER_UP -> {
                // Releases only the ids recorded for the finger that lifted.
                pointerButtons.remove(pointerId)?.forEach { buttonListener(it, false) }
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture releases every pointer's buttons.
                pointerButtons.values.flatten().toSet().forEach { buttonListener(it, false) }
                pointerButtons.clear()
                invalidate()
            }
            else -> invalidate()
        }
        // Returning true keeps this view receiving the rest of the gesture's events.
        return true
    }
}
