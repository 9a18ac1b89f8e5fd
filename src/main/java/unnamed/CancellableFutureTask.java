/*
 * Runs a Runnable over and over on an ExecutorService: each call runs the task, then submits this
 * object back to the executor. Two atomic slots hold futures, and dispose swaps the CANCELLED
 * sentinel into both and cancels what was there; a future stored later is cancelled on arrival.
 * runnerThread marks the thread inside the task, so cancelling from within the task does not
 * interrupt its own thread.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableFutureTask implements Callable<Void>, Disposable {

  public final Runnable task;
  public final AtomicReference<Future<?>> runnerFuture;
  public final AtomicReference<Future<?>> submittedFuture;
  public final ExecutorService executor;

  /**
   * This runner thread is only available during the task and outside it is null.
   */
  public Thread runnerThread;

  public static final FutureTask<Void> CANCELLED;

  static {
    // Sentinel compared by identity to mark a slot as disposed.
    CANCELLED = new FutureTask<>(Functions.EMPTY_RUNNABLE, null);
  }

  public CancellableFutureTask(Runnable task, ExecutorService executor) {
    this.task = task;
    this.runnerFuture = new AtomicReference<>();
    this.submittedFuture = new AtomicReference<>();
    this.executor = executor;
  }

  @Override
  public Void call() {
    try {
      runnerThread = Thread.currentThread();
      task.run();
      // Cleared before resubmitting, so only the task body counts as running.
      runnerThread = null;
      // Resubmitting makes the task repeat; if dispose already ran, setSubmittedFuture cancels the
      // new future at once.
      setSubmittedFuture(executor.submit(this));
    } catch (Throwable throwable) {
      runnerThread = null;
      // A failure goes to the RxJava error handler and is rethrown, and since nothing is
      // resubmitted the repetition ends.
      RxJavaPlugins.onError(throwable);
      throw throwable;
    }

    return null;
  }

  public void setRunnerFuture(Future<?> future) {
    // Retries until the compare-and-set wins, so a racing dispose either is seen as CANCELLED here
    // or replaces this future later and cancels it.
    for (; ; ) {
      Future<?> runnerFuture = this.runnerFuture.get();
      if (runnerFuture == CANCELLED) {
        // already disposed: cancel the new future, interrupting unless called from the running task
        future.cancel(runnerThread != Thread.currentThread());
        return;
      }

      if (this.runnerFuture.compareAndSet(runnerFuture, future)) {
        return;
      }
    }
  }

  public void setSubmittedFuture(Future<?> future) {
    for (; ; ) {
      Future<?> submittedFuture = this.submittedFuture.get();
      if (submittedFuture == CANCELLED) {
        future.cancel(runnerThread != Thread.currentThread());
        return;
      }

      if (this.submittedFuture.compareAndSet(submittedFuture, future)) {
        return;
      }
    }
  }

  @Override
  public void dispose() {
    Future<?> runnerFuture = this.runnerFuture.getAndSet(CANCELLED);
    if (runnerFuture != null && runnerFuture != CANCELLED) {
      runnerFuture.cancel(runnerThread != Thread.currentThread());
    }

    Future<?> submittedFuture = this.submittedFuture.getAndSet(CANCELLED);
    if (submittedFuture != null && submittedFuture != CANCELLED) {
      submittedFuture.cancel(runnerThread != Thread.currentThread());
    }
  }

  @Override
  public boolean isDisposed() {
    // Only the runner slot is checked; dispose marks that slot first.
    return runnerFuture.get() == CANCELLED;
  }
}
