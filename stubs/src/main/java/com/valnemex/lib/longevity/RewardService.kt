// Stand-in for the third-party Valnemex SDK's RewardService, which is not served on Maven Central
// and is not rebuilt here: a Service that binds nothing and does no work.
package com.valnemex.lib.longevity

import android.app.Service
import android.content.Intent
import android.os.IBinder

class RewardService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        // Read by the app only to load this class.
        @JvmField
        val t: Boolean = false
    }
}
