/*
 * Shared parse pattern: four-digit year, unpadded month, two-digit day, in the device locale.
 */
package it.syvelio.tmtworld.congress.display;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateFormats {
    public static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-M-dd", Locale.getDefault());
}
