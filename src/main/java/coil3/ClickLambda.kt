/*
 * Click handlers in one class. first and second are cast to the types the chosen id needs, so a
 * mismatched argument throws a ClassCastException on click.
 */
package coil3

import com.app.mlounge.data.remote.model.EpornerVideoDetail
import com.app.mlounge.ui.screens.adult.toggleAdultWatchlist
import com.app.mlounge.ui.viewmodel.AdultViewModel
import com.app.mlounge.ui.viewmodel.ContentViewModel

/** Click lambdas; [id] selects one. */
class ClickLambda(private val id: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        // Any id other than 2 and 4 does nothing.
        when (id) {
            // Adult detail: the "Watchlist"/"Listed" button.
            2 -> toggleAdultWatchlist(first as AdultViewModel, second as EpornerVideoDetail)
            // Anime: a type chip picks its type.
            4 -> (first as ContentViewModel).setType(second as String)
        }
    }
}
