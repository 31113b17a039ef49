/*
 * Turns scraped date text into a Date with the shared pattern; null, empty or non-matching text
 * gives null.
 */
package it.syvelio.tmtworld.congress.display;

import android.text.TextUtils;

import java.text.ParseException;
import java.util.Date;

public class DateParser {

    public static Date parse(String dateTime) {
        Date date = null;
        if (!TextUtils.isEmpty(dateTime)) {
            try {
                date = DateFormats.isoDateFormat.parse(dateTime);
            } catch (ParseException e) {
                // Do nothing, return null
            }
        }

        return date;
    }
}
