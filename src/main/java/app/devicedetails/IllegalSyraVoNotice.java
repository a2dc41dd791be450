/*
 * Stateless error state exposed as a shared INSTANCE singleton.
 */
package app.devicedetails;

import app.valranor.contract.ErrorState;

public final class IllegalSyraVoNotice extends ErrorState {

    public static final IllegalSyraVoNotice INSTANCE = new IllegalSyraVoNotice();
}
