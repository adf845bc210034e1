/*
 * Holds one shared composable lambda wrapping PersonBackButton.INSTANCE, built once when the class
 * is initialised.
 */
package com.app.mlounge.ui.screens.person;

public abstract class PersonComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda backButtonLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1827060985, false, PersonBackButton.INSTANCE);
}
