/*
 * Singleton dispatcher that passes each block to the shared scheduler with the main task context,
 * whatever context it was given.
 */
package task.scheduler;

import hb.d0_2;

public final class MainDispatcher extends d0_2 {

    public static final MainDispatcher INSTANCE = new MainDispatcher();

    @Override
    public final void G0(oa.f_2 context, Runnable block) {
        SchedulerDispatcher worker = DispatcherHolder.DISPATCHER;
        DefaultTaskContext MainContext = SchedulerConstants.MAIN_CONTEXT;
        worker.scheduler.dispatch(block, MainContext, false);
    }
}
