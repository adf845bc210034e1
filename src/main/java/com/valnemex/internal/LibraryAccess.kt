/*
 * Looks up fields, methods and constructors by name through Java reflection, makes each
 * accessible, then reads, writes, calls or builds with it. Field and method lookups start at the
 * owner's own class, or at the owner itself when it is a Class, and walk up through the
 * superclasses. Exceptions thrown inside a called method or constructor are unwrapped, so callers
 * see the original throwable.
 */
package com.valnemex.internal

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

/**
 * Reaches, by name, the library members that the SDK's copies of OkHttp, retrofit, Volley and
 * Material code use and that those libraries keep private, package-private or Kotlin-internal.
 */
internal object LibraryAccess {
    /**
     * Returns the first declared field named name, searching from the owner's class up through its
     * superclasses, so a subclass's field hides an inherited one. Throws NoSuchFieldException when
     * no class in the chain has it.
     */
    private fun field(owner: Any, name: String): Field {
        var type: Class<*>? = owner as? Class<*> ?: owner.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw NoSuchFieldException(name)
    }

    /** Reads [owner]'s field [name]; a [Class] owner means a static field. */
    fun get(owner: Any, name: String): Any? = field(owner, name).get(if (owner is Class<*>) null else owner)

    /**
     * Field.set ignores the object it is given for a static field, so a Class owner works here
     * too.
     */
    fun set(owner: Any, name: String, value: Any?) {
        field(owner, name).set(owner, value)
    }

    /** Calls [owner]'s method [name] that takes as many parameters as [args]; a [Class] owner means a static method. */
    fun call(owner: Any, name: String, vararg args: Any?): Any? {
        val type = owner as? Class<*> ?: owner.javaClass
        // Matches on name and parameter count only, so among overloads of equal arity the first
        // one found wins. first throws NoSuchElementException when nothing matches.
        val method = generateSequence(type) { it.superclass }
            .flatMap { it.declaredMethods.asSequence() }
            .first { it.name == name && it.parameterCount == args.size }
        method.isAccessible = true
        try {
            return method.invoke(if (owner is Class<*>) null else owner, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    fun construct(className: String, vararg args: Any?): Any {
        val constructor = Class.forName(className).declaredConstructors.first { it.parameterCount == args.size }
        constructor.isAccessible = true
        try {
            return constructor.newInstance(*args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /** retrofit2.Utils.throwIfFatal: rethrows the errors that must not be swallowed. */
    fun throwIfFatal(t: Throwable) {
        call(Class.forName("retrofit2.Utils"), "throwIfFatal", t)
    }
}
