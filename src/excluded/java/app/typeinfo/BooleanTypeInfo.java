/*
 * Declares an empty final type-info class that binds BaseTypeInfo to TimeUnits.BooleanValue.
 */
package app.typeinfo;

import app.timevalues.TimeUnits;
import app.typebase.BaseTypeInfo;

public final class BooleanTypeInfo extends BaseTypeInfo<TimeUnits.BooleanValue> {}
