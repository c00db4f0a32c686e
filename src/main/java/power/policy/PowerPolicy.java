/*
 * Marker interface with no methods, so implementations owe no behavior.
 */
package power.policy;

public interface PowerPolicy {
}
