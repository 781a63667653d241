// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves; written from its callers here.
package org.simple.eventbus;

/**
 * The thread a subscriber method runs on: the main thread, the posting thread, or a background one.
 */
public enum ThreadMode {
    MAIN,
    POST,
    ASYNC
}
