/*
 * Declares Retrofit calls against TMDB for discovery, trending, search, details, credits and
 * genres; list endpoints come back in a generic paged wrapper and detail endpoints as single
 * Gson-parsed objects.
 */
package com.app.mlounge.data.remote.api

import com.app.mlounge.data.remote.model.TmdbCombinedCreditsResponse
import com.app.mlounge.data.remote.model.TmdbCreditsResponse
import com.app.mlounge.data.remote.model.TmdbGenresResponse
import com.app.mlounge.data.remote.model.TmdbMovie
import com.app.mlounge.data.remote.model.TmdbMultiResult
import com.app.mlounge.data.remote.model.TmdbPagedResponse
import com.app.mlounge.data.remote.model.TmdbPersonDetail
import com.app.mlounge.data.remote.model.TmdbSeasonDetail
import com.app.mlounge.data.remote.model.TmdbTvShow
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The Movie Database, API version 3. Every call takes the API key as a query parameter. */
interface TmdbApi {
    /**
     * A null genreId or year is left out of the URL; includeAdult is non-null, so include_adult is
     * always sent.
     */
    @GET("discover/movie")
    suspend fun discoverMovies(
        @Query("api_key") apiKey: String,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String,
        @Query("with_genres") genreId: String?,
        @Query("primary_release_year") year: Int?,
        @Query("include_adult") includeAdult: Boolean
    ): TmdbPagedResponse<TmdbMovie>

    /**
     * includeAdult is nullable here, so passing null drops include_adult from the request
     * entirely.
     */
    @GET("discover/tv")
    suspend fun discoverTvShows(
        @Query("api_key") apiKey: String,
        @Query("page") page: Int,
        @Query("sort_by") sortBy: String,
        @Query("with_genres") genreId: String?,
        @Query("first_air_date_year") year: Int?,
        @Query("include_adult") includeAdult: Boolean?
    ): TmdbPagedResponse<TmdbTvShow>

    /** mediaType is "all", "movie" or "tv"; timeWindow is "day" or "week". */
    @GET("trending/{media_type}/{time_window}")
    suspend fun getTrending(
        @Path("media_type") mediaType: String,
        @Path("time_window") timeWindow: String,
        @Query("api_key") apiKey: String,
        @Query("page") page: Int = 1
    ): TmdbPagedResponse<TmdbMultiResult>

    /**
     * Example: query "dune", page 2, includeAdult false appends, after api_key,
     * query=dune&page=2&include_adult=false, with the query text percent-encoded.
     */
    @GET("search/movie")
    suspend fun searchMovies(
        @Query("api_key") apiKey: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("include_adult") includeAdult: Boolean
    ): TmdbPagedResponse<TmdbMovie>

    /**
     * Takes no include_adult flag, unlike searchMovies.
     */
    @GET("search/tv")
    suspend fun searchTvShows(
        @Query("api_key") apiKey: String,
        @Query("query") query: String,
        @Query("page") page: Int
    ): TmdbPagedResponse<TmdbTvShow>

    /**
     * Detail calls parse into response types declared in this package, not in the model package.
     */
    @GET("movie/{movie_id}")
    suspend fun getMovieDetail(@Path("movie_id") movieId: Int, @Query("api_key") apiKey: String): TmdbMovieDetailResponse

    @GET("movie/{movie_id}/credits")
    suspend fun getMovieCredits(@Path("movie_id") movieId: Int, @Query("api_key") apiKey: String): TmdbCreditsResponse

    @GET("tv/{tv_id}")
    suspend fun getTvShowDetail(@Path("tv_id") tvId: Int, @Query("api_key") apiKey: String): TmdbTvDetailResponse

    /**
     * Both ids are path segments; the season number is passed through unchecked, so any Int
     * reaches the server.
     */
    @GET("tv/{tv_id}/season/{season_number}")
    suspend fun getTvSeason(
        @Path("tv_id") tvId: Int,
        @Path("season_number") seasonNumber: Int,
        @Query("api_key") apiKey: String
    ): TmdbSeasonDetail

    @GET("person/{person_id}")
    suspend fun getPersonDetail(@Path("person_id") personId: Int, @Query("api_key") apiKey: String): TmdbPersonDetail

    /**
     * Keyed by the same personId as getPersonDetail; the two are separate requests.
     */
    @GET("person/{person_id}/combined_credits")
    suspend fun getPersonCredits(@Path("person_id") personId: Int, @Query("api_key") apiKey: String): TmdbCombinedCreditsResponse

    @GET("genre/movie/list")
    suspend fun getMovieGenres(@Query("api_key") apiKey: String): TmdbGenresResponse

    companion object {
        /**
         * The trailing slash keeps /3/ in every resolved URL, so discover/movie resolves to the
         * 3/discover/movie path; NetworkModule routes it through ApiHosts.
         */
        const val BASE_URL = "https://api.themoviedb.org/3/"
        const val IMAGE_BASE_URL = "https://image.tmdb.org/t/p/"
        const val API_KEY = "YOUR_TMDB_API_KEY"
    }
}
