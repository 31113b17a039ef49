/*
 * Fills one list row for each Congress. The row's views are found once, kept in a ViewHolder
 * stored as the view's tag, and looked up again from that tag whenever the list hands back a
 * recycled row. Text fields and the ECM label come straight from the congress. The date views are
 * filled by DateViewBinder from the parsed start and end dates, and the thumbnail comes from the
 * PictureResources singleton. An alert icon appears only when the congress has a notice, and
 * tapping it opens a dialog showing that notice.
 */
package it.syvelio.tmtworld.congress.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.syvelio.tmtworld.congress.R;
import it.syvelio.tmtworld.congress.display.DateParser;
import it.syvelio.tmtworld.congress.display.DateViewBinder;
import it.syvelio.tmtworld.congress.display.PictureResources;
import it.syvelio.tmtworld.congress.model.Congress;

import java.util.List;

/**
 * The row layout must contain every view ID looked up in getView. If one is missing, findViewById
 * returns null, and the first setText or setVisibility call on that holder field fails.
 */
public class CongressAdapter extends ArrayAdapter<Congress> {

    private final LayoutInflater inflater;
    private final int layoutResource;
    /**
     * Kept as given rather than as the application context, because the notice dialog is built
     * from it; only the thumbnail lookup switches to the application context.
     */
    private final Context context;

    public CongressAdapter(Context context, int layoutResource, List<Congress> objects) {
        super(context, layoutResource, objects);
        inflater = LayoutInflater.from(context);
        this.layoutResource = layoutResource;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = new ViewHolder();

        // Declared final so the anonymous click listener below can capture this row's congress.
        final Congress congress = getItem(position);

        // Only a freshly inflated row runs the lookups and stores the holder as its tag. A
        // recycled row gets its holder back from the tag, so any convertView passed in must have
        // been produced by this method.
        if (convertView == null) {
            convertView = inflater.inflate(layoutResource, null);

            if (convertView != null) {
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.textView_title);
                viewHolder.addressView = (TextView) convertView.findViewById(R.id.textView_address);
                viewHolder.locationView = (TextView) convertView.findViewById(R.id.textView_location);
                viewHolder.ecmView = (TextView) convertView.findViewById(R.id.text_ecm);
                viewHolder.yearView = (TextView) convertView.findViewById(R.id.textView_year);
                viewHolder.monthView = (TextView) convertView.findViewById(R.id.textView_month);
                viewHolder.dayView = (TextView) convertView.findViewById(R.id.textView_day);
                viewHolder.pictureView = (ImageView) convertView.findViewById(R.id.imageView);
                viewHolder.alertView = (ImageView) convertView.findViewById(R.id.imageView_alert);
                convertView.setTag(viewHolder);
            }
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.titleView.setText(congress.getTitle());
        viewHolder.addressView.setText(congress.getCity());
        viewHolder.locationView.setText(congress.getLocationName());

        // Both branches set the visibility because a recycled row keeps whatever state the
        // previous congress left on it.
        if (!congress.isEcm()) {
            viewHolder.ecmView.setVisibility(View.GONE);
        } else {
            viewHolder.ecmView.setVisibility(View.VISIBLE);
        }

        // The start and end dates are parsed separately and handed to the binder together with the
        // holder, which is why the year, month and day fields are public.
        DateViewBinder.bind(viewHolder, DateParser.parse(congress.getDateFrom()), DateParser.parse(congress.getDateTo()));

        PictureResources resources = PictureResources.INSTANCE;
        // The thumbnail is chosen from the list size and the row position, not from the congress
        // itself, so the same congress can show a different picture after the list grows or
        // shrinks.
        Drawable drawable = resources.getThumb(context.getApplicationContext(), getCount(), position);
        viewHolder.pictureView.setImageDrawable(drawable);

        // A new listener is set on each bind so the dialog always shows this row's notice. A row
        // without a notice hides the icon, and any earlier listener stays on a view that cannot be
        // tapped.
        if (congress.getNotice() != null) {
            viewHolder.alertView.setVisibility(View.VISIBLE);
            viewHolder.alertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.label_notice);
                    builder.setMessage(congress.getNotice());
                    builder.setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });

                    // With cancelling turned off, the back key and touches outside the dialog
                    // leave it open; only the OK button, which calls dismiss, closes it.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            });
        } else {
            viewHolder.alertView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The outer adapter can use the private fields because Java lets an enclosing class reach its
     * nested class's private members. The three date fields are public so code in another package
     * can fill them.
     */
    public static class ViewHolder {
        public TextView yearView;
        public TextView monthView;
        public TextView dayView;
        private TextView titleView;
        private TextView addressView;
        private TextView locationView;
        private TextView ecmView;
        private ImageView pictureView;
        private ImageView alertView;
    }
}
