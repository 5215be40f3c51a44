/*
 * Supplies VideoPlayerMediator.Factory with no dependencies: create returns the shared instance
 * held in VideoPlayerMediatorHolder, and each get builds a new Factory through newInstance.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util;

import dagger.internal.Factory;

import app.player.VideoPlayerMediatorHolder;

public final class VideoPlayerMediator_Factory_Factory implements Factory {

    public static VideoPlayerMediator_Factory_Factory create() {
        return VideoPlayerMediatorHolder.factory;
    }

    public static VideoPlayerMediator.Factory newInstance() {
        return new VideoPlayerMediator.Factory();
    }

    @Override
    public VideoPlayerMediator.Factory get() {
        return newInstance();
    }
}
