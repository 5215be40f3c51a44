package li.yapp.sdk.features.point2.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Module of the point card (version 2) screens. The application component holds it beside the
 * other modules; the point card bindings themselves are made where the screens ask for them.
 */
@Module
@InstallIn(SingletonComponent::class)
class Point2Module
