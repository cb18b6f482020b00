// Backend stand-in (test code, never linked into the app): trade order, dividend-pack and mining routes (spec: shared/scope/endpoints.md).
package stubserver;

public class TradeRoutes {
    final State state;

    TradeRoutes(State state, Router router) {
        this.state = state;
    }
}
