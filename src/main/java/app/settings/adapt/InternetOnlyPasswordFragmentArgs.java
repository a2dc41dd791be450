/*
 * Immutable holder for the keyId argument of the internet-only password screen. It is rebuilt from
 * the "keyId" entry that AdaptSettingsToInternetOnlyPasswordDirections puts in its Bundle.
 */
package app.settings.adapt;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class InternetOnlyPasswordFragmentArgs implements NavArgs {
  public final int keyId;

  public InternetOnlyPasswordFragmentArgs() {
    this(0);
  }

  public InternetOnlyPasswordFragmentArgs(int keyId) {
    this.keyId = keyId;
  }

  @JvmStatic
  public static final InternetOnlyPasswordFragmentArgs fromBundle(Bundle bundle) {
    // Throws NullPointerException for a null Bundle before any key is looked up.
    bundle.setClassLoader(InternetOnlyPasswordFragmentArgs.class.getClassLoader());
    // No "keyId" entry means 0, the same value the no-argument constructor gives.
    int keyId = bundle.containsKey("keyId") ? bundle.getInt("keyId") : 0;
    return new InternetOnlyPasswordFragmentArgs(keyId);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) return true;
    if (!(object instanceof InternetOnlyPasswordFragmentArgs)) return false;
    InternetOnlyPasswordFragmentArgs that = (InternetOnlyPasswordFragmentArgs) object;
    if (keyId != that.keyId) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Equal keyIds give equal hashes, as equals requires.
    return Integer.hashCode(keyId);
  }

  @Override
  public String toString() {
    return "InternetOnlyPasswordFragmentArgs(keyId=" + keyId + ')';
  }
}
