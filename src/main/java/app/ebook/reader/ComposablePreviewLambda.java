/*
 * Dispatches to one of twenty-nine preview composables from several features, chosen by the
 * previewIndex captured at construction. invoke takes the composer from its first argument and
 * ignores the value of the second. It calls the selected function with the composer and the stored
 * changed value with its lowest bit set, through u0.b_2.z. Each case returns at once, so one
 * preview runs per call. Indices 0 to 27 select fixed cases, and every other value, negatives
 * included, falls to the default.
 */
package app.ebook.reader;

import li.yapp.sdk.core.presentation.view.composable.CloseButtonKt;
import li.yapp.sdk.core.presentation.view.composable.MoreScreenKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleButtonKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.TitleKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.CurrentStepsAreaKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.GaugeKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.GraphKt;
import li.yapp.sdk.features.atom.presentation.view.composable.block.healthcare.TextKt;
import li.yapp.sdk.features.atom.presentation.view.composable.element.DisclosureIndicatorKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.HorizontalItemContentLayoutKt;
import li.yapp.sdk.features.atom.presentation.view.composable.item.components.VerticalItemContentLayoutKt;
import li.yapp.sdk.features.barcode.presentation.view.composable.BarcodeReaderScreenKt;
import li.yapp.sdk.features.ebook.presentation.view.composable.BookRecommendDialogKt;

// Runs one of the preview composables, picked by index
public final class ComposablePreviewLambda implements Ma.n_2 {

    /**
     * Positional key into the switch: renumbering or inserting a case changes which preview every
     * existing index produces.
     */
    public final int previewIndex;

    public final int changed;

    /**
     * Takes changed first and previewIndex second, the reverse of the field order; both are ints,
     * so a swapped call compiles and shows the wrong preview.
     */
    public ComposablePreviewLambda(int changed, int previewIndex) {
        this.previewIndex = previewIndex;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.l_2 composer = (u0.l_2) composerArg;
        ((Number) changedArg).intValue();
        int index = this.previewIndex;
        // The same captured flags, with bit 0 set, go to whichever preview runs; changed 0 reaches
        // u0.b_2.z as 1.
        int changedFlags = this.changed;
        switch (index) {
            // Indices 0 to 4 are the BookRecommendDialog previews: button only, image only, image
            // with title, no image, and title with text.
            case 0:
                BookRecommendDialogKt.BookRecommendDialogButtonOnlyPreview(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 1:
                BookRecommendDialogKt.BookRecommendDialogImageOnlyPreview(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 2:
                BookRecommendDialogKt.BookRecommendDialogImageTitlePreview(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 3:
                BookRecommendDialogKt.BookRecommendDialogNoImagePreview(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 4:
                BookRecommendDialogKt.BookRecommendDialogTitleTextPreview(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            // Indices 5 and 6 are the title button and title block previews.
            case 5:
                TitleButtonKt.PreviewTitleButton(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 6:
                TitleKt.PreviewTitle(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            // Indices 7 to 15 are healthcare block previews: the current steps area, six gauge
            // variants at 8 to 13, the graph and the text.
            case 7:
                CurrentStepsAreaKt.PreviewCurrentStepsArea(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 8:
                GaugeKt.PreviewGaugeLarge(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 9:
                GaugeKt.PreviewGaugeFull(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 10:
                GaugeKt.PreviewGaugeBorder(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 11:
                GaugeKt.PreviewGaugeHalf(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 12:
                GaugeKt.PreviewGaugeBottom(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 13:
                GaugeKt.PreviewGauge(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 14:
                GraphKt.GraphPreview(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 15:
                TextKt.PreviewText(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            // Indices 16 to 18 cover the disclosure indicator and two item layout functions;
            // ImagePlaceholder and SampleImage carry no Preview prefix but are called with the
            // same two arguments.
            case 16:
                DisclosureIndicatorKt.PreviewDisclosureIndicator(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 17:
                HorizontalItemContentLayoutKt.ImagePlaceholder(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 18:
                VerticalItemContentLayoutKt.SampleImage(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            // Indices 19 to 21 are close button previews for fullscreen, popup and error screen.
            case 19:
                CloseButtonKt.PreviewDefaultFullscreenCloseButton(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 20:
                CloseButtonKt.PreviewDefaultPopupCloseButton(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 21:
                CloseButtonKt.PreviewDefaultErrorScreenCloseButton(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            // Indices 22 to 25 are MoreScreen previews: item icon, item, list and item title.
            case 22:
                MoreScreenKt.PreviewMoreItemIcon(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 23:
                MoreScreenKt.PreviewMoreItem(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 24:
                MoreScreenKt.PreviewMoreList(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 25:
                MoreScreenKt.PreviewMoreItemTitle(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            // Indices 26 and 27 are barcode reader previews; the history button preview is reached
            // only through the default.
            case 26:
                BarcodeReaderScreenKt.PreviewCaptureFrame(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            case 27:
                BarcodeReaderScreenKt.PreviewBarcodeReaderScreen(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
            // Catches every index outside 0 to 27, so an out-of-range index shows this preview
            // instead of throwing.
            default:
                BarcodeReaderScreenKt.PreviewBarcodeHistoryButton(composer, u0.b_2.z(changedFlags | 1));
                return xa.r_2.a;
        }
    }
}
