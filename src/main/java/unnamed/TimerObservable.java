/*
 * Emits 0, 1, 2 and so on to each subscriber, first after initialDelay and then every period, on
 * the given scheduler. subscribeActual gives the observer a TimerObserver before anything is
 * scheduled, then stores the scheduled task in it, so disposing the TimerObserver cancels the
 * task. Each subscription gets its own TimerObserver and its own count.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.schedulers.TrampolineScheduler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits an increasing count, starting at 0, after an initial delay and then at a fixed period.
 */
public final class TimerObservable extends Observable<Long> {

    public final long initialDelay;

    public final long period;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public TimerObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        TimerObserver timer = new TimerObserver(observer);
        // onSubscribe runs first, so the observer may dispose before the first tick; in that case
        // setResource disposes the new task at once.
        observer.onSubscribe(timer);

        Scheduler s = scheduler;
        // For a trampoline scheduler a worker is created and kept as the resource, so disposing
        // the timer disposes the worker. Other schedulers return the task's Disposable directly.
        if (s instanceof TrampolineScheduler) {
            Scheduler.Worker worker = s.createWorker();
            timer.setResource(worker);
            worker.schedulePeriodically(timer, initialDelay, period, unit);
        } else {
            Disposable disposable = s.schedulePeriodicallyDirect(timer, initialDelay, period, unit);
            timer.setResource(disposable);
        }
    }

    public static final class TimerObserver
            extends AtomicReference<Disposable>
            implements Disposable, Runnable {

        public static final long serialVersionUID = 346773832286157679L;

        public final Observer<? super Long> downstream;

        /**
         * Read and then incremented on each tick, so the first emitted value is 0.
         */
        public long count;

        public TimerObserver(Observer<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // Marks this reference as disposed and disposes the task stored through setResource.
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }

        @Override
        public void run() {
            // A tick that runs after disposal emits nothing.
            if (get() != DisposableHelper.DISPOSED) {
                downstream.onNext(count++);
            }
        }

        public void setResource(Disposable resource) {
            DisposableHelper.replace(this, resource);
        }
    }
}
