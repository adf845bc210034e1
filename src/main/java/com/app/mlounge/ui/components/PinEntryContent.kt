/*
 * Composes the body of a PIN dialog as one column: a title, a PIN field, a confirmation field when
 * readOnly is false, and an error line when errorText is non-null. Each field starts read-only and
 * becomes editable through its own Boolean edit state. A remembered KeyEventHandler opens and
 * closes that state from remote keys, and a FocusAndSelectionHandler clears it on focus loss.
 * Typed text flows through CodeInputHandler instances into input or hintText, together with
 * errorText, and one visible flag masks or reveals both fields. Groups opened here must close in
 * the same order on every pass, or remembered values are read from the wrong slots.
 */
package com.app.mlounge.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.TextComposable
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyLocal
import androidx.compose.material3.OutlinedTextFieldComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.app.mlounge.ui.theme.AppColors

/**
 * PIN dialog body: title, PIN field, optional confirmation field and error text.
 */
@Suppress("UNCHECKED_CAST")
class PinEntryContent(
    val title: String,
    val platformHandler: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val interactionSource: MutableInteractionSource,
    val readOnly: Boolean,
    val trailingInteractionSource: MutableInteractionSource,
    val input: MutableState<String>,
    val busy: MutableState<Boolean>,
    val visible: MutableState<Boolean>,
    val errorText: MutableState<String?>,
    val hintText: MutableState<String>,
    val confirmVisible: MutableState<Boolean>,
    unused: MutableState<*>,
) : (Composer, Int) -> Unit {
    /**
     * Runs on every recomposition of the dialog body. Handlers are cached in composer slots and
     * rebuilt only under the conditions noted at each group.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // When the low two bits equal 2 and the composer is skipping, the caller reported that
        // nothing changed, so the whole column is skipped and the previous output is kept.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val fillMod = androidx.compose.ui.Modifier
        val columnModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(fillMod, 1.0f)
        // Column layout: spacing 12, centered horizontally
        val columnPolicy = androidx.compose.foundation.layout.ColumnPolicy.columnMeasurePolicy(
            androidx.compose.foundation.layout.SpacedBy(12),
            androidx.compose.ui.Alignment.CenterHorizontally,
            composer,
            54,
        )
        // The key hash and the local map are read before the node starts, so they describe this
        // call site; both are written onto the node below.
        val keyHash = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val materialized = androidx.compose.ui.ComposedModifiers.materialize(composer, columnModifier)
        val nodeFactory = androidx.compose.ui.node.ComposeUiNodeSetters.Constructor
        // Every startReplaceGroup(key) below is closed by an endReplaceGroup() before the next opens, even when its guarded
        // block is skipped. The final endNode() pairs with this startReusableNode(). Keep the pairs balanced when
        // editing.
        composer.startReusableNode()
        // On first composition a new layout node is created; on later passes the existing node is
        // reused and only changed properties are updated.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNodeSetters.SetMeasurePolicy)
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, localMap, androidx.compose.ui.node.ComposeUiNodeSetters.SetResolvedCompositionLocals)
        val keyHashSetter = androidx.compose.ui.node.ComposeUiNodeSetters.SetCompositeKeyHash
        // The key hash is written only when inserting or when it differs from the remembered
        // value, which avoids an update on every pass.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            android.support.v4.media.session.ComposeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter)
        }
        androidx.compose.runtime.RuntimeCalls.updaterSet(composer, materialized, androidx.compose.ui.node.ComposeUiNodeSetters.SetModifier)

        TextComposable.Text(
            title, null, 0L, 0L, null, 0L, androidx.compose.ui.text.style.TextAlignBox(3), 0L, 0, false, 0, 0, null,
            composer, 0, 0, 130558,
        )

        val stemInputBox = input.value
        // busy is the PIN field's edit mode. The kind-0 key handler sets it true on CENTER or
        // ENTER and false on BACK, B, UP or DOWN. The kind-0 focus handler clears it when isFocused() is
        // false. The field stays read-only until busy is true.
        val pinReadOnly = !busy.value
        val noTransformation = androidx.compose.ui.text.input.VisualTransformation.None
        val pinTransformation: androidx.compose.ui.text.input.VisualTransformation =
            if (visible.value) noTransformation else androidx.compose.ui.text.input.PasswordVisualTransformation()
        val pinKeyboard = androidx.compose.foundation.text.PinKeyboardOptions(123)
        val focusedBorder = AppColors.tertiary
        val unfocusedBorder = AppColors.secondary
        val container = AppColors.outline
        val pinColors = androidx.compose.material3.OutlinedTextFieldColorsOf.colors(
            container, container, focusedBorder, focusedBorder, unfocusedBorder, composer,
        )
        val pinFieldModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(fillMod, 1.0f)

        // The key handler is rebuilt whenever platformHandler or focusManager changes, so hide and
        // moveFocus always target the current objects. Otherwise the remembered handler is reused.
        composer.startReplaceGroup(-880069337)
        val pinKeysChanged = composer.changed(platformHandler) or composer.changedInstance(focusManager)
        var pinKeyHandler = composer.rememberedValue()
        val empty = Composer.Empty
        if (pinKeysChanged || pinKeyHandler == empty) {
            pinKeyHandler = KeyEventHandler(platformHandler, focusManager, busy, 0)
            composer.updateRememberedValue(pinKeyHandler)
        }
        composer.endReplaceGroup()
        val pinKeyModifier = androidx.compose.ui.input.key.KeyInputCalls.onPreviewKeyEvent(
            pinFieldModifier,
            pinKeyHandler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean,
        )

        // The focus handler is created once for its slot and never rebuilt, so it keeps the busy
        // state it was first given, even if a different state object is passed later.
        composer.startReplaceGroup(-880008121)
        var pinFocusHandler = composer.rememberedValue()
        if (pinFocusHandler == empty) {
            pinFocusHandler = FocusAndSelectionHandler(busy, 0)
            composer.updateRememberedValue(pinFocusHandler)
        }
        composer.endReplaceGroup()
        val pinModifier = androidx.compose.ui.focus.FocusModifiers.onFocusChanged(
            pinKeyModifier,
            pinFocusHandler as (androidx.compose.ui.focus.FocusState) -> Unit,
        )

        // Remembered once, like the focus handler, with input, errorText and kind 2. Edits to the
        // PIN field reach these states only through this handler.
        composer.startReplaceGroup(-880120824)
        var pinChangeHandler = composer.rememberedValue()
        if (pinChangeHandler == empty) {
            pinChangeHandler = CodeInputHandler(input as MutableState<Any?>, errorText as MutableState<Any?>, 2)
            composer.updateRememberedValue(pinChangeHandler)
        }
        composer.endReplaceGroup()

        // The PIN field takes its text from the input value read above, so it recomposes when
        // input changes. Its lambdas are remembered under fixed keys, and VisibilityToggle
        // receives visible, the flag that masks both fields.
        OutlinedTextFieldComposable.OutlinedTextField(
            stemInputBox,
            pinChangeHandler as (String) -> Unit,
            pinModifier,
            false,
            pinReadOnly,
            null,
            androidx.compose.runtime.internal.ComposableLambdas.remember(1326687280, PinStatusText(0, readOnly), composer),
            null,
            androidx.compose.runtime.internal.ComposableLambdas.remember(985855795, VisibilityToggle(visible, 1), composer),
            pinTransformation,
            pinKeyboard,
            null,
            true,
            0,
            0,
            interactionSource,
            null,
            pinColors,
            composer,
            806879280,
            12779520,
            2964904,
        )

        composer.startReplaceGroup(-880002064)
        // The confirmation field exists only when readOnly is false. The group opened just above
        // is closed after the if, so both outcomes leave the same group structure.
        if (!readOnly) {
            val stemHoldBox = hintText.value
            // confirmVisible is this field's edit mode and plays the role that busy plays for the
            // PIN field; the kind-1 key and focus handlers open and clear it.
            val confirmReadOnly = !confirmVisible.value
            // Same rule as the PIN field, written with the condition negated, so the one visible
            // flag reveals or masks both fields together.
            val confirmTransformation: androidx.compose.ui.text.input.VisualTransformation =
                if (!visible.value) androidx.compose.ui.text.input.PasswordVisualTransformation() else noTransformation
            val confirmKeyboard = androidx.compose.foundation.text.PinKeyboardOptions(123)
            val confirmColors = androidx.compose.material3.OutlinedTextFieldColorsOf.colors(
                container, container, focusedBorder, focusedBorder, unfocusedBorder, composer,
            )
            val confirmFieldModifier = androidx.compose.foundation.layout.SizeModifiers.fillMaxWidth(fillMod, 1.0f)

            composer.startReplaceGroup(-879959822)
            // Rebuilt under the same condition as the PIN key handler, but kept in its own slot
            // and bound to confirmVisible.
            val confirmKeysChanged = composer.changed(platformHandler) or composer.changedInstance(focusManager)
            var confirmKeyHandler = composer.rememberedValue()
            if (confirmKeysChanged || confirmKeyHandler == empty) {
                confirmKeyHandler = KeyEventHandler(platformHandler, focusManager, confirmVisible, 1)
                composer.updateRememberedValue(confirmKeyHandler)
            }
            composer.endReplaceGroup()
            val confirmKeyModifier = androidx.compose.ui.input.key.KeyInputCalls.onPreviewKeyEvent(
                confirmFieldModifier,
                confirmKeyHandler as (androidx.compose.ui.input.key.KeyEvent) -> Boolean,
            )

            composer.startReplaceGroup(-879894162)
            var confirmFocusHandler = composer.rememberedValue()
            if (confirmFocusHandler == empty) {
                // Kind 1 clears confirmVisible when the confirmation field loses focus.
                confirmFocusHandler = FocusAndSelectionHandler(confirmVisible, 1)
                composer.updateRememberedValue(confirmFocusHandler)
            }
            composer.endReplaceGroup()
            val confirmModifier = androidx.compose.ui.focus.FocusModifiers.onFocusChanged(
                confirmKeyModifier,
                confirmFocusHandler as (androidx.compose.ui.focus.FocusState) -> Unit,
            )

            composer.startReplaceGroup(-880000733)
            var confirmChangeHandler = composer.rememberedValue()
            if (confirmChangeHandler == empty) {
                // Kind 3 writes hintText, which becomes stemHoldBox, the confirmation field's
                // text, on the next pass.
                confirmChangeHandler = CodeInputHandler(hintText as MutableState<Any?>, errorText as MutableState<Any?>, 3)
                composer.updateRememberedValue(confirmChangeHandler)
            }
            composer.endReplaceGroup()

            // Unlike the PIN field, this field gets no trailing toggle, so its masking changes
            // only through the PIN field's toggle of visible.
            OutlinedTextFieldComposable.OutlinedTextField(
                stemHoldBox,
                confirmChangeHandler as (String) -> Unit,
                confirmModifier,
                false,
                confirmReadOnly,
                null,
                ComposableLambdas.pinConfirmLabel,
                null,
                null,
                confirmTransformation,
                confirmKeyboard,
                null,
                true,
                0,
                0,
                trailingInteractionSource,
                null,
                confirmColors,
                composer,
                1572912,
                12779520,
                2965416,
            )
        }
        composer.endReplaceGroup()

        // Read once per pass; a null value leaves out the error line entirely.
        val stemBgBox = errorText.value
        composer.startReplaceGroup(-879890418)
        // Error text is emitted only when non-null. It is styled from bodySmall of the Typography read
        // through TypographyLocal.LocalTypography.
        if (stemBgBox != null) {
            TextComposable.Text(
                stemBgBox, null, AppColors.inverseSurface, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                (composer.consume(TypographyLocal.LocalTypography) as Typography).bodySmall, composer, 384, 0, 65530,
            )
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-879885324)
        composer.endReplaceGroup()
        // endNode() pairs with startReusableNode() at the top and must come after every nested endReplaceGroup().
        composer.endNode()
    }
}
