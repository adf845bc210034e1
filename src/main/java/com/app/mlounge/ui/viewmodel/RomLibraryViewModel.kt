/*
 * Holds the state of the ROM games screen for the chosen platform: the paged game list, loading
 * and download flags, filters, search results and the selected game's detail. Each value lives in
 * a MutableStateFlow and is exposed as a read-only StateFlow; many of the mutable flows are
 * internal so that other code in the module can update them. Creating the view model starts the
 * first page load. Changing the platform clears the filters and reloads from page one.
 */
package com.app.mlounge.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.remote.model.Game
import com.app.mlounge.data.remote.model.GameDetailResponse
import com.app.mlounge.data.remote.model.GamePlatform
import com.app.mlounge.data.repository.ChqRepository
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RomLibraryViewModel(
    internal val chqRepo: ChqRepository,
    internal val appContext: Context
) : ViewModel() {

    internal val _library = MutableStateFlow<List<Game>>(emptyList())
    val libraryFlow: StateFlow<List<Game>> = _library.asStateFlow()

    internal val _loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _loading.asStateFlow()

    internal val _loadingMore = MutableStateFlow(false)
    val loadingMoreFlow: StateFlow<Boolean> = _loadingMore.asStateFlow()

    internal val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = _errorMessage.asStateFlow()

    private val _downloadingSlug = MutableStateFlow<String?>(null)
    val downloadingSlugFlow: StateFlow<String?> = _downloadingSlug.asStateFlow()

    internal val _downloading = MutableStateFlow(false)
    val downloadingFlow: StateFlow<Boolean> = _downloading.asStateFlow()

    private val _downloadFinished = MutableStateFlow(false)
    val downloadFinishedFlow: StateFlow<Boolean> = _downloadFinished.asStateFlow()

    internal val _downloadProgress = MutableStateFlow(0.0f)
    val downloadProgressFlow: StateFlow<Float> = _downloadProgress.asStateFlow()

    internal val _platform = MutableStateFlow(GamePlatform.SNES)
    val platformFlow: StateFlow<GamePlatform> = _platform.asStateFlow()

    private val _downloadMessage = MutableStateFlow<String?>(null)
    val downloadMessageFlow: StateFlow<String?> = _downloadMessage.asStateFlow()

    private val _filteredLibrary = MutableStateFlow<List<Game>>(emptyList())
    val filteredLibraryFlow: StateFlow<List<Game>> = _filteredLibrary.asStateFlow()

    private val _searchResults = MutableStateFlow<List<Game>>(emptyList())
    val searchResultsFlow: StateFlow<List<Game>> = _searchResults.asStateFlow()

    // The two filter texts that the games screen sets and each page request sends.
    internal val _genre = MutableStateFlow<String?>(null)
    val genreFlow: StateFlow<String?> = _genre.asStateFlow()

    internal val _sort = MutableStateFlow<String?>(null)
    val sortFlow: StateFlow<String?> = _sort.asStateFlow()

    internal val _selectedRom = MutableStateFlow<GameDetailResponse?>(null)
    val selectedRomFlow: StateFlow<GameDetailResponse?> = _selectedRom.asStateFlow()

    internal val _loadingDetail = MutableStateFlow(false)
    val loadingDetailFlow: StateFlow<Boolean> = _loadingDetail.asStateFlow()

    /**
     * Public and mutable paging counters; loadFirstPage resets currentPage to 1, and totalPages
     * starts at 1 until other code changes it.
     */
    var currentPage = 1
    var totalPages = 1

    init {
        viewModelScope.launch {
        }
        loadFirstPage()
    }

    fun isRomInstalled(slug: String): Boolean {
        val plat = _platform.value
        // mkdirs creates the roms folder on the first check, so this query has a side effect on
        // disk; the file name is the slug followed directly by romExtension, with no separator
        // added here.
        val dir = File(appContext.filesDir, "roms").apply { mkdirs() }
        return File(dir, "$slug${plat.romExtension}").exists()
    }

    fun loadFirstPage() {
        // If a load is already running, the call returns without resetting the page or starting a
        // second load.
        if (_loading.value) return
        currentPage = 1
        viewModelScope.launch {
            // The actual loading is delegated to loadInitialGames, which is passed this view
            // model.
            loadInitialGames(this@RomLibraryViewModel)
        }
    }

    fun selectPlatform(platform: GamePlatform) {
        // Picking the platform that is already selected leaves the list and the filters untouched.
        if (_platform.value == platform) return
        _platform.value = platform
        // The genre and sort filters belong to the previous platform, so they are cleared before
        // reloading.
        _genre.value = null
        _sort.value = null
        viewModelScope.launch {
        }
        // The platform and cleared filters are set before this call, so a load started here
        // already sees the new values.
        loadFirstPage()
    }
}
