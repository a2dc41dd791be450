/*
 * Holds the VLAN screen's single dialog command, a stateless ErrorState subtype used through its
 * shared INSTANCE.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan;

import app.valranor.contract.ErrorState;

public abstract class VlanDialogCommand extends ErrorState {

    public static final class VlanDialogCommandA extends VlanDialogCommand {

        public static final VlanDialogCommandA INSTANCE = new VlanDialogCommandA();
    }
}
