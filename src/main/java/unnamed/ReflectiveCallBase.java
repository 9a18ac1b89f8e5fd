/*
 * Abstract base joining ReflectiveReference with ReflectiveCall; each constructor passes its
 * arguments unchanged to the matching superclass constructor.
 */
package unnamed;

public abstract class ReflectiveCallBase extends ReflectiveReference implements ReflectiveCall {
    public ReflectiveCallBase() {
    }

    public ReflectiveCallBase(Object receiver) {
        super(receiver);
    }

    public ReflectiveCallBase(Object receiver, Class<?> owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
