/*
 * Injection entry point that InjectableSetAppAccessPermissionCardView casts its generated
 * component to and calls.
 */
package ui.injection.cards;

public interface SetAppAccessPermissionCardInjector {
  void inject();
}
