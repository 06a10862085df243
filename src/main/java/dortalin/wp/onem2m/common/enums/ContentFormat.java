/*
 * Names the two encodings, XML and JSON, a primitive may use.
 */
package dortalin.wp.onem2m.common.enums;

/**
 * Serialization of oneM2M primitives and resources.
 */
public enum ContentFormat {

	XML,

	JSON

}
