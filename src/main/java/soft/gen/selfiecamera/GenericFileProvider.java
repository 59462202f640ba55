/*
 * Empty FileProvider subclass through which the share screen gets content URIs.
 */
package soft.gen.selfiecamera;

import android.support.v4.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
