// Backend stand-in (test code, never linked into the app): settings, profile, pay password, real-name, notices, feedback, help and invite routes (spec: shared/scope/endpoints.md).
package stubserver;

public class AccountRoutes {
    final State state;

    AccountRoutes(State state, Router router) {
        this.state = state;
    }
}
