// Stand-in for the Lelink (hpplay) cast SDK's LelinkServiceInfo, which is not served: a cast
// screen found on the network, with only the member the app calls.
package com.hpplay.sdk.source.browse.api;

public class LelinkServiceInfo {
    public String name;

    public String getName() {
        return name;
    }
}
