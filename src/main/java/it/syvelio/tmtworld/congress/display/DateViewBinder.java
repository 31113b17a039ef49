/*
 * Fills a congress row's calendar badge. The year and the upper-cased month name come from the
 * begin date only, and the day field shows either one day or a day range. The text size is set in
 * both branches, so a recycled row never keeps the size from a previous congress.
 */
package it.syvelio.tmtworld.congress.display;

import android.util.TypedValue;

import it.syvelio.tmtworld.congress.adapter.CongressAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateViewBinder {

    private static final SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    private static final SimpleDateFormat dayFormat = new SimpleDateFormat("d");
    private static final SimpleDateFormat monthFormat = new SimpleDateFormat("MMMM");

    public static void bind(CongressAdapter.ViewHolder viewHolder, final Date beginDate, final Date endDate) {
        // beginDate must not be null; endDate may be.
        String yearText = yearFormat.format(beginDate);
        viewHolder.yearView.setText(yearText);

        String monthText = monthFormat.format(beginDate);
        viewHolder.monthView.setText(monthText.toUpperCase());

        String dayText = dayFormat.format(beginDate);
        if (endDate != null) {
            // Put a dash between dates to indicate they refer to a time range
            dayText += "-" + dayFormat.format(endDate);
            viewHolder.dayView.setText(dayText);

            // Decrease day text size if it's too long
            if (dayText.length() > 3)
                viewHolder.dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            else viewHolder.dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        } else {
            viewHolder.dayView.setText(dayText);
            viewHolder.dayView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        }
    }
}
