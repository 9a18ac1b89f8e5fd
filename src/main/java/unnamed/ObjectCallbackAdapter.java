/*
 * Callbacks.Adapter with its type argument fixed to Object; it adds nothing.
 */
package unnamed;

public class ObjectCallbackAdapter extends Callbacks.Adapter<Object> {}
