/*
 * Singleton key for a list of strings under the name "scopes_and_access_rights", starting from an
 * empty list. ScopesAndAccessRightsKey uses the same name and the same starting list.
 */
package app.token2;

import java.util.List;

import app.data.repository.KeyedValue;

import kotlin.collections.CollectionsKt;

public final class ScopesAndAccessRightsDuplicateKey extends KeyedValue<List<? extends String>> {
  public static final ScopesAndAccessRightsDuplicateKey INSTANCE = new ScopesAndAccessRightsDuplicateKey();

  public ScopesAndAccessRightsDuplicateKey() {
    super("scopes_and_access_rights", CollectionsKt.emptyList());
  }
}
