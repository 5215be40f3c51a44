package li.yapp.sdk.features.atom.presentation.view.composable.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.DradeZaViewBlueprint

@Composable
fun BasicPage(
  modifier: Modifier,
  blueprint: BasicPageViewBlueprint,
  spaceFactory: @Composable (ViewBlueprint, Modifier) -> Unit
) {
  // Only a page with exactly one space that is a main space is drawn; an empty list draws nothing.
  if (blueprint.spaces.size == 1 && blueprint.spaces[0] is DradeZaViewBlueprint) {
    spaceFactory(blueprint.spaces[0], modifier)
  }
}
