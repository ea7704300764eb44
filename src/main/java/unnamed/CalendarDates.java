/*
 * Reads the year, month and day of a Date through a default-zone Calendar and passes them to
 * CalendarConverter.toPersianDate.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public class CalendarDates {

  public static FormattedDate toPersianDate(Date theDate) {
    Calendar sysdate = Calendar.getInstance();

    sysdate.setTime(theDate);

    FormattedDate gregorianDate = new FormattedDate();

    gregorianDate.setYear(sysdate.get(Calendar.YEAR));
    // Calendar months start at 0, so January is stored as 1.
    gregorianDate.setMonth(sysdate.get(Calendar.MONTH) + 1);
    gregorianDate.setDay(sysdate.get(Calendar.DAY_OF_MONTH));

    return CalendarConverter.toPersianDate(gregorianDate);
  }
}
