package task.scheduler;

/**
 * Specializes mb.l_2 to hold Task2 elements and adds no members.
 */
public final class TaskQueueBase extends mb.l_2<Task2> {}
