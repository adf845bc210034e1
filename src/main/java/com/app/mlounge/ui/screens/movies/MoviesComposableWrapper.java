package com.app.mlounge.ui.screens.movies;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.app.mlounge.ui.viewmodel.CatalogViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * One class serves two shapes. The first constructor stores functions and a CatalogViewModel. The
 * second stores four Strings and a modifier, and its selector is always 2.
 */
public final class MoviesComposableWrapper implements Function2 {
    public final int selector;
    public final int movieIdOrDefaults;
    public final Function0 onBack;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Function callback;
    public final Object state;

    /**
     * The selector comes from selector and the id from movieId. The selector must be 0 or 1: any other
     * value reaches the default branch, whose String casts throw for non-null function arguments.
     */
    public MoviesComposableWrapper(int movieId, Function0 onBack, Function1 first, Function1 second, Function3 third, Function3 fourth, Function3 callback, CatalogViewModel viewModel, int changed, int selector) {
        this.selector = selector;
        this.movieIdOrDefaults = movieId;
        this.onBack = onBack;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.state = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // Selectors 0 and 1 render the catalog content, any other selector the string based variant.
        switch (selector) {
            // Cases 0 and 1 are identical. The stored value goes first here but last in the default
            // call, and updateChangedFlags always receives 1 rather than the caller's flags.
            case 0: {
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                androidx.customview.widget.DetailScreens.MovieDetailRoute(this.movieIdOrDefaults, this.onBack, (Function1) this.first, (Function1) this.second, (Function3) this.third, (Function3) this.fourth, (Function3) this.callback, (CatalogViewModel) this.state, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                androidx.customview.widget.DetailScreens.MovieDetailRoute(this.movieIdOrDefaults, this.onBack, (Function1) this.first, (Function1) this.second, (Function3) this.third, (Function3) this.fourth, (Function3) this.callback, (CatalogViewModel) this.state, composer, updatedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                androidx.datastore.preferences.core.ScreenHelpers.FocusableCard((String) this.first, (String) this.second, (String) this.third, (String) this.fourth, this.onBack, (Function0) this.callback, (Modifier) this.state, composer, updatedFlags, this.movieIdOrDefaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The value comes from defaultsChanged.
     */
    public MoviesComposableWrapper(String first, String second, String third, String fourth, Function0 onBack, Function0 callback, Modifier modifier, int changed, int defaultsChanged) {
        this.selector = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.onBack = onBack;
        this.callback = callback;
        this.state = modifier;
        this.movieIdOrDefaults = defaultsChanged;
    }
}
