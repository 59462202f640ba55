// stubs/: a plain stand-in for the image SDK (org.lasque.tusdk), which no registry serves; see README.md.
package org.lasque.tusdk.modules.components;

/**
 * Stand-in for the image SDK's component kinds that its usage statistics count (stubs/).
 */
public enum ComponentActType
{
    sdkComponent
}
