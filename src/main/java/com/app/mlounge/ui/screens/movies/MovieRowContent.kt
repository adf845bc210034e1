/*
 * Adds one horizontal lazy-row section to a LazyListScope. Mode 0 treats items as TmdbCastMember
 * and draws cast cards, and any other mode treats them as TmdbMovie and draws poster cards. Each
 * branch supplies a key function, a content-type function and a composable per index. The
 * composable builds an image URL through the view model's repository and remembers a click action
 * that passes the item to onSelect. The mode must match the list's element type, or the cast
 * inside the item body throws when that item is composed.
 */
package com.app.mlounge.ui.screens.movies

import androidx.compose.runtime.composableOf
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ItemKeyAtIndex
import androidx.compose.ui.Modifier
import com.app.mlounge.data.remote.model.TmdbCastMember
import com.app.mlounge.data.remote.model.TmdbMovie
import com.app.mlounge.ui.screens.adult.ListIndexLambda
import com.app.mlounge.ui.screens.livetv.MappingLambda
import com.app.mlounge.ui.viewmodel.CatalogViewModel

/** Lazy row content: mode 0 lists cast members, any other mode lists movies. */
class MovieRowContent(
    private val items: List<Any?>,
    private val viewModel: CatalogViewModel,
    private val onSelect: Function1<Any?, Any?>,
    private val mode: Int
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyListScope) {
        if (mode == 0) {
            val size = items.size
            // Keys come from MappingLambda(1), which maps a cast member to its id.
            val keyBlock = ItemKeyAtIndex(
                23,
                MappingLambda(1),
                items
            )
            val contentTypeBlock = ListIndexLambda(6, items)
            // Item body, called with the item scope, index, composer and change flags.
            val lambda = androidx.compose.runtime.internal.ComposableLambdaInstance({ lazyItem: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, flags: Int ->
                var flags = flags
                // When the flags carry no change state for lazyItem, the composer is asked and the
                // flags record changed (4) or unchanged (2); the index is handled the same way
                // below.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(lazyItem)) 4 else 2)
                }
                if ((flags and 48) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                // When both arguments are reported unchanged and the composer is skipping, the
                // whole item is skipped and its previous output is kept.
                if ((flags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val member = items[index] as TmdbCastMember
                    composer.startReplaceGroup(-2034163900)
                    // Null name or character becomes an empty string, so the card never receives
                    // null text.
                    val name = member.name ?: ""
                    val character = member.character ?: ""
                    val profilePath = member.profilePath
                    val repo = viewModel.tmdbRepo
                    // The cast card asks for a small "w185" image, while the movie branch uses
                    // "w500" for posters.
                    val profileUrl = repo.buildImageUrl(profilePath, "w185")
                    composer.startReplaceGroup(1458409881)
                    // The click action is rebuilt only when onSelect or the member changed or
                    // nothing is stored yet; otherwise the same instance is reused across
                    // recompositions.
                    val invalid = composer.changed(onSelect) or composer.changed(member)
                    var rememberedObj = composer.rememberedValue()
                    if (invalid || rememberedObj == Composer.Empty) {
                        rememberedObj = CastClickAction(onSelect, member, 0)
                        composer.updateRememberedValue(rememberedObj)
                    }
                    // Closes the group opened just before remember. Every startReplaceGroup must pair with one
                    // endReplaceGroup().
                    composer.endReplaceGroup()
                    androidx.customview.widget.DetailScreens.CastMemberCard(
                        name,
                        character,
                        profileUrl,
                        rememberedObj as Function0<Unit>,
                        composer,
                        0
                    )
                    // Closes the outer group opened before reading the member's fields.
                    composer.endReplaceGroup()
                }
            }, true, -632812321)
            // Compose requires every key in one lazy list to be unique, so two cast members with
            // the same id make this list fail.
            @Suppress("UNCHECKED_CAST") scope.items(size, keyBlock as (Int) -> Any, contentTypeBlock, composableOf<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(lambda))
        } else {
            val size = items.size
            // Keys come from MappingLambda(3), which maps a movie to its id.
            val keyBlock = ItemKeyAtIndex(
                24,
                MappingLambda(3),
                items
            )
            val contentTypeBlock = ListIndexLambda(7, items)
            val lambda = androidx.compose.runtime.internal.ComposableLambdaInstance({ lazyItem: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: Composer, flags: Int ->
                var flags = flags
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(lazyItem)) 4 else 2)
                }
                if ((flags and 48) == 0) {
                    flags = flags or (if (composer.changed(index)) 32 else 16)
                }
                if ((flags and 147) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val movie = items[index] as TmdbMovie
                    composer.startReplaceGroup(-2033203799)
                    val title = movie.title ?: ""
                    val posterPath = movie.posterPath
                    val repo = viewModel.tmdbRepo
                    val posterUrl = repo.buildImageUrl(posterPath, "w500")
                    val voteAverage = movie.voteAverage
                    composer.startReplaceGroup(1458439987)
                    // The movie is compared by instance, so an equal but new TmdbMovie object
                    // still rebuilds the click action.
                    val invalid = composer.changed(onSelect) or composer.changedInstance(movie)
                    var rememberedObj = composer.rememberedValue()
                    if (invalid || rememberedObj == Composer.Empty) {
                        rememberedObj = MovieClickAction(onSelect, movie, 0)
                        composer.updateRememberedValue(rememberedObj)
                    }
                    composer.endReplaceGroup()
                    // The card is fixed at 130 wide, so posters in the row keep one width whatever
                    // their title length.
                    androidx.datastore.preferences.core.ScreenHelpers.FocusableTitleCard(
                        title,
                        posterUrl,
                        voteAverage,
                        null,
                        rememberedObj as Function0<Unit>,
                        null,
                        SizeModifiers.width(Modifier, 130),
                        composer,
                        1572864,
                        40
                    )
                    // Closes the outer group opened before reading the movie's fields.
                    composer.endReplaceGroup()
                }
            }, true, -632812321)
            @Suppress("UNCHECKED_CAST") scope.items(size, keyBlock as (Int) -> Any, contentTypeBlock, composableOf<@androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit>(lambda))
        }
    }
}
