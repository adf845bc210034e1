/*
 * Loads the next page of a running search for each enabled source and appends it to the matching
 * result flow in the view model. Each source reads its own page counter from the view model,
 * requests counter plus one, merges the new items into the current list, then stores the page and
 * total reported by the response so the next call continues from there. Sources run one after
 * another in a fixed order, all under one loading flag that the finally block clears.
 */
package com.app.mlounge.ui.viewmodel

import kotlinx.coroutines.flow.first

internal class SearchPageLoader(
    private val viewModel: SearchViewModel,
    private val includeMovies: Boolean,
    private val query: String,
    private val includeTvShows: Boolean,
    private val includeAnime: Boolean,
    private val includeGames: Boolean,
    private val includeSegaGames: Boolean,
    private val includeEporner: Boolean,
    completion: kotlin.coroutines.Continuation<Unit>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * Implementing the suspend function type lets an instance be passed straight to a coroutine
     * builder such as launch, with the call routed to load.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load()

    suspend fun load() {
        // Raised before any request and cleared in the finally block, so the flag drops even when
        // a request throws or the coroutine is cancelled.
        viewModel._loadingMore.value = true

        try {
            if (includeMovies) {
                // Each source has its own try, so a failure leaves that source's list and counters
                // unchanged and the sources after it still run.
                try {
                    // The stored preferences decide whether adult results are requested, as in
                    // the first page's search.
                    val nsfw = viewModel.adultInSearchEnabled.first()
                    val nextPage = viewModel.moviePage + 1
                    val resp = viewModel.tmdbRepo.api.searchMovies(
                        apiKey = "YOUR_TMDB_API_KEY",
                        query = query,
                        page = nextPage,
                        includeAdult = nsfw,
                    )
                    // distinctBy keeps the first occurrence, so items already shown keep their
                    // place and repeats from the new page are dropped; existing ids [1, 2] plus
                    // page [2, 3] give [1, 2, 3].
                    viewModel._movies.value = (viewModel._movies.value + (resp.results ?: emptyList())).distinctBy { it.id }
                    // The counter takes the page the response reports rather than nextPage.
                    viewModel.moviePage = resp.page
                    viewModel.movieTotalPages = resp.totalPages
                } catch (e: Exception) {
                }
            }

            if (includeTvShows) {
                try {
                    val nextPage = viewModel.tvPage + 1
                    val resp = viewModel.tmdbRepo.api.searchTvShows(
                        apiKey = "YOUR_TMDB_API_KEY",
                        query = query,
                        page = nextPage,
                    )
                    viewModel._tvShows.value = (viewModel._tvShows.value + (resp.results ?: emptyList())).distinctBy { it.id }
                    viewModel.tvPage = resp.page
                    viewModel.tvTotalPages = resp.totalPages
                } catch (e: Exception) {
                }
            }

            if (includeAnime) {
                try {
                    val nextPage = viewModel.animePage + 1
                    val resp = viewModel.chqRepo.searchAnimeVideos(query, nextPage)
                    // Anime results are appended without removing duplicates, unlike the TMDB and
                    // game lists.
                    viewModel._animes.value = viewModel._animes.value + (resp.data?.animes ?: emptyList())
                    // When data is missing the counter still moves forward by one, so animePage 2
                    // becomes 3 and the next call asks for page 4.
                    viewModel.animePage = resp.data?.currentPage ?: viewModel.animePage + 1
                    // A null data or flag counts as no further page.
                    viewModel.hasNextPage = resp.data?.hasNextPage == true
                } catch (e: Exception) {
                }
            }

            if (includeGames) {
                try {
                    val nextPage = viewModel.snesPage + 1
                    val resp = viewModel.chqRepo.api.searchGames(
                        platform = "snes",
                        query = query,
                        page = nextPage,
                        pageSize = 20,
                    )
                    // Game entries are told apart by slug rather than by a numeric id.
                    viewModel._snesGames.value = (viewModel._snesGames.value + (resp.games ?: emptyList())).distinctBy { it.slug }
                    viewModel.snesPage = resp.page
                    viewModel.snesTotalPages = resp.totalPages
                } catch (e: Exception) {
                }
            }

            if (includeSegaGames) {
                try {
                    val nextPage = viewModel.segaPage + 1
                    val resp = viewModel.chqRepo.api.searchGames(
                        platform = "sega-genesis",
                        query = query,
                        page = nextPage,
                        pageSize = 20,
                    )
                    viewModel._segaGames.value = (viewModel._segaGames.value + (resp.games ?: emptyList())).distinctBy { it.slug }
                    viewModel.segaPage = resp.page
                    viewModel.segaTotalPages = resp.totalPages
                } catch (e: Exception) {
                }
            }

            if (includeEporner) {
                try {
                    val nextPage = viewModel.epornerPage + 1
                    val resp = viewModel.chqRepo.fetchLatestVideos(query, nextPage)
                    viewModel._epornerVideos.value = viewModel._epornerVideos.value + (resp?.videos ?: emptyList())
                    viewModel.epornerPage = resp?.page ?: viewModel.epornerPage + 1
                    // This reads epornerPage after the line above has updated it, so a null
                    // response with epornerPage 4 sets both page and total to 5.
                    viewModel.epornerTotalPages = resp?.totalPages ?: viewModel.epornerPage
                } catch (e: Exception) {
                }
            }
        } finally {
            viewModel._loadingMore.value = false
        }
    }
}
