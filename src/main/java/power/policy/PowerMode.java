/*
 * Two power modes, low power and high speed, with no data attached.
 */
package power.policy;

public enum PowerMode {
    LOW_POWER,
    HIGH_SPEED,
}
