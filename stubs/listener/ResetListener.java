/*
 * Stand-in for the ads library's set-up-complete callback.
 */
package listener;

public interface ResetListener {
    void onComplete();
}
