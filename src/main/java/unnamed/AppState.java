/*
 * Holds application-wide static state: flags for screen size, a table of versions indexed by item
 * id, a rotating list of tips and the current selection keys. setVersions must run before
 * getVersion, isFarsi or lastUpdateText, because those index the table directly. lastUpdateText
 * reads an entry's description as a millisecond timestamp and turns it into a Persian calendar
 * date string.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AppState {
   private static boolean ready = false;
   private static int pageIndex = 0;
   private static String currentKey = null;
   private static String selectedKey = null;
   private static String pendingText = null;
   private static NamedItem[] versions = null;
   private static boolean smallScreen = false;
   private static boolean largeScreen = false;
   private static boolean initialized = false;
   private static String[] tips = null;
   private static int tipIndex = 0;

   public static void setReady(boolean ready) {
      AppState.ready = ready;
   }

   /**
    * Builds a table one slot longer than the input and stores each item at the slot equal to its
    * id, so ids must lie in 0..items.length. For example, three items with ids 1, 2 and 3 fill
    * slots 1..3 and leave slot 0 null. A duplicate id overwrites the item placed earlier.
    */
   public static void setVersions(NamedItem[] items) {
      NamedItem[] result = new NamedItem[items.length + 1];

      for(int i = 0; i < items.length; ++i) {
         NamedItem v = items[i];
         result[v.getId()] = v;
      }

      versions = result;
   }

   public static void addVersion(NamedItem item) {
      VersionRegistry.add(item);
   }

   public static boolean isSmallScreen() {
      return smallScreen;
   }

   public static void setSmallScreen(boolean b) {
      smallScreen = b;
   }

   public static boolean isLargeScreen() {
      return largeScreen;
   }

   public static void setLargeScreen(boolean b) {
      largeScreen = b;
   }

   public static NamedItem getVersion(int id) {
      return versions[id];
   }

   /**
    * Reads slot 2 directly, so it throws if setVersions has not run or left that slot null.
    */
   public static boolean isFarsi() {
      return versions[2].getName().equals("fa");
   }

   public static void reset() {
      pageIndex = 0;
      currentKey = null;
      selectedKey = null;
   }

   /**
    * Advances the index before reading, so with three tips the first call returns tips[1], then
    * tips[2], then wraps to tips[0]. With a single tip it always returns tips[0].
    */
   public static String nextTip() {
      if (tips != null && tips.length != 0) {
         if (tipIndex == tips.length - 1) {
            tipIndex = 0;
         } else {
            ++tipIndex;
         }

         return tips[tipIndex];
      } else {
         return null;
      }
   }

   /**
    * An entry named "no" yields the not-updated message. Any other entry must hold a numeric
    * timestamp in its description, or parseLong throws NumberFormatException.
    */
   public static String lastUpdateText(int id) {
      NamedItem item = getVersion(id);
      String s;
      if (item.getName().equals("no")) {
         s = LocalizedMessages.get("header.notUpdated");
      } else {
         long d = Long.parseLong(item.getDescription());
         Calendar c = Calendar.getInstance();
         c.setTime(new Date(d));
         c.setTimeZone(TimeZone.getTimeZone("GMT+3:30"));
         FormattedDate x = CalendarDates.toPersianDate(c.getTime());
         s = LocalizedMessages.get("header.lastUpdate") + x.toString();
      }

      return s;
   }
}
