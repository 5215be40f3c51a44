/*
 * List item click handler shared by three owners, chosen by kind: 0 for the horizontal home list,
 * 1 for the book series list, and anything else for the share menu dialog. owner is cast to the
 * type that matches kind, so a mismatched pair throws ClassCastException on the first click. Kind
 * 0 opens the entry's first link. The link stays in the app when its host matches the API endpoint
 * host, and otherwise goes out through a VIEW intent. Kind 1 forwards the position to the view
 * model. The default kind runs the share or save action for the tapped menu title and then
 * notifies the dialog's listener.
 */
package app.home.animation;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog$save$1;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog$share$1;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.model.YLShareItem;
import li.yapp.sdk.model.gson.YLLink;
import li.yapp.sdk.support.YLGlideSupport;

public final class HomeItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment owner;

    public HomeItemClickListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                YLHomeHorizontalFragment yLHomeHorizontalFragment = (YLHomeHorizontalFragment) owner;
                List entries = yLHomeHorizontalFragment.entries;
                if (entries != null) {
                    // position indexes entries directly, so the adapter and the entries list must
                    // stay in the same order.
                    YLHomeJSON.Entry entry2 = (YLHomeJSON.Entry) entries.get(position);
                    if (entry2 != null) {
                        List<YLLink> list = entry2.link;
                        int size = list.size();
                        FragmentActivity mContext = yLHomeHorizontalFragment.getActivity();
                        // Needs an attached activity, at least one link, and a non-empty first
                        // href. The link list itself must be non-null, since size() is called on
                        // it.
                        if (mContext != null && size > 0 && list.get(0).href.length() > 0) {
                            Uri uriData = Uri.parse(list.get(0).href);
                            // The third destructured part of the endpoint is the host that the
                            // link's host is compared with.
                            var endpoint = YLAPIUtil.endpoint(mContext);
                            String endpointHost = endpoint.component3();
                            // Links with no host or a different host leave the app through an
                            // ACTION_VIEW intent. For example, "mailto:x" has a null host.
                            if (uriData.getHost() == null || !Intrinsics.areEqual(uriData.getHost(), endpointHost)) {
                                yLHomeHorizontalFragment.startActivity(new Intent("android.intent.action.VIEW", uriData));
                            } else {
                                // Links on the same host stay in the app. The redirect carries the
                                // tapped entry and the whole entries list, serialized to JSON
                                // under "list_items".
                                YLRedirectConfig.Builder builder = YLRedirectConfig.Companion
                                        .from(mContext)
                                        .entry(entry2);
                                Gson mGson = YLGsonUtil.gson();
                                List list_items = yLHomeHorizontalFragment.entries;
                                String jsonData;
                                // When the Gson instance exists, serialization goes through the
                                // monitoring agent's instrumentation wrapper.
                                if (mGson != null) {
                                    jsonData = GsonInstrumentation.toJson(mGson, list_items);
                                } else {
                                    jsonData = mGson.toJson(list_items);
                                }
                                builder.putBundle("list_items", jsonData)
                                        .redirect(mContext);
                            }
                        }
                    }
                }
                break;

            case 1:
                final YLBookFragment yLBookFragment = (YLBookFragment) owner;
                ArrayAdapter listAdapter = yLBookFragment.listAdapter;
                // A book is selected only when the adapter holds an item at this position, and the
                // selection is passed by position, not by the cell object.
                if (listAdapter != null && ((YLBookSeriesCell) listAdapter.getItem(position)) != null) {
                    yLBookFragment.getViewModel().selectBook(position);
                }
                break;

            default:
                YLShareMenuDialog.Companion companion = YLShareMenuDialog.Companion;
                YLShareMenuDialog yLShareMenuDialog = (YLShareMenuDialog) owner;
                FragmentActivity activity = yLShareMenuDialog.getActivity();
                if (activity != null) {
                    // items is indexed by position. The value must be non-null, or
                    // checkNotNullExpressionValue throws.
                    Object item = yLShareMenuDialog.items.get(position);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    YLShareItem yLShareItem = (YLShareItem) item;
                    // isSharing blocks repeated taps. Each branch that starts an action sets it to
                    // true, and nothing in this listener resets it.
                    if (!yLShareMenuDialog.isSharing) {
                        String title = yLShareItem.getTitle();
                        // The action is chosen by comparing the item title with localized strings,
                        // so menu titles must come from the same string resources.
                        if (Intrinsics.areEqual(title, activity.getString(R.string.share_menu_other_app))) {
                            // With an image, the image is loaded first and the share callback
                            // carries on the share. Without one, a text-only share needs a
                            // non-empty message, and an empty message does nothing.
                            if (yLShareMenuDialog.hasImage && yLShareMenuDialog.imageUrl.length() > 0) {
                                yLShareMenuDialog.isSharing = true;

                                YLGlideSupport.Companion companion2 = YLGlideSupport.Companion;
                                String imageUrl = yLShareMenuDialog.imageUrl;
                                YLShareMenuDialog$share$1 target = new YLShareMenuDialog$share$1(activity, yLShareMenuDialog);

                                companion2.with(activity).load(imageUrl, target);
                            } else {
                                if (yLShareMenuDialog.message.length() > 0) {
                                    yLShareMenuDialog.isSharing = true;
                                    // The text path fills the intent with the text/plain type and
                                    // the built share text, sets Z to the share_menu_title text,
                                    // and only then calls M().
                                    y8.p_2 data = new y8.p_2(activity);
                                    Intent intent = (Intent) data.Y;
                                    intent.setType("text/plain");
                                    intent.putExtra("android.intent.extra.TEXT", (CharSequence) yLShareMenuDialog.buildShareText());
                                    data.Z = activity.getText(R.string.share_menu_title);
                                    data.M();
                                }
                            }
                        } else {
                            // The camera title loads the image through the save callback. Unlike
                            // the share path, it does not check hasImage or imageUrl first.
                            if (Intrinsics.areEqual(title, activity.getString(R.string.share_menu_camera))) {
                                yLShareMenuDialog.isSharing = true;

                                YLGlideSupport.Companion companion3 = YLGlideSupport.Companion;
                                String imageUrl2 = yLShareMenuDialog.imageUrl;
                                YLShareMenuDialog$save$1 target2 = new YLShareMenuDialog$save$1(activity, yLShareMenuDialog);

                                companion3.with(activity).load(imageUrl2, target2);
                            }
                        }

                        // The listener hears about every tap that passed the isSharing check,
                        // including titles that matched neither branch. It receives the first
                        // non-empty value of url, text and imageUrl, or "" when all three are
                        // empty.
                        YLShareMenuDialog.OnShareItemClickListener clickListener = yLShareMenuDialog.onShareItemClickListener;
                        if (clickListener != null) {
                            clickListener.onItemClick(
                                    (yLShareMenuDialog.url.length() > 0) ? yLShareMenuDialog.url :
                                            (yLShareMenuDialog.text.length() > 0) ? yLShareMenuDialog.text :
                                                    (yLShareMenuDialog.imageUrl.length() > 0) ? yLShareMenuDialog.imageUrl : "",
                                    title);
                        }
                    }
                }
                break;
        }
    }
}
