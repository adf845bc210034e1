package com.app.mlounge.ui.components

import androidx.compose.runtime.c0
import androidx.compose.ui.platform.R0
import androidx.compose.ui.platform.o0
import androidx.datastore.core.h

internal suspend fun ViewRecycleEffect(view: R0?, isCellEnabled: c0<Boolean>) {
    // A non-null view that is not an o0 makes the cast throw.
    if (h.h(isCellEnabled)) {
        if (view != null) {
            (view as o0).b()
        }
    }
}
