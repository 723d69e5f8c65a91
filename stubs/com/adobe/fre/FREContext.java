// Stand-in for the AIR runtime's Java API (com.adobe.fre): the context that the runtime hands its
// activity and through which the extension sends status events. The runtime would deliver each
// event to ActionScript; here they are kept, in order, for the host to read. Not packed into the jar.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
    private Activity activity;
    private final List<String[]> events = new ArrayList<>();

    public abstract Map<String, FREFunction> getFunctions();

    public abstract void dispose();

    /**
     * Returns null until setActivity is called, whereas the AIR runtime itself supplies the
     * activity.
     */
    public Activity getActivity() {
        return activity;
    }

    /** Called by the host to hand the context its activity. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void dispatchStatusEventAsync(String code, String level) {
        events.add(new String[]{code, level});
    }

    /** Returns the events sent since the last call, each as {code, level}, and forgets them. */
    public List<String[]> takeEvents() {
        List<String[]> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }
}
