/*
 * Injection entry point that supplies dependencies to the yearly history graph view.
 */
package sollerel.graph;

import com.galdenix.wifi.ui.sollerel.view.SolleRelYearlyHistoryGraph;

public interface YearlyGraphInjector {
    void injectYearlyGraph(SolleRelYearlyHistoryGraph solleRelYearlyHistoryGraph);
}
