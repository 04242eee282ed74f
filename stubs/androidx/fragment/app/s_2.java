/*
 * Stand-in for the ads library's load callback: f(ad) when an ad loaded, e(error) when none did.
 */
package androidx.fragment.app;

import app.ads.AdLoadError;

public abstract class s_2 {
    public abstract void f(Object ad);

    public abstract void e(AdLoadError error);
}
