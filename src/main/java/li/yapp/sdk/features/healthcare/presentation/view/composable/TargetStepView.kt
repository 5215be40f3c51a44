/*
 * Draws a daily step-progress card. A circular ring is filled to progressRatio and shows the
 * animated step count in its centre, with a target-steps row below it. All colours are parsed from
 * the appearance strings. The ring fill and the step number both tween over 3000 ms whenever their
 * inputs change. ConstraintLayout anchors the ring at the top, centres the text column on the
 * ring, and places the target row under the ring.
 */
package li.yapp.sdk.features.healthcare.presentation.view.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.alphaBlending
import li.yapp.sdk.core.presentation.extension.parse
import li.yapp.sdk.features.healthcare.domain.entity.HealthData

@Composable
fun TargetStepView(
    modifier: Modifier = Modifier,
    steps: Int,
    dailyTarget: Int,
    appearance: HealthData.Appearance,
    progressRatio: Float
) {
    val reachingColor = Color.parse(appearance.graph.reachingColor)
    // The check uses exact float equality, so the achievement colour appears only when the caller
    // passes exactly 1f. For example, 0.999f still uses the reaching colour.
    val graphColor = if (progressRatio == 1f) {
        Color.parse(appearance.graph.achievementColor)
    } else {
        reachingColor
    }
    val fontColor = Color.parse(appearance.background.fontColor)

    // On first composition, animateFloatAsState starts at the target value. Animation therefore
    // only runs on later changes, starting from the value currently shown.
    val progress by animateFloatAsState(
        targetValue = progressRatio,
        animationSpec = tween(durationMillis = 3000),
        label = "progress"
    )

    // A change from 1000 to 5000 steps counts the number up over the same 3000 ms as the ring, so
    // the two stay in step.
    val animatedSteps by animateIntAsState(
        targetValue = steps,
        animationSpec = tween(durationMillis = 3000),
        label = "step"
    )

    // Only top and bottom padding are applied, because the constraints below already centre the
    // content horizontally.
    val verticalPadding = 24.dp

    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = Color.parse(appearance.background.color),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                top = verticalPadding,
                bottom = verticalPadding
            )
    ) {
        val (progressRef, targetRef, stepsRef) = createRefs()

        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier
                .constrainAs(progressRef) {
                    // Linking to both parent start and parent end centres the 240 dp ring
                    // horizontally.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .size(240.dp),
            color = graphColor,
            strokeWidth = 20.dp,
            backgroundColor = Color.parse(appearance.graph.backgroundColor),
            strokeCap = StrokeCap.Round
        )

        // Step count shown in the middle of the progress circle
        Column(
            modifier = Modifier.constrainAs(stepsRef) {
                // The column's centre is placed on the ring's centre, so the text sits inside the
                // ring regardless of the text's own height.
                centerTo(progressRef)
            },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.healthcare_today),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 21.sp,
                color = fontColor
            )

            // The %,d format inserts the default locale's grouping separator, so 12345 is shown as
            // 12,345 in an English locale.
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = String.format("%,d", animatedSteps),
                fontSize = 48.sp,
                fontWeight = FontWeight(500),
                letterSpacing = 0.48.sp,
                lineHeight = 43.sp,
                color = fontColor
            )

            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.healthcare_steps),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                lineHeight = 21.sp,
                color = fontColor
            )

            // This block and the next use opposite conditions, so exactly one of the two labels is
            // visible at a time. Crossing the 1f boundary animates one out and the other in.
            AnimatedVisibility(visible = progressRatio == 1f) {
                Text(
                    text = stringResource(R.string.healthcare_today),
                    color = fontColor,
                    modifier = Modifier.background(graphColor)
                )
            }

            AnimatedVisibility(visible = progressRatio != 1f) {
                Text(
                    text = stringResource(R.string.healthcare_steps),
                    color = graphColor
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .constrainAs(targetRef) {
                    top.linkTo(progressRef.bottom)
                    centerHorizontallyTo(progressRef)
                }
        ) {
            // The chip is left out entirely when the font colour is fully transparent. The target
            // text after this block is still shown.
            if (fontColor.alpha > 0f) {
                // The chip background is the reaching colour passed through alphaBlending with
                // 0.3. It ignores graphColor, so it does not change on achievement.
                Text(
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .background(
                            color = Color.parse(appearance.graph.reachingColor).alphaBlending(0.3f),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
                    text = stringResource(R.string.healthcare_target_steps),
                    fontSize = 11.sp,
                    fontWeight = FontWeight(600),
                    textAlign = TextAlign.Center,
                    lineHeight = 17.sp,
                    color = fontColor
                )
            }

            // The format string must accept one integer argument for dailyTarget.
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = String.format(stringResource(R.string.healthcare_steps_day), dailyTarget),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                lineHeight = 24.sp,
                color = fontColor
            )
        }
    }
}
