/*
 * Single-method callback whose Failed method is run when reconnecting fails.
 */
package ir.obrorio.cluby;

public interface ReconnectFailedHandler {
    public void Failed();
}
