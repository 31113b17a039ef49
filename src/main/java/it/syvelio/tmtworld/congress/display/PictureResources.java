/*
 * Collects the picture and thumbnail drawable names declared on CongressResources.DrawableIds and
 * picks one for each list position. Names starting with pic are pictures, or thumbnails when they
 * also end in s, and both lists are sorted so that the same index pairs a picture with its thumb.
 * Loading goes through DrawableCache, and preloadThumbs fills that cache with every thumb ahead of
 * time.
 */
package it.syvelio.tmtworld.congress.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import it.syvelio.tmtworld.congress.CongressResources;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

public enum PictureResources {
    INSTANCE;

    private final ArrayList<String> pictureNames;
    private final ArrayList<String> thumbNames;

    PictureResources() {
        pictureNames = new ArrayList<String>();
        thumbNames = new ArrayList<String>();
        Field[] fields = CongressResources.DrawableIds.class.getFields();
        for (Field field: fields) {
            if (field.getName().startsWith("pic") && ! field.getName().endsWith("s"))
                pictureNames.add(field.getName());
            if (field.getName().startsWith("pic") && field.getName().endsWith("s"))
                thumbNames.add(field.getName());
        }
        // getFields has no set order: sorting pairs each picture with its thumb by name.
        Collections.sort(pictureNames);
        Collections.sort(thumbNames);
        // Unequal counts would break the pairing, and an empty set would make getIndex divide by
        // zero, so either case fails construction of INSTANCE.
        if (pictureNames.size() != thumbNames.size())
            throw new Resources.NotFoundException("congress pictures number and thumbs number doesn't match");
        if (pictureNames.isEmpty() || thumbNames.isEmpty())
            throw new Resources.NotFoundException("congress pictures or thumbs missing");
    }

    public Drawable getPicture(Context context, int listSize, int listPos) {

        String pictureName = pictureNames.get(getIndex(listSize, listPos));
        return DrawableCache.INSTANCE.getDrawable(context, pictureName);
    }

    public Drawable getThumb(Context context, int listSize, int listPos) {

        String thumbName = thumbNames.get(getIndex(listSize, listPos));
        return DrawableCache.INSTANCE.getDrawable(context, thumbName );
    }

    public void preloadThumbs(Context context) {
        for (String thumbName: thumbNames)
            DrawableCache.INSTANCE.getDrawable(context, thumbName );
    }

    /**
     * Counting from the end keeps an item's picture stable when new items are added at the front:
     * size 6 with position 2 gives the same index as size 5 with position 1. listPos must be below
     * listSize, or the index goes negative and get throws.
     */
    private int getIndex(int listSize, int listPos) {
        // Example: list size 5, position 1, three pictures gives (5 - 1 - 1) % 3 = 0.
        return (listSize - 1 - listPos) % pictureNames.size();
    }

}
