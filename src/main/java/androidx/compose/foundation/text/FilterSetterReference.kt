/*
 * A bound function reference that takes one argument. When invoked, it passes that argument to one
 * of five filter setters on the bound view model, chosen by [id].
 */
package androidx.compose.foundation.text

import com.app.mlounge.data.remote.model.TmdbGenre
import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.ContentViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The catalogue screens' filter setter references (`viewModel::set…`) in one
 * class; [id] picks which: 5 the anime genre, 6 to 9 the movie genre, sort, year and include-adult.
 */
class FilterSetterReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    private val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Every id outside 5 to 8 takes the setIncludeAdult branch. The receiver and the argument must
     * fit the chosen branch, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        5 -> (boundReceiver as ContentViewModel).setGenre(p1 as String)
        // The cast is to a nullable TmdbGenre, so null gets through to setGenre.
        6 -> (boundReceiver as CatalogViewModel).setGenre(p1 as TmdbGenre?)
        7 -> (boundReceiver as CatalogViewModel).setSortBy(p1 as String)
        // The year cast is to a nullable Int, so null gets through to setYear.
        8 -> (boundReceiver as CatalogViewModel).setYear(p1 as Int?)
        else -> (boundReceiver as CatalogViewModel).setIncludeAdult(p1 as Boolean)
    }
}
