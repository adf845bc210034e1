/*
 * Middle layer holding the detail under the details key; it may be null, so check before reading.
 */
package com.app.mlounge.data.remote.model

data class EpornerVideoDetailJsonWrapper(val details: EpornerVideoDetail?)
