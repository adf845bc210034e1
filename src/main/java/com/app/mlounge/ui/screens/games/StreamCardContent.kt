/*
 * Lays out one stream as a row: the quality label on the left, a weighted column with the name and
 * a details line in the middle, and an action icon on the right. The object is a two-argument
 * function whose invoke hands the composer and changed flags to the content lambda. Every value
 * shown is read from the ChqStream fields on each composition; nothing is loaded or stored.
 */
package com.app.mlounge.ui.screens.games

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.ui.theme.AppColors

/**
 * The sources screen's stream card body: quality, name, and size, seeders and a torrent mark when
 * known; a download icon in download mode ([download]), a play icon otherwise.
 */
class StreamCardContent(
    val download: Boolean,
    val stream: ChqStream,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Unit)(composerArg, changedArg)
        return Unit
    }

    private val content: @Composable () -> Unit = {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // A null quality shows as "?", so the left label is never empty.
            Text(stream.quality ?: "?", Modifier.padding(end = 12.dp), color = AppColors.Accent, style = MaterialTheme.typography.labelLarge)
            // weight(1f) gives this column all the width the label and icon leave, so a long name
            // wraps and ellipsizes here instead of pushing the icon out.
            Column(Modifier.weight(1f)) {
                Text(stream.name, color = AppColors.TextPrimary, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                // listOfNotNull drops the missing parts; for example size "1.2 GB", 40 seeders and
                // a set infoHash give "1.2 GB • 40 seeders • Torrent".
                val details = listOfNotNull(
                    stream.size,
                    stream.seeders?.let { "$it seeders" },
                    "Torrent".takeIf { stream.isTorrent == true || stream.streamType == "torrent" || stream.infoHash != null },
                )
                // With no size, no seeders and no torrent mark, the details line is left out.
                if (details.isNotEmpty()) {
                    Text(details.joinToString(" • "), color = AppColors.TextSecondary, style = MaterialTheme.typography.labelSmall)
                }
            }
            // The icon has no content description.
            Icon(if (download) Icons.Filled.Download else Icons.Filled.PlayArrow, null, Modifier.size(24.dp), tint = AppColors.TextPrimary)
        }
    }
}
