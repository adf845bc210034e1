// The singleton-scoped switching provider of the hand-written Hilt graph: SingletonComponent asks
// for one provider per binding index, and get() builds that binding from the component's other
// providers. Each provider is wrapped in DoubleCheck, so every binding is built once.
package androidx.compose.runtime

import com.app.mlounge.SingletonComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider

class m private constructor(private val component: SingletonComponent, private val id: Int) : Provider<Any> {

    override fun get(): Any {
        val c = component
        return when (id) {
            else -> throw AssertionError(id)
        }
    }

    companion object {
        @JvmStatic
        fun b(component: SingletonComponent, id: Int): Provider<Any> = DoubleCheck.provider(m(component, id))
    }
}
