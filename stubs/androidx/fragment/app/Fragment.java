/*
 * Stand-in for the Fragment library's Fragment: the lifecycle calls that the screens override
 * (E() view destroyed, J() resumed, with L as the called-super flag) and their host accessors.
 * FragmentContainerView attaches it to its activity.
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

import androidx.lifecycle.k0_2;

public class Fragment implements k0_2 {
    public boolean L;
    Activity host;
    Bundle arguments;

    public void onCreate(Bundle savedInstanceState) {
        L = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDetach() {
        L = true;
    }

    public void E() {
        L = true;
    }

    public void J() {
        L = true;
    }

    public Context l() {
        return host;
    }

    public Activity i() {
        return host;
    }

    public Resources s() {
        return host.getResources();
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
