/*
 * ErrorState subclass with one shared instance, reached through INSTANCE.
 */
package device.presentation2;

import app.valranor.contract.ErrorState;

public final class NoneState extends ErrorState {

    public static final NoneState INSTANCE = new NoneState();
}
