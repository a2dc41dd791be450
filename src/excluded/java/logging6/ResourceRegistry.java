/*
 * Holds Android styleable attribute arrays and two singleton-style instances of a class that also
 * acts as a value supplier and a barcode writer.
 */
package logging6;

import com.google.android.gms.internal.measurement.l_2;
import com.google.zxing.BarcodeFormat;
import com.plumewifi.plume.R;

import encoding.BarcodeWriter;
import matrix.BitMatrixResult;
import supply.ValueSource;
import supply.ValueSources;
import supply.ValueSupplier;

public final class ResourceRegistry implements BarcodeWriter, ValueSupplier {
    public static ResourceRegistry instance;

    /**
     * source is assigned but not used; the returned value comes entirely from the chained call.
     */
    @Override
    public Object get() {
        ValueSource source = ValueSources.DEFAULT;
        return l_2.c.x().x();
    }

    /**
     * Every call throws IllegalArgumentException, whatever contents or format is passed, so this
     * writer never produces a matrix.
     */
    @Override
    public BitMatrixResult encode(String contents, BarcodeFormat format) {
        throw new IllegalArgumentException("Can only encode PDF_417, but got " + BarcodeFormat.QR_CODE);
    }

    public static final int[] actionAttrs;
    public static final int[] navGraphAttrs;
    public static final int[] graphAttrs;
    public static final ResourceRegistry SHARED;

    static {
        // Array positions are the styleable indices used with obtainStyledAttributes: index 0 is
        // name, 1 action, 2 data, 3 dataPattern and 4 targetPackage.
        actionAttrs = new int[]{android.R.attr.name, R.attr.action, R.attr.data, R.attr.dataPattern, R.attr.targetPackage};
        navGraphAttrs = new int[]{R.attr.navGraph};
        graphAttrs = new int[]{R.attr.graph};
        SHARED = new ResourceRegistry();
    }
}
