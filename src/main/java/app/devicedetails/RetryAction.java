/*
 * Stateless error state exposed as a shared INSTANCE singleton.
 */
package app.devicedetails;

import app.valranor.contract.ErrorState;

public final class RetryAction extends ErrorState {

    public static final RetryAction INSTANCE = new RetryAction();
}
