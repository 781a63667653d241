// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves; written from its callers here. A device: not rebuilt.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
