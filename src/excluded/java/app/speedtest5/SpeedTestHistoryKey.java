/*
 * A shared singleton key whose type extends IspInformationValue over IspInformation and carries no
 * state of its own.
 */
package app.speedtest5;

import app.data.repository.IspInformationValue;

import app.domain.IspInformation;

public final class SpeedTestHistoryKey extends IspInformationValue<IspInformation> {
    public static final SpeedTestHistoryKey INSTANCE = new SpeedTestHistoryKey();
}
