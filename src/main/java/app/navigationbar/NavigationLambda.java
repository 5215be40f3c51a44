/*
 * Gathers many unrelated one-argument functions behind one class, with kind picking the body.
 * Kinds 0 to 7 accept a NavigationItem and do nothing. Kind 8 turns legal JSON into LegalData, and
 * kinds 9 to 13 filter weldetor links and entries. Kind 19 and the default branch read the feed of
 * app and notification JSON. The rest return Unit, their cast input or a new N8.b_2. Kind 9 builds
 * its filters from new instances of kinds 10 and 11.
 */
package app.navigationbar;

import Jb.q_2;

import d1.M_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.domain.entity.NavigationItem;
import li.yapp.sdk.features.legal.data.api.YLLegalJSON;
import li.yapp.sdk.features.legal.domain.entity.LegalData;
import li.yapp.sdk.features.notification.data.api.YLNotificationJSON;
import li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource;
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON;
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorListJSON;
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.model.gson.fragmented.YLAppJSON;

public final class NavigationLambda implements Function1 {
    /**
     * Selects the branch in invoke; any value without its own case, including negatives and values
     * above 19, runs the default notification branch.
     */
    public final int kind;

    public NavigationLambda(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts true; only kinds 11 and 13 clear it before reporting their result.
        boolean z10 = true;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 through 7 only reject a null item and return Unit, so using one as
            // onItemClick makes a click do nothing.
            case 0:
                NavigationItem it = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return unit;
            case 1:
                NavigationItem it2 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return unit;
            case 2:
                NavigationItem it3 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                return unit;
            case 3:
                NavigationItem it4 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return unit;
            case 4:
                NavigationItem it5 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                return unit;
            case 5:
                NavigationItem it6 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                return unit;
            case 6:
                NavigationItem item6 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(item6, "it");
                return unit;
            case 7:
                NavigationItem item7 = (NavigationItem) obj;
                Intrinsics.checkNotNullParameter(item7, "it");
                return unit;
            case 8:
                YLLegalJSON legalJson = (YLLegalJSON) obj;
                Intrinsics.checkNotNullParameter(legalJson, "it");
                // Copies the feed id, entries, logo and rights into LegalData, calling getFeed()
                // once per field.
                return new LegalData(legalJson.getFeed().id, (List<YLLegalJSON.Entry>) legalJson.getFeed().entry,
                        legalJson.getFeed().getLogo(), legalJson.getFeed().getRights());
            case 9:
                YLWeldetorListJSON.Entry entry = (YLWeldetorListJSON.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                List<YLLink> links = (List<YLLink>) entry.link;
                ha.d_2.a(links, "source is null");
                // Keeps the links of type application/json that carry an href.
                gg.c_2 linkSource = new gg.c_2(links);
                // Two ma.d_2 stages wrap the link source in turn: the inner one with the kind 10
                // type check, the outer one with the kind 11 href check.
                NavigationLambda isJsonLink = new NavigationLambda(10);
                V5.h_2 jsonFilter = new V5.h_2(isJsonLink, 14);
                ma.d_2 jsonLinks = new ma.d_2(linkSource, jsonFilter, 0);
                NavigationLambda hasHref = new NavigationLambda(11);
                V5.h_2 hrefFilter = new V5.h_2(hasHref, 15);
                return new ma.d_2(jsonLinks, hrefFilter, 0);
            case 10:
                YLLink link = (YLLink) obj;
                // A null link or a null type compares unequal, so it yields false rather than
                // throwing.
                return Boolean.valueOf(Intrinsics.areEqual(link != null ? link.getType() : null, "application/json"));
            case 11:
                YLLink link2 = (YLLink) obj;
                String href = link2 != null ? link2.href : null;
                // z10 stays true when href is null or empty, and the result is its negation: href
                // "" gives false, href "a" gives true.
                if (!(href == null || href.length() == 0)) {
                    z10 = false;
                }
                return Boolean.valueOf(!z10);
            case 12:
                YLLink it7 = (YLLink) obj;
                YLWeldetorFragment.Companion weldetorCompanion = YLWeldetorFragment.Companion;
                // Same test as kind 10, returning false for a null link or type.
                return Boolean.valueOf(Intrinsics.areEqual(it7 != null ? it7.getType() : null, "application/json"));
            case 13:
                YLWeldetorJSON.Entry entry2 = (YLWeldetorJSON.Entry) obj;
                // True only when the entry is non-null, q_2.k accepts its stamp type with
                // "image/", and the stamp src is non-empty. A null entry gives false before any
                // getter runs.
                if (entry2 == null || !q_2.k(entry2.getImage().getStamp().getType(), "image/", false) || entry2.getImage().getStamp().getSrc().length() <= 0) {
                    z10 = false;
                }
                return Boolean.valueOf(z10);
            case 14:
                String text = (String) obj;
                Intrinsics.checkNotNullParameter(text, "it");
                return unit;
            case 15:
                Integer value = (Integer) obj;
                value.intValue();
                // The input is unboxed but otherwise ignored; every call returns a new N8.b_2
                // built with 32.
                return new N8.b_2(32);
            case 16:
                ((Boolean) obj).getClass();
                return unit;
            case 17:
                // Returns its input cast to v4.h_2, so a value of another type fails with
                // ClassCastException.
                return (v4.h_2) obj;
            case 18:
                M_2 argument = (M_2) obj;
                return unit;
            case 19:
                YLAppJSON it8 = (YLAppJSON) obj;
                NotificationRemoteDataSource.Companion notificationCompanion = NotificationRemoteDataSource.Companion;
                Intrinsics.checkNotNullParameter(it8, "it");
                // Returns the app feed's title after rejecting a null argument.
                return it8.getFeed().title;
            default:
                YLNotificationJSON it9 = (YLNotificationJSON) obj;
                NotificationRemoteDataSource.Companion notificationCompanion2 = NotificationRemoteDataSource.Companion;
                Intrinsics.checkNotNullParameter(it9, "it");
                // Returns the notification feed object itself rather than a field of it.
                return it9.getFeed();
        }
    }
}
