/*
 * Single shared ErrorState subclass instance, reached through INSTANCE.
 */
package app.defaults;

import app.valranor.contract.ErrorState;

public final class Defaults extends ErrorState {

    public static final Defaults INSTANCE = new Defaults();
}
