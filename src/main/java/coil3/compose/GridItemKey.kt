/*
 * Builds grid keys by putting a prefix before the item's id, so keys from the two lists never
 * collide even when the ids match.
 */
package coil3.compose

import com.app.mlounge.data.remote.model.EpornerVideo
import com.app.mlounge.data.remote.model.HiAnimeItem

/** Grid item keys in one class; [id] picks the list: 25 adult videos, 27 anime. */
class GridItemKey(private val id: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (id) {
        25 -> "adult_" + (item as EpornerVideo).id
        else -> "anime_" + (item as HiAnimeItem).id
    }
}
