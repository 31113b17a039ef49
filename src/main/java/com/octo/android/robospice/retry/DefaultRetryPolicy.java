/*
 * Tracks how many retries remain and the delay before the next one. Each retry call spends one
 * retry and multiplies the delay. With the defaults (3, 2500, 1), the delay stays 2500 ms. With
 * multiplier 2, the first retry leaves 2 retries and a 5000 ms delay.
 */
package com.octo.android.robospice.retry;

import com.octo.android.robospice.persistence.exception.SpiceException;

public class DefaultRetryPolicy implements RetryPolicy {

    public DefaultRetryPolicy(int retryCount, long initialBackOffTime, float backOffMultiplier) {
        mRetryCount = retryCount;
        mBackOffMs = initialBackOffTime;
        mBackOffMultiplier = backOffMultiplier;
    }

    public DefaultRetryPolicy() {
        this ( 3, 2500, 1);
    }


    @Override
    public int getRetryCount() {
        return mRetryCount;
    }

    @Override
    public void retry(final SpiceException e) {
        mRetryCount = mRetryCount - 1;
        // The product is cast back to long, so any fraction is dropped. For example, 2500 * 1.5f
        // gives 3750, and 3 * 1.5f gives 4.
        mBackOffMs = (long) (mBackOffMs * mBackOffMultiplier);
    }

    @Override
    public long getDelayBeforeRetry() {
        return mBackOffMs;
    }

    private int mRetryCount = 3;
    private long mBackOffMs = 2500;
    private float mBackOffMultiplier = 1;

}
