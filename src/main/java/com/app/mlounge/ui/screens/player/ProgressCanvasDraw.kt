/*
 * Draws a horizontal progress bar into a DrawScope: a track line across the full width, then a
 * progress line from the left edge, both centred vertically, with round caps and a stroke width
 * equal to the canvas height.
 */
package com.app.mlounge.ui.screens.player

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

class ProgressCanvasDraw(
    val progressFraction: Float,
    val trackColor: androidx.compose.ui.graphics.Color,
    val progressColor: androidx.compose.ui.graphics.Color
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            drawLine(
                color = trackColor,
                start = androidx.compose.ui.geometry.Offset(0f, size.height / 2),
                end = androidx.compose.ui.geometry.Offset(size.width, size.height / 2),
                strokeWidth = size.height,
                cap = StrokeCap.Round
            )
            if (progressFraction > 0f) {
                drawLine(
                    color = progressColor,
                    start = androidx.compose.ui.geometry.Offset(0f, size.height / 2),
                    end = androidx.compose.ui.geometry.Offset(
                        size.width * progressFraction,
                        size.height / 2
                    ),
                    strokeWidth = size.height,
                    cap = StrokeCap.Round
                )
            }
        }
    }
}
