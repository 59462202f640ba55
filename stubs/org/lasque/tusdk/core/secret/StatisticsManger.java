// stubs/: a plain stand-in for the image SDK (org.lasque.tusdk), which no registry serves; see README.md.
package org.lasque.tusdk.core.secret;

import org.lasque.tusdk.modules.components.ComponentActType;

/**
 * Stand-in for the image SDK's usage statistics (stubs/): a plain stand-in that sends nothing
 * anywhere.
 */
public class StatisticsManger
{
    /** Records that a component was used; here nothing is recorded or sent. */
    public static void appendComponent(ComponentActType type)
    {
    }
}
