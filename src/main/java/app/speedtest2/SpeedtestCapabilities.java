/*
 * Contract exposing an enabled flag and a boolean returned by getScaleFactor.
 */
package app.speedtest2;

public interface SpeedtestCapabilities {
    boolean isEnabled();
    boolean getScaleFactor();
}
