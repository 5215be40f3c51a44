/*
 * Turns a BasicPage into a BasicPageViewBlueprint by handing each of its spaces to the mapper
 * registered for that space's runtime class. Each space result must be a SpaceViewBlueprint to be
 * kept.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page

import java.security.InvalidParameterException

import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.space.SpaceViewBlueprint
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper

import javax.inject.Provider

/**
 * atomから取得されたBasicPageと、Repositoryから取得されたデータソースをもとにViewBlueprintを作成する機能を持つクラスです。
 */
internal class BasicPageBlueprintMapper(
    mappers: Map<Class<out AtomObject>, @JvmSuppressWildcards Provider<*>>,
) : ViewBlueprintMapper {
    /**
     * Keys are exact runtime classes, so a subclass with no entry of its own finds no mapper; a
     * provider is asked for a mapper once per space.
     */
    private val mappers = mappers

    /**
     * domain層のBasicPageから、presentation層のViewBlueprintにマッピングするメソッドです。
     * @param [atomObject] マッピングするBasicPage(BasicPageを継承したクラス)
     * @param [dataSourceAccessor] AtomObject内にあるdataSourceIdをもとに、対応するデータ構造体を取得するアクセサ
     * @return [ViewBlueprint] 引数dataSourceAccessorで設定されたデータに対応した、View群の構成を定めたviewBlueprint
     * @throws [InvalidParameterException] atomObjectがBasicPageでない場合
     */
    override fun mapToBlueprint(
        atomObject: AtomObject,
        dataSourceAccessor: DataSourceAccessor
    ): ViewBlueprint {
        if (atomObject !is BasicPage) throw InvalidParameterException("Basic1PageBlueprintMapper only supports Basic1Page.")

        // Spaces with no registered mapper, or whose result is not a SpaceViewBlueprint, are
        // silently dropped and order is kept: spaces [A, B, C] with no mapper for B give [a, c].
        val spaceViewBlueprintList = atomObject.spaces.mapNotNull {
            (mappers[it::class.java]?.get() as ViewBlueprintMapper?)?.mapToBlueprint(it, dataSourceAccessor) as? SpaceViewBlueprint
        }

        // A page with no spaces still yields a blueprint, holding an empty list.
        return BasicPageViewBlueprint(spaceViewBlueprintList)
    }
}
