/*
 * Stand-in for the ads library's web view that runs scripts.
 */
package h4;

public interface zy {
    void r(String script);
}
