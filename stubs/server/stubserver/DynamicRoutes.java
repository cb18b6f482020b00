// Backend stand-in (test code, never linked into the app): post feed and publishing routes (spec: shared/scope/endpoints.md).
package stubserver;

public class DynamicRoutes {
    final State state;

    DynamicRoutes(State state, Router router) {
        this.state = state;
    }
}
