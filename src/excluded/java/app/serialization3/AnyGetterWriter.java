/*
 * Writes the entries of a bean's any-getter Map into a JSON object, either one entry at a time
 * through a MapSerializer or by handing the whole Map to a general serializer. The constructor
 * keeps the serializer it is given and, when that serializer is a MapSerializer, also stores it in
 * mapSerializer, so both write methods take the map path whenever one exists. A null value writes
 * nothing, and a value that is not a Map leads to a message naming the member and the value's
 * actual class.
 */
package app.serialization3;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.ser.std.MapProperty;
import com.fasterxml.jackson.databind.ser.std.MapSerializer;
import com.fasterxml.jackson.databind.util.IgnorePropertiesUtil;

import java.util.Map;

public final class AnyGetterWriter {
    public final AnnotatedMember member;
    public final BeanProperty property;
    public z5.JsonSerializer<Object> serializer;
    /**
     * Set only when the constructor's serializer is a MapSerializer; while it stays null, both
     * write methods fall back to serializer.
     */
    public MapSerializer mapSerializer;

    /**
     * Skips three kinds of entry: those whose key MS.q's checker matches, null values when MS.p is
     * set, and values for which valueSer.d returns true while hadNulls holds. For each entry that
     * is kept it loads the key and value into one MapProperty and invokes the callback.
     */
    public final void serializeFields(Object obj, JsonGenerator jgen, z5.SerializerProvider provider, DeviceBrabeTecApiToDataMapper callback) {
        Object value = this.member.l(obj);
        if (value == null) {
            return;
        }
        if (value instanceof Map) {
            MapSerializer MS = this.mapSerializer;
            if (MS != null) {
                Map<?, ?> valueMap = (Map) value;
                // One MapProperty is reused for every entry, and its two fields are overwritten
                // just before each callback, so the callback sees only the current entry.
                MapProperty prop = new MapProperty(MS.d);
                // Computed once before the loop from the static MapSerializer.t, so the valueSer.d
                // check applies to all entries or to none.
                boolean hadNulls = MapSerializer.t == null;
                for (Map.Entry<?, ?> entry : valueMap.entrySet()) {
                    Object keyElem = entry.getKey();
                    IgnorePropertiesUtil.Checker checker = MS.q;
                    if (checker != null && checker.a(keyElem)) {
                        continue;
                    }
                    if (keyElem == null) {
                        z5.JsonSerializer<Object> ser = provider.j;
                    }
                    Object valueElem = entry.getValue();
                    if (valueElem == null) {
                        if (MS.p) {
                            continue;
                        }
                        z5.JsonSerializer<Object> ser2 = provider.i;
                    } else {
                        z5.JsonSerializer<Object> valueSer = MS.i;
                        // With no fixed value serializer on MS, one is obtained from MS.r for each
                        // value, so entries of different classes can get different serializers.
                        if (valueSer == null) {
                            valueSer = MS.r(provider, valueElem);
                        }
                        if (hadNulls && valueSer.d(provider, valueElem)) {
                            continue;
                        }
                    }
                    prop.e = keyElem;
                    prop.f = valueElem;
                    try {
                        callback.a();
                    } catch (Exception e) {
                        // A callback failure is passed to MS.o with the whole Map and the key as
                        // text; String.valueOf turns a null key into "null".
                        MS.o(provider, e, valueMap, String.valueOf(keyElem));
                        throw null;
                    }
                }
                // Returning here means the general serializer below is used only when
                // mapSerializer is null.
                return;
            }
            this.serializer.f(value, jgen, provider);
            return;
        }
        provider.k(this.property.getType(), String.format("Value returned by 'any-getter' (%s()) not java.util.Map but %s", this.member.d(), value.getClass().getName()));
        throw null;
    }

    public AnyGetterWriter(BeanProperty property, AnnotatedMember member, z5.JsonSerializer<?> serializer) {
        this.member = member;
        this.property = property;
        this.serializer = (z5.JsonSerializer<Object>) serializer;
        if (serializer instanceof MapSerializer) {
            this.mapSerializer = (MapSerializer) serializer;
        }
    }

    /**
     * Writes the whole Map in one call, through mapSerializer.u when it is set and through
     * serializer.f otherwise; this method filters no entries itself.
     */
    public final void serializeMapFields(Object obj, JsonGenerator jgen, z5.SerializerProvider provider) {
        Object value = this.member.l(obj);
        if (value == null) {
            return;
        }
        if (!(value instanceof Map)) {
            provider.k(this.property.getType(), String.format("Value returned by 'any-getter' %s() not java.util.Map but %s", this.member.d(), value.getClass().getName()));
            throw null;
        }
        MapSerializer mapSerializer = this.mapSerializer;
        if (mapSerializer != null) {
            mapSerializer.u((Map) value, jgen, provider);
        } else {
            this.serializer.f(value, jgen, provider);
        }
    }
}
