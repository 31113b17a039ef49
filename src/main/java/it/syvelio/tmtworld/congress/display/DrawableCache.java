/*
 * Process-wide cache that maps a drawable resource name to its loaded Drawable, so each image is
 * loaded once and then shared.
 */
package it.syvelio.tmtworld.congress.display;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Hashtable;

public enum  DrawableCache {
    INSTANCE;

    private final Hashtable<String, Drawable> drawables = new Hashtable<String, Drawable> ();
    public Drawable getDrawable(Context context, String drawableName) {
        int drawableId;

        synchronized (drawables) {
            if (!drawables.containsKey(drawableName)) {
                drawableId = context.getResources().getIdentifier(drawableName, "drawable",
                        context.getPackageName());
                // An unknown name returns null and is not stored, so it is looked up again on
                // every call.
                if (drawableId == 0)
                    return null;
                drawables.put(drawableName, context.getResources().getDrawable(drawableId));
            }
            return drawables.get(drawableName);
        }
    }
}
