/*
 * Holds the adult category names in a nullable list that Gson may leave null.
 */
package com.app.mlounge.data.remote.model

data class AdultCategoriesResponse(val categories: List<String>?)
