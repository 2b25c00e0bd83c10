/*
 * Stand-in for the Metrix attribution SDK's RevenueCurrency, which no registry serves. Only the
 * currency the app reports in is here.
 */
package ir.metrix.messaging;

public enum RevenueCurrency {
    IRR
}
