package unnamed;

import java.io.Serializable;

/**
 * Base of the beans sent as request bodies.
 */
public class BaseRequestBean implements Serializable {
}
