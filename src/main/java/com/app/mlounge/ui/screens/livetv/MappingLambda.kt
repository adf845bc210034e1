/*
 * Maps one argument to a result chosen by mode. Most modes cast it to a model type and return a
 * list key taken from its id, slug or name, some with a prefix. Others return a full-width grid
 * span, format a byte as hex, trim leading zeros or return Unit. A mode given the wrong argument
 * type throws ClassCastException at its cast.
 */
package com.app.mlounge.ui.screens.livetv

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.remote.model.EpornerVideo
import com.app.mlounge.data.remote.model.Game
import com.app.mlounge.data.remote.model.HiAnimeItem
import com.app.mlounge.data.remote.model.IptvChannel
import com.app.mlounge.data.remote.model.TmdbCastMember
import com.app.mlounge.data.remote.model.TmdbGenre
import com.app.mlounge.data.remote.model.TmdbMovie
import com.app.mlounge.data.remote.model.TmdbMultiResult
import com.app.mlounge.data.remote.model.TmdbSeason
import com.app.mlounge.data.remote.model.TmdbTvShow
import com.valnemex.internal.A
import com.valnemex.internal.i2
import com.valnemex.internal.r2
import com.valnemex.lib.longevity.RewardService
import java.io.File

/**
 * Single-argument lambdas shared by several screens; [mode] selects which one runs
 * (list keys, grid spans, byte formatting and no-op callbacks).
 */
class MappingLambda(private val mode: Int) : (Any?) -> Any? {
    /**
     * Modes 0 to 28 each have a branch; any other value, including a negative one, returns whether
     * arg is null.
     */
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                // The key joins name, provider and url, so two channels that share a name and
                // provider still get distinct keys if their URLs differ.
                val channel = arg as IptvChannel
                "${channel.name}_${channel.provider}_${channel.url}"
            }
            1 -> (arg as TmdbCastMember).id
            2 -> (arg as TmdbGenre).name
            3 -> (arg as TmdbMovie).id
            // Spans every column of the grid, so the item fills a whole line; mode 12 does the
            // same.
            4 -> GridItemSpan(
                (arg as LazyGridItemSpanScope).maxLineSpan
            )
            // Prefixes keep movie and TV results apart when both come from one multi-search list
            // and share a numeric id.
            5 -> "mov_" + (arg as TmdbMultiResult).id
            6 -> "tv_" + (arg as TmdbMultiResult).id
            // Modes 7, 21 and 28 ignore the argument and return Unit.
            7 -> Unit
            8 -> "anime_" + (arg as HiAnimeItem).id
            9 -> "game_" + (arg as Game).slug
            10 -> {
                val channel = arg as IptvChannel
                "ch_${channel.name}_${channel.provider}"
            }
            11 -> "adult_" + (arg as EpornerVideo).id
            12 -> GridItemSpan(
                (arg as LazyGridItemSpanScope).maxLineSpan
            )
            13 -> "movie_" + (arg as TmdbMovie).id
            14 -> "tv_" + (arg as TmdbTvShow).id
            15 -> (arg as File).isFile
            16 -> (arg as TmdbTvShow).id
            17 -> (arg as TmdbCastMember).id
            18 -> (arg as TmdbSeason).id
            19 -> (arg as TmdbGenre).name
            20 -> (arg as DownloadEntity).id
            21 -> Unit
            // A negative byte is formatted as its unsigned value, so -1 gives "ff" and 10 gives
            // "0a", the same output as mode 23.
            22 -> String.format("%02x", arg as Byte)
            23 -> {
                // Masking with 0xff turns the sign-extended Int back into 0..255, so -1 becomes
                // 255 and then "ff".
                val value = (arg as Byte).toInt() and 0xff
                value.toString(16).padStart(2, '0')
            }
            24 -> {
                // Strip leading zeros, keeping a single "0" when nothing is left
                val trimmed = (arg as String).trimStart('0')
                // "0012" trims to "12", and "000" trims to "", which becomes "0".
                if (trimmed.isBlank()) "0" else trimmed
            }
            25 -> r2(arg as i2, A(1))
            26 -> {
                RewardService.t
                Unit
            }
            // Like mode 26, this reads RewardService.t and returns Unit.
            27 -> {
                RewardService.t
                Unit
            }
            28 -> Unit
            else -> arg == null
        }
    }
}
