package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

import java.util.TimerTask;

public final class MidletTickTask extends TimerTask {
   private final HonarNamaMIDlet midlet;

   public MidletTickTask(HonarNamaMIDlet midlet) {
      this.midlet = midlet;
   }

   /**
    * Runs on the Timer thread and counts one tick on the midlet.
    */
   public void run() {
      HonarNamaMIDlet.countTick(this.midlet);
   }
}
