package unnamed;

import com.braveTia.honarNama.HonarNamaMIDlet;

import java.util.TimerTask;

public final class MidletTickTask extends TimerTask {
   private final HonarNamaMIDlet midlet;

   public MidletTickTask(HonarNamaMIDlet midlet) {
      this.midlet = midlet;
   }

   /**
    * Runs on the Timer thread and calls the midlet's accessor on each tick.
    */
   public void run() {
      HonarNamaMIDlet._access$008(this.midlet);
   }
}
