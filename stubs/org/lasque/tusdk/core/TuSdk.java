// stubs/: a plain stand-in for the image SDK (org.lasque.tusdk), which no registry serves; see README.md.
package org.lasque.tusdk.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.seles.tusdk.FilterManager;
import org.lasque.tusdk.core.seles.tusdk.FilterManager.FilterManagerDelegate;

/**
 * Stand-in for the image SDK's entry point (stubs/). It holds the filter manager, which is ready
 * once the preload has run on the main thread; this stand-in has no filters to load.
 */
public class TuSdk
{
    private static FilterManager filterManager;
    private static boolean filterManagerReady;
    private static final List<FilterManagerDelegate> waiting = new ArrayList<FilterManagerDelegate>();

    /** Starts a new preload: a filter manager that is ready when the main thread has run the load. */
    static void preload()
    {
        final FilterManager manager = new FilterManager();
        filterManager = manager;
        filterManagerReady = false;
        waiting.clear();
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                if (filterManager != manager) return;
                filterManagerReady = true;
                for (FilterManagerDelegate delegate : waiting)
                {
                    delegate.onFilterManagerInited(manager);
                }
                waiting.clear();
            }
        });
    }

    /**
     * Tells the delegate, on the main thread, once the filter manager is ready: soon after this
     * call where it is ready already, else when the preload finishes.
     */
    public static void checkFilterManager(final FilterManagerDelegate delegate)
    {
        if (!filterManagerReady)
        {
            waiting.add(delegate);
            return;
        }
        final FilterManager manager = filterManager;
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                delegate.onFilterManagerInited(manager);
            }
        });
    }
}
