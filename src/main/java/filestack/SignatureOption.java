/*
 * Feature key for the string "filestack_signature", exposed as one shared instance.
 */
package filestack;

import app.tracking.FeatureKey;

public final class SignatureOption extends FeatureKey {
    public static final SignatureOption instance = new SignatureOption();

    public SignatureOption() {
        super("filestack_signature");
    }
}
