/*
 * Navigation action to the guest password screen: getId returns a fixed action resource id and
 * getArguments packs the single keyId into a new Bundle under "keyId" on every call.
 */
package app.residential.navargs;

import android.os.Bundle;

import com.plumewifi.plume.R;

import app.navigation6.ArgumentsProvider;

public final class PasswordControlActionSheetToGuestPasswordFragment implements ArgumentsProvider {
    public final int keyId;

    public final int actionId = R.id.passwordControlActionSheet_to_guestPasswordFragment;

    /**
     * The no-argument form uses keyId 0.
     */
    public PasswordControlActionSheetToGuestPasswordFragment() {
        this.keyId = 0;
    }

    public PasswordControlActionSheetToGuestPasswordFragment(int keyId) {
        this.keyId = keyId;
    }

    @Override
    public final String toString() {
        return "PasswordControlActionSheetToGuestPasswordFragment(keyId=" + this.keyId + ')';
    }

    @Override
    public final int getId() {
        return this.actionId;
    }

    /**
     * Only keyId is compared because actionId is the same resource constant for every instance.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PasswordControlActionSheetToGuestPasswordFragment)) {
            return false;
        }
        PasswordControlActionSheetToGuestPasswordFragment directions =
                (PasswordControlActionSheetToGuestPasswordFragment) other;
        return this.keyId == directions.keyId;
    }

    @Override
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        __outBundle.putInt("keyId", this.keyId);
        return __outBundle;
    }

    @Override
    public final int hashCode() {
        // Equal to keyId itself, e.g. keyId 7 hashes to 7, which stays consistent with equals.
        return Integer.hashCode(this.keyId);
    }
}
