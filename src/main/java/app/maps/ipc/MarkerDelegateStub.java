/*
 * Abstract receiving side of the marker delegate interface, built on BinderStub.
 */
package app.maps.ipc;

public abstract class MarkerDelegateStub extends BinderStub implements MarkerDelegate {
    public static final int TRANSACTION_DEFAULT = 0;

    protected MarkerDelegateStub() {
        super(null);
    }
}
