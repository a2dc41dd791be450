/*
 * Lists the five state values an API model of this type can hold.
 */
package com.galdenix.common.data.meldaro.model;

public enum MeldaRoStateTypeApiModel {
    HOME_NO_MOTION, HOME_MOTION, AWAY, ALARM, OFF
}
