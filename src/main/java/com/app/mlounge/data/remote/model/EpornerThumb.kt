/*
 * Thumbnail entry; getBestThumb in EpornerVideo counts a null width as zero.
 */
package com.app.mlounge.data.remote.model

data class EpornerThumb(val src: String?, val width: Int?, val height: Int?)
