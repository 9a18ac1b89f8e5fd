/*
 * An IOException subtype with no members or constructors of its own.
 */
package unnamed;

import java.io.IOException;

public final class StreamException extends IOException {}
