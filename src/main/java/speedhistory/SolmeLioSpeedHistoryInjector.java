/*
 * Component contract that injects the dependencies of a SolmeLioSpeedHistoryCard.
 */
package speedhistory;

import com.galdenix.wifi.ui.isp.networkspeedhistory.SolmeLioSpeedHistoryCard;

public interface SolmeLioSpeedHistoryInjector {
    void inject(SolmeLioSpeedHistoryCard solmeLioSpeedHistoryCard);
}
