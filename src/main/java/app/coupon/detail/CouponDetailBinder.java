/*
 * Pushes values into the coupon detail screen's views through one Function1 whose int kind, fixed
 * at construction, picks what invoke does. Kinds 0 to 4 take a single colour Integer or String for
 * the rest-time, expiration or used-date views. Every other kind takes a YLCouponDetailCell and
 * sets up the whole screen, including CouponDetailClickListener kinds 0 to 3 on four tappable
 * views. Views are reached through the fragment's k1, which is read afresh before each step. If it
 * is null, the call throws UninitializedPropertyAccessException naming "binding", and whatever
 * earlier steps applied stays applied.
 */
package app.coupon.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.core.presentation.extension.ImageViewExtKt;
import li.yapp.sdk.databinding.FragmentCouponDetailBinding;
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

/**
 * Keeps no state besides kind and fragment, so one instance can be invoked any number of times and
 * each call simply reapplies its argument. The argument's runtime type must match the kind:
 * Integer for 0 and 2, String for 1, 3 and 4, and YLCouponDetailCell for the rest. A mismatch
 * fails at the cast with ClassCastException before any view is touched.
 */
public final class CouponDetailBinder implements Function1 {
    /**
     * Read only by the switch in invoke; any value outside 0 to 4, negatives included, selects the
     * full-cell branch, so a new single-value kind would take a number the default branch handles
     * today.
     */
    public final int kind;

    /**
     * Supplies k1 for every view lookup and is handed to each CouponDetailClickListener the
     * full-cell branch creates, so those listeners act on this same fragment.
     */
    public final YLCouponDetailFragment fragment;

    /**
     * Neither argument is checked here; a null fragment shows up only when invoke first reads k1
     * through it.
     */
    public CouponDetailBinder(YLCouponDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Returns Unit.INSTANCE on every normal exit, so the result carries no information; failures
     * surface only as exceptions from the casts, the null checks or the k1 checks.
     */
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Copied into a local once, but k1 is still read through it at each step, so a change to
        // k1 during the call is seen at the next step.
        YLCouponDetailFragment fragment = this.fragment;
        // Each case ends in a return or a throw, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                // Kind 0 gives one colour to both restTime and restLabel, keeping the
                // remaining-time value and its label the same colour.
                Integer restColor = (Integer) obj;
                // The k1 check comes before the colour's null check, so a missing k1 is reported
                // even when the colour is also null.
                FragmentCouponDetailBinding restTimeBinding = fragment.k1;
                if (restTimeBinding != null) {
                    TextView restTime = restTimeBinding.restTime;
                    // Intrinsics.checkNotNull throws NullPointerException for a null colour after
                    // k1 has been checked but before either view changes.
                    Intrinsics.checkNotNull(restColor);
                    restTime.setTextColor(restColor.intValue());
                    // k1 is fetched again instead of reusing restTimeBinding; if it turned null in
                    // between, restTime keeps the new colour, restLabel keeps its old one, and the
                    // call throws.
                    FragmentCouponDetailBinding restLabelBinding = fragment.k1;
                    if (restLabelBinding != null) {
                        restLabelBinding.restLabel.setTextColor(restColor.intValue());
                        return unit;
                    }
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it, here and in every other branch, is never reached; it only ends the
                    // branch for Java's reachability rules.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reached when k1 is null on entry to kind 0, before any colour has been applied.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                // Kind 1 changes only restTime's text; its colour is left to kind 0, so the two
                // kinds can be driven by separate sources in either order.
                String restText = (String) obj;
                FragmentCouponDetailBinding restTextBinding = fragment.k1;
                if (restTextBinding != null) {
                    restTextBinding.restTime.setText(restText);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 2:
                // Kind 2 colours only expirationDate, with no label counterpart as in kind 0; a
                // null Integer is rejected by checkNotNull before the view changes.
                Integer expirationColor = (Integer) obj;
                FragmentCouponDetailBinding expirationColorBinding = fragment.k1;
                if (expirationColorBinding != null) {
                    TextView expirationDate = expirationColorBinding.expirationDate;
                    Intrinsics.checkNotNull(expirationColor);
                    expirationDate.setTextColor(expirationColor.intValue());
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 3:
                // Kind 3 writes expirationDate's text; within this class, this kind, kind 2 and
                // the full-cell branch's visibility are the only writers to this view.
                String expirationText = (String) obj;
                FragmentCouponDetailBinding expirationTextBinding = fragment.k1;
                if (expirationTextBinding != null) {
                    expirationTextBinding.expirationDate.setText(expirationText);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 4:
                // Kind 4 fills expirationUsedDate's text; the full-cell branch sets that view's
                // colour and visibility but never its text.
                String usedDateText = (String) obj;
                FragmentCouponDetailBinding usedDateTextBinding = fragment.k1;
                if (usedDateTextBinding != null) {
                    usedDateTextBinding.expirationUsedDate.setText(usedDateText);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                // The full-cell branch applies texts, colours and visibilities from the cell and
                // cell.getDesignConfig(), then wires four click listeners. Steps run top to
                // bottom, each behind its own k1 check. A null k1 at any step leaves everything
                // before it applied and everything after it untouched. Calling again with a new
                // cell overwrites the same properties.
                YLCouponDetailCell cell = (YLCouponDetailCell) obj;
                FragmentCouponDetailBinding imageBinding = fragment.k1;
                if (imageBinding != null) {
                    // image and imageTitleContainer take separate visibilities from the cell;
                    // nothing here ties one to the other, so the cell alone decides whether both,
                    // either or neither show.
                    imageBinding.image.setVisibility(cell.getImageVisibility());
                    FragmentCouponDetailBinding imageTitleContainerBinding = fragment.k1;
                    if (imageTitleContainerBinding != null) {
                        imageTitleContainerBinding.imageTitleContainer.setVisibility(cell.getTextOnlyImageVisibility());
                        FragmentCouponDetailBinding imageTitleBinding = fragment.k1;
                        if (imageTitleBinding != null) {
                            // The cell title goes into imageTitle, coloured with the no-image
                            // title colour, and again into title below with its own background,
                            // colour and visibility, so the same words appear in whichever of the
                            // two is shown.
                            TextView imageTitle = imageTitleBinding.imageTitle;
                            imageTitle.setText(cell.getTitle());
                            imageTitle.setTextColor(cell.getDesignConfig().getTitleNoImageColor());
                            FragmentCouponDetailBinding titleBinding = fragment.k1;
                            if (titleBinding != null) {
                                TextView title = titleBinding.title;
                                title.setText(cell.getTitle());
                                title.setBackgroundColor(cell.getDesignConfig().getTitleBackgroundColor());
                                title.setTextColor(cell.getDesignConfig().getTitleColor());
                                title.setVisibility(cell.getTitleVisibility());
                                // expirationContainer uses the expiration background colour, which
                                // couponContainer reuses further down, so the two areas share one
                                // background.
                                FragmentCouponDetailBinding expirationContainerBinding = fragment.k1;
                                if (expirationContainerBinding != null) {
                                    View expirationContainer = expirationContainerBinding.expirationContainer;
                                    expirationContainer.setBackgroundColor(cell.getDesignConfig().getExpirationBackgroundColor());
                                    expirationContainer.setVisibility(cell.getExpirationContainerVisibility());
                                    FragmentCouponDetailBinding expirationDateBinding = fragment.k1;
                                    if (expirationDateBinding != null) {
                                        // Only expirationDate's visibility is set here; its text
                                        // and colour are left to kinds 3 and 2.
                                        expirationDateBinding.expirationDate.setVisibility(cell.getExpirationDateVisibility());
                                        FragmentCouponDetailBinding expirationDateLabelBinding = fragment.k1;
                                        if (expirationDateLabelBinding != null) {
                                            // The expiration label takes text, colour and
                                            // visibility all from the cell, unlike expirationDate
                                            // above, whose content comes from other kinds.
                                            TextView expirationDateLabel = expirationDateLabelBinding.expirationDateLabel;
                                            expirationDateLabel.setText(cell.getExpirationLabel());
                                            expirationDateLabel.setTextColor(cell.getDesignConfig().getExpirationLabelColor());
                                            expirationDateLabel.setVisibility(cell.getExpirationLabelVisibility());
                                            FragmentCouponDetailBinding expirationUsedLabelBinding = fragment.k1;
                                            if (expirationUsedLabelBinding != null) {
                                                // The used label is fully configured here, including
                                                // its text from getUsedLabelText, in contrast to the
                                                // used date that follows.
                                                TextView expirationUsedLabel = expirationUsedLabelBinding.expirationUsedLabel;
                                                expirationUsedLabel.setVisibility(cell.getUsedLabelVisibility());
                                                expirationUsedLabel.setTextColor(cell.getDesignConfig().getUsedLabelColor());
                                                expirationUsedLabel.setText(cell.getUsedLabelText());
                                                FragmentCouponDetailBinding expirationUsedDateBinding = fragment.k1;
                                                if (expirationUsedDateBinding != null) {
                                                    // expirationUsedDate gets colour and visibility but
                                                    // no text; its text is written only by kind 4.
                                                    TextView expirationUsedDate = expirationUsedDateBinding.expirationUsedDate;
                                                    expirationUsedDate.setTextColor(cell.getDesignConfig().getUsedDateColor());
                                                    expirationUsedDate.setVisibility(cell.getUsedDateVisibility());
                                                    FragmentCouponDetailBinding couponContainerBinding = fragment.k1;
                                                    if (couponContainerBinding != null) {
                                                        // couponContainer has no visibility of its own in
                                                        // the cell: it shows and hides with the use button's
                                                        // visibility, and it takes the expiration background
                                                        // colour.
                                                        View couponContainer = couponContainerBinding.couponContainer;
                                                        couponContainer.setBackgroundColor(cell.getDesignConfig().getExpirationBackgroundColor());
                                                        couponContainer.setVisibility(cell.getUseButtonVisibility());
                                                        FragmentCouponDetailBinding useContainerBinding = fragment.k1;
                                                        if (useContainerBinding != null) {
                                                            // The use area's look follows getUseButtonAlpha and
                                                            // getUseButtonElevation together with the container
                                                            // colour; none of these affect whether the button's
                                                            // click listener is attached below.
                                                            CardView useContainer = useContainerBinding.useContainer;
                                                            useContainer.setCardBackgroundColor(cell.getDesignConfig().getContainerBackgroundColor());
                                                            useContainer.setAlpha(cell.getUseButtonAlpha());
                                                            useContainer.setCardElevation(cell.getUseButtonElevation());
                                                            // useButton's card colour comes from the use-button
                                                            // background in the design config, separate from
                                                            // useContainer's container colour above.
                                                            FragmentCouponDetailBinding useButtonBinding = fragment.k1;
                                                            if (useButtonBinding != null) {
                                                                CardView useButton = useButtonBinding.useButton;
                                                                // Kind 0 listener: a useButton tap reaches
                                                                // onUseClick on the object fragment.o() returns.
                                                                // View.setOnClickListener replaces any earlier
                                                                // listener, so repeated binding leaves one handler
                                                                // per view.
                                                                useButton.setOnClickListener(new CouponDetailClickListener(fragment, 0));
                                                                useButton.setCardBackgroundColor(cell.getDesignConfig().getUseButtonBackgroundColor());
                                                                FragmentCouponDetailBinding useCouponButtonTextBinding = fragment.k1;
                                                                if (useCouponButtonTextBinding != null) {
                                                                    // useCouponButtonText and useButtonText get the same
                                                                    // text and colour; the expand and collapse animators
                                                                    // set one's alpha to 1 minus the other's, so
                                                                    // mid-fade both show the same words.
                                                                    TextView useCouponButtonText = useCouponButtonTextBinding.useCouponButtonText;
                                                                    useCouponButtonText.setText(cell.getUseButtonText());
                                                                    useCouponButtonText.setTextColor(cell.getDesignConfig().getUseButtonTextColor());
                                                                    FragmentCouponDetailBinding useButtonTextBinding = fragment.k1;
                                                                    if (useButtonTextBinding != null) {
                                                                        TextView useButtonText = useButtonTextBinding.useButtonText;
                                                                        useButtonText.setText(cell.getUseButtonText());
                                                                        useButtonText.setTextColor(cell.getDesignConfig().getUseButtonTextColor());
                                                                        FragmentCouponDetailBinding startDateWaitTextBinding = fragment.k1;
                                                                        if (startDateWaitTextBinding != null) {
                                                                            // The wait text's colour and visibility come from
                                                                            // the cell; its text is not set here.
                                                                            TextView startDateWaitText = startDateWaitTextBinding.startDateWaitText;
                                                                            startDateWaitText.setTextColor(cell.getDesignConfig().getStartDateWaitTextColor());
                                                                            startDateWaitText.setVisibility(cell.getStartDateWaitTextVisibility());
                                                                            FragmentCouponDetailBinding confirmationNoticeBinding = fragment.k1;
                                                                            if (confirmationNoticeBinding != null) {
                                                                                // The three confirmation texts each come from their
                                                                                // own cell getter; notice and description share one
                                                                                // text colour.
                                                                                TextView confirmationNotice = confirmationNoticeBinding.confirmationNotice;
                                                                                confirmationNotice.setText(cell.getConfirmationTitle());
                                                                                confirmationNotice.setTextColor(cell.getDesignConfig().getConfirmationTextColor());
                                                                                FragmentCouponDetailBinding confirmationTitleBinding = fragment.k1;
                                                                                if (confirmationTitleBinding != null) {
                                                                                    TextView confirmationTitle = confirmationTitleBinding.confirmationTitle;
                                                                                    confirmationTitle.setText(cell.getConfirmationSubTitle());
                                                                                    confirmationTitle.setTextColor(cell.getDesignConfig().getConfirmationNoticeColor());
                                                                                    FragmentCouponDetailBinding confirmationDescriptionBinding = fragment.k1;
                                                                                    if (confirmationDescriptionBinding != null) {
                                                                                        TextView confirmationDescription = confirmationDescriptionBinding.confirmationDescription;
                                                                                        confirmationDescription.setText(cell.getConfirmationMessage());
                                                                                        confirmationDescription.setTextColor(cell.getDesignConfig().getConfirmationTextColor());
                                                                                        FragmentCouponDetailBinding confirmationUseBinding = fragment.k1;
                                                                                        if (confirmationUseBinding != null) {
                                                                                            // The confirmation card reuses the use-button
                                                                                            // background colour and gets a kind 1 listener,
                                                                                            // which also calls onUseClick, so confirming here
                                                                                            // and tapping useButton reach the same handler.
                                                                                            CardView confirmationUse = confirmationUseBinding.confirmationUse;
                                                                                            confirmationUse.setCardBackgroundColor(cell.getDesignConfig().getUseButtonBackgroundColor());
                                                                                            confirmationUse.setOnClickListener(new CouponDetailClickListener(fragment, 1));
                                                                                            FragmentCouponDetailBinding confirmationUseButtonTextBinding = fragment.k1;
                                                                                            if (confirmationUseButtonTextBinding != null) {
                                                                                                // A third copy of the use-button text and colour, so
                                                                                                // the confirmation button reads the same as
                                                                                                // useButton.
                                                                                                TextView confirmationUseButtonText = confirmationUseButtonTextBinding.confirmationUseButtonText;
                                                                                                confirmationUseButtonText.setText(cell.getUseButtonText());
                                                                                                confirmationUseButtonText.setTextColor(cell.getDesignConfig().getUseButtonTextColor());
                                                                                                FragmentCouponDetailBinding countdownContainerBinding = fragment.k1;
                                                                                                if (countdownContainerBinding != null) {
                                                                                                    // countdownContainer and restContainer have separate
                                                                                                    // visibilities, so the remaining-time row can be
                                                                                                    // hidden while the countdown area stays visible.
                                                                                                    countdownContainerBinding.countdownContainer.setVisibility(cell.getCountdownContainerVisibility());
                                                                                                    FragmentCouponDetailBinding restContainerBinding = fragment.k1;
                                                                                                    if (restContainerBinding != null) {
                                                                                                        restContainerBinding.restContainer.setVisibility(cell.getCountdownRemainVisibility());
                                                                                                        FragmentCouponDetailBinding barcodeBinding = fragment.k1;
                                                                                                        if (barcodeBinding != null) {
                                                                                                            // Kind 2 listener sends barcode taps to
                                                                                                            // onBarcodeClick; the listener is set even when
                                                                                                            // getBarcodeVisibility hides the image. The image is
                                                                                                            // requested from getBarcodeImageUrl through
                                                                                                            // ImageViewExtKt.urlFitXY.
                                                                                                            ImageView barcode = barcodeBinding.barcode;
                                                                                                            barcode.setOnClickListener(new CouponDetailClickListener(fragment, 2));
                                                                                                            barcode.setVisibility(cell.getBarcodeVisibility());
                                                                                                            ImageViewExtKt.urlFitXY(barcode, cell.getBarcodeImageUrl());
                                                                                                            FragmentCouponDetailBinding codeImageDividerBinding = fragment.k1;
                                                                                                            if (codeImageDividerBinding != null) {
                                                                                                                // The code image divider's visibility is independent
                                                                                                                // of the barcode's.
                                                                                                                codeImageDividerBinding.codeImageDivider.setVisibility(cell.getDividerVisibility());
                                                                                                                FragmentCouponDetailBinding codeLabelBinding = fragment.k1;
                                                                                                                if (codeLabelBinding != null) {
                                                                                                                    // codeLabel uses the countdown coupon-code colour
                                                                                                                    // and its own visibility; its text is not set here.
                                                                                                                    TextView codeLabel = codeLabelBinding.codeLabel;
                                                                                                                    codeLabel.setTextColor(cell.getDesignConfig().getCountdownCouponCodeColor());
                                                                                                                    codeLabel.setVisibility(cell.getCouponCodeTextVisibility());
                                                                                                                    FragmentCouponDetailBinding favoriteContainerBinding = fragment.k1;
                                                                                                                    if (favoriteContainerBinding != null) {
                                                                                                                        // favoriteContainer's visibility comes from the
                                                                                                                        // cell, while the favorite listener below is
                                                                                                                        // attached whatever that visibility is.
                                                                                                                        favoriteContainerBinding.favoriteContainer.setVisibility(cell.getFavoriteVisibility());
                                                                                                                        FragmentCouponDetailBinding favoriteBinding = fragment.k1;
                                                                                                                        if (favoriteBinding != null) {
                                                                                                                            // Kind 3 listener sends favorite taps to
                                                                                                                            // onFavoriteClick; as the last step, reaching this
                                                                                                                            // return means every earlier step in the branch was
                                                                                                                            // applied.
                                                                                                                            favoriteBinding.favorite.setOnClickListener(new CouponDetailClickListener(fragment, 3));
                                                                                                                            return unit;
                                                                                                                        }
                                                                                                                        // The throws from here outward pair with the k1
                                                                                                                        // checks in reverse order: this one belongs to the
                                                                                                                        // favorite step, each following one to the step
                                                                                                                        // before it, and the last to the image step.
                                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                        throw null;
                                                                                                                    }
                                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                    throw null;
                                                                                                                }
                                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                                throw null;
                                                                                                            }
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                            throw null;
                                                                                                        }
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                    throw null;
                                                                                                }
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                throw null;
                                                                                            }
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                throw null;
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // Reached when k1 is null on entry to the full-cell branch; no view has changed
                // and no listener is attached.
                throw null;
        }
    }
}
