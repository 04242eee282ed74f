/*
 * Stand-in for the ads library's measurement provider that is in use: it keeps what it is told.
 */
package h4;

import android.content.Context;

public class jp1 implements hp1 {
    public final Context context;
    public final int mode;
    public boolean started;
    public int apiLevel;
    public Object view;

    public jp1(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void d() {
        started = true;
    }

    @Override
    public void k(int apiLevel) {
        this.apiLevel = apiLevel;
    }

    @Override
    public void N(Object view) {
        this.view = view;
    }
}
