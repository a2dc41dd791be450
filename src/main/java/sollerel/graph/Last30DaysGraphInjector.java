/*
 * Injection entry point that supplies dependencies to the last-30-days history graph view.
 */
package sollerel.graph;

import com.galdenix.wifi.ui.sollerel.view.SolleRelLast30DaysHistoryGraph;

public interface Last30DaysGraphInjector {
    void injectLast30DaysGraph(SolleRelLast30DaysHistoryGraph solleRelLast30DaysHistoryGraph);
}
