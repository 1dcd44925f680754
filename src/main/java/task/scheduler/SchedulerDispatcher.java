/*
 * Builds a SchedulerCore from pool sizes, idle keep-alive nanoseconds and a name, then sends each
 * dispatched block to it under the default context.
 */
package task.scheduler;

import hb.a1_2;

public class SchedulerDispatcher extends a1_2 {

    public SchedulerCore scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName){
        this.scheduler = new SchedulerCore(corePoolSize,maxPoolSize,idleWorkerKeepAliveNs,schedulerName);
    }

    @Override
    public final void G0(oa.f_2 context, Runnable block) {
        scheduler.dispatch(block, SchedulerConstants.DEFAULT_CONTEXT, false);
    }
}
