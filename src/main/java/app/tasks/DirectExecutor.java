package app.tasks;

import java.util.concurrent.Executor;

/** Runs every command straight away on the calling thread. */
public final class DirectExecutor implements Executor {
    /**
     * Shared instance with no state; whichever thread calls execute runs the command itself.
     */
    public static final DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public final void execute(Runnable command) {
        command.run();
    }
}
