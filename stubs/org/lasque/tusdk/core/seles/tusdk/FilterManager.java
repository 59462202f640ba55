// stubs/: a plain stand-in for the image SDK (org.lasque.tusdk), which no registry serves; see README.md.
package org.lasque.tusdk.core.seles.tusdk;

/**
 * Stand-in for the image SDK's filter manager (stubs/). The SDK's filters are drawn by its
 * renderer, which does not exist here, so this manager holds none; TuSdk tells when it is ready.
 */
public class FilterManager
{
    /** Told once the filter manager is ready. */
    public interface FilterManagerDelegate
    {
        void onFilterManagerInited(FilterManager manager);
    }
}
