/*
 * Builds DisplayParams from a context's current density and font scale, pairing the scale with a
 * resolved holder or with a fresh snapshot.
 */
package app.core;

import display.DisplayParams;
import display.FontScaleSnapshot;
import fontscale.FontScaleHolder;
import fontscale.FontScaleResolver;

import android.content.Context;

public abstract class DisplayParamsFactory {
    public static final DisplayParams createDisplayParams(Context context) {
        float fontScale = context.getResources().getConfiguration().fontScale;
        float density = context.getResources().getDisplayMetrics().density;
        FontScaleHolder fontScaleHolder = FontScaleResolver.forScale(fontScale);
        // When the resolver returns null, a snapshot of the raw scale is used instead, so
        // DisplayParams always gets a holder.
        if (fontScaleHolder == null) {
            fontScaleHolder = new FontScaleSnapshot(fontScale);
        }
        return new DisplayParams(density, fontScale, fontScaleHolder);
    }
}
