/*
 * Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt here): it serves no ad.
 */
package com.kwad.sdk.api;

public class KsAdSDK {

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
