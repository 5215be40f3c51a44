/*
 * Holds one shared VideoPlayerMediator_Factory_Factory, created once when this class is
 * initialized.
 */
package app.player;

import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator_Factory_Factory;

public abstract class VideoPlayerMediatorHolder {
    public static final VideoPlayerMediator_Factory_Factory factory = new VideoPlayerMediator_Factory_Factory();
}
