/*
 * An abstract base whose final chain, copy, apply and resolve methods each throw a
 * NullPointerException through throw null.
 */
package unnamed;

public abstract class AbstractChain {
	
	public final AbstractChain chain(ChainAction action_) {throw null;}
	
	public final AbstractChain copy() {throw null;}
	
	public final void apply(ChainFunction function_) {throw null;}
	
	public final Object resolve(ChainKey key) {throw null;}
	
}
