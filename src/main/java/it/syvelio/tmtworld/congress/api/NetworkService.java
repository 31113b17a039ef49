/*
 * Runs RoboSpice requests in a background service; its cache manager is a new CacheManager with no
 * persisters added.
 */
package it.syvelio.tmtworld.congress.api;

import android.app.Application;

import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.CacheManager;

public class NetworkService extends SpiceService {
    @Override
    public CacheManager createCacheManager(Application application) {
        return new CacheManager();
    }
}
