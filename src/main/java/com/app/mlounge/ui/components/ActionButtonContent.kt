/*
 * Supplies a card's inner layout as an untyped three-argument function object: invoke wraps the
 * stored ColumnScope content and runs it with the scope, composer and change flags it was given.
 * The content stacks the image, a name of at most two lines cut with an ellipsis, and an optional
 * one-line caption.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.mlounge.ui.theme.AppColors

/**
 * Card body of `ScreenHelpers.FocusableCard`: the image at imageUrl, then the name and, when given, the caption under it.
 * The variant is always 0 at the one call site.
 */
class ActionButtonContent(
    val imageUrl: String?,
    val name: String,
    val caption: String?,
    val variant: Int
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        // The arguments keep their order: scope first, then composer, then change flags.
        androidx.compose.runtime.composableOf<(Any?, Any?, Any?) -> Unit>(content)(scopeArg, composerArg, changedArg)
    }

    /**
     * The image box is always full width at 16:9, e.g. 180 dp tall for a 320 dp wide card,
     * whatever picture is loaded.
     */
    private val content: @Composable ColumnScope.() -> Unit = {
        androidx.customview.widget.UiHelpers.RemoteImage(imageUrl, name, Modifier.fillMaxWidth().aspectRatio(16f / 9f), ContentScale.Fit)
        Text(
            name,
            Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
            color = AppColors.textPrimary,
            style = MaterialTheme.typography.labelMedium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis
        )
        if (caption != null) {
            // A null caption draws nothing, but an empty string still adds a line with its 6 dp
            // bottom padding.
            Text(
                caption,
                Modifier.padding(start = 8.dp, end = 8.dp, bottom = 6.dp),
                color = AppColors.textSecondary,
                style = MaterialTheme.typography.labelSmall,
                maxLines = 1
            )
        }
    }
}
