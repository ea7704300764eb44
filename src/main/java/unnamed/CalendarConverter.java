package unnamed;

public final class CalendarConverter {

    public static final long toJulianDay(FormattedDate date) {
        long y = date.getYear();
        long m = date.getMonth();
        long d = date.getDay();

        long dp;

        // Dates after 14 October 1582 use the Gregorian formula; earlier ones are Julian calendar
        // dates and go through julianCalendarToJulianDay.
        if (y > 1582 || (y == 1582 && m > 10) || (y == 1582 && m == 10 && d > 14)) {
            dp = (1461 * (y + 4800 + ((m - 14) / 12))) / 4 + (367 * (m - 2 - 12
                    * ((m - 14) / 12))) / 12 - (3 * ((y + 4900 + ((m - 14) / 12))
                    / 100)) / 4 + d - 32075;
        } else {
            dp = julianCalendarToJulianDay(y, m, d);
        }
        return dp;
    }

    public static final FormattedDate toPersianDate(FormattedDate date) {

        /* calculate julian date and convert to persian one */
        return fromJulianDay(toJulianDay(date));
    }

    // truncates toward zero
    private static final long truncate(double d){
        return (long)d;
    }

    public static final FormattedDate fromJulianDay(long dp) {

        long md;
        int pMonth;

        /*astronomical epoch*/
        int pEpBase = 474;

        // The count starts at 1 Farvardin 475, the start of the 2820-year cycle.
        long xDays = dp - persianToJulianDay(475, 1, 1); // days since Farvardin 1, 475

        /*all days in a 2820-year cycle*/
        long pCycle = 1029983;

        long numCycles;
        long cycleYear;

        /*now, on what cycle is dp?*/
        numCycles = xDays / pCycle;

        /*this is: how much days have elapsed in the current cycle*/
        long pCycleDays = xDays % pCycle;

        /*the year within the current cycle*/
        if (pCycleDays == pCycle - 1) {
            cycleYear = 2820;
        } else {
            long numAstroCycles = pCycleDays / 366;

            long daysPastYear = pCycleDays % 366;

            cycleYear = truncate((2134 * numAstroCycles + 2816 * daysPastYear + 2815) / 1028522.0) + numAstroCycles + 1;
        }

        // Adds whole cycles of 2820 years and the base year 474.
        int pAstroYear = (int) (cycleYear + 2820 * numCycles + pEpBase);

        /* ensure correction: there is no year 0!*/
        if (pAstroYear <= 0) {
            pAstroYear--;
        }

        /*day of the year*/
        xDays = dp - persianToJulianDay(pAstroYear, 1, 1) + 1;

        // Days 1 to 186 fall in the six 31-day months, e.g. day 40 gives ceil(40/31) = 2; later
        // days subtract 6, e.g. day 200 gives ceil(194/30) = 7.
        if (xDays <= 186) {
            pMonth = (int) ceilToLong((double) xDays / 31.00);
        } else {
            pMonth = (int) ceilToLong(((double) xDays - 6) / 30.00);
        }

        md = dp - persianToJulianDay(pAstroYear, pMonth, 1) + 1;

        return new FormattedDate(pAstroYear, pMonth, (int) md);
    }

    public static final long julianCalendarToJulianDay(long year, long month, long day) {
        return 367 * year - (7 * (year + 5001 + ((month - 9) / 7))) / 4 + (275 * month) / 9 + day + 1729777;
    }

    /**
     * Years are counted from base 474, one less for negative years because there is no year 0;
     * each 2820-year cycle has 1029983 days.
     */
    public static final long persianToJulianDay(int year, int month, int day) {
        long pEpoch = 1948321;

        /*the number of years past since epoch; there is no year 0*/
        long nOldBase;
        if (year >= 0) {
            nOldBase = year - 474;
        } else
        {
            nOldBase = year - 473;
        }

        /*the year within the 2820-year cycle*/
        long nNewYear = 474 + (nOldBase % 2820);

        /*days before the month: the first seven months have 31 days, the rest 30*/
        long pypaj;
        // The first six months have 31 days: month 7 starts after 6*31 = 186 days, and month 8
        // after 7*30+6 = 216 days.
        if (month <= 7) {
            pypaj = (month - 1) * 31;
        } else {
            pypaj = ((month - 1) * 30) + 6;
        }

        return day + pypaj + ((nNewYear * 682) - 110) / 2816 + 365 * (nNewYear - 1) + ((nOldBase / 2820)) * 1029983 + (pEpoch - 1);
    }

    /**
     * Rounds up; for example 1.2 gives 2 and 3.0 gives 3.
     */
    private static long ceilToLong(double d) {
        long l = truncate(d);
        if (l < d) {
            l++;
        }
        return l;
    }

}
