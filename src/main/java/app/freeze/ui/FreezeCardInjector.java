/*
 * Component contract that injects any BaseCardView2, whatever its type arguments.
 */
package app.freeze.ui;

public interface FreezeCardInjector {
    void inject(BaseCardView2<?, ?> cardView);
}
