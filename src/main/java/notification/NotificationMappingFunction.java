/*
 * Function object that bundles many unrelated one-argument bodies, chosen by kind. Some map
 * entities such as notification history, photo and book feeds, form layout and bio feed; some log
 * throwables; some are Boolean predicates; and some return unit for semantics receivers. invoke
 * casts the argument to the type its branch expects, so a non-null value of another type raises
 * ClassCastException. No state is kept between calls apart from kind.
 */
package notification;

import B.u_2;

import H0.m_2;
import H0.n_2;

import I6.k0_2;

import Lb.s_2;

import Wf.x_2;

import android.widget.EditText;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData;
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment;
import li.yapp.sdk.features.atom.domain.entity.appearance.Text;
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;
import li.yapp.sdk.features.ebook.data.api.YLBookJSON;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo;
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.features.notification.domain.entity.NotificationData;
import li.yapp.sdk.features.photo.data.YLPhotoRepository;
import li.yapp.sdk.features.photo.data.api.YLPhotoJSON;
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell;
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo;
import li.yapp.sdk.misc.YLAmostyleUtil;
import li.yapp.sdk.model.gson.YLCommonFeed;
import li.yapp.sdk.model.gson.YLContent;
import li.yapp.sdk.model.gson.fragmented.YLBioJSON;

import m1.v_2;

import xa.r_2;

import ya.q_2;

public final class NotificationMappingFunction implements Ma.k {
    // Selects which of the merged lambda bodies invoke runs.
    public final int kind;

    /**
     * kind is not checked here; any value outside 0 to 28 runs the default branch in invoke.
     */
    public NotificationMappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        r_2 unit = r_2.a;
        Object result = null;
        String message = null;
        // baseValue is read on every call but used only by kinds 19, 20 and 26.
        m_2 baseValue = m_2.X;
        switch (this.kind) {
            case 0:
                NotificationData it = (NotificationData) value;
                Na.m_2.e(it, "it");
                // Returns the notification history held by the NotificationData.
                return it.getNotificationHistory();
            case 1:
                Throwable sendError = (Throwable) value;
                // Logs the send failure at error level with its throwable and returns unit.
                LogInstrumentation.e(YLAmostyleUtil.TAG, "[sendUuid] UUID\u9001\u4fe1\u5931\u6557", sendError);
                return unit;
            case 2:
                Throwable completionError = (Throwable) value;
                YLCouponViewModel.Companion couponCompanion = YLCouponViewModel.Companion;
                // message stays null when the completion carries no throwable, and the log line is
                // built from the prefix and that null.
                if (completionError != null) {
                    message = k0_2.c(completionError);
                }
                LogInstrumentation.d(YLCouponViewModel.TAG, u_2.x("[startExpirationCountdownForEach][invokeOnCompletion] ", message));
                return unit;
            case 3:
                YLPhotoJSON photoJson = (YLPhotoJSON) value;
                YLPhotoRepository.Companion photoCompanion = YLPhotoRepository.Companion;
                Na.m_2.e(photoJson, "it");
                YLCommonFeed feed = photoJson.getFeed();
                Iterable photoEntries = (Iterable) feed.entry;
                // The list is sized from q_2.s of the entries before it is filled.
                ArrayList<YLPhotoCell> photoCells = new ArrayList<>(q_2.s(photoEntries));
                for (YLPhotoJSON.Entry photoEntry : (Iterable<YLPhotoJSON.Entry>) photoEntries) {
                    YLContent photoContent = photoEntry.content;
                    if (photoContent == null) {
                        // A missing content is replaced by a default YLContent, so every cell gets
                        // a non-null content.
                        photoContent = new YLContent(null, null, null, 7, null);
                    }
                    // Only the first element of each entry's link is used.
                    photoCells.add(new YLPhotoCell(photoContent, photoEntry.title, photoEntry.link.get(0)));
                }
                return new YLPhotoInfo(feed.id, feed.title, photoCells);
            case 4:
                Ib.j_2 iterable = (Ib.j_2) value;
                Na.m_2.e(iterable, "it");
                // Returns a fresh iterator over the given Ib.j_2.
                return iterable.iterator();
            case 5:
                // Identity: the argument is returned unchanged.
                return value;
            case 6:
                // isInstance gives false for null, so null maps to FALSE.
                return Boolean.valueOf(EditText.class.isInstance(value));
            case 7:
                return Boolean.valueOf(value == null);
            case 8:
                YLBookJSON json = (YLBookJSON) value;
                YLBookUseCase.Companion bookCompanion = YLBookUseCase.Companion;
                Na.m_2.e(json, "json");
                Iterable bookEntries = (Iterable) json.getFeed().entry;
                ArrayList<YLBookSeriesCell> seriesCells = new ArrayList<>(q_2.s(bookEntries));
                for (YLBookJSON.Entry bookEntry : (Iterable<YLBookJSON.Entry>) bookEntries) {
                    // One YLBookSeriesCell is built per feed entry, in feed order, from its title,
                    // content image URL and link.
                    seriesCells.add(new YLBookSeriesCell(bookEntry.title, bookEntry.getContentImageUrl(), bookEntry.getUrlYLLink()));
                }
                String title = json.getFeed().title;
                String id = json.getFeed().id;
                return new YLBookSeriesData(seriesCells, title, id);
            case 9:
                YLARCoreAugmentedImageData imageData = (YLARCoreAugmentedImageData) value;
                YLARCoreAugmentedImageViewModel.Companion arCompanion = YLARCoreAugmentedImageViewModel.Companion;
                return imageData.getContents();
            case 10:
                Ba.g_2 key = (Ba.g_2) value;
                // Returns the key only when it is an s_2, otherwise null.
                if (key instanceof s_2) {
                    result = (s_2) key;
                }
                return result;
            case 11:
                Text.Align textAlign = (Text.Align) value;
                Na.m_2.e(textAlign, "textAlign");
                switch (textAlign) {
                    case START:
                        return HorizontalAlignment.Left;
                    case CENTER:
                        return HorizontalAlignment.Center;
                    case END:
                        return HorizontalAlignment.Right;
                    default:
                        // START, CENTER and END map to Left, Center and Right; any other constant
                        // throws.
                        throw new D7.k(23, false);
                }
            case 12:
                SelectComponentInfo.Item item = (SelectComponentInfo.Item) value;
                Na.m_2.e(item, "it");
                return item.getName();
            case 13:
                ViewBlueprint viewBlueprint = (ViewBlueprint) value;
                if (viewBlueprint != null) {
                    // result is the class's simple name, and a null blueprint gives an empty
                    // string.
                    result = viewBlueprint.getClass().getSimpleName();
                }
                if (result == null) {
                    return "";
                }
                return result;
            case 14:
                Throwable undeliverable = (Throwable) value;
                BaseApplication.Companion appCompanion = BaseApplication.Companion;
                if (undeliverable instanceof ea.e_2) {
                    // An ea.e_2 is unwrapped one level to its cause before the message is read.
                    undeliverable = ((ea.e_2) undeliverable).getCause();
                }
                if (undeliverable != null) {
                    message = undeliverable.getMessage();
                }
                // Logged at warn level; the exception is not rethrown.
                LogInstrumentation.w(BaseApplication.TAG, u_2.x("Undeliverable exception: ", message));
                return unit;
            case 15:
                FormLayoutInfo layoutInfo = (FormLayoutInfo) value;
                Na.m_2.e(layoutInfo, "it");
                return layoutInfo.getAppearance();
            case 16:
                Form2ViewModel.Screen screen = (Form2ViewModel.Screen) value;
                Na.m_2.e(screen, "it");
                boolean matches = true;
                if (screen instanceof Form2ViewModel.Screen.Input) {
                    Form2ViewModel.Screen.Input input = (Form2ViewModel.Screen.Input) screen;
                    // Example: an Input with index 2 reached from Confirm gives false, an Input
                    // with index 0 gives false, an Input with index 1 reached from elsewhere gives
                    // true, and any Confirm gives true.
                    if (input.getFrom() instanceof Form2ViewModel.Screen.Confirm || input.getIndex() <= 0) {
                        matches = false;
                    }
                } else if (!(screen instanceof Form2ViewModel.Screen.Confirm)) {
                    matches = false;
                }
                return Boolean.valueOf(matches);
            case 17:
                Xf.g_2 fileEntry = (Xf.g_2) value;
                Na.m_2.e(fileEntry, "entry");
                x_2 ignored = Xf.f_2.d0;
                // Result comes from H6.u_2.o applied to the entry's a field.
                return H6.u_2.o(fileEntry.a);
            case 18:
                Na.m_2.e((Xf.g_2) value, "it");
                // Accepts every entry.
                return Boolean.TRUE;
            case 19:
                n_2 firstCandidate = (n_2) value;
                Na.m_2.e(firstCandidate, "it");
                // Kinds 19 and 26 compare against c_2.s(baseValue); kind 20 compares against
                // c_2.b(baseValue, 1.0f).
                return Boolean.valueOf(firstCandidate.equals(androidx.compose.foundation.layout.c_2.s(baseValue)));
            case 20:
                n_2 secondCandidate = (n_2) value;
                Na.m_2.e(secondCandidate, "it");
                return Boolean.valueOf(secondCandidate.equals(androidx.compose.foundation.layout.c_2.b(baseValue, 1.0f)));
            case 21:
                CarouselBlockViewBlueprint.Content carouselContent = (CarouselBlockViewBlueprint.Content) value;
                if (carouselContent != null) {
                    // Returns the content's hash code boxed, or null for null content.
                    result = Integer.valueOf(carouselContent.hashCode());
                }
                return result;
            case 22:
                HorizontalScrollBlockViewBlueprint.Content scrollContent = (HorizontalScrollBlockViewBlueprint.Content) value;
                if (scrollContent != null) {
                    // Same rule as kind 21, for horizontal scroll content.
                    result = Integer.valueOf(scrollContent.hashCode());
                }
                return result;
            case 23:
                YLBioJSON bioJson = (YLBioJSON) value;
                Na.m_2.e(bioJson, "it");
                // Returns the feed of the bio JSON.
                return bioJson.getFeed();
            case 24:
                Na.m_2.e((v_2) value, "$this$clearAndSetSemantics");
                // Kinds 24, 25, 27, 28 and default only pass the receiver to Na.m_2.e and add no
                // semantics.
                return unit;
            case 25:
                Na.m_2.e((v_2) value, "$this$semantics");
                return unit;
            case 26:
                n_2 thirdCandidate = (n_2) value;
                Na.m_2.e(thirdCandidate, "it");
                return Boolean.valueOf(thirdCandidate.equals(androidx.compose.foundation.layout.c_2.s(baseValue)));
            case 27:
                Na.m_2.e((v_2) value, "$this$semantics");
                return unit;
            case 28:
                Na.m_2.e((v_2) value, "$this$semantics");
                return unit;
            default:
                Na.m_2.e((v_2) value, "$this$semantics");
                return unit;
        }
    }
}
