/*
 * Composes one of several destinations as a four-argument function of scope, back-stack entry,
 * composer and flags. Kind 0 gives the TV detail, 1 the anime detail, 2 the video detail, 3 the
 * home screen, 4 the sources screen, and any other value the movie detail. The detail kinds first
 * read an id from the back-stack entry's arguments and compose nothing when the arguments, or a
 * required string id, are missing. Every branch then remembers callback objects that capture
 * navController or onPlay, rebuilds them only when that captured value changes, and passes them to
 * the screen together with the composer.
 */
package com.app.mlounge.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compose
import androidx.navigation.NavHostController
import android.os.BaseBundle

// Composable content of the navigation destinations, selected by kind.
class NavGraphDestinations(
    val navController: NavHostController,
    val onPlay: Function7<String, String, Map<*, *>?, String?, Int?, Int?, Int?, Unit>,
    val kind: Int
) : Function4<AnimatedContentScope, androidx.navigation.NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Runs on every composition of the destination. The outer when picks one branch, and each
     * branch opens and closes its own replace groups before it composes its screen, so the group
     * nesting stays balanced whichever kind is used.
     */
    override fun invoke(scope: AnimatedContentScope, backStackEntry: androidx.navigation.NavBackStackEntry, composer: Composer, flags: Int) {
        // Both are assigned per branch. contentId is only filled by the kinds whose id is a
        // string.
        val bundle: BaseBundle?
        val contentId: String?
        when (kind) {
            0 -> {
                bundle = backStackEntry.arguments
                // Null arguments skip the whole branch, so nothing is composed for this
                // destination.
                if (bundle != null) {
                    // Bundle.getInt returns 0 when "tvId" is absent, so the screen is still
                    // composed, with id 0.
                    val tvId: Int = bundle.getInt("tvId")
                    // This first group holds only the callbacks that capture navController. Its
                    // key differs from every other branch's key, so one kind's remembered slots
                    // are not reused by another kind.
                    composer.startReplaceGroup(1871060633)
                    // Compares navController with the value stored in the previous composition by
                    // reference, so only a different controller object triggers a rebuild.
                    val navActionChanged = composer.changedInstance(navController)
                    // Returns the object stored in this slot, or Composer.Empty on the first
                    // composition.
                    var navAction: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Rebuilds on the first pass or when the controller changed. Otherwise it
                    // reuses the old object, so the screen receives an identical lambda and can
                    // skip recomposing.
                    if (navActionChanged || navAction === empty) {
                        navAction = NavControllerAction(navController, 0)
                        composer.updateRememberedValue(navAction)
                    }
                    // The later slots in this group are also keyed on navController, through
                    // switchGroupChanged, each with its own numeric key. Remembered slots are
                    // matched by position within the group, so these reads must stay unconditional
                    // and in this order. Moving or skipping one would hand a slot's object to the
                    // wrong variable, and the cast at the call would then fail or pass the wrong
                    // handler.
                    val navHandlerChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1871065944, navController)
                    var navHandler: Any? = composer.rememberedValue()
                    if (navHandlerChanged || navHandler === empty) {
                        navHandler = NavigateAction(navController, 4)
                        composer.updateRememberedValue(navHandler)
                    }
                    val secondNavHandlerChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1871062898, navController)
                    var secondNavHandler: Any? = composer.rememberedValue()
                    if (secondNavHandlerChanged || secondNavHandler === empty) {
                        secondNavHandler = NavigateAction(navController, 5)
                        composer.updateRememberedValue(secondNavHandler)
                    }
                    composer.endReplaceGroup()
                    // The second group collects the objects that capture onPlay first, followed by
                    // more navController-keyed ones.
                    composer.startReplaceGroup(1871068961)
                    // Uses equality against the stored onPlay, so an equal but new callback object
                    // does not force a rebuild.
                    val onPlayChanged = composer.changed(onPlay)
                    var streamInvoker: Any? = composer.rememberedValue()
                    if (onPlayChanged || streamInvoker === empty) {
                        // In mode 0 a three-argument play call from the screen becomes onPlay(url,
                        // title, headers, null, 0, 0, 0).
                        streamInvoker = StreamInvoker(onPlay, 0)
                        composer.updateRememberedValue(streamInvoker)
                    }
                    val routeNavigatorChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1871072405, navController)
                    var routeNavigator: Any? = composer.rememberedValue()
                    if (routeNavigatorChanged || routeNavigator === empty) {
                        // Kind 0 navigates to the route built from type, id, title, season and
                        // episode.
                        routeNavigator = RouteNavigator(0, navController)
                        composer.updateRememberedValue(routeNavigator)
                    }
                    val downloadNavigatorChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1871077736, navController)
                    var downloadNavigator: Any? = composer.rememberedValue()
                    if (downloadNavigatorChanged || downloadNavigator === empty) {
                        // Kind 1 navigates to the "download" action route built from the same
                        // values.
                        downloadNavigator = RouteNavigator(1, navController)
                        composer.updateRememberedValue(downloadNavigator)
                    }
                    composer.endReplaceGroup()
                    // The generic casts are unchecked at run time; only the FunctionN interface
                    // itself is verified. A remembered object of the wrong arity fails here, while
                    // wrong argument types would only fail inside the callback.
                    androidx.customview.widget.UiHelpers.TvDetailRoute(
                        tvId,
                        navAction as Function0<Unit>,
                        navHandler as Function1<Any?, Unit>,
                        secondNavHandler as Function1<Any?, Unit>,
                        streamInvoker as Function3<Any?, Any?, Any?, Unit>,
                        routeNavigator as Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
                        downloadNavigator as Function5<Any?, Any?, Any?, Any?, Any?, Unit>,
                        null,
                        composer,
                        0
                    )
                }
            }
            1 -> {
                bundle = backStackEntry.arguments
                if (bundle != null) {
                    // getString yields null for a missing "animeId".
                    contentId = bundle.getString("animeId")
                    // Returns before any group has been started, so the group nesting stays
                    // balanced and the screen is simply not shown.
                    if (contentId == null) return
                    composer.startReplaceGroup(1871111577)
                    val navActionChanged = composer.changedInstance(navController)
                    var navAction: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (navActionChanged || navAction === empty) {
                        // Same pattern as kind 0, but with the constructor kind set to 1, so its
                        // slot holds a different action for this screen.
                        navAction = NavControllerAction(navController, 1)
                        composer.updateRememberedValue(navAction)
                    }
                    val navHandlerChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1871113815, navController)
                    var navHandler: Any? = composer.rememberedValue()
                    if (navHandlerChanged || navHandler === empty) {
                        navHandler = NavigateAction(navController, 7)
                        composer.updateRememberedValue(navHandler)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1871116801)
                    val onPlayChanged = composer.changed(onPlay)
                    var streamInvoker: Any? = composer.rememberedValue()
                    if (onPlayChanged || streamInvoker === empty) {
                        // Mode 1 forwards exactly as mode 0 does: null fourth argument and zeros
                        // for the last three.
                        streamInvoker = StreamInvoker(onPlay, 1)
                        composer.updateRememberedValue(streamInvoker)
                    }
                    val navCallbackChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1871120211, navController)
                    var navCallback: Any? = composer.rememberedValue()
                    if (navCallbackChanged || navCallback === empty) {
                        // A three-argument callback on navController. Its remembered slot follows
                        // the stream invoker in the second group.
                        navCallback = NavControllerCallback(navController, 0)
                        composer.updateRememberedValue(navCallback)
                    }
                    composer.endReplaceGroup()

                    androidx.customview.widget.DetailScreens.AnimeDetailRoute(
                        contentId,
                        navAction as Function0<Unit>,
                        navHandler as Function1<Any?, Unit>,
                        streamInvoker as Function3<Any?, Any?, Any?, Unit>,
                        navCallback as Function3<Any?, Any?, Any?, Unit>,
                        null,
                        composer,
                        0,
                        32
                    )
                }
            }
            2 -> {
                bundle = backStackEntry.arguments
                if (bundle != null) {
                    // This kind needs a string "videoId". As in kind 1, a missing id returns
                    // before any group is opened.
                    contentId = bundle.getString("videoId")
                    if (contentId == null) return
                    composer.startReplaceGroup(1871144089)
                    val navActionChanged = composer.changedInstance(navController)
                    var navAction: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (navActionChanged || navAction === empty) {
                        navAction = NavControllerAction(navController, 2)
                        composer.updateRememberedValue(navAction)
                    }
                    // Only one navController-keyed callback is needed here, so the first group
                    // holds a single slot.
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1871146145)
                    val onPlayChanged = composer.changed(onPlay)
                    var streamInvoker: Any? = composer.rememberedValue()
                    if (onPlayChanged || streamInvoker === empty) {
                        streamInvoker = StreamInvoker(onPlay, 2)
                        composer.updateRememberedValue(streamInvoker)
                    }
                    val navCallbackChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1871149555, navController)
                    var navCallback: Any? = composer.rememberedValue()
                    if (navCallbackChanged || navCallback === empty) {
                        navCallback = NavControllerCallback(navController, 1)
                        composer.updateRememberedValue(navCallback)
                    }
                    composer.endReplaceGroup()

                    // The screen is composed inside composer.compose, rather than by passing
                    // composer and flags as the other kinds do.
                    composer.compose { androidx.customview.poolingcontainer.ComposeHelpers.AdultVideoDetail(
                        contentId,
                        navAction as Function0<Unit>,
                        streamInvoker as Function3<Any?, Any?, Any?, Unit>,
                        navCallback as Function3<Any?, Any?, Any?, Unit>,
                        null,
                    ) }
                }
            }
            3 -> {
                // The home screen needs no arguments, so it is composed even when the entry's
                // arguments are null.
                composer.startReplaceGroup(1870950007)
                val firstNavHandlerChanged = composer.changedInstance(navController)
                var firstNavHandler: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                if (firstNavHandlerChanged || firstNavHandler === empty) {
                    // Four navController-keyed handlers fill this group in a fixed order:
                    // NavigateAction kinds 0, 1 and 2, then PlatformNavigateAction kind 0. That is
                    // also the order of the first four parameters of HomeRoute.
                    firstNavHandler = NavigateAction(navController, 0)
                    composer.updateRememberedValue(firstNavHandler)
                }
                val secondNavHandlerChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1870953208, navController)
                var secondNavHandler: Any? = composer.rememberedValue()
                if (secondNavHandlerChanged || secondNavHandler === empty) {
                    secondNavHandler = NavigateAction(navController, 1)
                    composer.updateRememberedValue(secondNavHandler)
                }
                val thirdNavHandlerChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1870956407, navController)
                var thirdNavHandler: Any? = composer.rememberedValue()
                if (thirdNavHandlerChanged || thirdNavHandler === empty) {
                    thirdNavHandler = NavigateAction(navController, 2)
                    composer.updateRememberedValue(thirdNavHandler)
                }
                val navListenerChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1870959572, navController)
                var navListener: Any? = composer.rememberedValue()
                if (navListenerChanged || navListener === empty) {
                    navListener = PlatformNavigateAction(navController, 0)
                    composer.updateRememberedValue(navListener)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1870963701)
                // PlayVideoAction captures onPlay and so belongs to the onPlay-checked group.
                // The handler after it is still checked against navController.
                val onPlayChanged = composer.changed(onPlay)
                var playVideoAction: Any? = composer.rememberedValue()
                if (onPlayChanged || playVideoAction === empty) {
                    // A two-argument play callback built on onPlay.
                    playVideoAction = PlayVideoAction(onPlay, 0)
                    composer.updateRememberedValue(playVideoAction)
                }
                val fourthNavHandlerChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1870966807, navController)
                var fourthNavHandler: Any? = composer.rememberedValue()
                if (fourthNavHandlerChanged || fourthNavHandler === empty) {
                    // NavigateAction kind 3 becomes HomeRoute's last callback. Its slot sits after
                    // the play action, in the second group.
                    fourthNavHandler = NavigateAction(navController, 3)
                    composer.updateRememberedValue(fourthNavHandler)
                }
                composer.endReplaceGroup()

                androidx.datastore.preferences.protobuf.CatalogScreens.HomeRoute(
                    firstNavHandler as Function1<Any?, Unit>,
                    secondNavHandler as Function1<Any?, Unit>,
                    thirdNavHandler as Function1<Any?, Unit>,
                    navListener as Function2<Any?, Any?, Unit>,
                    playVideoAction as Function2<Any?, Any?, Unit>,
                    fourthNavHandler as Function1<Any?, Unit>,
                    null,
                    composer,
                    0
                )
            }
            4 -> {
                // The sources screen also reads no arguments. It needs a back action and a
                // playback relay.
                composer.startReplaceGroup(1871307833)
                val navActionChanged = composer.changedInstance(navController)
                var navAction: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                if (navActionChanged || navAction === empty) {
                    navAction = NavControllerAction(navController, 4)
                    composer.updateRememberedValue(navAction)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1871310005)
                val onPlayChanged = composer.changed(onPlay)
                var playbackRelay: Any? = composer.rememberedValue()
                if (onPlayChanged || playbackRelay === empty) {
                    // Wraps onPlay in a single object that the screen calls with all seven
                    // arguments.
                    playbackRelay = PlaybackRelay(onPlay)
                    composer.updateRememberedValue(playbackRelay)
                }
                composer.endReplaceGroup()

                // This cast names Map<String, String>? and non-null Ints, which is narrower than
                // onPlay's own type. The cast is unchecked for generics, so only the Function7
                // arity is verified.
                composer.compose { androidx.customview.poolingcontainer.ComposeHelpers.SourcesScreen(
                    navAction as Function0<Unit>,
                    playbackRelay as Function7<String, String, Map<String, String>?, String?, Int, Int, Int, Unit>,
                    null,
                ) }
            }
            else -> {
                bundle = backStackEntry.arguments
                if (bundle != null) {
                    // An absent "movieId" again reads as 0 through getInt, so the screen is still
                    // composed.
                    val movieId: Int = bundle.getInt("movieId")
                    composer.startReplaceGroup(1870989721)
                    val navActionChanged = composer.changedInstance(navController)
                    var navAction: Any? = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (navActionChanged || navAction === empty) {
                        // The first group holds three navController-keyed slots: the back action,
                        // then NavigateAction kinds 20 and 21.
                        navAction = NavControllerAction(navController, 6)
                        composer.updateRememberedValue(navAction)
                    }
                    val navHandlerChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1870994999, navController)
                    var navHandler: Any? = composer.rememberedValue()
                    if (navHandlerChanged || navHandler === empty) {
                        navHandler = NavigateAction(navController, 20)
                        composer.updateRememberedValue(navHandler)
                    }
                    val secondNavHandlerChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1870991986, navController)
                    var secondNavHandler: Any? = composer.rememberedValue()
                    if (secondNavHandlerChanged || secondNavHandler === empty) {
                        secondNavHandler = NavigateAction(navController, 21)
                        composer.updateRememberedValue(secondNavHandler)
                    }
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(1870997985)
                    val onPlayChanged = composer.changed(onPlay)
                    var streamInvoker: Any? = composer.rememberedValue()
                    if (onPlayChanged || streamInvoker === empty) {
                        // Mode 4 falls into StreamInvoker's else branch, which makes the same
                        // forwarding call as every other mode.
                        streamInvoker = StreamInvoker(onPlay, 4)
                        composer.updateRememberedValue(streamInvoker)
                    }
                    val navCallbackChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1871001395, navController)
                    var navCallback: Any? = composer.rememberedValue()
                    if (navCallbackChanged || navCallback === empty) {
                        // Two NavControllerCallback objects, kinds 2 and 3, fill the last two
                        // slots of the second group. Their order matches MovieDetailRoute's last
                        // two callback parameters.
                        navCallback = NavControllerCallback(navController, 2)
                        composer.updateRememberedValue(navCallback)
                    }
                    val secondNavCallbackChanged = androidx.compose.runtime.SingletonSwitchingProvider.switchGroupChanged(composer, false, 1871005638, navController)
                    var secondNavCallback: Any? = composer.rememberedValue()
                    if (secondNavCallbackChanged || secondNavCallback === empty) {
                        secondNavCallback = NavControllerCallback(navController, 3)
                        composer.updateRememberedValue(secondNavCallback)
                    }
                    composer.endReplaceGroup()

                    androidx.customview.widget.DetailScreens.MovieDetailRoute(
                        movieId,
                        navAction as Function0<Unit>,
                        navHandler as Function1<Any?, Unit>,
                        secondNavHandler as Function1<Any?, Unit>,
                        streamInvoker as Function3<Any?, Any?, Any?, Unit>,
                        navCallback as Function3<Any?, Any?, Any?, Unit>,
                        secondNavCallback as Function3<Any?, Any?, Any?, Unit>,
                        null,
                        composer,
                        0
                    )
                }
            }
        }
    }
}
