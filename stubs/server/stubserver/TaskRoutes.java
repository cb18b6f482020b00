// Backend stand-in (test code, never linked into the app): task hall, task detail, claim, submit and publish routes (spec: shared/scope/endpoints.md).
package stubserver;

public class TaskRoutes {
    final State state;

    TaskRoutes(State state, Router router) {
        this.state = state;
    }
}
