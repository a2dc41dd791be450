/*
 * Sign-in dialog commands typed as ErrorState, with two field-less subtypes, NavigateBack and
 * Dismiss, that carry no data.
 */
package com.galdenix.authentication.presentation.signin;

import app.valranor.contract.ErrorState;

public abstract class SignInDialogCommand extends ErrorState {

    public static final class NavigateBack extends SignInDialogCommand {

    }

    public static final class Dismiss extends SignInDialogCommand {

    }
}
