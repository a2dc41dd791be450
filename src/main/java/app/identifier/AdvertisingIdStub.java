/*
 * Abstract Binder base for serving AdvertisingIdService, which declares a TRANSACTION_CODE
 * constant.
 */
package app.identifier;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int TRANSACTION_CODE = 0;
}
