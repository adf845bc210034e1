/*
 * Checks that the activity component's view-model key map lists exactly the fourteen expected
 * classes. It also checks that each class can be built from the test graph both by
 * SwitchingProvider with its index and through the view-model component's hiltViewModelMap, with
 * saved-state arguments supplying a type, id and title.
 */
package com.app.mlounge

import com.app.mlounge.ui.viewmodel.AuthViewModel
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.AdultViewModel
import com.app.mlounge.ui.viewmodel.ChannelsViewModel
import com.app.mlounge.ui.viewmodel.ContentViewModel
import com.app.mlounge.ui.viewmodel.DiscoverViewModel
import com.app.mlounge.ui.viewmodel.DownloadsViewModel
import com.app.mlounge.ui.viewmodel.HistoryViewModel
import com.app.mlounge.ui.viewmodel.PrefsViewModel
import com.app.mlounge.ui.viewmodel.RomLibraryViewModel
import com.app.mlounge.ui.viewmodel.SearchViewModel
import com.app.mlounge.ui.viewmodel.SourcesViewModel
import com.app.mlounge.ui.viewmodel.TmdbViewModel
import com.app.mlounge.ui.viewmodel.WatchlistViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchingProviderTest {
    private val graph = TestGraph()

    @After
    fun close() = graph.close()

    @Test
    fun everyKeyOfTheActivityComponentBuildsItsViewModelFromTheGraph() {
        // Order matters here: a class's position in this list is the index SwitchingProvider is
        // built with for it, so AdultViewModel is 0 and WatchlistViewModel is 13.
        val expected = listOf(
            AdultViewModel::class.java, ContentViewModel::class.java, DownloadsViewModel::class.java,
            RomLibraryViewModel::class.java, HistoryViewModel::class.java, ChannelsViewModel::class.java,
            CatalogViewModel::class.java, TmdbViewModel::class.java, SearchViewModel::class.java,
            AuthViewModel::class.java, PrefsViewModel::class.java, SourcesViewModel::class.java,
            DiscoverViewModel::class.java, WatchlistViewModel::class.java,
        )
        val retained = graph.singleton.retainedComponentBuilder().build() as ActivityRetainedComponent
        val activity = retained.activityComponentBuilder().build() as ViewModelKeyMap
        // Equal size plus containment of every expected class means the key set holds no other
        // classes.
        assertEquals(expected.size, activity.viewModelKeys.size)
        expected.forEach { assertTrue(it.simpleName, activity.viewModelKeys.containsKey(it)) }

        // One component serves every provider, so all fourteen view models are built against the
        // same SavedStateHandle.
        val component = graph.viewModelComponent(mapOf("type" to "movie", "id" to "101", "title" to "Harbor"))
        val providers = component.hiltViewModelMap
        for ((index, type) in expected.withIndex()) {
            assertTrue(type.simpleName, type.isInstance(SwitchingProvider(graph.singleton, component, index).get()))
            assertTrue(type.simpleName, type.isInstance(providers[type]!!.get()))
        }
    }
}
