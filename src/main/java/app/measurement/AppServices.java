/*
 * Declares the accessors for the context, logger, clock, settings and blocking executor.
 */
package app.measurement;

import android.content.Context;

import clock.AppClock;
import executor.BlockingExecutor;

public interface AppServices {
    Context getContext();

    AppLogger getLogger();

    AppClock getClock();

    AppSettings getPreferences();

    BlockingExecutor getBlockingExecutor();
}
