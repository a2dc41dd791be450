/*
 * Anything that can report the DomainMapper it is keyed by.
 */
package app.serialization2;

import mapping.DomainMapper;

public interface Keyed {

    DomainMapper getKey();

}
