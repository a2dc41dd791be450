/*
 * Injection entry point that supplies dependencies to the history card view.
 */
package sollerel.graph;

import com.galdenix.wifi.ui.sollerel.view.SolleRelHistoryCard;

public interface CardInjector {
    void injectCard(SolleRelHistoryCard solleRelHistoryCard);
}
