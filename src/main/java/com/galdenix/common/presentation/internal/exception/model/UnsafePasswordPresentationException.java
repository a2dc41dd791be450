/*
 * Declares a presentation exception that is used only through its static instance, since the
 * private constructor blocks any other creation.
 */
package com.galdenix.common.presentation.internal.exception.model;

import com.galdenix.common.presentation.internal.exception.PresentationException;

public final class UnsafePasswordPresentationException extends PresentationException {
    public static final UnsafePasswordPresentationException instance = new UnsafePasswordPresentationException();

    private UnsafePasswordPresentationException() {
    }
}
