/*
 * Dialog commands for the problem report flow, built on ErrorState; the one subtype here is a
 * singleton signalling that a report was submitted.
 */
package com.galdenix.torrenix.mironex.presentation.mironex.devicesettings.problemreport;

import app.valranor.contract.ErrorState;

public abstract class ProblemReportDialogCommand extends ErrorState {

    public static final class ProblemReportSubmitted extends ProblemReportDialogCommand {
        public static final ProblemReportDialogCommand.ProblemReportSubmitted INSTANCE = new ProblemReportDialogCommand.ProblemReportSubmitted();
    }
}
