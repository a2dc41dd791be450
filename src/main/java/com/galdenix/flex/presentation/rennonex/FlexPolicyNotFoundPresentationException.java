/*
 * Defines one shared presentation exception for a missing flex policy. The private constructor
 * calls the no-argument super constructor, so no cause is attached.
 */
package com.galdenix.flex.presentation.rennonex;

import com.galdenix.common.presentation.internal.exception.PresentationException;

public final class FlexPolicyNotFoundPresentationException extends PresentationException {
    public static final FlexPolicyNotFoundPresentationException INSTANCE = new FlexPolicyNotFoundPresentationException();

    private FlexPolicyNotFoundPresentationException() {
        super();
    }
}
