/*
 * Sends log lines to Log.println under a fixed tag, taking the priority from the enum value passed
 * in. LogWriter and Logger each keep a process-wide volatile enabled flag in their companion, and
 * neither write nor log checks it.
 */
package com.valnemex.internal

import android.util.Log

/** Level of a [LogWriter] line. */
enum class LogLevel(val priority: Int) {
    Error(Log.ERROR),
}

/** Code of a [Logger] line. */
enum class ErrorCode(val priority: Int) {
    Info(Log.INFO),
    Error(Log.ERROR),
}

/** Writes the resolver's lines to the Android log; callers write only while [enabled]. */
class LogWriter(private val tag: String) {
    fun write(level: LogLevel, message: String) {
        Log.println(level.priority, tag, message)
    }

    companion object {
        @JvmStatic
        @Volatile
        var enabled: Boolean = false
    }
}

/** Writes the transports' lines to the Android log; some callers write only while [enabled]. */
class Logger(private val tag: String) {
    fun log(code: ErrorCode, message: String) {
        Log.println(code.priority, tag, message)
    }

    companion object {
        @JvmStatic
        @Volatile
        var enabled: Boolean = false
    }
}

/** Holds the [Logger] of a pipeline. */
interface LogContext {
    val logger: Logger
}
