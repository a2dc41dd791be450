/*
 * Defines five stateless fixed-IP events, each a subclass with one shared INSTANCE; unlike the
 * dialog commands, these extend Object directly.
 */
package com.galdenix.node.onboarding.presentation.advancedconfiguration.fixedip;

public abstract class FixedIpEvent {

    /**
     * None of the five overrides equals, so equality is identity and holders should pass INSTANCE
     * rather than new objects.
     */
    public static final class FixedIpEventA extends FixedIpEvent {

        public static final FixedIpEventA INSTANCE = new FixedIpEventA();
    }

    public static final class FixedIpEventB extends FixedIpEvent {

        public static final FixedIpEventB INSTANCE = new FixedIpEventB();
    }

    public static final class FixedIpEventC extends FixedIpEvent {

        public static final FixedIpEventC INSTANCE = new FixedIpEventC();
    }

    public static final class FixedIpEventD extends FixedIpEvent {

        public static final FixedIpEventD INSTANCE = new FixedIpEventD();
    }

    public static final class FixedIpEventE extends FixedIpEvent {

        public static final FixedIpEventE INSTANCE = new FixedIpEventE();
    }
}
