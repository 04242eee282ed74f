/*
 * Stand-in for the ads library's load error.
 */
package app.ads;

public class AdLoadError {
    public final String message;

    public AdLoadError(String message) {
        this.message = message;
    }
}
