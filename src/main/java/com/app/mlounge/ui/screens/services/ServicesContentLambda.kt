/*
 * Renders one of three settings panels through a single function object that takes a Composer and
 * a number of change flags. screenKind picks the panel: 0 draws an account card from a
 * RealDebridUiState, 1 draws the same card layout from a TraktUiState, and any other value draws a
 * scrolling list of video player options that ends in a custom-player row. The five fields are
 * shared by every panel but hold different types per kind, so the constructor used decides which
 * casts in invoke succeed. Each layout node is emitted by hand in one fixed sequence: open the
 * node, write its measure policy, composition locals, key hash and modifier, emit its children,
 * then close it. Conditional content sits in keyed replace groups so each branch keeps separate
 * slots across recompositions.
 */
package com.app.mlounge.ui.screens.services

import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.foundation.layout.RowPolicy
import androidx.compose.foundation.layout.RowScopeCalls
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeModifiers
import androidx.compose.foundation.layout.ColumnPolicy
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.IconComposable
import androidx.compose.material3.TextComposable
import androidx.compose.material3.Typography
import androidx.compose.material3.ProgressIndicatorComposables
import androidx.compose.material3.Material3Composables
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

import com.app.mlounge.ui.components.InvokeAction
import com.app.mlounge.ui.screens.settings.InstallPlayerAction
import com.app.mlounge.ui.screens.settings.playerOptions
import com.app.mlounge.ui.theme.AccentColor
import com.app.mlounge.ui.theme.DividerColor
import com.app.mlounge.ui.theme.ErrorColor
import com.app.mlounge.ui.theme.TextPrimary
import com.app.mlounge.ui.theme.TextSecondary
import com.app.mlounge.ui.viewmodel.RealDebridUiState
import com.app.mlounge.ui.viewmodel.TraktUiState

/**
 * As a (Any?, Any?) -> Unit, this object can be passed wherever such a function is accepted, and
 * it holds its inputs in fields rather than in captured variables. invoke treats the first
 * argument as a Composer and the second as a Number. It returns nothing, and all of its output
 * goes into the composer.
 */
class ServicesContentLambda : (Any?, Any?) -> Unit {
    /**
     * Read once at the start of invoke. 0 takes the RealDebridUiState panel and 1 takes the
     * TraktUiState panel. Every other value takes the player list, including the 2 fixed by the
     * second constructor, so a negative value or 5 lands there as well.
     */
    @JvmField
    val screenKind: Int

    /**
     * Its runtime type must match screenKind: RealDebridUiState for 0, TraktUiState for 1 and a
     * Function2 for any other kind. Kinds 0 and 1 cast it once, after the header text. The player
     * list casts it once per option, so with an empty option list it is never cast.
     */
    @JvmField
    val state: Any?

    @JvmField
    val onLogoutOrCustom: () -> Unit

    /**
     * In kinds 0 and 1 this holds a () -> Unit that DeviceCodeCard receives as its cancel action,
     * and in the player list it holds the PackageManager queried for each non-internal option.
     * onLoginOrContext follows the same split: it is the SignInButton callback for 0 and 1 and the
     * Context handed to InstallPlayerAction otherwise. onLogoutOrCustom is the logout action for 0
     * and 1 and the custom-player row action otherwise.
     */
    @JvmField
    val onCancelOrPackageManager: Any?

    @JvmField
    val onLoginOrContext: Any?

    constructor(
        state: Any?,
        onLogoutOrCustom: () -> Unit,
        onCancelOrPackageManager: () -> Unit,
        onLoginOrContext: () -> Unit,
        screenKind: Int,
    ) {
        // This constructor stores screenKind as given, while the last two fields receive lambdas.
        // The casts in invoke therefore hold only for kind 0 or 1, because the player-list branch
        // expects a PackageManager and a Context in those two fields.
        this.screenKind = screenKind
        this.state = state
        this.onLogoutOrCustom = onLogoutOrCustom
        this.onCancelOrPackageManager = onCancelOrPackageManager
        this.onLoginOrContext = onLoginOrContext
    }

    /**
     * Builds the player-list variant. The PackageManager and Context go into onCancelOrPackageManager and
     * onLoginOrContext, which the else branch of invoke casts back to those types.
     */
    constructor(
        onLogoutOrCustom: () -> Unit,
        state: Function2<*, *, *>,
        onCancelOrPackageManager: PackageManager,
        onLoginOrContext: Context,
    ) {
        // 2 is neither 0 nor 1, so invoke takes the player-list branch. In that branch state is
        // the Function2 captured by each option's click action.
        this.screenKind = 2
        this.onLogoutOrCustom = onLogoutOrCustom
        this.state = state
        this.onCancelOrPackageManager = onCancelOrPackageManager
        this.onLoginOrContext = onLoginOrContext
    }

    /**
     * composerArg must be a Composer, and changedArg must be a Number. Both casts run before any
     * branching, so a wrong argument type throws on every kind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?) {
        // Each branch casts composerArg and changedArg itself as its first step. The branches
        // share nothing except the five fields.
        when (screenKind) {
            0 -> {
                val composer = composerArg as Composer
                // The low two bits of changedArg are tested. For example, changedArg 6 gives 6 and
                // 3 = 2. When they equal 2 and composer.skipping is true, only composer.skipToGroupEnd() runs and
                // nothing below is emitted.
                if ((changedArg as Number).toInt() and 3 == 2 && composer.skipping) {
                    // On this path state and all of the callbacks go unread. The nodes and
                    // remembered values from the previous composition of this group stay as they
                    // were.
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // The 16 is used twice: once as the outer column's padding, and again inside
                    // the loading box further down.
                    val padding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(modifier, padding)
                    val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val horizontalAlignment = androidx.compose.ui.Alignment.Start
                    // The measure policy is computed before the node opens because it is written
                    // into the node right after createNode or useNode. Arrangement.Top stacks the
                    // header, the spacer and the status area from the top.
                    val columnMeasurePolicy = ColumnPolicy.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    // The key hash is read before composer.startReusableNode(). It is compared with composer.rememberedValue()
                    // after the node opens, and is written only when composer.inserting holds or the two
                    // differ.
                    val columnKeyHash = composer.compoundKeyHash
                    // The composition local map and the materialized modifier are captured before
                    // the node is opened. After the node opens they are written in the order
                    // measure policy, locals, key hash, modifier, and every node in this file
                    // repeats that order.
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, paddedModifier)
                    val nodeConstructor = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    // Every composer.startReusableNode() here is balanced by a later composer.endNode(), and every
                    // composer.startReplaceGroup(key) by a composer.endReplaceGroup(). Adding or removing one side without
                    // the other breaks the nesting for everything that follows.
                    composer.startReusableNode()
                    // inserting is true when this slot is being composed for the first time, so a
                    // new layout node is created from the constructor. On later passes the
                    // existing node is reused, and only the setters below can change it.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnLocalMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, setModifier)

                    // Header row: title, subtitle and connection badge
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // The header row places its children from the start and centers them
                    // vertically, so the two-line title block and the badge line up on their
                    // middles. Its modifier is the bare Modifier, so the row adds no padding of
                    // its own and relies on the outer column's 16.
                    val rowMeasurePolicy = RowPolicy.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, modifier)
                    // The row opens while the outer column is still open, which makes it the
                    // column's first child. The same open-then-configure sequence as the column
                    // then follows.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowModifier, setModifier)
                    // The title column is the row's first child. Its modifier comes from
                    // RowScopeCalls.weight() rather than the bare Modifier, and its policy reuses
                    // the outer column's top arrangement and start alignment.
                    val weightModifier = RowScopeCalls.weight()
                    val titleMeasurePolicy = ColumnPolicy.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val titleKeyHash = composer.compoundKeyHash
                    val titleLocalMap = composer.currentCompositionLocalMap
                    val titleModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, weightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, titleMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, titleLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, titleModifier, setModifier)
                    val typographyLocal = androidx.compose.material3.TypographyLocal.LocalTypography
                    // Typography is read through composer.consume each time a style is needed.
                    // Reading a composition local this way ties this scope to the provided theme,
                    // so a new Typography recomposes it. titleMedium styles the service name.
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    TextComposable.Text("Real-Debrid", null, TextPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            titleStyle, composer, 390, 0, 65530)
                    // The caption is the second child of the title column, so it stacks directly
                    // under the title in bodySmall and TextSecondary.
                    val captionStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    TextComposable.Text("Premium link host and torrent downloader", null, TextSecondary, 0L, null,
                            0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 390, 0, 65530)
                    // This closes the title column opened above. The badge is then emitted inside
                    // the header row, and the next endNode() closes that row.
                    composer.endNode()
                    // state is first read here, after the header text has been emitted. A state of
                    // any other type fails this cast while the header row is still open.
                    val uiState = state as RealDebridUiState
                    // The badge is the header row's second child, placed after the title column,
                    // and it depends only on isConnected.
                    com.google.android.material.sidesheet.SideSheetComposables.ConnectionBadge(0, composer, uiState.isConnected)
                    composer.endNode()
                    // This spacer sits in the outer column rather than the row, because the
                    // endNode just before it closed the row. It puts 12 between the header and the
                    // status area.
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, 12f))
                    val isConnected = uiState.isConnected
                    // Both flags are read once here, and isLoading means different things on each
                    // side. When connected it replaces the account rows with a spinner. When
                    // signed out it is handed to SignInButton.
                    val isLoading = uiState.isLoading
                    if (isConnected) {
                        // Each outcome opens a replace group with its own key. Moving between
                        // connected and signed-out therefore discards the old group's content
                        // instead of trying to reuse its slots for different calls. The connected
                        // group is closed after the logout button.
                        composer.startReplaceGroup(-322782958)
                        if (isLoading) {
                            composer.startReplaceGroup(-322731374)
                            // The box fills the full width and keeps 16 of padding.
                            // Alignment.Center puts the 24-size spinner, drawn in AccentColor, in
                            // its middle.
                            val boxModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), padding)
                            val boxMeasurePolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                            val boxKeyHash = composer.compoundKeyHash
                            val boxLocalMap = composer.currentCompositionLocalMap
                            val materializedBox = androidx.compose.ui.ComposedModifiers.materialize(composer, boxModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxMeasurePolicy, setMeasurePolicy)
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocalMap, setLocalMap)
                            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                            }
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, materializedBox, setModifier)
                            ProgressIndicatorComposables.CircularProgressIndicator(SizeModifiers.size(modifier, 24f), AccentColor, 0.0f, 0L, 0, composer, 54, 28)
                            // The first endNode() closes the box opened above, and the endReplaceGroup()
                            // closes the group keyed -322731374.
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // Reached only when the account is connected and not loading, so a
                            // loading state never reads userInfo.
                            val userInfo = uiState.userInfo
                            // With userInfo null and not loading, the group is opened and closed
                            // empty. Nothing appears between the badge and the trailing call that
                            // receives onLogoutOrCustom.
                            if (userInfo != null) {
                                composer.startReplaceGroup(-322419607)
                                // The rows are rebuilt in display order on every composition of
                                // this group. Username and Email are always added as given, so the
                                // list holds five pairs, or six when expiration is present.
                                val rows = buildList {
                                    add(Pair("Username", userInfo.username))
                                    add(Pair("Email", userInfo.email))
                                    // Only a null type falls back to "Unknown". Otherwise the
                                    // first character is uppercased, so "premium" shows as
                                    // "Premium", and an empty type stays empty.
                                    add(Pair("Type", userInfo.type?.replaceFirstChar { it.uppercase() } ?: "Unknown"))
                                    // Any positive premium value gives "Yes". A value of 0 or
                                    // below gives "No".
                                    add(Pair("Premium", if (userInfo.premium > 0) "Yes" else "No"))
                                    // The Expires row exists only for a non-null expiration, and
                                    // its value passes through formatAccountDate before it is
                                    // shown.
                                    userInfo.expiration?.let {
                                        add(Pair("Expires", com.google.android.material.sidesheet.SideSheetComposables.formatAccountDate(it)))
                                    }
                                    // points is shown with toString, so a value of 0 still yields
                                    // a row reading "0".
                                    add(Pair("Points", userInfo.points.toString()))
                                }
                                com.google.android.material.sidesheet.SideSheetComposables.AccountRows(rows, composer, 0)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-321665222)
                                composer.endReplaceGroup()
                            }
                        }
                        // Reached after both the loading and the loaded branches, so onLogoutOrCustom is
                        // offered even while the account is still loading.
                        androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, 8f))
                        // LogoutButton receives onLogoutOrCustom as it is, with no remembered
                        // wrapper, unlike the click actions in the player list.
                        com.google.android.material.sidesheet.SideSheetComposables.LogoutButton(onLogoutOrCustom, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        val authResponse = uiState.authResponse
                        // The device-code card needs both conditions. If isAuthenticating is true
                        // but authResponse is still null, the sign-in area below is shown instead.
                        // The same happens when authResponse is set but isAuthenticating is false.
                        if (uiState.isAuthenticating && authResponse != null) {
                            composer.startReplaceGroup(-321469550)
                            // userCode and verificationUrl both come from authResponse. The cancel
                            // action is onCancelOrPackageManager cast to a function, so for this
                            // kind that field must hold a () -> Unit.
                            com.google.android.material.sidesheet.SideSheetComposables.DeviceCodeCard(authResponse.userCode, authResponse.verificationUrl,
                                    onCancelOrPackageManager as () -> Unit, composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-321109795)
                            // The outer group holds the whole sign-in area, while this inner group
                            // wraps only the optional error text. Showing or hiding the error
                            // therefore does not shift the slots of the buttons after it.
                            composer.startReplaceGroup(1652211272)
                            val errorMessage = uiState.errorMessage
                            if (errorMessage != null) {
                                val errorStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                                // The error line uses ErrorColor and bodySmall. Its modifier is
                                // built by paddingMasked with 8 as the last of its four padding
                                // values.
                                TextComposable.Text(errorMessage, androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(modifier, 0.0f, 0.0f, 0.0f, 8f, 7),
                                        ErrorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 432, 0, 65528)
                            }
                            composer.endReplaceGroup()
                            // isLoading is passed through with the button. onLoginOrContext is the
                            // callback for this sign-in button.
                            com.google.android.material.sidesheet.SideSheetComposables.SignInButton("Sign In with Real-Debrid", isLoading,
                                    onLoginOrContext as () -> Unit, composer, 6)
                            androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, 8f))
                            // The site button gets a fixed address. It appears under the sign-in
                            // button whether or not an error or a loading state is shown.
                            com.google.android.material.sidesheet.SideSheetComposables.ServiceSiteButton("https://real-debrid.com/", composer, 6)
                            composer.endReplaceGroup()
                        }
                    }
                    // This endNode closes the outer padded column opened at the top of the branch.
                    // Every inner path has balanced its own nodes and groups before reaching it.
                    composer.endNode()
                }
            }
            // Follows the kind 0 layout step for step with a TraktUiState: the same column,
            // header, spinner, account rows, logout button, device-code card and sign-in area.
            // Only the strings, the state fields read and the replace-group keys differ, and the
            // keys are distinct from kind 0's.
            1 -> {
                val composer = composerArg as Composer
                // Same skip test as kind 0. When the low two bits are 2 and the composer is
                // skipping, all of the content is bypassed.
                if ((changedArg as Number).toInt() and 3 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val padding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(modifier, padding)
                    val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val horizontalAlignment = androidx.compose.ui.Alignment.Start
                    val columnMeasurePolicy = ColumnPolicy.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, paddedModifier)
                    val nodeConstructor = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    // Opens the outer column of this panel. Its matching endNode is the last call
                    // of the branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnLocalMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, setModifier)

                    // Header row: title, subtitle and connection badge
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowMeasurePolicy = RowPolicy.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowModifier, setModifier)
                    val weightModifier = RowScopeCalls.weight()
                    val titleMeasurePolicy = ColumnPolicy.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val titleKeyHash = composer.compoundKeyHash
                    val titleLocalMap = composer.currentCompositionLocalMap
                    val titleModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, weightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, titleMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, titleLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != titleKeyHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, titleModifier, setModifier)
                    val typographyLocal = androidx.compose.material3.TypographyLocal.LocalTypography
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleMedium
                    // The service name and caption are fixed strings. The rest of the header is
                    // built exactly as in kind 0.
                    TextComposable.Text("Trakt", null, TextPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle,
                            composer, 390, 0, 65530)
                    val captionStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    TextComposable.Text("Track what you watch and sync across devices", null, TextSecondary, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 390, 0, 65530)
                    composer.endNode()
                    // state must be a TraktUiState here, so passing a RealDebridUiState with kind
                    // 1 fails at this cast.
                    val uiState = state as TraktUiState
                    com.google.android.material.sidesheet.SideSheetComposables.ConnectionBadge(0, composer, uiState.isConnected)
                    composer.endNode()
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, 12f))
                    val isConnected = uiState.isConnected
                    val isLoading = uiState.isLoading
                    if (isConnected) {
                        composer.startReplaceGroup(-717953439)
                        if (isLoading) {
                            composer.startReplaceGroup(-717938032)
                            val boxModifier = androidx.compose.foundation.layout.PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0f), padding)
                            val boxMeasurePolicy = androidx.compose.foundation.layout.BoxCalls.boxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                            val boxKeyHash = composer.compoundKeyHash
                            val boxLocalMap = composer.currentCompositionLocalMap
                            val materializedBox = androidx.compose.ui.ComposedModifiers.materialize(composer, boxModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxMeasurePolicy, setMeasurePolicy)
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, boxLocalMap, setLocalMap)
                            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
                            }
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, materializedBox, setModifier)
                            ProgressIndicatorComposables.CircularProgressIndicator(SizeModifiers.size(modifier, 24f), AccentColor, 0.0f, 0L, 0, composer, 54, 28)
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // Either userSettings or its user may be null, and both cases fall to
                            // the empty group below. A connected account with no settings yet
                            // therefore shows only the spacer and the logout button.
                            val userSettings = uiState.userSettings
                            val user = userSettings?.user
                            if (user != null) {
                                composer.startReplaceGroup(-717619879)
                                // Username falls back to "Unknown" when null, so the list always
                                // starts with it. With the optional rows below, the list holds two
                                // to five pairs.
                                val rows = buildList {
                                    add(Pair("Username", user.username ?: "Unknown"))
                                    // Name is added only when it is non-null and not blank, so a
                                    // name made only of spaces adds no row.
                                    user.name?.takeUnless { it.isBlank() }?.let {
                                        add(Pair("Name", it))
                                    }
                                    // Only an exact true gives "Yes", and false and null both give
                                    // "No", so this row is always present.
                                    add(Pair("VIP", if (user.vip == true) "Yes" else "No"))
                                    // vipEp adds a row only when it is true, and it never adds a
                                    // "No" row. False and null add nothing.
                                    user.vipEp?.takeIf { it }?.let {
                                        add(Pair("VIP EP", "Yes"))
                                    }
                                    // Joined appears only for a non-null joinedAt, formatted
                                    // through formatAccountDate as in kind 0.
                                    user.joinedAt?.let {
                                        add(Pair("Joined", com.google.android.material.sidesheet.SideSheetComposables.formatAccountDate(it)))
                                    }
                                }
                                com.google.android.material.sidesheet.SideSheetComposables.AccountRows(rows, composer, 0)
                                composer.endReplaceGroup()
                            } else {
                                composer.startReplaceGroup(-716975048)
                                composer.endReplaceGroup()
                            }
                        }
                        androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, 8f))
                        com.google.android.material.sidesheet.SideSheetComposables.LogoutButton(onLogoutOrCustom, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        val deviceCode = uiState.deviceCode
                        // Uses the same rule as kind 0, with deviceCode in place of authResponse.
                        // Authenticating without a code still shows the sign-in area.
                        if (uiState.isAuthenticating && deviceCode != null) {
                            composer.startReplaceGroup(-716781174)
                            // The cancel action again comes from casting onCancelOrPackageManager,
                            // so kind 1 also needs a () -> Unit in that field.
                            com.google.android.material.sidesheet.SideSheetComposables.DeviceCodeCard(deviceCode.userCode, deviceCode.verificationUrl,
                                    onCancelOrPackageManager as () -> Unit, composer, 0)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-716478893)
                            composer.startReplaceGroup(1500908778)
                            val errorMessage = uiState.errorMessage
                            if (errorMessage != null) {
                                val errorStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                                TextComposable.Text(errorMessage, androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(modifier, 0.0f, 0.0f, 0.0f, 8f, 7),
                                        ErrorColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, errorStyle, composer, 432, 0, 65528)
                            }
                            composer.endReplaceGroup()
                            // SignInButton receives the same isLoading flag that would show the
                            // spinner on the connected side.
                            com.google.android.material.sidesheet.SideSheetComposables.SignInButton("Sign In with Trakt", isLoading,
                                    onLoginOrContext as () -> Unit, composer, 6)
                            androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.height(modifier, 8f))
                            com.google.android.material.sidesheet.SideSheetComposables.ServiceSiteButton("https://trakt.tv/", composer, 6)
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endNode()
                }
            }
            else -> {
                val composer = composerArg as Composer
                // This is the negation of the skip test used in kinds 0 and 1. Content is emitted
                // unless the low bits of changedArg are 2 and composer.skipping holds, in which case
                // composer.skipToGroupEnd() runs at the end.
                if ((changedArg as Number).toInt() and 3 != 2 || !composer.skipping) {
                    val modifier = Modifier
                    // The column scrolls vertically using a scroll state remembered through the
                    // composer, so the scroll position survives recomposition. Unlike kinds 0 and
                    // 1, this column has no padding of its own.
                    val scrollModifier = androidx.compose.foundation.FoundationModifiers.verticalScroll(modifier,
                            androidx.compose.foundation.FoundationModifiers.rememberScrollState(composer))
                    val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
                    val horizontalAlignment = androidx.compose.ui.Alignment.Start
                    val columnMeasurePolicy = ColumnPolicy.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, scrollModifier)
                    val columnConstructor = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(columnConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The setters are fetched inline for this column. Each row below fetches its
                    // own copies of the same four setters.
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnMeasurePolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnLocalMap, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
                    val setColumnKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnModifier, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)
                    // This group wraps the whole loop and is closed by the endReplaceGroup() after it. Each
                    // option adds its own inner group, keyed by branch.
                    composer.startReplaceGroup(1445845991)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    // Composer.Empty is the value rememberedValue returns for a slot that was
                    // never written. Each === check against it below detects the first composition
                    // of a remembered click action.
                    val emptyMarker = Composer.Empty
                    // Rows follow the order of playerOptions, one row per entry. An empty list
                    // leaves the wrapping group empty, while the divider and the custom-player row
                    // below still appear.
                    for (option in playerOptions) {
                        // The cast repeats on every iteration, so a state of another type fails
                        // only once the list has at least one option.
                        val onPlayerSelected = state as Function2<*, *, *>
                        // Only a packageName of exactly "internal" gets the built-in row, with no
                        // PackageManager lookup. Every other value is looked up as an installable
                        // package.
                        if (option.packageName == "internal") {
                            // The built-in and installable branches use different group keys. An
                            // entry that switches between them is composed fresh rather than
                            // reusing the other shape's slots.
                            composer.startReplaceGroup(-1799319695)
                            val rowBase = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                            // This group holds one remembered click action. It is rebuilt only
                            // when onPlayerSelected differs from the value recorded last time or
                            // the slot is still empty, so clickable receives the same instance
                            // across recompositions.
                            composer.startReplaceGroup(-196585468)
                            val selectorChanged = composer.changed(onPlayerSelected)
                            var clickAction = composer.rememberedValue()
                            if (selectorChanged || clickAction === emptyMarker) {
                                clickAction = coil3.ValueLambda(10, onPlayerSelected)
                                composer.updateRememberedValue(clickAction)
                            }
                            // The remembered value comes back untyped and is cast to a function
                            // before clickable receives it.
                            val onClick = clickAction as () -> Unit
                            composer.endReplaceGroup()
                            // clickable wraps the full-width base before the padding is applied.
                            // The padded area is therefore part of the click target, and the whole
                            // row responds.
                            val clickableModifier = androidx.compose.foundation.FoundationModifiers.clickable(rowBase, false, null, onClick, 7)
                            val rowPadding = 12f
                            // 4 and 12 are the row's two padding values. The same 12 is reused
                            // below as the width of the spacer between the icon and the text.
                            val paddedRow = androidx.compose.foundation.layout.PaddingModifiers.padding(clickableModifier, 4f, rowPadding)
                            val rowMeasurePolicy = RowPolicy.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                            val rowKeyHash = composer.compoundKeyHash
                            val rowLocalMap = composer.currentCompositionLocalMap
                            val rowModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, paddedRow)
                            val nodeConstructor = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowMeasurePolicy, setMeasurePolicy)
                            val setLocalMap = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowLocalMap, setLocalMap)
                            val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                            }
                            val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowModifier, setModifier)
                            // Lazily built and cached "Filled.SmartDisplay" icon
                            var smartDisplay = coil3.network.SettingsIcons.smartDisplay
                            // After the first build the icon is read from the shared field, so
                            // later rows and later compositions skip the PathBuilder work. All
                            // coordinates below are in a 24 by 24 viewport.
                            if (smartDisplay == null) {
                                val vectorBuilder = androidx.compose.ui.graphics.vector.ImageVectorBuilder("Filled.SmartDisplay",
                                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                                val fill = SolidColor(Color.Black)
                                val path = androidx.compose.ui.graphics.vector.PathBuilder()
                                // The first subpath is a rectangle from x 2 to 22 and y 4 to 20
                                // with corners curved over 2 units. It starts at (20, 4), runs
                                // left to 4, curves to (2, 6), descends 12 to (2, 18), and mirrors
                                // back round through (20, 20) and (22, 18).
                                path.moveTo(20.0f, 4.0f)
                                path.horizontalLineTo(4.0f)
                                path.curveTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f)
                                path.verticalLineToRelative(12.0f)
                                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                                path.horizontalLineToRelative(16.0f)
                                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                                path.verticalLineTo(6.0f)
                                path.curveTo(22.0f, 4.9f, 21.1f, 4.0f, 20.0f, 4.0f)
                                path.close()
                                // The second subpath is a triangle inside the rectangle. It runs
                                // from (9.5, 16.5) up 9 to (9.5, 7.5), then by (7, 4.5) to (16.5,
                                // 12), then back to the start.
                                path.moveTo(9.5f, 16.5f)
                                path.verticalLineToRelative(-9.0f)
                                path.lineToRelative(7.0f, 4.5f)
                                path.lineTo(9.5f, 16.5f)
                                path.close()
                                androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(vectorBuilder, path.nodes, fill)
                                smartDisplay = vectorBuilder.build()
                                coil3.network.SettingsIcons.smartDisplay = smartDisplay
                            }
                            // The AccentColor tint replaces the black fill used when the vector
                            // was built, so the path's own fill color never shows.
                            IconComposable.Icon(smartDisplay, null, SizeModifiers.size(modifier, 24f), AccentColor, composer, 432, 0)
                            androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.width(modifier, rowPadding))
                            val weightModifier = RowScopeCalls.weight()
                            val textMeasurePolicy = ColumnPolicy.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, composer, 0)
                            val textKeyHash = composer.compoundKeyHash
                            val textLocalMap = composer.currentCompositionLocalMap
                            val textModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, weightModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, textMeasurePolicy, setMeasurePolicy)
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, textLocalMap, setLocalMap)
                            if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                            }
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, textModifier, setModifier)
                            val typographyLocal = androidx.compose.material3.TypographyLocal.LocalTypography
                            // The built-in row's labels are fixed strings, and this row does not
                            // read option.displayName.
                            val labelStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                            TextComposable.Text("Built-in Player", null, TextPrimary, 0L, null, 0L, null, 0L, 0,
                                    false, 0, 0, labelStyle, composer, 6, 0, 65530)
                            val captionStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                            TextComposable.Text("Default CinemaHQ player", null, TextSecondary, 0L, null, 0L, null,
                                    0L, 0, false, 0, 0, captionStyle, composer, 6, 0, 65530)
                            composer.endNode()
                            // The two endNode calls close the text column and then the row. The
                            // divider that follows is a sibling in the scroll column, and here
                            // only the built-in row is followed by one.
                            composer.endNode()
                            Material3Composables.HorizontalDivider(null, 0.0f, DividerColor, composer, 0, 3)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1798258999)
                            // installed is recomputed on each composition of every non-internal
                            // row by asking the PackageManager for the package info with flags 0.
                            // Only NameNotFoundException maps to false, and any other exception
                            // leaves invoke.
                            val packageManager = onCancelOrPackageManager as PackageManager
                            val packageName = option.packageName
                            val installed = try {
                                packageManager.getPackageInfo(packageName, 0)
                                true
                            } catch (e: PackageManager.NameNotFoundException) {
                                false
                            }
                            val rowBase = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                            composer.startReplaceGroup(-196549179)
                            // The non-short-circuit or makes every changed call run on each pass,
                            // so each call reads and records its value in its own slot. With ||, a
                            // true first result would skip the later calls and leave their slots
                            // out of step.
                            val inputsChanged = composer.changed(installed) or composer.changed(onPlayerSelected) or composer.changed(option)
                            val context = onLoginOrContext as Context
                            // changedInstance compares the Context by identity rather than by
                            // equals.
                            val anyChanged = inputsChanged or composer.changedInstance(context)
                            var clickAction = composer.rememberedValue()
                            if (anyChanged || clickAction === emptyMarker) {
                                // InstallPlayerAction captures installed, the selection callback,
                                // the option and the Context as they are at this moment. A package
                                // installed while the screen is open gets a new action only when a
                                // recomposition re-runs the lookup above.
                                clickAction = InstallPlayerAction(installed, onPlayerSelected, option, context)
                                composer.updateRememberedValue(clickAction)
                            }
                            val onClick = clickAction as () -> Unit
                            composer.endReplaceGroup()
                            val clickableModifier = androidx.compose.foundation.FoundationModifiers.clickable(rowBase, false, null, onClick, 7)
                            val rowPadding = 12f
                            val paddedRow = androidx.compose.foundation.layout.PaddingModifiers.padding(clickableModifier, 4f, rowPadding)
                            val rowMeasurePolicy = RowPolicy.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                            val rowKeyHash = composer.compoundKeyHash
                            val rowLocalMap = composer.currentCompositionLocalMap
                            val rowModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, paddedRow)
                            val nodeConstructor = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowMeasurePolicy, setMeasurePolicy)
                            val setLocalMap = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowLocalMap, setLocalMap)
                            val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                            }
                            val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowModifier, setModifier)
                            // The icon and the caption both switch on installed using the same
                            // pair of color values, so a row's icon and caption always agree.
                            // CheckCircle pairs with "Installed" and Cancel pairs with "Not
                            // installed".
                            val statusIcon = if (installed) Icons.Filled.CheckCircle
                                    else Icons.Filled.Cancel
                            val statusColor = if (installed) Color(4283215696L) else Color(4293212469L)
                            IconComposable.Icon(statusIcon, null, SizeModifiers.size(modifier, 24f), statusColor, composer, 432, 0)
                            androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.width(modifier, rowPadding))
                            val weightModifier = RowScopeCalls.weight()
                            val textMeasurePolicy = ColumnPolicy.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, composer, 0)
                            val textKeyHash = composer.compoundKeyHash
                            val textLocalMap = composer.currentCompositionLocalMap
                            val textModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, weightModifier)
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeConstructor)
                            } else {
                                composer.useNode()
                            }
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, textMeasurePolicy, setMeasurePolicy)
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, textLocalMap, setLocalMap)
                            if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                                android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                            }
                            androidx.compose.runtime.RuntimeCalls.updaterSet(composer, textModifier, setModifier)
                            val typographyLocal = androidx.compose.material3.TypographyLocal.LocalTypography
                            val labelStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                            // Unlike the built-in row, this label comes from option.displayName.
                            TextComposable.Text(option.displayName, null, TextPrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    labelStyle, composer, 0, 0, 65530)
                            val statusText = if (installed) "Installed" else "Not installed"
                            val captionStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                            TextComposable.Text(statusText, null, if (installed) Color(4283215696L) else Color(4293212469L), 0L, null,
                                    0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 65530)
                            composer.endNode()
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                    }
                    // Closes the group opened before the loop. Each iteration has already closed
                    // its own branch group, so the nesting balances for any number of options,
                    // zero included.
                    composer.endReplaceGroup()
                    val dividerPadding = 4f
                    // This divider separates the option list from the custom row, and its modifier
                    // comes from paddingMasked with dividerPadding. The same 4 becomes the first
                    // padding value of the custom row.
                    Material3Composables.HorizontalDivider(androidx.compose.foundation.layout.PaddingModifiers.paddingMasked(modifier, 0.0f, dividerPadding, 1), 0.0f, DividerColor,
                            composer, 6, 2)

                    // "Choose Custom Player" row
                    val customRowBase = SizeModifiers.fillMaxWidth(modifier, 1.0f)
                    composer.startReplaceGroup(1445952799)
                    // In this kind onLogoutOrCustom is the action of the Choose Custom Player row. The
                    // wrapper is rebuilt only when onLogoutOrCustom changes.
                    val callbackChanged = composer.changed(onLogoutOrCustom)
                    var customClickAction = composer.rememberedValue()
                    if (callbackChanged || customClickAction === emptyMarker) {
                        // The wrapper is an InvokeAction built from onLogoutOrCustom. It is stored
                        // in the slot so the clickable below keeps receiving the same instance.
                        customClickAction = InvokeAction(onLogoutOrCustom, 7)
                        composer.updateRememberedValue(customClickAction)
                    }
                    val onCustomClick = customClickAction as () -> Unit
                    composer.endReplaceGroup()
                    val customClickable = androidx.compose.foundation.FoundationModifiers.clickable(customRowBase, false, null, onCustomClick, 7)
                    val customRowPadding = 12f
                    // The custom row uses the same 4 and 12 padding pair as the option rows, and
                    // the same 12 spaces its icon from its text.
                    val customPaddedRow = androidx.compose.foundation.layout.PaddingModifiers.padding(customClickable, dividerPadding,
                            customRowPadding)
                    val rowMeasurePolicy = RowPolicy.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, customPaddedRow)
                    val nodeConstructor = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowLocalMap, setLocalMap)
                    val setKeyHash = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, rowModifier, setModifier)
                    // Lazily built and cached "Filled.AppShortcut" icon
                    var appShortcut = _COROUTINE.IconsAndFocus.appShortcut
                    if (appShortcut == null) {
                        // The AppShortcut vector is built in the same 24 by 24 viewport from four
                        // subpaths, each added with its own black fill.
                        val vectorBuilder = androidx.compose.ui.graphics.vector.ImageVectorBuilder("Filled.AppShortcut",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val black = Color.Black
                        val firstFill = SolidColor(black)
                        val firstPath = androidx.compose.ui.graphics.vector.PathBuilder()
                        // The first subpath is one closed outline. It runs from (17, 18) left to
                        // (7, 18), up to (7, 6), right to (17, 6), down to (17, 7), right to (19,
                        // 7) and up to (19, 3). It then curves to (17, 1), goes left to (7, 1),
                        // curves to (5, 3), goes down to (5, 21), curves to (7, 23), goes right to
                        // (17, 23) and curves to (19, 21). Finally it goes up to (19, 17), left to
                        // (17, 17) and back to (17, 18).
                        firstPath.moveTo(17.0f, 18.0f)
                        firstPath.horizontalLineTo(7.0f)
                        firstPath.verticalLineTo(6.0f)
                        firstPath.horizontalLineToRelative(10.0f)
                        firstPath.verticalLineToRelative(1.0f)
                        firstPath.horizontalLineToRelative(2.0f)
                        firstPath.verticalLineTo(3.0f)
                        firstPath.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        firstPath.horizontalLineTo(7.0f)
                        firstPath.curveTo(5.9f, 1.0f, 5.0f, 1.9f, 5.0f, 3.0f)
                        firstPath.verticalLineToRelative(18.0f)
                        firstPath.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        firstPath.horizontalLineToRelative(10.0f)
                        firstPath.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        firstPath.verticalLineToRelative(-4.0f)
                        firstPath.horizontalLineToRelative(-2.0f)
                        firstPath.verticalLineTo(18.0f)
                        firstPath.close()
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(vectorBuilder, firstPath.nodes, firstFill)
                        val secondFill = SolidColor(black)
                        val secondPath = androidx.compose.ui.graphics.vector.PathBuilder()
                        // The second subpath is an eight-point shape centred on (21, 9), spanning
                        // x 19 to 23 and y 7 to 11. Each relative step moves 0.62 and 1.38, or
                        // 1.38 and 0.62, alternating between tips such as (21, 11) and (23, 9) and
                        // inner corners such as (21.62, 9.62).
                        secondPath.moveTo(20.38f, 9.62f)
                        secondPath.lineToRelative(0.62f, 1.38f)
                        secondPath.lineToRelative(0.62f, -1.38f)
                        secondPath.lineToRelative(1.38f, -0.62f)
                        secondPath.lineToRelative(-1.38f, -0.62f)
                        secondPath.lineToRelative(-0.62f, -1.38f)
                        secondPath.lineToRelative(-0.62f, 1.38f)
                        secondPath.lineToRelative(-1.38f, 0.62f)
                        secondPath.close()
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(vectorBuilder, secondPath.nodes, secondFill)
                        val thirdFill = SolidColor(black)
                        val thirdPath = androidx.compose.ui.graphics.vector.PathBuilder()
                        // The third subpath is a larger shape of the same kind, centred on (16,
                        // 12) and spanning x 12 to 20 and y 8 to 16, with steps of 1.25 and 2.75.
                        // From (16, 8) the first step reaches (14.75, 10.75).
                        thirdPath.moveTo(16.0f, 8.0f)
                        thirdPath.lineToRelative(-1.25f, 2.75f)
                        thirdPath.lineToRelative(-2.75f, 1.25f)
                        thirdPath.lineToRelative(2.75f, 1.25f)
                        thirdPath.lineToRelative(1.25f, 2.75f)
                        thirdPath.lineToRelative(1.25f, -2.75f)
                        thirdPath.lineToRelative(2.75f, -1.25f)
                        thirdPath.lineToRelative(-2.75f, -1.25f)
                        thirdPath.close()
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(vectorBuilder, thirdPath.nodes, thirdFill)
                        val fourthFill = SolidColor(black)
                        val fourthPath = androidx.compose.ui.graphics.vector.PathBuilder()
                        // The fourth subpath repeats the second one's steps centred on (21, 15),
                        // spanning y 13 to 17, which leaves a gap of 2 below the second shape.
                        fourthPath.moveTo(21.0f, 13.0f)
                        fourthPath.lineToRelative(-0.62f, 1.38f)
                        fourthPath.lineToRelative(-1.38f, 0.62f)
                        fourthPath.lineToRelative(1.38f, 0.62f)
                        fourthPath.lineToRelative(0.62f, 1.38f)
                        fourthPath.lineToRelative(0.62f, -1.38f)
                        fourthPath.lineToRelative(1.38f, -0.62f)
                        fourthPath.lineToRelative(-1.38f, -0.62f)
                        fourthPath.close()
                        androidx.compose.ui.graphics.vector.ImageVectorBuilder.addPath(vectorBuilder, fourthPath.nodes, fourthFill)
                        appShortcut = vectorBuilder.build()
                        _COROUTINE.IconsAndFocus.appShortcut = appShortcut
                    }
                    // The leading icon is 24 in size and tinted with AccentColor, like the
                    // built-in row's icon.
                    IconComposable.Icon(appShortcut, null, SizeModifiers.size(modifier, 24f), AccentColor, composer, 432, 0)
                    androidx.compose.foundation.layout.PaddingModifiers.Spacer(composer, SizeModifiers.width(modifier, customRowPadding))
                    val weightModifier = RowScopeCalls.weight()
                    val textMeasurePolicy = ColumnPolicy.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, horizontalAlignment, composer, 0)
                    val textKeyHash = composer.compoundKeyHash
                    val textLocalMap = composer.currentCompositionLocalMap
                    val textModifier = androidx.compose.ui.ComposedModifiers.materialize(composer, weightModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, textMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, textLocalMap, setLocalMap)
                    if (composer.inserting || composer.rememberedValue() != textKeyHash) {
                        android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(textKeyHash, composer, textKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.RuntimeCalls.updaterSet(composer, textModifier, setModifier)
                    val typographyLocal = androidx.compose.material3.TypographyLocal.LocalTypography
                    val labelStyle = (composer.consume(typographyLocal) as Typography).bodyMedium
                    // The custom row's labels are fixed strings, styled like the option rows:
                    // bodyMedium for the label, and bodySmall in TextSecondary for the caption.
                    TextComposable.Text("Choose Custom Player", null, TextPrimary, 0L, null, 0L, null, 0L, 0,
                            false, 0, 0, labelStyle, composer, 6, 0, 65530)
                    val captionStyle = (composer.consume(typographyLocal) as Typography).bodySmall
                    val chevronColor = TextSecondary
                    TextComposable.Text("Select any installed video player", null, TextSecondary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            captionStyle, composer, 6, 0, 65530)
                    composer.endNode()
                    // The trailing icon is drawn at 20 rather than 24 and reuses TextSecondary, so
                    // it matches the caption color. The three endNode() calls that follow close the
                    // text column, the row and the outer scroll column, in that order.
                    IconComposable.Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null, SizeModifiers.size(modifier, 20f), chevronColor, composer, 432, 0)
                    composer.endNode()
                    composer.endNode()
                } else {
                    // On this path nothing in the branch runs, including rememberScrollState and
                    // the per-option changed checks, so every remembered value is left as it was.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
