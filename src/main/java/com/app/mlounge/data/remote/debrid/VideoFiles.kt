/*
 * Decides whether a file is a video by its extension, ignoring case, for all the debrid models. A
 * null name, or one without a dot, gives false.
 */
package com.app.mlounge.data.remote.debrid

/** Whether a file name or path names a video, by its extension; the debrid models use it. */
internal fun isVideoName(name: String?): Boolean =
    name?.substringAfterLast('.', "")?.lowercase() in VIDEO_EXTENSIONS

/**
 * Entries are lowercase and have no dot, matching the lowercased suffix that isVideoName compares.
 */
private val VIDEO_EXTENSIONS = setOf("mkv", "mp4", "m4v", "avi", "mov", "webm", "ts", "wmv", "flv", "mpg", "mpeg")
