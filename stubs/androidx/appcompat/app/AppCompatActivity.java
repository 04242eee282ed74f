/*
 * Stand-in for the AppCompat library's activity base: a plain Activity that hands out its
 * delegate and passes its own resume on to the fragment that its nav host shows.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class AppCompatActivity extends Activity {
    private final AppCompatDelegate delegate = new AppCompatDelegate(this);
    /** The fragment that the nav host shows now; set by FragmentContainerView. */
    public Fragment shown;
    public boolean resumed;

    public AppCompatDelegate getDelegate() {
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
