// Stand-in for GooeyLibs 2's Task, its own builder: tick() advances every task.
package ca.landonjw.gooeylibs2.implementation.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Task {
    private static final List<Task> TASKS = new ArrayList<>();
    private Consumer<Task> consumer;
    private long wait, interval;
    private boolean infinite, expired;

    /**
     * Here builder() returns the Task itself, while GooeyLibs 2 returns a separate
     * Task.TaskBuilder whose build() makes the Task.
     */
    public static Task builder() { return new Task(); }

    public Task delay(long delay) { wait = delay; return this; }

    public Task interval(long interval) { this.interval = interval; return this; }

    public Task infinite() { infinite = true; return this; }

    public Task execute(Consumer<Task> consumer) { this.consumer = consumer; return this; }

    public Task execute(Runnable runnable) { return execute(task -> runnable.run()); }

    public Task build() { TASKS.add(this); return this; }

    public void setExpired() { expired = true; }

    public static void tick() {
        for (Task task : new ArrayList<>(TASKS)) {
            if (task.expired || task.wait-- > 0) continue;
            task.wait = task.interval - 1;
            task.expired = !task.infinite;
            task.consumer.accept(task);
        }
        TASKS.removeIf(task -> task.expired);
    }
}
