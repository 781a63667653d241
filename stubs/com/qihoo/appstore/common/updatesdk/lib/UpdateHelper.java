// Stand-in for an app store's update SDK (com.qihoo.appstore.common.updatesdk.lib), which no registry serves; written from its callers here. Not rebuilt.
package com.qihoo.appstore.common.updatesdk.lib;

/** The app store's update check: it finds no update, so nothing happens. */
public class UpdateHelper {
    private static final UpdateHelper INSTANCE = new UpdateHelper();

    public static UpdateHelper getInstance() {
        return INSTANCE;
    }

    public void autoUpdate(String packageName, boolean isForceUpdate, long intervalMillis) {
    }
}
