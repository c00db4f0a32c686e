package power.policy;

public class PowerPolicyHolder {
    public static final PowerPolicy noOp = new NoOpPowerPolicy();
    // Policy currently in effect; starts out as the no-op policy.
    public volatile static PowerPolicy current = noOp;

    public static class NoOpPowerPolicy implements PowerPolicy {

        /**
         * The private constructor means noOp is the only instance ever created.
         */
        private NoOpPowerPolicy() {
        }
    }
}
