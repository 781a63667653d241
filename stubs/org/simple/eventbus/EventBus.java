// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves; written from its callers here.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A posted event reaches every @Subscriber method of a registered object whose tag equals the
 * post's tag and whose parameter type accepts the event, on the main thread. Methods are looked
 * up in the object's class and its superclasses; an override without the annotation still
 * receives through the annotated method it overrides. Deliveries are always posted to the main
 * looper, so they run after the posting code has finished.
 */
public class EventBus {
    public static final String DEFAULT_TAG = "";
    private static final String TAG = "EventBus";
    private static final EventBus sDefault = new EventBus();

    private final Map<Object, List<Target>> mSubscribers = new IdentityHashMap<>();
    private Handler mMainHandler;

    public static EventBus getDefault() {
        return sDefault;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || mSubscribers.containsKey(subscriber)) {
            return;
        }
        List<Target> targets = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isPlatform(c); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber s = m.getAnnotation(Subscriber.class);
                if (s == null || m.getParameterTypes().length != 1) {
                    continue;
                }
                if (seen.add(m.getName() + "(" + m.getParameterTypes()[0].getName() + ")")) {
                    m.setAccessible(true);
                    targets.add(new Target(m, s.tag()));
                }
            }
        }
        if (!targets.isEmpty()) {
            mSubscribers.put(subscriber, targets);
        }
    }

    public synchronized void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        List<Object[]> matches = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<Object, List<Target>> e : mSubscribers.entrySet()) {
                for (Target t : e.getValue()) {
                    if (t.tag.equals(tag) && t.type.isInstance(event)) {
                        matches.add(new Object[]{e.getKey(), t});
                    }
                }
            }
        }
        for (Object[] match : matches) {
            Object subscriber = match[0];
            Target t = (Target) match[1];
            mainHandler().post(() -> deliver(subscriber, t, event));
        }
    }

    private void deliver(Object subscriber, Target t, Object event) {
        synchronized (this) {
            if (!mSubscribers.containsKey(subscriber)) {
                return;
            }
        }
        try {
            t.method.invoke(subscriber, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "subscriber " + t.method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "cannot call " + t.method, e);
        }
    }

    private synchronized Handler mainHandler() {
        if (mMainHandler == null) {
            mMainHandler = new Handler(Looper.getMainLooper());
        }
        return mMainHandler;
    }

    private static boolean isPlatform(Class<?> c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.");
    }

    private static final class Target {
        final Method method;
        final Class<?> type;
        final String tag;

        Target(Method method, String tag) {
            this.method = method;
            this.type = method.getParameterTypes()[0];
            this.tag = tag;
        }
    }
}
