// Hilt's ApplicationContextModule as the hand-written SingletonComponent uses it: it holds the
// application context that the graph hands to the bindings that need one.
package io.hopmonsdk.data

import android.content.Context

class a(@JvmField val e: Context)
