// Backend stand-in (test code, never linked into the app): wallet, withdrawal, recharge, exchange and VIP routes (spec: shared/scope/endpoints.md).
package stubserver;

public class WalletRoutes {
    final State state;

    WalletRoutes(State state, Router router) {
        this.state = state;
    }
}
