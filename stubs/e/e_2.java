/*
 * Stand-in for the AppCompat library's activity base: a plain Activity that hands out its
 * delegate (u()) and passes its own resume on to the fragment that its nav host shows (onResume()).
 */
package e;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class e_2 extends Activity {
    private final s_2 delegate = new s_2(this);
    /** The fragment that the nav host shows now; set by FragmentContainerView. */
    public Fragment shown;
    public boolean resumed;

    public s_2 u() {
        return delegate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (shown != null) {
            shown.onResume();
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }
}
