package com.app.mlounge.ui.viewmodel

// Screens name some of the 14 view models by the role they play there. Each name stands for the
// view model that holds that state, so the Hilt graph creates it.

/** The root scaffold's settings (sidebar tabs, enabled sections, external player). */
typealias MainViewModel = PrefsViewModel

/** The movie grid. */
typealias MovieListViewModel = CatalogViewModel

/** The TV show grid. */
typealias TvShowListViewModel = DiscoverViewModel

/** The adult video detail. */
typealias AdultDetailViewModel = CatalogViewModel2
