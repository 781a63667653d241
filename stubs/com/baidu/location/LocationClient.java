// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; written from its callers here. A device: not rebuilt.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * start() delivers one fix to the listeners on the main thread. Its city and district come from the
 * system properties welnonia.location.city and welnonia.location.district; with no city set the fix
 * is a failure (no city or district).
 */
public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Runnable deliver = this::deliver;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }

    private void deliver() {
        String city = System.getProperty("welnonia.location.city");
        BDLocation location = new BDLocation(city, city == null ? null : System.getProperty("welnonia.location.district"));
        for (BDLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }
}
