/*
 * Wraps the search answer in two nullable layers, json and then details, so readers null-check
 * each layer.
 */
package com.app.mlounge.data.remote.model

/** One entry of the adult search answer; its details hold the page of videos. */
data class EpornerSearchApiResponse(val json: EpornerSearchJsonWrapper?)

data class EpornerSearchJsonWrapper(val details: EpornerSearchDetails?)
