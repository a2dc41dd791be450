/*
 * Abstract receiving side of the bitmap-descriptor interface, built on BinderStub's transaction
 * dispatch.
 */
package app.maps.ipc;

public abstract class BitmapDescriptorFactoryStub extends BinderStub implements BitmapDescriptorFactoryDelegate {
    public static final int TRANSACTION_DEFAULT = 0;

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }
}
