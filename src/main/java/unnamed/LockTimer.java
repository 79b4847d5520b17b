/*
 * Tracks whether the lock has expired. markBackground opens an unlocked window and updateTimestamp
 * pushes it forward while unlocked. isLockExpired latches locked once more than 20000 ms separate
 * now from the last timestamp; the timer starts locked, and reset locks it again.
 */
package unnamed;

public class LockTimer {

   private static LockTimer instance;

   private long PERIOD = 20000;

   private long timestamp;
   private boolean locked = true;

   public static LockTimer getInstance() {
      if (instance == null) {
         instance = new LockTimer();
      }
      return instance;
   }

   public boolean isLockExpired() {
      if (locked) {
         return true;
      }
      long current = System.currentTimeMillis();
      // If marked at time T, a check at T+20000 stays unlocked, while one at T+20001 locks and
      // stays locked.
      locked = current - timestamp > PERIOD;
      return locked;
   }

   public void reset() {
      locked = true;
      timestamp = 0;
   }

   public void markBackground() {
      locked = false;
      timestamp = System.currentTimeMillis();
   }

   public void updateTimestamp() {
      if (locked) {
         return;
      }
      timestamp = System.currentTimeMillis();
   }

}
