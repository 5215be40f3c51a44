/*
 * Passes a Context and a ServiceContextSource to TaggedHolder; CameraCharacteristicsCache casts
 * this wrapper's value field to CameraManager.
 */
package camera;

import analytics.TaggedHolder;

import android.content.Context;

import E.ServiceContextSource;

public class CameraManagerWrapper extends TaggedHolder {
    public CameraManagerWrapper(Context context, ServiceContextSource serviceContextSource) {
        super(context, serviceContextSource);
    }
}
