/*
 * Presentation error for problem report submission, exposed as one shared instance whose cause is
 * a bare Throwable with no message.
 */
package com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.exception;

import com.galdenix.common.presentation.internal.exception.PresentationException;

public final class SubmitProblemReportPresentationException extends PresentationException {

    public static final SubmitProblemReportPresentationException INSTANCE = new SubmitProblemReportPresentationException();

    private SubmitProblemReportPresentationException() {
        super(new Throwable());
    }
}
