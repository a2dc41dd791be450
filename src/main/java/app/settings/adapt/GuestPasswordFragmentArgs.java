/*
 * Immutable holder for the keyId argument of the guest password screen. It is read back from the
 * Bundle that AdaptSettingsToGuestPasswordDirections fills under "keyId".
 */
package app.settings.adapt;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class GuestPasswordFragmentArgs implements NavArgs {
  public final int keyId;

  public GuestPasswordFragmentArgs() {
    this(0);
  }

  public GuestPasswordFragmentArgs(int keyId) {
    this.keyId = keyId;
  }

  @JvmStatic
  public static final GuestPasswordFragmentArgs fromBundle(Bundle bundle) {
    bundle.setClassLoader(GuestPasswordFragmentArgs.class.getClassLoader());
    // A missing key yields 0, matching both the no-argument constructor and the default of the
    // directions.
    int keyId = bundle.containsKey("keyId") ? bundle.getInt("keyId") : 0;
    return new GuestPasswordFragmentArgs(keyId);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    // instanceof also rejects null, so equals(null) returns false.
    if (!(object instanceof GuestPasswordFragmentArgs)) return false;
    GuestPasswordFragmentArgs that = (GuestPasswordFragmentArgs) object;
    if (keyId != that.keyId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // The hash equals keyId, which keeps it consistent with equals comparing only that field.
    return Integer.hashCode(keyId);
  }

  @Override
  public String toString() {
    return "GuestPasswordFragmentArgs(keyId=" + keyId + ')';
  }
}
