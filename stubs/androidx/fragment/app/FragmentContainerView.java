/*
 * Stand-in for the Fragment and Navigation libraries' nav host view: it reads its app:navGraph,
 * keeps the graph's controller (NavController) as its tag, and holds the fragment that is shown.
 */
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

public class FragmentContainerView extends FrameLayout {
    private Fragment current;

    public FragmentContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int graph = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "navGraph", 0);
        // Takes the plain tag; the Navigation library stores the controller under a keyed tag
        // instead.
        setTag(new NavController(this, graph));
    }

    /**
     * Destroys the shown fragment's view and detaches it, then creates the next one, adds its
     * view, and resumes it at once when the activity is resumed (else the activity's onResume does).
     */
    public void show(Fragment next, Bundle arguments) {
        if (current != null) {
            current.onDestroyView();
            current.onDetach();
            removeAllViews();
        }
        current = next;
        AppCompatActivity activity = (AppCompatActivity) getContext();
        next.host = activity;
        next.arguments = arguments;
        next.onCreate(null);
        View view = next.onCreateView(LayoutInflater.from(activity), this, null);
        if (view != null) {
            addView(view);
        }
        activity.shown = next;
        if (activity.resumed) {
            next.onResume();
        }
    }
}
