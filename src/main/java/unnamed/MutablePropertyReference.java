/*
 * Abstract reflection reference to a mutable property; the constructors pass owner, name and
 * descriptor data to CallableReference, and subclasses supply get and set.
 */
package unnamed;

public abstract class MutablePropertyReference extends CallableReference {
    public MutablePropertyReference(CallableRef ref, String name, String msg) {
        // Casts ref to ReflectionOwner to get the owner class, so any other ref type throws
        // ClassCastException; the last argument is 0 for a PropertyRef and 1 otherwise.
        super(ReceiverKind.NO_RECEIVER, ((ReflectionOwner) ref).getOwnerClass(), name, msg, !(ref instanceof PropertyRef) ? 1 : 0);
    }

    public MutablePropertyReference(Object member, Class owner, String name, String receiver, int signature) {
        super(member, owner, name, receiver, signature);
    }

    public MutablePropertyReference(Class owner, String name, String tcl, int clazz) {
        super(ReceiverKind.NO_RECEIVER, owner, name, tcl, clazz);
    }

    @Override
    public abstract Object get();

    public abstract void set(Object value);
}
