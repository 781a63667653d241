// Stand-in for AndroidEventBus (org.simple.eventbus), which no registry serves; written from its callers here.
package org.simple.eventbus;

/**
 * The thread a subscriber method runs on: the main thread.
 */
public enum ThreadMode {
    MAIN
}
