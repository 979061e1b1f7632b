/*
 * Turns a duration in milliseconds into "mm:ss", or "h:mm:ss" when it is at least one hour.
 * Integer division drops any part of a second, so 999 gives "00:00".
 */
package zalsarix.bajrangbaan;

public class TimeFormatter {
    public String formatDuration(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long secondsRemaining;

        minutes = minutes % 60;
        secondsRemaining = seconds % 60;

        String secondsD = String.valueOf(secondsRemaining);
        if (secondsRemaining < 10)
            secondsD = "0" + secondsRemaining;

        String hoursD = "";
        if (hours > 0)
            hoursD = hours + ":";
        String minutesD = String.valueOf(minutes);
        if (minutes < 10)
            minutesD = "0" + minutes;

        // For example, 3725000 ms is 3725 s, which is 62 min and 1 h. That leaves 2 min and 5 s,
        // so the result is "1:02:05".
        return hoursD + minutesD + ":" + secondsD;
    }
}
