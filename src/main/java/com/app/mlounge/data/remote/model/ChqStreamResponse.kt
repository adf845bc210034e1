package com.app.mlounge.data.remote.model

/** One provider's answer; a null list means the provider found nothing. */
data class ChqStreamResponse(val streams: List<ChqStream>?)
