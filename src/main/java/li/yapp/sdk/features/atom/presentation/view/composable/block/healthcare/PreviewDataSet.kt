/*
 * Builds fixed sample blueprints for a step-count health-care gauge item, with set colours,
 * spacing and Japanese sample strings. getDefaultHealthCareBlueprint builds the whole item from
 * helpers that each return a base appearance: getDefaultTextAppearance,
 * getDefaultCurrentStepsAppearance, getDefaultGaugeAppearance and getDefaultTargetSteps. It
 * adjusts these through copy, so changing a helper changes every part built on it. The functions
 * share no state, and each call returns new objects.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare

import android.graphics.Typeface
import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.domain.util.sp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Font
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HealthCareItemAppearance
import li.yapp.sdk.features.atom.presentation.entity.block.HealthCareBlockViewBlueprint
import s1.k

/**
 * steps becomes the current-steps text as given, and progress goes to the gauge unchanged. The
 * gauge switches to its done colour only when progress equals 1F exactly, so 0.99F keeps the
 * in-progress colour. Each *Hidden flag sets hidden on its own part, but buttonHidden works
 * differently: true, the default, leaves button null rather than hidden. errorHidden picks the
 * status: true, the default, gives Available, and false gives PermissionRequired. The gauge's
 * maxValue label is "8000", and the block's action is Action.EMPTY, so HealthCareGauge attaches no
 * container click for this sample.
 */
internal fun getDefaultHealthCareBlueprint(
    steps: String,
    progress: Float,
    text1Hidden: Boolean = false,
    currentStepsHidden: Boolean = false,
    gaugeHidden: Boolean = false,
    targetStepsHidden: Boolean = false,
    text2Hidden: Boolean = false,
    buttonHidden: Boolean = true,
    errorHidden: Boolean = true
): HealthCareBlockViewBlueprint.Item.Gauge =
    HealthCareBlockViewBlueprint.Item.Gauge(
        title = "",
        background = Background(
            color = Color(0xFFEEEEEE).toArgb(),
            image = Uri.EMPTY,
        ),
        backgroundImageAlignment = VerticalAlignment.Top,
        border = Border(
            color = 0,
            width = RectDp.EMPTY,
        ),
        margin = RectDp.EMPTY,
        padding = RectDp(16.dp, 16.dp, 16.dp, 16.dp),
        cornerRadius = 0.dp,
        elevation = 0.dp,
        status = if (errorHidden) HealthCareBlockViewBlueprint.Item.HealthConnectStatus.Available else HealthCareBlockViewBlueprint.Item.HealthConnectStatus.PermissionRequired,
        text1 = HealthCareBlockViewBlueprint.Text(
            appearance = getDefaultTextAppearance(Typeface.BOLD).copy(
                margin = RectDp(0.dp, 16.dp, 0.dp, 8.dp),
                alignment = HorizontalAlignment.Left,
                hidden = text1Hidden,
            ),
            text = "今日の歩数"
        ),
        currentSteps = HealthCareBlockViewBlueprint.CurrentSteps(
            appearance = getDefaultCurrentStepsAppearance().copy(
                hidden = currentStepsHidden,
            ),
            steps = steps,
            date = "Steps",
        ),
        gauge = HealthCareBlockViewBlueprint.Graph.Gauge(
            appearance = getDefaultGaugeAppearance(progress == 1F).copy(
                hidden = gaugeHidden,
            ),
            minValue = "0",
            maxValue = "8000",
            progress = progress
        ),
        targetSteps = getDefaultTargetSteps(targetStepsHidden = targetStepsHidden),
        text2 = HealthCareBlockViewBlueprint.Text(
            appearance = getDefaultTextAppearance().copy(
                padding = RectDp(8.dp, 8.dp, 8.dp, 8.dp),
                hidden = text2Hidden,
            ),
            text = "獲得条件：目標歩数以上歩くと、達成インセンティブがもらえます。"
        ),
        button = if (buttonHidden) null else HealthCareBlockViewBlueprint.Button(
            appearance = HealthCareItemAppearance.Button(
                button = Button(
                    background = Background(Color(0xFF333333).toArgb(), Uri.EMPTY),
                    border = Border(0, RectDp.EMPTY),
                    margin = RectDp(0.dp, 8.dp, 0.dp, 0.dp),
                    padding = RectDp(0.dp, 12.dp, 0.dp, 12.dp),
                    cornerRadius = 8.dp,
                    icon = 0.dp,
                    iconTextGap = 0.dp,
                    text = Text(
                        appearance = Font(
                            color = 0xFFFFFFFF.toInt(),
                            size = 14.sp,
                            typeface = Typeface.NORMAL,
                        ),
                        lines = 0,
                        align = Text.Align.CENTER
                    ),
                    hidden = false,
                    iconHidden = false,
                    iconPosition = Button.IconPosition.START,
                    alignment = HorizontalAlignment.Center
                ),
                hidden = false
            ),
            text = "インセンティブ獲得",
            action = Action(
                uri = Uri.EMPTY,
                mimeType = "text/html",
                mode = "alternate",
            ),
            analytics = EventAnalytics("", "", ""),
        ),
        action = Action.EMPTY,
        analytics = EventAnalytics("", "", ""),
    )

/**
 * The step count is centred, drawn in black at 35.sp, with the date line at 20.sp. No argument
 * changes this result, so callers set hidden through copy.
 */
internal fun getDefaultCurrentStepsAppearance(): HealthCareItemAppearance.CurrentSteps =
    HealthCareItemAppearance.CurrentSteps(
        margin = RectDp(0.dp, 8.dp, 0.dp, 8.dp),
        steppingSize = 35.sp,
        dateSize = 20.sp,
        steppingColor = 0xFF000000.toInt(),
        dateColor = k.d0,
        alignment = HorizontalAlignment.Center,
        hidden = false,
    )

/**
 * isDone only picks the bar's foreground colour: true gives 0xFF92CF62, false gives 0xFF35A6DC.
 * barSize, position and borderWidth default to Medium, Top and 2.dp so that callers can try other
 * layouts without copying. label is the 12.sp, 0xFF333333 style that Labels uses for both the
 * minimum and maximum values. hidden and minValueHidden both start false.
 */
internal fun getDefaultGaugeAppearance(
    isDone: Boolean = false,
    barSize: HealthCareItemAppearance.Gauge.Bar.Size = HealthCareItemAppearance.Gauge.Bar.Size.Medium,
    position: HealthCareItemAppearance.Gauge.Position = HealthCareItemAppearance.Gauge.Position.Top,
    borderWidth: Dp = 2.dp
): HealthCareItemAppearance.Gauge = HealthCareItemAppearance.Gauge(
    margin = RectDp(0.dp, 8.dp, 0.dp, 8.dp),
    bar = HealthCareItemAppearance.Gauge.Bar(
        size = barSize,
        color = Color(0xFFFFFFFF).toArgb(),
        foregroundColor = Color(if (isDone) 0xFF92CF62 else 0xFF35A6DC).toArgb(),
    ),
    backgroundColor = Color(0xFF00FF00).toArgb(),
    borderWidth = borderWidth,
    backgroundImage = Background(Color(0xFF0000FF).toArgb(), Uri.EMPTY),
    backgroundImagePosition = HealthCareItemAppearance.Gauge.BackgroundImagePosition(
        alignment = VerticalAlignment.Top
    ),
    position = position,
    label = Text(
        appearance = Font(
            color = Color(0xFF333333).toArgb(),
            size = 12.sp,
            typeface = Typeface.NORMAL,
        ),
        lines = 0,
        align = Text.Align.START
    ),
    hidden = false,
    minValueHidden = false,
)

/**
 * Builds the target row as a label text and a steps text. Both start from
 * getDefaultTextAppearance, and their horizontal alignments come from textAlign and stepsAlign,
 * which default to Right and Left. Only the label gets a white background, 16.dp by 4.dp padding
 * and a large 99.dp corner radius. targetStepsHidden sets hidden on the whole row's appearance,
 * not on the two texts.
 */
internal fun getDefaultTargetSteps(
    targetStepsHidden: Boolean,
    textAlign: HorizontalAlignment = HorizontalAlignment.Right,
    stepsAlign: HorizontalAlignment = HorizontalAlignment.Left
): HealthCareBlockViewBlueprint.TargetSteps = HealthCareBlockViewBlueprint.TargetSteps(
    appearance = HealthCareItemAppearance.TargetSteps(
        margin = RectDp(0.dp, 8.dp, 0.dp, 8.dp),
        hidden = targetStepsHidden,
    ),
    text = HealthCareBlockViewBlueprint.Text(
        appearance = getDefaultTextAppearance().copy(
            background = Background(Color(0xFFFFFFFF).toArgb(), Uri.EMPTY),
            margin = RectDp(0.dp, 0.dp, 4.dp, 0.dp),
            padding = RectDp(16.dp, 4.dp, 16.dp, 4.dp),
            cornerRadius = 99.dp,
            alignment = textAlign,
        ),
        text = "目標歩数"
    ),
    steps = HealthCareBlockViewBlueprint.Text(
        appearance = getDefaultTextAppearance().copy(
            margin = RectDp(4.dp, 0.dp, 0.dp, 4.dp),
            alignment = stepsAlign,
        ),
        text = "8,000歩/日"
    ),
)

/**
 * The base text style: fully transparent background, no border, black 13.sp text aligned START,
 * and the block centred horizontally. Only the typeface is a parameter, which lets text1 pass
 * Typeface.BOLD. Callers change margin, padding, background, alignment and hidden through copy.
 */
internal fun getDefaultTextAppearance(
    typeface: Int = Typeface.NORMAL
): HealthCareItemAppearance.Text = HealthCareItemAppearance.Text(
    background = Background(0x00000000, Uri.EMPTY),
    border = Border(0, RectDp.EMPTY),
    margin = RectDp(0.dp, 8.dp, 0.dp, 8.dp),
    padding = RectDp.EMPTY,
    cornerRadius = 0.dp,
    elevation = 0.dp,
    appearance = Text(
        appearance = Font(
            color = 0xFF000000.toInt(),
            size = 13.sp,
            typeface = typeface,
        ),
        lines = 0,
        align = Text.Align.START
    ),
    alignment = HorizontalAlignment.Center,
    hidden = false,
)
