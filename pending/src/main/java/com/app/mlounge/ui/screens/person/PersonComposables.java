package com.app.mlounge.ui.screens.person;

public abstract class PersonComposables {
    /**
     * Built once when the class loads and shared by every use of the person screen back button.
     */
    public static final androidx.compose.runtime.internal.c backButtonLambda = new androidx.compose.runtime.internal.c(PersonBackButton.INSTANCE, false, 1827060985);
}
