package com.octo.android.robospice.retry;

import com.octo.android.robospice.persistence.exception.SpiceException;

/**
 * backOff may change what both getters return afterwards.
 */
public interface RetryPolicy {
    int getRetryCount();

    void backOff(SpiceException e);

    long getBackOffMs();
}
