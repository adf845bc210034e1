// Stand-in, not the real service: part of the local stub server (see StubServer.kt).
package com.app.mlounge.stub

object TraktRoutes : StubRoutes {
    override fun handle(req: StubRequest, server: StubServer): StubResponse? = null
}
