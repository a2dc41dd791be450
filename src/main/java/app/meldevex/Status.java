/*
 * Splits a status into shared Active and Inactive instances, both typed as ErrorState through this
 * abstract base and compared by identity.
 */
package app.meldevex;

import app.valranor.contract.ErrorState;

public abstract class Status extends ErrorState {

    public static final class Active extends Status {
        public static final Active INSTANCE = new Active();
    }

    public static final class Inactive extends Status {
        public static final Inactive INSTANCE = new Inactive();
    }
}
