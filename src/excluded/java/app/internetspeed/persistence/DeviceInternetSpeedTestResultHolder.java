package app.internetspeed.persistence;

import app.internetspeed.model.DeviceInternetSpeedTestResult;

/**
 * Holds the latest device internet speed test result in memory.
 */
public interface DeviceInternetSpeedTestResultHolder {
    DeviceInternetSpeedTestResult getResult();

    void setResult(DeviceInternetSpeedTestResult deviceInternetSpeedTestResult);
}
