/*
 * Renders a button block with Compose. The blueprint is first checked to be a ButtonViewBlueprint.
 * Its appearance then fills an AtomContainer with alignment, background, border, margin, padding,
 * corner radius and elevation, and an AtomButton is placed inside. The caller's modifier goes to
 * the container, while the button gets a width modifier picked from the appearance. A click
 * reaches the screen through AtomInterface.event, and only when the blueprint's action reports
 * hasAction.
 */
package li.yapp.sdk.features.atom.presentation.view.builder

import android.content.Context
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LifecycleOwner
import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.core.presentation.di.FragmentViewLifecycleOwner
import li.yapp.sdk.features.atom.domain.entity.appearance.ButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.ButtonViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.util.BackgroundLoader
import li.yapp.sdk.features.atom.presentation.view.composable.AtomButton
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.extension.getComposeAlignment
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface

/**
 * ButtonViewBlueprintのViewBuilder
 */
internal class ButtonViewBuilder @Inject constructor(
    context: Context,
    @FragmentViewLifecycleOwner private val viewLifeCycleOwner: LifecycleOwner,
    backgroundLoader: BackgroundLoader,
) : ComposableViewBuilder(context, viewLifeCycleOwner.lifecycle) {
    /**
     * The ComposableViewBuilder base calls this during composition and passes the general
     * ViewBlueprint type, so the concrete type is checked at runtime.
     */
    @Composable
    override fun Content(
        blueprint: ViewBlueprint,
        modifier: Modifier,
        atomInterface: AtomInterface
    ) {
        // A blueprint of any other type throws instead of drawing nothing, so the builder map must
        // route only ButtonViewBlueprint here.
        if (blueprint !is ButtonViewBlueprint) {
            throw InvalidParameterException("${this::class.java.simpleName} only supports ${ButtonViewBlueprint::class.java.simpleName}.")
        }
        // The background is always pinned to the top, whatever the blueprint says; buttonAlignment
        // sets where the button sits across the container's width.
        AtomContainer(
            modifier = modifier,
            horizontalAlignment = blueprint.appearance.buttonAlignment.getComposeAlignment(),
            background = blueprint.appearance.background,
            backgroundVerticalAlignment = VerticalAlignment.Top,
            border = blueprint.appearance.border,
            margin = blueprint.appearance.margin,
            padding = blueprint.appearance.padding,
            cornerRadius = blueprint.appearance.cornerRadius,
            elevation = blueprint.appearance.elevation,
        ) {
            AtomButton(
                modifier = when (blueprint.appearance.buttonWidthSetting) {
                    // Both width settings are covered with no else branch, so a new
                    // ButtonWidthSetting value will not compile until it gets a case here.
                    ButtonBlockAppearance.ButtonWidthSetting.CONTENT -> SizeKt.r()
                    // Neither branch builds on the incoming modifier, which is already applied to
                    // the container.
                    ButtonBlockAppearance.ButtonWidthSetting.FULL -> SizeKt.f(Modifier)
                },
                buttonStyle = blueprint.appearance.button,
                text = blueprint.text,
                iconLocation = blueprint.icon,
                onClick = if (blueprint.action.hasAction) {
                    {
                        // The link and its tracking data are sent together in one event.
                        val event = AtomInterface.Event.LinkAction(
                            link = blueprint.action,
                            eventTracking = blueprint.eventTracking,
                        )
                        atomInterface.event(event)
                    }
                } else {
                    // With no action, the button gets a null handler rather than an empty lambda.
                    null
                }
            )
        }
    }
}
