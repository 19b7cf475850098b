package connection;

import java.util.concurrent.TimeUnit;

import scheduling.TaskScheduler;

// Stand-in for OkHttp 4's RealConnectionPool (the served OkHttp is 3.14): at most five idle
// connections, each kept five of the given time units, cleaned up on the scheduler's threads.
public final class ConnectionPoolImpl {
    public final TaskScheduler scheduler;
    public final int maxIdleConnections = 5;
    public final long keepAliveNanos;

    public ConnectionPoolImpl(TaskScheduler scheduler, TimeUnit unit) {
        this.scheduler = scheduler;
        // Five units, fixed here; OkHttp takes the idle count and the keep-alive duration as
        // arguments.
        this.keepAliveNanos = unit.toNanos(5);
    }
}
