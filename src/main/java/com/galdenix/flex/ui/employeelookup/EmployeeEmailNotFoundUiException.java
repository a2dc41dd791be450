/*
 * A single shared UiException wrapping a new Throwable, with -1 passed for both int arguments.
 */
package com.galdenix.flex.ui.employeelookup;

import com.galdenix.common.ui.exception.UiException;

public final class EmployeeEmailNotFoundUiException extends UiException {
    public static final EmployeeEmailNotFoundUiException INSTANCE = new EmployeeEmailNotFoundUiException();

    private EmployeeEmailNotFoundUiException() {
        super(new Throwable(), -1, -1);
    }
}
