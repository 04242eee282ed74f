/*
 * Stand-in for the media library's track output: sample data, then sample metadata.
 */
package h4;

public interface l_2 {
    void b(i41 data, int length);

    void f(long timeUs, int flags, int size, int offset, Object cryptoData);
}
