/*
 * Singleton key named "access_token_type" for an AccessTokenTypeDatabase value, passing null as
 * its second KeyedValue argument.
 */
package app.token2;

import app.data.repository.KeyedValue;

import com.galdenix.wifi.data.token.AccessTokenTypeDatabase;

public final class AccessTokenTypeKey extends KeyedValue<AccessTokenTypeDatabase> {
  public static final AccessTokenTypeKey INSTANCE = new AccessTokenTypeKey();

  public AccessTokenTypeKey() {
    super("access_token_type", null);
  }
}
