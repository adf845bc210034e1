/*
 * Constant choice lists for a filter screen: sort keys paired with display labels, and a list of
 * release years.
 */
package com.app.mlounge.util;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntProgression;

public abstract class FilterOptions {
    /**
     * Each Pair holds the sort value first and its label second, kept in the order written here.
     */
    public static final List<Pair> sortOptions = CollectionsKt.listOf(new Pair[]{new Pair("popularity.desc", "Most Popular"), new Pair("popularity.asc", "Least Popular"), new Pair("vote_average.desc", "Highest Rated"), new Pair("vote_average.asc", "Lowest Rated"), new Pair("primary_release_date.desc", "Newest First"), new Pair("primary_release_date.asc", "Oldest First"), new Pair("revenue.desc", "Highest Revenue"), new Pair("original_title.asc", "Title A-Z")});
    /**
     * Counts down from 2026 to 1950 in steps of -1 with both ends included, giving 77 years newest
     * first.
     */
    public static final List<Integer> yearOptions = CollectionsKt.toList(new IntProgression(2026, 1950, -1));
}
