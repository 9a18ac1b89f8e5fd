/*
 * Tracks active Glide engine resources by key using weak references registered on a reference
 * queue. A single background thread blocks on that queue. When a tracked EngineResource is garbage
 * collected, the thread removes its entry and notifies the cleanup listener. For cacheable entries
 * that kept their inner resource, it first passes a fresh EngineResource to the resource listener.
 * setListener must be called before any such entry is collected, because cleanupResource calls the
 * listener without a null check.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class ResourceCache {

   public final Map<Key, ResourceRef> activeResources = new HashMap();
   public final ReferenceQueue<EngineResource<?>> refQueue = new ReferenceQueue();
   public final Executor executor;
   public final boolean isCacheable;
   public volatile boolean shuttingDown;
   public EngineResource.ResourceListener listener;
   public volatile CleanupListener cleanupListener;

   public ResourceCache(boolean isCacheable) {
      // A single thread named glide-active-resources, lowered to background priority before it
      // runs the task.
      this(isCacheable, Executors.newSingleThreadExecutor(new ThreadFactory() {
         @Override
         public Thread newThread(Runnable r) {
            return new Thread(new Runnable() {
               @Override
               public void run() {
                  android.os.Process.setThreadPriority(10);
                  r.run();
               }
            }, "glide-active-resources");
         }
      }));
   }

   public ResourceCache(boolean isCacheable, Executor executor) {
      this.isCacheable = isCacheable;
      this.executor = executor;
      // The cleanup loop starts at construction and runs until shuttingDown is set.
      executor.execute(new Runnable() {
         @Override
         public void run() {
            cleanupLoop();
         }
      });
   }

   public void setListener(EngineResource.ResourceListener listener) {
      synchronized (listener) {
         synchronized (this) {
            this.listener = listener;
         }
      }
   }

   public synchronized void activate(Key key, EngineResource<?> resource) {
      ResourceRef ref = new ResourceRef(key, resource, refQueue, isCacheable);
      ResourceRef old = activeResources.put(key, ref);
      if (old != null) {
         // reset drops the strong inner resource and clears the weak reference; a cleared
         // reference is not enqueued, so a replaced entry never reaches the cleanup thread.
         old.reset();
      }
   }

   public synchronized void deactivate(Key key) {
      ResourceRef ref = activeResources.remove(key);
      if (ref != null) {
         ref.reset();
      }
   }

   public synchronized EngineResource<?> get(Key key) {
      ResourceRef ref = activeResources.get(key);
      if (ref == null) {
         return null;
      }
      EngineResource<?> active = ref.get();
      if (active == null) {
         // A referent that was already collected is cleaned up on the caller's thread; this path
         // does not call the cleanup listener.
         cleanupResource(ref);
      }
      return active;
   }

   public void cleanupLoop() {
      while (!shuttingDown) {
         try {
            // Blocks until the collector enqueues a reference; an interrupt only restores the flag
            // and goes back to checking shuttingDown.
            ResourceRef ref = (ResourceRef) refQueue.remove();
            cleanupResource(ref);
            CleanupListener current = cleanupListener;
            if (current != null) {
               current.onCleanup();
            }
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
         }
      }
   }

   public void cleanupResource(ResourceRef ref) {
      // The map update happens under the lock, while the wrapper and listener call run outside it.
      // Example: with caching disabled, resource is null, so the entry is removed and no one is
      // notified.
      synchronized (this) {
         activeResources.remove(ref.key);
         if (!ref.cacheable || ref.resource == null) {
            return;
         }
      }
      @SuppressWarnings({"unchecked", "rawtypes"})
      EngineResource<?> newResource = new EngineResource(ref.resource, true, false, ref.key, listener);
      listener.onResourceReleased(ref.key, newResource);
   }

   public interface CleanupListener {
      void onCleanup();
   }

   /**
    * Weak reference to the EngineResource, paired with its key.
    */
   public static final class ResourceRef extends WeakReference<EngineResource<?>> {
      public final Key key;
      public final boolean cacheable;
      public Resource<?> resource;

      public ResourceRef(Key key, EngineResource<?> resource, ReferenceQueue<? super EngineResource<?>> q, boolean isCacheable) {
         super(resource, q);
         this.key = Preconditions3.checkNotNull(key);
         // The strong inner resource is kept only when the resource is memory-cacheable and the
         // cache allows it; cacheable records the resource's own flag alone.
         this.resource =
               resource.isMemoryCacheable() && isCacheable
                     ? Preconditions3.checkNotNull(resource.getResource())
                     : null;
         this.cacheable = resource.isMemoryCacheable();
      }

      public void reset() {
         resource = null;
         clear();
      }
   }
}
