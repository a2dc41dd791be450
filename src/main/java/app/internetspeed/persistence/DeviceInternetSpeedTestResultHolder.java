/*
 * Read and write access to one DeviceInternetSpeedTestResultDataModel through a matching getter
 * and setter.
 */
package app.internetspeed.persistence;

import speedtestdata.DeviceInternetSpeedTestResultDataModel;

public interface DeviceInternetSpeedTestResultHolder {
    DeviceInternetSpeedTestResultDataModel getResult();

    void setResult(DeviceInternetSpeedTestResultDataModel deviceInternetSpeedTestResult);
}
