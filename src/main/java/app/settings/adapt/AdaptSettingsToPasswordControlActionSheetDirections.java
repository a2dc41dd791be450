/*
 * Navigation action from the adapt settings screen to a password control action sheet, carrying a
 * password id and a basic-mode flag. Both constructors set the flag to false, so getArguments
 * writes "forceBasicMode" as false next to "passwordId".
 */
package app.settings.adapt;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.plumewifi.plume.R;

public final class AdaptSettingsToPasswordControlActionSheetDirections implements NavDirections {
  public final int passwordId;

  public final boolean forceBasicMode;

  public final int actionId;

  public AdaptSettingsToPasswordControlActionSheetDirections() {
    this.passwordId = 0;
    this.forceBasicMode = false;
    actionId = R.id.adaptSettingsFragment_to_passwordControlActionSheet;
  }

  public AdaptSettingsToPasswordControlActionSheetDirections(int passwordId) {
    this.passwordId = passwordId;
    this.forceBasicMode = false;
    // The action id is assigned in each constructor separately, since neither constructor
    // delegates to the other.
    actionId = R.id.adaptSettingsFragment_to_passwordControlActionSheet;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    __outArgs.putInt("passwordId", passwordId);
    __outArgs.putBoolean("forceBasicMode", forceBasicMode);
    return __outArgs;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof AdaptSettingsToPasswordControlActionSheetDirections)) return false;
    // actionId is left out of the comparison because both constructors give it the same constant.
    AdaptSettingsToPasswordControlActionSheetDirections that = (AdaptSettingsToPasswordControlActionSheetDirections) object;
    if (passwordId != that.passwordId) return false;
    if (forceBasicMode != that.forceBasicMode) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: passwordId 5 with the flag false gives 5 * 31 + 0 = 155.
    int result = Integer.hashCode(passwordId) * 31;
    result = result + (forceBasicMode ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AdaptSettingsFragmentToPasswordControlActionSheet(passwordId=" + passwordId
        + ", forceBasicMode=" + forceBasicMode + ')';
  }
}
