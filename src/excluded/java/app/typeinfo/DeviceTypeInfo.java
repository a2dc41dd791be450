/*
 * Declares an empty final type-info class that binds BaseTypeInfo to TimeUnits.
 */
package app.typeinfo;

import app.timevalues.TimeUnits;
import app.typebase.BaseTypeInfo;

public final class DeviceTypeInfo extends BaseTypeInfo<TimeUnits> {}
