/*
 * Holds the arguments for one of two jobs behind a single one-argument callback, using eight
 * untyped fields whose meaning depends on mode. In mode 0, invoke fills a lazy grid with one
 * header item, then one cell per movie, then one cell per TV show, each cell drawn by
 * PersonGridItemContent. In mode 1, invoke takes a picked Uri, turns it into a local SubtitleItem,
 * appends and selects it in the shared states, then applies it to the ExoPlayer. Fields are cast
 * back to the types their mode's constructor stored, so reading one in the wrong mode throws
 * ClassCastException.
 */
package com.app.mlounge.ui.screens.person

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.app.mlounge.ui.screens.adult.ListIndexLambda
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.composableOf
import androidx.compose.runtime.internal.ComposableLambdaInstance
import androidx.compose.runtime.ItemKeyAtIndex
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer

import com.app.mlounge.data.remote.model.TmdbMultiResult
import com.app.mlounge.data.remote.model.TmdbPersonDetail
import com.app.mlounge.ui.components.ComposeBlockRenderer
import com.app.mlounge.ui.screens.livetv.MappingLambda
import com.app.mlounge.ui.screens.player.PlayerScreens
import com.app.mlounge.ui.screens.player.SubtitleItem

import java.util.ArrayList

/**
 * Mode 0 fills the person screen's grid (header, movies, TV shows);
 * mode 1 adds a picked subtitle file and applies it to the player.
 */
class PersonScreenLambda private constructor(
    val mode: Int,
    val primary: Any,
    val secondary: Any,
    val detail: Any,
    val subtitleState: State<*>,
    val subtitles: Any,
    val selectedSubtitle: Any,
    val hlsState: Any,
) : Function1<Any?, Unit> {

    /**
     * Grid mode. The fields are reused, so subtitleState holds the header state, and subtitles,
     * selectedSubtitle and hlsState hold the three callbacks.
     */
    constructor(
        movies: ArrayList<*>,
        tvShows: ArrayList<*>,
        personDetail: TmdbPersonDetail,
        onHeaderAction: () -> Unit,
        headerState: State<*>,
        onMovieClick: (Int) -> Unit,
        onTvShowClick: (Int) -> Unit,
    ) : this(
        mode = 0,
        primary = movies,
        secondary = tvShows,
        detail = personDetail,
        subtitleState = headerState,
        subtitles = onHeaderAction,
        selectedSubtitle = onMovieClick,
        hlsState = onTvShowClick,
    )

    /**
     * In player mode, context and player go to primary and secondary, and the media URL goes to
     * detail. The data source state goes to subtitleState. The subtitle list, selected subtitle
     * and HLS flag go to the last three fields.
     */
    constructor(
        context: Context,
        player: ExoPlayer,
        mediaUrl: String,
        dataSourceState: MutableState<DefaultDataSource.Factory?>,
        subtitleList: MutableState<List<SubtitleItem>>,
        selectedSubtitleState: MutableState<SubtitleItem?>,
        isHlsState: MutableState<Boolean>,
    ) : this(
        mode = 1,
        primary = context,
        secondary = player,
        detail = mediaUrl,
        subtitleState = dataSourceState,
        subtitles = subtitleList,
        selectedSubtitle = selectedSubtitleState,
        hlsState = isHlsState,
    )

    /**
     * arg is the grid scope in mode 0 and a nullable Uri in mode 1. Any other mode does nothing.
     */
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                // The cast fails unless grid mode is invoked with a LazyGridScope.
                val gridScope = arg as LazyGridScope
                // MappingLambda(4) is passed as the span of the header item only. Movie and TV
                // cells pass a null span.
                val fullSpan = MappingLambda(4)
                // The header renderer gets the person detail, the header action kept in subtitles,
                // and the header state kept in subtitleState.
                val header = ComposeBlockRenderer(
                    detail as TmdbPersonDetail,
                    subtitles as () -> Unit,
                    subtitleState,
                    1,
                )
                // Adding the header first fixes the grid order: the header, then every movie, then
                // every TV show.
                gridScope.item(span = fullSpan as LazyGridItemSpanScope.() -> GridItemSpan, content = composableOf(ComposableLambdaInstance(header, true, -23442382)))
                val movieKeyOf = MappingLambda(5)
                val movies = primary as ArrayList<TmdbMultiResult>
                val movieCount = movies.size
                // Keys come from ItemKeyAtIndex over the movie list with MappingLambda(5). Content
                // types come from ListIndexLambda over the same list.
                val movieKey = ItemKeyAtIndex(25, movieKeyOf, movies)
                val movieContentType = ListIndexLambda(5, movies)
                // Movies use item mode 1, which prefers title over name, and get the movie
                // callback stored in selectedSubtitle.
                val movieContent = PersonGridItemContent(movies, selectedSubtitle as (Int) -> Unit, 1)
                // The count equals movies.size, so every index handed to PersonGridItemContent is
                // inside the list, and an empty list adds no cells. The third argument is the
                // span, left null.
                @Suppress("UNCHECKED_CAST") gridScope.items(movieCount, movieKey as (Int) -> Any, null, movieContentType, composableOf<@androidx.compose.runtime.Composable LazyGridItemScope.(Int) -> Unit>(ComposableLambdaInstance(movieContent, true, 699_646_206)))
                val tvShowKeyOf = MappingLambda(6)
                val tvShows = secondary as ArrayList<TmdbMultiResult>
                val tvShowCount = tvShows.size
                // TV shows get the same key and content-type setup as movies, built with 26,
                // MappingLambda(6) and ListIndexLambda(6) over the TV list.
                val tvShowKey = ItemKeyAtIndex(26, tvShowKeyOf, tvShows)
                val tvShowContentType = ListIndexLambda(6, tvShows)
                // TV shows use item mode 0, which prefers name over title. They also get the
                // callback stored in hlsState.
                val tvShowContent = PersonGridItemContent(tvShows, hlsState as (Int) -> Unit, 0)
                // Both cell lambdas are wrapped with the same ComposableLambdaInstance key; only
                // their content objects differ.
                @Suppress("UNCHECKED_CAST") gridScope.items(tvShowCount, tvShowKey as (Int) -> Any, null, tvShowContentType, composableOf<@androidx.compose.runtime.Composable LazyGridItemScope.(Int) -> Unit>(ComposableLambdaInstance(tvShowContent, true, 699_646_206)))
            }
            1 -> {
                val ctx = primary as Context
                // A null Uri leaves every state and the player untouched.
                val uri = arg as Uri?
                if (uri != null) {
                    // takePersistableUriPermission throws SecurityException when the Uri carries
                    // no persistable grant. The exception is swallowed, so the subtitle is still
                    // added, but access then lasts only as long as the current grant.
                    try {
                        ctx.contentResolver.takePersistableUriPermission(
                            uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION,
                        )
                    } catch (ignored: Exception) {
                    }
                    // The label is the Uri's last path segment, or Custom Subtitle when the Uri
                    // has no path.
                    val name = uri.lastPathSegment ?: "Custom Subtitle"
                    // Every picked file is marked local and tagged en, whatever its content.
                    val newItem = SubtitleItem(
                        isLocal = true,
                        label = name,
                        url = uri.toString(),
                        lang = "en",
                    )
                    val subtitleList = subtitles as MutableState<List<SubtitleItem>>
                    // A new list is assigned instead of mutating the old one, so the state sees a
                    // new value. Picking the same file twice appends it twice.
                    subtitleList.value = subtitleList.value + newItem
                    (selectedSubtitle as MutableState<SubtitleItem?>).value = newItem
                    // The HLS flag is read after the new item is selected, and before the
                    // subtitle is applied to the player.
                    val isHls = (hlsState as MutableState<Boolean>).value
                    // The data source factory may be null and is passed to applySubtitle as it is.
                    val dataSource = subtitleState.value as DefaultDataSource.Factory?
                    PlayerScreens.applySubtitle(
                        secondary as ExoPlayer,
                        detail as String,
                        isHls,
                        dataSource,
                        newItem,
                    )
                }
            }
        }
    }
}
