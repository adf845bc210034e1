/*
 * Wraps one ImageVector.Builder whose 24 by 24 viewport matches its 24 dp default size, so each
 * path coordinate maps to one dp. Callers chain addPath, which returns the same builder, then call
 * build, and paths draw in the order they were added.
 */
package com.app.mlounge.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Builds the app's 24 x 24 dp vector icons from Java, which can't reach ImageVector.Builder's Dp
 * constructor or addPath. Built icons are kept in one cache by name, so each is built once.
 */
class IconBuilder(name: String) {
    private val builder = ImageVector.Builder(
        name = name, defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f
    )

    /** Adds one path filled in solid black, as the material icons are. */
    fun addPath(nodes: List<PathNode>): IconBuilder {
        builder.addPath(pathData = nodes, fill = SolidColor(Color.Black))
        return this
    }

    fun build(): ImageVector = builder.build()

    companion object {
        @JvmField
        val cache = HashMap<String, ImageVector>()
    }
}
