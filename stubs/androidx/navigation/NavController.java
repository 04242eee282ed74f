/*
 * Stand-in for the Navigation library's NavController: reads the nav graph (res/xml), puts the
 * chosen destination's fragment in the nav host, and tells its listeners.
 */
package androidx.navigation;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class NavController {
    /** Told of each destination shown: its id and label. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, int destinationId, CharSequence label);
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final FragmentContainerView host;
    /**
     * Keeps only fragment tags, by id, as class name and label, while the library's graph also
     * holds nested graphs, actions and arguments.
     */
    private final Map<Integer, String[]> destinations = new HashMap<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private int currentId;
    private CharSequence currentLabel;

    public NavController(FragmentContainerView host, int graphId) {
        this.host = host;
        Resources res = host.getResources();
        int start = 0;
        try (XmlResourceParser xml = res.getXml(graphId)) {
            for (int t = xml.getEventType(); t != XmlPullParser.END_DOCUMENT; t = xml.next()) {
                if (t != XmlPullParser.START_TAG) {
                    continue;
                }
                if (xml.getName().equals("navigation")) {
                    start = xml.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "startDestination", 0);
                } else if (xml.getName().equals("fragment")) {
                    int label = xml.getAttributeResourceValue(ANDROID, "label", 0);
                    destinations.put(xml.getAttributeResourceValue(ANDROID, "id", 0), new String[]{
                            xml.getAttributeValue(ANDROID, "name"),
                            label != 0 ? res.getString(label) : xml.getAttributeValue(ANDROID, "label")});
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
        navigate(start);
    }

    public void navigate(int destinationId) {
        String[] destination = destinations.get(destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Unknown navigation destination " + destinationId);
        }
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destination[0]).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + destination[0], e);
        }
        currentId = destinationId;
        currentLabel = destination[1];
        // Passes an empty Bundle and keeps no back stack, unlike the library, which pushes each
        // destination it navigates to.
        host.show(fragment, new Bundle());
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, currentId, currentLabel);
        }
    }

    /** Adds a listener and tells it the current destination at once. */
    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        listener.onDestinationChanged(this, currentId, currentLabel);
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }
}
