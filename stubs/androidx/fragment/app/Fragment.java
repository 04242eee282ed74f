/*
 * Stand-in for the Fragment library's Fragment: the lifecycle calls that the screens override
 * and their host accessors. FragmentContainerView attaches it to its activity.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStoreOwner;

public class Fragment implements ViewModelStoreOwner {
    Activity host;
    Bundle arguments;

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDetach() {
    }

    public void onDestroyView() {
    }

    public void onResume() {
    }

    /**
     * Here and in requireActivity, a detached fragment gives null; the library's Fragment throws
     * IllegalStateException instead.
     */
    public Context requireContext() {
        return host;
    }

    public Activity requireActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Resources getResources() {
        return host.getResources();
    }

    public Bundle getArguments() {
        return arguments;
    }

    public String getString(int id) {
        return host.getString(id);
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }
}
