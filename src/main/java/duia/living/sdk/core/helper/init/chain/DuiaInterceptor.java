package duia.living.sdk.core.helper.init.chain;

/**
 * One step of the live module's init chain: does its work and passes the chain on (a step run on
 * its own gets no chain).
 */
public interface DuiaInterceptor {

    void intercept(DuiaChain chain, StateMessage stateMessage);

    /**
     * Runs the next step with the state message the last one left.
     */
    interface DuiaChain {
        void proceed(StateMessage stateMessage);
    }
}
