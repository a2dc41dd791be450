/*
 * Defines one shared presentation exception for a missing employee email. It is built once with a
 * fresh Throwable as its cause, and the private constructor leaves INSTANCE as the only way to get
 * it.
 */
package com.galdenix.flex.presentation.employeelookup;

import com.galdenix.common.presentation.internal.exception.PresentationException;

public final class EmployeeEmailNotFoundPresentationException extends PresentationException {
    public static final EmployeeEmailNotFoundPresentationException INSTANCE = new EmployeeEmailNotFoundPresentationException();

    private EmployeeEmailNotFoundPresentationException() {
        super(new Throwable());
    }
}
