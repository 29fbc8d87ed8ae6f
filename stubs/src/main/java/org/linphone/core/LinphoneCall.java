/*
 * Keeps seven of liblinphone's call states, with liblinphone's numbers.
 */
package org.linphone.core;

/**
 * Stand-in for liblinphone's LinphoneCall (SIP engine): a call with a state and its parameters.
 */
public class LinphoneCall {
    private State state = State.OutgoingInit;
    private final LinphoneCallParams params = new LinphoneCallParams();

    public State getState() {
        return state;
    }

    void setState(State state) {
        this.state = state;
    }

    /**
     * Gives the call's own parameters, unlike liblinphone, which returns a copy.
     */
    public LinphoneCallParams getCurrentParamsCopy() {
        return params;
    }

    /** A call state: its value and name. */
    public static class State {
        public static final State Idle = new State(0, "Idle");
        public static final State IncomingReceived = new State(1, "IncomingReceived");
        public static final State OutgoingInit = new State(2, "OutgoingInit");
        public static final State Connected = new State(6, "Connected");
        public static final State StreamsRunning = new State(7, "StreamsRunning");
        public static final State CallEnd = new State(13, "CallEnd");
        public static final State CallReleased = new State(18, "Released");
        private final int value;
        private final String name;

        protected State(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int value() {
            return value;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
