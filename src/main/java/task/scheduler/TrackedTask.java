/*
 * Wraps a Runnable as a Task2 so the scheduler can run it and show it with its time and context.
 */
package task.scheduler;

import hb.j0_2;

public final class TrackedTask extends Task2 {

    /**
     * The task to run
     */
    public final Runnable task;

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("Task[").append(j0_2.b(task)).append('@');
        return builder.append(j0_2.d(task)).append(", ").append(submissionTime).append(", ").append(taskContext).append(']').toString();
    }

    public TrackedTask(Runnable task, long submissionTime,TaskContext taskContext){
        super(submissionTime,taskContext);
        this.task = task;
    }

    @Override
    public final void run() {
        // The finally block calls afterTask on the context even when the wrapped task throws, so
        // each run is paired with one afterTask call.
        try{
            task.run();
        }finally {
            taskContext.afterTask();
        }
    }
}
