// Stand-in for the third-party Valnemex proxy SDK (com.valnemex.Valnemex), which is not served on
// Maven Central and is not rebuilt here. It only records the opt-in and the start it is asked for;
// it shares no bandwidth and opens no connection.
package com.valnemex

class Valnemex private constructor() {
    companion object {
        @Volatile
        private var optedIn = false

        @Volatile
        private var appId: String? = null

        fun optIn() {
            optedIn = true
        }

        fun isRunning(): Boolean = appId != null

        fun start(key: String) {
            appId = key
        }
    }
}
