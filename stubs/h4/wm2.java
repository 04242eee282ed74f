/*
 * Stand-in for the ads library's supplier interface.
 */
package h4;

import h3.x1_2;

public interface wm2 {
    x1_2 zza_2();
}
