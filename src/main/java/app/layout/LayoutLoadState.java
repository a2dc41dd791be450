/*
 * Defines the two layout loading phases, loading and loaded, as stateless singletons that are also
 * ErrorState subtypes.
 */
package app.layout;

import app.valranor.contract.ErrorState;

public abstract class LayoutLoadState extends ErrorState {

    public static final class LayoutLoaded extends LayoutLoadState {

        public static final LayoutLoaded INSTANCE = new LayoutLoaded();
    }

    public static final class LayoutLoading extends LayoutLoadState {

        public static final LayoutLoading INSTANCE = new LayoutLoading();
    }
}
