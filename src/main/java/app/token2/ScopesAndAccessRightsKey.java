/*
 * Singleton key for a list of strings named "scopes_and_access_rights", starting from an empty
 * list. It has the same name as ScopesAndAccessRightsDuplicateKey.
 */
package app.token2;

import java.util.List;

import app.data.repository.KeyedValue;

import kotlin.collections.CollectionsKt;

public final class ScopesAndAccessRightsKey extends KeyedValue<List<? extends String>> {
  public static final ScopesAndAccessRightsKey INSTANCE = new ScopesAndAccessRightsKey();

  public ScopesAndAccessRightsKey() {
    super("scopes_and_access_rights", CollectionsKt.emptyList());
  }
}
