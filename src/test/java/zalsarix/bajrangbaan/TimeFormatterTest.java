/*
 * Checks formatDuration: leftover milliseconds are dropped, minutes and seconds take two digits,
 * and an hour field appears only from 3600000 ms.
 */
package zalsarix.bajrangbaan;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeFormatterTest {

    @Test
    public void padsMinutesAndSecondsAndShowsHoursOnlyFromOneHour() {
        TimeFormatter formatter = new TimeFormatter();
        assertEquals("00:00", formatter.formatDuration(999));
        assertEquals("01:05", formatter.formatDuration(65000));
        assertEquals("59:59", formatter.formatDuration(3599000));
        assertEquals("1:02:05", formatter.formatDuration(3725000));
    }
}
