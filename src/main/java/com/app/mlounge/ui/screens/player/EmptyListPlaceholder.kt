package com.app.mlounge.ui.screens.player

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.mlounge.ui.theme.AppColors

/**
 * The subtitle sheet's shared content: the message for an empty subtitle list, and the contents
 * of its close, back and load-file buttons (compiled code runs them with composer and changed).
 */
object EmptyListPlaceholder {
    /** The message shown when no subtitles were found. */
    @Composable
    operator fun invoke() {
        Text(
            "No subtitles found.\nTap the file icon to load a subtitle file.",
            Modifier.fillMaxWidth().padding(32.dp),
            Color.White.copy(alpha = 0.5f),
            14.sp,
        )
    }

    private val emptyItem: @Composable LazyItemScope.() -> Unit = { EmptyListPlaceholder() }

    /** The message as a lazy-list item. */
    @JvmField
    val emptyListContent: ComposableLambda = composableLambdaInstance(-1087461932, false, emptyItem)

    /** The close button's label. */
    @JvmField
    val textButtonContent: (Composer, Int) -> Unit = ButtonContent(0)

    /** The back button's arrow. */
    @JvmField
    val backButtonContent: (Composer, Int) -> Unit = ButtonContent(1)

    /** The load-file button's icon. */
    @JvmField
    val actionButtonContent: (Composer, Int) -> Unit = ButtonContent(2)

    private class ButtonContent(private val kind: Int) : (Composer, Int) -> Unit {
        override fun invoke(composer: Composer, changed: Int) = composer.compose {
            when (kind) {
                0 -> Text("Close", color = AppColors.tertiary)
                1 -> Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", tint = Color.White)
                else -> Icon(Icons.Filled.InsertDriveFile, "Load subtitle file", tint = Color.White)
            }
        }
    }
}
