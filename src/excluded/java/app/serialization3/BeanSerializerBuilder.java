/*
 * Collects the parts of a bean serializer (property writers, an optional filtered copy, an
 * any-getter writer and an object-id writer) and turns them into a BeanSerializer in build().
 * Before building, it passes config-derived access flags to the members involved. build returns
 * null when there are no properties, no any-getter writer and no object-id writer.
 */
package app.serialization3;

import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.SerializationConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.ser.BeanPropertyWriter;
import com.fasterxml.jackson.databind.ser.BeanSerializer;

import java.util.Collections;
import java.util.List;

import m6.ObjectIdWriter;

public final class BeanSerializerBuilder {
    /**
     * Shared empty array used when only an any-getter or object-id writer exists, so the
     * serializer still receives a non-null property array.
     */
    public static final BeanPropertyWriter[] EMPTY_WRITERS = new BeanPropertyWriter[0];
    public SerializationConfig config;
    public final z5.BeanDescription beanDesc;
    public List<BeanPropertyWriter> properties = Collections.emptyList();
    public BeanPropertyWriter[] filteredProperties;
    public AnyGetterWriter anyGetterWriter;
    public Object filterId;
    public AnnotatedMember accessibleMember;
    public ObjectIdWriter objectIdWriter;

    public final z5.JsonSerializer<?> build() {
        BeanPropertyWriter[] propArray;
        if (this.accessibleMember != null && this.config.n(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
            this.accessibleMember.h(this.config.n(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }
        if (this.anyGetterWriter != null) {
            // The any-getter member gets the same OVERRIDE_PUBLIC_ACCESS_MODIFIERS flag, but this
            // step does not depend on CAN_OVERRIDE_ACCESS_MODIFIERS.
            this.anyGetterWriter.member.h(this.config.n(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
        }
        List<BeanPropertyWriter> props = this.properties;
        if (props == null || props.isEmpty()) {
            if (this.anyGetterWriter == null && this.objectIdWriter == null) {
                return null;
            }
            propArray = EMPTY_WRITERS;
        } else {
            List<BeanPropertyWriter> list = this.properties;
            propArray = list.toArray(new BeanPropertyWriter[list.size()]);
            if (this.config.n(MapperFeature.CAN_OVERRIDE_ACCESS_MODIFIERS)) {
                for (BeanPropertyWriter bpw : propArray) {
                    bpw.i.h(this.config.n(MapperFeature.OVERRIDE_PUBLIC_ACCESS_MODIFIERS));
                }
            }
        }
        BeanPropertyWriter[] buildersToUse = this.filteredProperties;
        // filteredProperties must be null or have one entry per property; for example, 3
        // properties with 2 filtered writers throws IllegalStateException.
        if (buildersToUse != null && buildersToUse.length != this.properties.size()) {
            throw new IllegalStateException(String.format("Mismatch between `properties` size (%d), `filteredProperties` (%s): should have as many (or `null` for latter)", Integer.valueOf(this.properties.size()), Integer.valueOf(this.filteredProperties.length)));
        }
        // The builder itself is passed to BeanSerializer along with both arrays.
        return new BeanSerializer(this.beanDesc.a, this, propArray, this.filteredProperties);
    }

    public BeanSerializerBuilder(z5.BeanDescription beanDesc) {
        this.beanDesc = beanDesc;
    }
}
