/*
 * Reads the AdultViewModel's flows as Compose state and lays out a title, a search field, a
 * category chip row and a result area. Three effects drive loading: categories load once per view
 * model, an empty-results check runs on each query change, and infinite scroll runs whenever the
 * last visible grid index changes. Both the search field and the chips go through
 * SearchCallback(viewModel, 1), so a typed search and a chip tap start the same kind of query.
 */
package com.app.mlounge.ui.screens.adult

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.customview.widget.UiHelpers
import com.app.mlounge.ui.theme.AppColors
import com.app.mlounge.ui.viewmodel.AdultViewModel
import com.app.mlounge.ui.viewmodel.runLoadCategoriesJob

/**
 * The adult catalogue, as `androidx.customview.widget.UiHelpers.AdultBrowseScreen(onClick, viewModel)` shows it: category
 * chips, search, and a paged grid of videos; a click hands the video id to [onClick].
 */
@Composable
fun AdultScreen(onClick: (String) -> Unit, viewModel: AdultViewModel) {
    val items = viewModel.items.collectAsState()
    val categories by viewModel.categories.collectAsState()
    val query = viewModel.query.collectAsState()
    val loading by viewModel.isLoading.collectAsState()
    val loadingMore = viewModel.hasMore.collectAsState()
    val error by viewModel.error.collectAsState()
    // The field's text is local state, kept apart from viewModel.query, so typing alone never
    // starts a search.
    var text by remember { mutableStateOf("") }
    val gridState = rememberLazyGridState()
    // derivedStateOf makes this value change only when the index of the last visible cell changes,
    // not on every scroll frame. It is null while no cell is laid out.
    val lastVisible by remember { derivedStateOf { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index } }
    LaunchedEffect(viewModel) { runLoadCategoriesJob(viewModel) }
    // Keyed on the query value, so each new query cancels the previous check and starts another.
    LaunchedEffect(query.value) { EmptyResultsEffect(viewModel, query, items) }
    // Restarts only when lastVisible changes, so scrolling within the same last row does not
    // trigger more loads.
    LaunchedEffect(lastVisible) { InfiniteScrollEffect(gridState, viewModel, items) }
    Column(Modifier.fillMaxSize()) {
        UiHelpers.Title("Adult")
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            label = { Text("Search videos") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { if (text.isNotBlank()) SearchCallback(viewModel, 1)(text) }),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        )
        // Each category is paired with itself as both label and value, and the current query is
        // passed as the selected value.
        UiHelpers.ChipRow(categories.map { it to it }, query.value) { category -> SearchCallback(viewModel, 1)(category) }
        Box(Modifier.fillMaxSize()) {
            when {
                // The spinner and the error text replace the grid only while there are no items,
                // so a load or an error after the first page leaves the grid showing.
                loading && items.value.isEmpty() -> CircularProgressIndicator(Modifier.align(Alignment.Center), AppColors.accent)
                // error is a delegated property, which Kotlin cannot smart-cast, hence the ?:
                // fallback.
                error != null && items.value.isEmpty() -> Text(error ?: "", Modifier.align(Alignment.Center), AppColors.error)
                else -> LazyVerticalGrid(
                    GridCells.Adaptive(160.dp),
                    Modifier.fillMaxSize(),
                    state = gridState,
                    contentPadding = PaddingValues(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    content = GridContentBuilder(items, onClick, loadingMore, 0),
                )
            }
        }
    }
}
