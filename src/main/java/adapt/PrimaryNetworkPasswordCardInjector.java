/*
 * Component contract whose no-argument method performs the password card injection.
 */
package adapt;

public interface PrimaryNetworkPasswordCardInjector {
    void injectPrimaryNetworkPasswordCard();
}
