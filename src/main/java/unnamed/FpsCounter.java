/*
 * Times frames with uptimeMillis, but only while PerfSwitch is enabled. start resets the clock and
 * the count, tickFrame counts each frame and records when it ended, and logAverageFps takes frames
 * times 1000 over the elapsed milliseconds. For example, 120 frames over 2000 ms give 60.
 */
package unnamed;

import android.os.SystemClock;

public class FpsCounter {
   public long startTime;
   public long lastFrameTime;
   public int frameCount;

   public void start() {
      if (PerfSwitch.isEnabled()) {
         startTime = lastFrameTime = android.os.SystemClock.uptimeMillis();
         frameCount = 0;
      }
   }

   public void tickFrame() {
      if (PerfSwitch.isEnabled()) {
         long now = SystemClock.uptimeMillis();
         long interval = now - lastFrameTime;
         if (interval > 40) {
            String log = "Frame time: " + interval;
         } else if (interval > 20) {
            String log = "Frame time: " + interval;
         }
         frameCount++;
         lastFrameTime = SystemClock.uptimeMillis();
      }
   }

   public void logAverageFps() {
      // Frame count zero skips the average, so nothing is divided before a frame has been counted.
      if (PerfSwitch.isEnabled() && frameCount > 0) {
         int elapsed = (int)(android.os.SystemClock.uptimeMillis() - startTime);
         String log = "Average FPS: "
               + Math.round(frameCount * 1000.0F / elapsed);
      }
   }
}
