package com.app.mlounge.data.remote.model

/** Playable files of one video: format (e.g. "mp4") to quality label to source. */
data class EpornerResolveResponse(val sources: Map<String, Map<String, EpornerSourceDetail>>?)
