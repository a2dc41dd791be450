/*
 * Navigation action from the adapt settings screen to the internet-only password screen, carrying
 * a keyId. The Bundle key "keyId" must match the one InternetOnlyPasswordFragmentArgs.fromBundle
 * reads; if it does not, the receiver ends up with 0.
 */
package app.settings.adapt;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.plumewifi.plume.R;

public final class AdaptSettingsToInternetOnlyPasswordDirections implements NavDirections {
  public final int keyId;

  public final int actionId;

  public AdaptSettingsToInternetOnlyPasswordDirections(int keyId) {
    this.keyId = keyId;
    // Both constructors end here, so every instance shares this action id.
    actionId = R.id.adaptSettingsFragment_to_internetOnlyPasswordFragment;
  }

  public AdaptSettingsToInternetOnlyPasswordDirections() {
    this(0);
  }

  @Override
  public Bundle getArguments() {
    Bundle __outArgs = new Bundle();
    __outArgs.putInt("keyId", keyId);
    return __outArgs;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof AdaptSettingsToInternetOnlyPasswordDirections)) return false;
    AdaptSettingsToInternetOnlyPasswordDirections that = (AdaptSettingsToInternetOnlyPasswordDirections) object;
    if (keyId != that.keyId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Integer.hashCode returns the value itself, so keyId 7 hashes to 7.
    return Integer.hashCode(keyId);
  }

  @Override
  public String toString() {
    return "AdaptSettingsFragmentToInternetOnlyPasswordFragment(keyId=" + keyId + ')';
  }
}
