/*
 * Defines two stateless PPPoE events as ErrorState subtypes, each used through a single shared
 * INSTANCE, so receivers tell them apart by type.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.pppoe;

import app.valranor.contract.ErrorState;

public abstract class PppoeEvent extends ErrorState {

    public static final class PppoeEventA extends PppoeEvent {

        public static final PppoeEventA INSTANCE = new PppoeEventA();
    }

    public static final class PppoeEventB extends PppoeEvent {

        public static final PppoeEventB INSTANCE = new PppoeEventB();
    }
}
