/*
 * Reports whether the current user is unlocked, meaning credential-encrypted storage can be used.
 */
package app.compat;

import android.content.Context;
import android.os.UserManager;

public final class UserUnlockChecker {
    public static boolean isUnlocked(Context context) {
        UserManager userManager = context.getSystemService(UserManager.class);
        return userManager.isUserUnlocked();
    }
}
