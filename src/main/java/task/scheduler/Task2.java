/*
 * Base for runnable scheduler tasks with a submission time and context; the no-argument form uses
 * time 0 and the default context.
 */
package task.scheduler;

public abstract class Task2 implements Runnable {

    // Submission time of the task
    public long submissionTime;

    // Current context
    public TaskContext taskContext;

    public Task2(long submissionTime, TaskContext taskContext){
        this.submissionTime=submissionTime;
        this.taskContext=taskContext;
    }

    public Task2(){
        this.submissionTime = 0L;
        this.taskContext = SchedulerConstants.DEFAULT_CONTEXT;
    }

}
