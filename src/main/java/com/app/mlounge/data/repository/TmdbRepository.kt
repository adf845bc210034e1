/*
 * Every list call reads results with orEmpty or an empty default, so a missing list gives no
 * items. discoverItem keeps movies and shows and turns their TMDB paths into full image URLs
 * through buildImageUrl.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.ApiHosts
import com.app.mlounge.data.remote.api.TmdbApi
import com.app.mlounge.data.remote.model.TmdbGenre
import com.app.mlounge.data.remote.model.TmdbMultiResult
import com.app.mlounge.ui.viewmodel.DiscoverCategory
import com.app.mlounge.ui.viewmodel.DiscoverItem

/** TMDB for home, the catalogues, detail pages, people and search; image URLs are built here. */
class TmdbRepository(val api: TmdbApi) {
    /**
     * Only movie genres are asked for.
     */
    suspend fun getGenres(): List<TmdbGenre> = api.getMovieGenres(TmdbApi.API_KEY).genres ?: emptyList()

    /** Today's five most trending titles that have a backdrop, for the top of home. */
    suspend fun getTrendingFeatured(): List<DiscoverItem> =
        api.getTrending("all", "day", TmdbApi.API_KEY).results.orEmpty()
            .filter { it.backdropPath != null }.take(5).mapNotNull { discoverItem(it) }

    /** This week's trending movies and shows. */
    suspend fun getTrendingPage(): List<DiscoverItem> =
        api.getTrending("all", "week", TmdbApi.API_KEY).results.orEmpty().mapNotNull { discoverItem(it) }

    /**
     * For path "/abc.jpg" this gives the image base followed by "w500/abc.jpg".
     */
    fun posterUrl(path: String?): String? = buildImageUrl(path, "w500")

    fun backdropUrl(path: String?): String? = buildImageUrl(path, "w1280")

    /** https://image.tmdb.org/t/p/<size><path>, or null without a path. */
    fun buildImageUrl(path: String?, size: String): String? =
        path?.let { ApiHosts.url(TmdbApi.IMAGE_BASE_URL) + size + it }

    /** People in a trending list are left out. */
    private fun discoverItem(result: TmdbMultiResult): DiscoverItem? {
        // A person or any other media type returns null, which mapNotNull drops; in
        // getTrendingFeatured this runs after take(5), so fewer than five items may come back.
        val category = when (result.mediaType) {
            "movie" -> DiscoverCategory.MOVIE
            "tv" -> DiscoverCategory.TV
            else -> return null
        }
        // Shows carry name rather than title, hence the fallback; image prefers the backdrop, then
        // the poster, and is null when both paths are.
        return DiscoverItem(
            id = result.id.toString(),
            title = result.title ?: result.name,
            posterPath = posterUrl(result.posterPath),
            backdropPath = backdropUrl(result.backdropPath),
            voteAverage = result.voteAverage,
            voteCount = result.voteCount,
            image = backdropUrl(result.backdropPath) ?: posterUrl(result.posterPath),
            category = category,
        )
    }
}
