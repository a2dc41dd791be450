/*
 * Holds the fixed-IP screen's single dialog command, a stateless ErrorState subtype reached
 * through its shared INSTANCE.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip;

import app.valranor.contract.ErrorState;

public abstract class FixedIpDialogCommand extends ErrorState {

    public static final class FixedIpDialogCommandA extends FixedIpDialogCommand {

        public static final FixedIpDialogCommandA INSTANCE = new FixedIpDialogCommandA();
    }
}
