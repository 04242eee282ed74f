/*
 * Stand-in for the media library's parsable byte array: data, position b and limit c.
 */
package h4;

public class i41 {
    public byte[] a;
    public int b;
    public int c;

    public i41(byte[] data) {
        a = data;
        c = data.length;
    }

    /** Reads an unsigned byte. */
    public int m() {
        return a[b++] & 0xFF;
    }

    /** Reads a big-endian unsigned short. */
    public int p() {
        return m() << 8 | m();
    }

    /** Reads a big-endian int. */
    public int h() {
        return m() << 24 | m() << 16 | m() << 8 | m();
    }

    /** Skips n bytes. */
    public void g(int n) {
        f(b + n);
    }

    public void f(int position) {
        if (position < 0 || position > c) {
            throw new IllegalArgumentException("Position " + position + " outside 0.." + c);
        }
        b = position;
    }

    public void b(byte[] buffer, int offset, int length) {
        System.arraycopy(a, b, buffer, offset, length);
        b += length;
    }
}
