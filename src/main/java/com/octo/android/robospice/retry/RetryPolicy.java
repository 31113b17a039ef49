package com.octo.android.robospice.retry;

import com.octo.android.robospice.persistence.exception.SpiceException;

/**
 * retry may change what both getters return afterwards.
 */
public interface RetryPolicy {
    int getRetryCount();

    void retry(SpiceException e);

    long getDelayBeforeRetry();
}
