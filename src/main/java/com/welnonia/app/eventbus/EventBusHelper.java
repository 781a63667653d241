package com.welnonia.app.eventbus;

import org.simple.eventbus.EventBus;

public class EventBusHelper {
    private static final EventBusHelper INSTANCE = new EventBusHelper();

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the tag itself as a String event under that tag, for @Subscriber(tag = ...) methods
     * taking a String.
     */
    public void sendMessage(String tag) {
        EventBus.getDefault().post(tag, tag);
    }
}
