/*
 * Defines a presentation-layer exception that exists as one shared object, because the private
 * constructor allows no instances beyond the static field.
 */
package com.galdenix.common.presentation.internal.exception.model;

import com.galdenix.common.presentation.internal.exception.PresentationException;

public final class NoValidLocationPresentationException extends PresentationException {
    public static final NoValidLocationPresentationException instance = new NoValidLocationPresentationException();

    private NoValidLocationPresentationException() {
    }
}
