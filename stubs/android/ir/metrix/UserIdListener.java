/*
 * Stand-in for the Metrix attribution SDK's UserIdListener, which no registry serves. Metrix
 * hands the install's user id to the one listener it keeps.
 */
package ir.metrix;

public interface UserIdListener {
    void onUserIdReceived(String userId);
}
