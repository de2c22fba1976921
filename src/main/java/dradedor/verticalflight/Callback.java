/*
 * Single-method interface that hands one String value to its implementer.
 */
package dradedor.verticalflight;

public abstract interface Callback {
	public abstract void deliver(String value);

}
