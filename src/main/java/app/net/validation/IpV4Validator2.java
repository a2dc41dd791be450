/*
 * Contract for checking an IPv4 address string, answering true or false.
 */
package app.net.validation;

public interface IpV4Validator2 {
	boolean isValid(final String ip);
}
