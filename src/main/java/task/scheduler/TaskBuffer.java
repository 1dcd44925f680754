/*
 * Ring of 128 task slots shared between threads, addressed by producer and consumer counters that
 * only grow and are masked with 127. offerTask fills a slot and then advances the producer index.
 * pollTask claims the next consumer index by compare-and-set and empties that slot. tryRemoveAt
 * takes a task straight from a given index and leaves the counters alone, so pollTask later finds
 * that slot empty and skips it. A counter tracks how many buffered tasks have context mode 1.
 */
package task.scheduler;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class TaskBuffer {
    //Task producer index
    private volatile int producerIndex;

    //Task consumer index
    private volatile int consumerIndex;

    //Last scheduled task
    private volatile Object lastScheduledTask;

    //Count of blocking tasks in the buffer
    private volatile int blockingTasksInBuffer;

    //TaskBuffer array
    public final AtomicReferenceArray<Task2> buffer = new AtomicReferenceArray<Task2>(128);

    /**
     * Adds a task to the queue.
     *
     * @param queueTask the task to be scheduled
     * @return null if successful, or task if queue full.
     */
    final  public Task2 offerTask(Task2 queueTask) {
        // The buffer counts as full at 127 queued tasks, and the caller gets its task back. For
        // example, producer 200 and consumer 73 give 127, so the task is refused.
        if (size() == 127) {
            return queueTask;
        } else {
            // Mode 1 tasks are counted before the slot is written, so this counter can briefly run
            // ahead of the stored tasks.
            if(queueTask.taskContext.getMode()==1){
                blockingTasksInBufferUpdater.incrementAndGet(this);
            }
            // Masking maps the counter to a slot, for example 130 & 127 = 2, so the counters can
            // keep growing past 128.
            int pIdx = producerIndexUpdater.get(this) & 127;
            // Wait until the slot has been cleared by a consumer
            while (this.buffer.get(pIdx) != null) {
                Thread.yield();
            }
            this.buffer.lazySet(pIdx, queueTask);
            // The producer index advances only after the slot is filled.
            producerIndexUpdater.incrementAndGet(this);
            return null;
        }
    }

    public final int size() {
        // Queue length is the difference between the counters, for example 5 − 3 = 2; int
        // subtraction stays correct after the counters wrap.
        return producerIndexUpdater.get(this) - consumerIndexUpdater.get(this);
    }

    public final Task2 pollTask() {
        int head;
        int cIdx;
        while(true) {
            head = consumerIndexUpdater.get(this);
            if ((head - producerIndexUpdater.get(this) == 0)) {
                return null;
            }
            cIdx = head & 127;
            // Only one consumer can win the compare-and-set for this index; a losing consumer
            // rereads the counters and tries again.
            if (consumerIndexUpdater.compareAndSet(this, head, head + 1)) {
                Task2 trackedTask = this.buffer.getAndSet(cIdx, null);
                // A null slot means tryRemoveAt already took the task, so the claimed index is
                // skipped and the loop moves on to the next one.
                if (trackedTask == null) {
                    continue;
                }
                if(trackedTask.taskContext.getMode()==1){
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return trackedTask;
            }
        }
    }

    public final Task2 tryRemoveAt(int index,boolean blocking) {
        int cIdx = index & 127;
        Task2 element = buffer.get(cIdx);
        if (element != null) {
            // A task is removed only if its mode-1 status matches the blocking flag. The
            // compare-and-set fails if another thread has emptied the slot, and then null is
            // returned.
            boolean shouldRemove = (element.taskContext.getMode() == 1) == blocking;
            if (shouldRemove && buffer.compareAndSet(cIdx, element, null)) {
                if(blocking){
                    blockingTasksInBufferUpdater.decrementAndGet(this);
                }
                return element;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(TaskBuffer.class,Object.class,"lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class,"producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class,"consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksInBufferUpdater = AtomicIntegerFieldUpdater.newUpdater(TaskBuffer.class,"blockingTasksInBuffer");
}
