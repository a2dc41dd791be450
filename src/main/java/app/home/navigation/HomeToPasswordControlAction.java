/*
 * Describes navigation from the home screen to the password control action sheet. It carries a
 * password id and a forceBasicMode flag, which getArguments writes into a Bundle under matching
 * keys. Equality and hashing use both argument fields and ignore the constant action id.
 */
package app.home.navigation;

import android.os.Bundle;
import app.navigation6.ArgumentsProvider;

import com.plumewifi.plume.R;

public final class HomeToPasswordControlAction implements ArgumentsProvider {
    public final int actionId = R.id.homeFragment_to_passwordControlActionSheet;
    public final int passwordId;
    public final boolean forceBasicMode;

    /**
     * No-argument form: id 0 with forceBasicMode false.
     */
    public HomeToPasswordControlAction() {
        this.passwordId = 0;
        this.forceBasicMode = false;
    }

    /**
     * Supplying an id always turns forceBasicMode on, even for id 0, so the no-argument
     * constructor is the only way to get the flag false.
     */
    public HomeToPasswordControlAction(int passwordId) {
        this.passwordId = passwordId;
        this.forceBasicMode = true;
    }

    @Override
    public final int getId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeToPasswordControlAction)) {
            return false;
        }
        HomeToPasswordControlAction passwordControlAction = (HomeToPasswordControlAction) obj;
        return this.passwordId == passwordControlAction.passwordId && this.forceBasicMode == passwordControlAction.forceBasicMode;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("passwordId", this.passwordId);
        bundle.putBoolean("forceBasicMode", this.forceBasicMode);
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example: id 5 with the flag on hashes to 5*31+1 = 156.
        return (Integer.hashCode(this.passwordId) * 31) + (this.forceBasicMode ? 1 : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeFragmentToPasswordControlActionSheet(passwordId=");
        builder.append(this.passwordId);
        builder.append(", forceBasicMode=");
        return builder.append(this.forceBasicMode).append(')').toString();
    }
}
