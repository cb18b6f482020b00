// Backend stand-in (test code, never linked into the app): my published, claimed and to-review task routes (spec: shared/scope/endpoints.md).
package stubserver;

public class MyTaskRoutes {
    final State state;
    final TaskRoutes tasks;

    MyTaskRoutes(State state, Router router, TaskRoutes tasks) {
        this.state = state;
        this.tasks = tasks;
    }
}
