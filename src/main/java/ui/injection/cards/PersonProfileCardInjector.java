/*
 * Injection entry point that InjectablePersonProfileCardView casts its generated component to and
 * calls.
 */
package ui.injection.cards;

public interface PersonProfileCardInjector {
  void inject();
}
