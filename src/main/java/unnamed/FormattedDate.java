package unnamed;

/**
 * A year, month (1-12) and day; the same holder serves Gregorian input and Persian output.
 */
public class FormattedDate {

    /**
     * There are no range checks. The fields hold whatever is set.
     */
    private int year;
    private int month;
    private int day;

    /**
     * All fields start at 0 until the setters fill them.
     */
    public FormattedDate() {
    }

    public FormattedDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    /**
     * Year/month/day without padding, e.g. "1389/8/26".
     */
    public String toString() {
        return year + "/" + month + "/" + day;
    }
}
