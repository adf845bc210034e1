/*
 * A bound function reference that takes no arguments. When invoked, it calls one of two view-model
 * reload methods on its bound receiver, chosen by [id].
 */
package androidx.activity

import com.app.mlounge.ui.viewmodel.CatalogViewModel
import com.app.mlounge.ui.viewmodel.ContentViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The screens' retry references (`viewModel::load…`) in one class; [id] picks
 * which: 7 reloads the anime list, 11 the movie catalogue.
 */
class RetryReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int,
    private val id: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    /**
     * Every id other than 7 takes the CatalogViewModel branch. The bound receiver must match the
     * id, or the cast throws ClassCastException.
     */
    override fun invoke(): Any? = when (id) {
        7 -> (boundReceiver as ContentViewModel).loadAnime()
        else -> (boundReceiver as CatalogViewModel).refresh()
    }
}
