/*
 * Holds one movie's show times in one hall. It formats them as a two-column text block under a
 * localized heading.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ShowtimeInfo {

	private short movieId;
	private byte hallNumber;
	private long[] showTimes;

	public ShowtimeInfo(short movieId, byte hallNumber, long[] showTimes) {
		this.movieId = movieId;
		this.hallNumber = hallNumber;
		this.showTimes = showTimes;
	}

	public short getMovieId() {
		return movieId;
	}

	public byte getHallNumber() {
		return hallNumber;
	}

	public long[] getShowTimes() {
		return showTimes;
	}

	/**
	 * Each time is printed as HH:MM in the GMT+3:30 zone. Even entries get five spaces after them;
	 * odd entries get three spaces and a newline, so two times share a line. For example, 9:05 and
	 * 21:30 give "09:05     21:30   \n". An odd count pads the last line with 13 extra spaces.
	 */
	public String describeShowTimes() {
		int evenGap = 5;
		int oddGap = 3;
		StringBuffer sb = new StringBuffer();
		Calendar c = Calendar.getInstance();
		sb.append(LocalizedMessages.get("body.seances")).append("\n");
		for (int i = 0; i < showTimes.length; i++) {
			c.setTime(new Date(showTimes[i]));
			c.setTimeZone(TimeZone.getTimeZone("GMT+3:30"));
			int n = c.get(Calendar.HOUR_OF_DAY);
			if (n < 10)
				sb.append("0");
			sb.append(n);
			sb.append(":");
			n = c.get(Calendar.MINUTE);
			if (n < 10)
				sb.append("0");
			sb.append(n);
			if (i % 2 == 0) {
				for (int j = 0; j < evenGap; j++) {
					sb.append(" ");
				}
			} else {
				for (int j = 0; j < oddGap; j++) {
					sb.append(" ");
				}

				sb.append("\n");
			}
			if ((i == showTimes.length - 1) && (i % 2 == 0)) {
				for (int j = 0; j < evenGap + oddGap + 5; j++)
					sb.append(" ");
			}
		}
		return sb.toString();
	}

}
