// Stand-in for the Umeng share SDK (com.umeng.socialize), which no registry serves; written from its callers here. Sharing to WeChat: not rebuilt.
package com.umeng.socialize.shareboard;

/** The share board's look; no board is shown here. */
public class ShareBoardConfig {
    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setCancelButtonText(String text) {
        return this;
    }

    public ShareBoardConfig setShareboardBackgroundColor(int color) {
        return this;
    }
}
