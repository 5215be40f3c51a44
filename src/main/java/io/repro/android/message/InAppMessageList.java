/*
 * Keeps two collections of in-app messages: a JSON record of messages already shown, persisted as
 * indexed keys in the default SharedPreferences, and a list of unseen messages parsed from a
 * server JSON array. refreshUnseenMessages merges newly parsed messages into the unseen list,
 * dropping stale, already-shown and unchanged ones. getAvailableMessages then filters a copy of
 * that list against the shown record. markMessageShown appends to the shown record, which
 * archiveProperties writes and unarchiveProperties reads back together with a legacy string-set
 * key. Each collection has its own lock object.
 */
package io.repro.android.message;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import io.repro.android.Assert;
import io.repro.android.Log;
import io.repro.android.message.data.SilverEggIntegration;
import io.repro.android.message.model.InAppMessage;
import io.repro.android.util.ImageUtils;
import io.repro.android.util.JSONUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both shown and unseen InApp messages are treated here.
 */

class InAppMessageList {
    /**
     * API level below which messages of kind BANNER are dropped while parsing.
     */
    private static final int SUPPORTED_API_VER_LOWER_HTML_IN_APP = 21;

    /**
     * Legacy key holding a string set of shown ids; unarchiveProperties still reads it and
     * archiveProperties removes it.
     */
    private static final String SHOWN_NOTIFICATION_KEY = "io.repro.android.message.SHOW_NOTIFICATION_KEY";
    /**
     * Base for indexed keys such as "<base>.count" and "<base>[0].id".
     */
    private static final String SHOWN_NOTIFICATION_KEY_ALL_BASE = "io.repro.android.message.SHOW_NOTIFICATION_KEY_ALL";

    /**
     * Default for entries that lack a variant group id, such as those built from the legacy id
     * set; messageHasBeenPresentedPreviously then compares by id instead.
     */
    private static final String EMPTY_VARIANT_GROUP_ID_OR_OLD_SDK = "";


    /**
     * When false, archiveProperties returns without writing anything.
     */
    private boolean mArchivePropertiesEnabled;

    private final Object mShownMessagesLock; // must lock this object before accessing any one of `mShownMessages`.
    /**
     * Each element is an object with "id", "variant_group_id" and "sent" strings. The array is
     * replaced on clear and unarchive, so a separate final lock object guards it.
     */
    private JSONArray mShownMessages;
    /**
     * Ids of the messages added to mUnseenMessages, used so refreshUnseenMessages adds each id
     * once.
     */
    private final Set<String> mUnseenMessageIds;
    private final List<InAppMessage> mUnseenMessages;
    /**
     * Guards both mUnseenMessages and mUnseenMessageIds.
     */
    private final Object mUnseenMessagesLock;


    public InAppMessageList() {
        mArchivePropertiesEnabled = true;

        mShownMessagesLock = new Object();
        mShownMessages = new JSONArray();
        mUnseenMessageIds = new HashSet<>();
        mUnseenMessages = new LinkedList<>();
        mUnseenMessagesLock = new Object();
    }


    /**
     * Writes the count, then three string keys per index; the caller commits the editor. Two shown
     * messages give base.count=2 plus base[0].id, base[0].sent, base[0].variant_group_id and the
     * same for base[1]. Keys left from an earlier, longer list stay stored but are never read,
     * because reading stops at the count.
     */
    private void archiveShownMessages(SharedPreferences.Editor editor) {
        synchronized (mShownMessagesLock) {
            int numOfShownMessage = mShownMessages.length();

            editor.putInt(String.format(Locale.US,
                    "%1$s.count",
                    SHOWN_NOTIFICATION_KEY_ALL_BASE
            ), numOfShownMessage);

            for (int i = 0; i < numOfShownMessage; i++) {
                JSONObject values = mShownMessages.optJSONObject(i);
                // The count still includes this slot, so unarchiving later reads it back with the
                // default id and group id.
                if (values == null) {
                    Assert.assertFailed("the local data of shownMessages was inconsistent");
                    continue;
                }

                String idStr = values.optString("id", EMPTY_VARIANT_GROUP_ID_OR_OLD_SDK);
                String variantGroupId = values.optString("variant_group_id", EMPTY_VARIANT_GROUP_ID_OR_OLD_SDK);
                String sentStr = values.optString("sent", "1");
                editor.putString(String.format(Locale.US,
                        "%1$s[%2$d].%3$s",
                        SHOWN_NOTIFICATION_KEY_ALL_BASE,
                        i,
                        "id"
                ), idStr);
                editor.putString(String.format(Locale.US,
                        "%1$s[%2$d].%3$s",
                        SHOWN_NOTIFICATION_KEY_ALL_BASE,
                        i,
                        "sent"
                ), sentStr);
                editor.putString(String.format(Locale.US,
                        "%1$s[%2$d].%3$s",
                        SHOWN_NOTIFICATION_KEY_ALL_BASE,
                        i,
                        "variant_group_id"
                ), variantGroupId);
            }

            // toString(4) pretty-prints with an indent of 4 and may throw JSONException.
            try {
                Log.v("archiveShownMessages: \n" + mShownMessages.toString(4));
            } catch (JSONException e) {
                Assert.assertFailed("JSONException:", e);
            }
        }
    }

    private void clearShownMessage() {
        synchronized (mShownMessagesLock) {
            mShownMessages = new JSONArray();
        }
    }

    private void clearUnseenMessages() {
        synchronized (mUnseenMessagesLock) {
            mUnseenMessages.clear();
            mUnseenMessageIds.clear();
        }
    }

    /**
     * Linear scan returning the first message with an equal id, or null; it takes no lock itself.
     */
    private InAppMessage findMessageById(List<InAppMessage> messages, String id) {
        for (InAppMessage msg : messages) {
            if (msg.getId().equals(id))
                return msg;
        }
        return null;
    }

    /**
     * Copies under the lock so the caller can iterate and remove from the copy without holding it.
     */
    private List<InAppMessage> getClonedUnseenMessagesInternal() {
        synchronized (mUnseenMessagesLock) {
            List<InAppMessage> messages = new ArrayList<>();
            messages.addAll(mUnseenMessages);
            return messages;
        }
    }

    /**
     * Called from refreshUnseenMessages while this lock is already held; Java monitors are
     * reentrant, so the nested acquisition does not block.
     */
    private InAppMessage getUnseenMessageById(String id) {
        synchronized (mUnseenMessagesLock) {
            for (InAppMessage msg : mUnseenMessages) {
                if (msg.getId().equals(id)) {
                    return msg;
                }
            }
        }

        return null;
    }

    /**
     * Takes no lock itself. A shown entry {id:"a", variant_group_id:"g"} matches any message whose
     * group is "g", whatever its id; an entry with the default group matches only a message whose
     * id is "a".
     */
    private boolean messageHasBeenPresentedPreviously(InAppMessage msg) {
        // group_idを確認する。group_idが無い場合はidを確認する
        for (int i = 0; i < mShownMessages.length(); ++i) {
            JSONObject shownMsgJson = mShownMessages.optJSONObject(i);
            String groupId = shownMsgJson.optString("variant_group_id", EMPTY_VARIANT_GROUP_ID_OR_OLD_SDK);
            if (!groupId.equals(EMPTY_VARIANT_GROUP_ID_OR_OLD_SDK)) {
                if (groupId.equals(msg.getGroupId())) {
                    return true;
                }
            } else {
                String id = shownMsgJson.optString("id", "");
                if (id.equals(msg.getId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Each array element is parsed on its own, so a JSON error, IllegalStateException or
     * OutOfMemoryError is logged for that element and the loop goes on with the next.
     */
    private List<InAppMessage> parseNecessaryMessageFromJson(Context context, JSONArray json) {
        List<InAppMessage> inAppMessages = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            try {
                JSONObject jsonObject = json.getJSONObject(i);
                boolean isLargeDisplay = ImageUtils.isLargeDisplay(context);
                InAppMessage inAppMessage = new InAppMessage(jsonObject, isLargeDisplay);
                // Messages without panels are logged and left out of the result.
                if (inAppMessage.isEmpty()) {
                    Log.e("Could not retrieve panels for message " + inAppMessage.getId() + ", will not show the message.");
                    continue;
                }
                if(inAppMessage.getKind() == InAppMessage.Kind.BANNER && Build.VERSION.SDK_INT < SUPPORTED_API_VER_LOWER_HTML_IN_APP){
                    continue;
                }

                inAppMessages.add(inAppMessage);
            } catch (JSONException e) {
                Log.e("Received a strange response from messages service: " + json.toString(), e);
            } catch (IllegalStateException e) {
                Log.e("Failed to parse a response from message service: " + json.toString(), e);
            } catch (OutOfMemoryError e) {
                Assert.assertFailed("Not enough memory to show load message from package: " + json.toString(), e);
            }
        }

        return inAppMessages;
    }

    /**
     * Rebuilds the array from scratch, discarding in-memory entries; a missing count reads as 0
     * and yields an empty array. "sent" is always set to "1" whatever was stored.
     */
    private void unarchiveShownMessages(SharedPreferences sharedPreferences) {
        int numOfShownMessage = sharedPreferences.getInt(String.format(Locale.US,
                "%1$s.count",
                SHOWN_NOTIFICATION_KEY_ALL_BASE
        ), 0);

        mShownMessages = new JSONArray();

        for (int i = 0; i < numOfShownMessage; i++) {
            String id = sharedPreferences.getString(String.format(Locale.US,
                    "%1$s[%2$d].%3$s",
                    SHOWN_NOTIFICATION_KEY_ALL_BASE,
                    i,
                    "id"
            ), EMPTY_VARIANT_GROUP_ID_OR_OLD_SDK);

            String variantGroupId = sharedPreferences.getString(String.format(Locale.US,
                    "%1$s[%2$d].%3$s",
                    SHOWN_NOTIFICATION_KEY_ALL_BASE,
                    i,
                    "variant_group_id"
            ), EMPTY_VARIANT_GROUP_ID_OR_OLD_SDK);

            Map<String, String> msgJson = new HashMap<>();
            msgJson.put("id", id);
            msgJson.put("sent", "1");
            msgJson.put("variant_group_id", variantGroupId);

            mShownMessages.put(new JSONObject(msgJson));
        }
    }


    /**
     * With isApply the editor is written asynchronously by apply(), otherwise synchronously by
     * commit().
     */
    public void archiveProperties(boolean isApply, Context context) {
        if(!mArchivePropertiesEnabled){
            return;
        }

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Legacy ids loaded by unarchiveProperties are already in the indexed keys written here,
        // so the legacy key is dropped below to keep them from being appended again on the next
        // load.
        archiveShownMessages(editor);

        // for old versions
        editor.remove(SHOWN_NOTIFICATION_KEY);

        if (isApply) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * Clears memory only; stored preferences change on the next archiveProperties call.
     */
    public void clear() {
        clearShownMessage();
        clearUnseenMessages();
    }

    /**
     * Works on a copy of the unseen list, so the unseen lock is released before the shown lock is
     * taken. Messages in the shown record are removed, and Silver Egg messages lacking required
     * parameters for the current cookie are removed; order is otherwise kept.
     */
    public List<InAppMessage> getAvailableMessages() {
        List<InAppMessage> messages = getClonedUnseenMessagesInternal();
        Iterator<InAppMessage> iter = messages.iterator();
        synchronized (mShownMessagesLock) {
            while (iter.hasNext()) {
                InAppMessage msg = iter.next();
                if (messageHasBeenPresentedPreviously(msg)) {
                    iter.remove();
                    continue;
                }

                // A message with no panel skips the Silver Egg check but stays in the result.
                if (msg.getPanel() == null) {
                    continue;
                }

                if (SilverEggIntegration.isSilverEggMessage(msg)) {
                    String silverEggCookie = SilverEggIntegration.getCookie();
                    if (!SilverEggIntegration.hasRequiredParameters(msg, silverEggCookie)) {
                        Log.v("Cannot display a Silver Egg InApp message because the required parameters are missing.");
                        iter.remove();
                    }
                }
            }
        }

        return messages;
    }

    /**
     * Deep clone, so changes made by the caller do not reach the stored record.
     */
    public JSONArray getClonedShownMessages() {
        synchronized (mShownMessagesLock) {
            return JSONUtils.cloneDeeply(mShownMessages);
        }
    }

    /**
     * Shallow copy: the list is new but holds the same InAppMessage objects.
     */
    public List<InAppMessage> getClonedUnseenMessages() {
        synchronized (mUnseenMessagesLock) {
            return new ArrayList<>(mUnseenMessages);
        }
    }

    /**
     * Appends without checking for an existing entry, so one message may be recorded more than
     * once; the unseen list is not touched, but getAvailableMessages filters the message out.
     */
    public void markMessageShown(InAppMessage message) {
        if (message == null) {
            return;
        }
        Map<String, String> properties = new HashMap<>();
        properties.put("id", message.getId());
        properties.put("variant_group_id", message.getGroupId());
        properties.put("sent", "1");

        synchronized (mShownMessagesLock) {
            mShownMessages.put(new JSONObject(properties));
        }
    }

    /**
     * A null array leaves all state unchanged. Example: unseen [A(h1), B(h1)] and new [A(h1),
     * B(h2), C]; the first pass drops B because its hash differs, the second drops A from the new
     * list because it matches the kept A, and the last adds B(h2) and C, giving [A, B(h2), C].
     */
    public void refreshUnseenMessages(JSONArray json, Context context) {
        if (json == null) {
            return;
        }

        synchronized (mUnseenMessagesLock) {
            List<InAppMessage> newMessages = parseNecessaryMessageFromJson(context, json);
            Iterator<InAppMessage> iter = mUnseenMessages.iterator();
            // remove messages not active anymore (check against new messages list)
            while (iter.hasNext()) {
                InAppMessage unseenMessage = iter.next();
                InAppMessage newMessage = findMessageById(newMessages, unseenMessage.getId());
                // An unseen message survives only if the new list still has its id with the same
                // campaign content hash.
                if (newMessage == null || !unseenMessage.hasSameCampaignContentHash(newMessage)) {
                    iter.remove();
                    mUnseenMessageIds.remove(unseenMessage.getId());
                }
            }

            // remove new messages if they have already been shown
            iter = newMessages.iterator();
            while (iter.hasNext()) {
                InAppMessage newMessage = iter.next();
                if (messageHasBeenPresentedPreviously(newMessage)) {
                    iter.remove();
                } else {
                    // remove new messages if they are equivalent to previous unseen messages
                    InAppMessage unseenMessage = getUnseenMessageById(newMessage.getId());
                    if (unseenMessage != null && unseenMessage.hasSameCampaignContentHash(newMessage)) {
                        iter.remove();
                    }
                }
            }

            // add unseen messages
            for (InAppMessage message : newMessages) {
                String messageId = message.getId();
                // If the server array repeats an id, only the first copy is added.
                if (!mUnseenMessageIds.contains(messageId)) {
                    mUnseenMessageIds.add(messageId);
                    mUnseenMessages.add(message);
                }
            }
        }
    }

    /**
     * Removes only the first message with an equal id; removing inside the for-each loop is fine
     * only because the method returns right after.
     */
    public void removeUnseenMessageById(String messageId) {
        synchronized (mUnseenMessagesLock) {
            for (InAppMessage unseenMsg : mUnseenMessages) {
                if (unseenMsg.getId().equals(messageId)) {
                    mUnseenMessages.remove(unseenMsg);
                    return;
                }
            }
        }
    }

    /**
     * Only affects archiveProperties; loading is not controlled by this flag.
     */
    public void setArchivePropertiesEnabled(boolean enabled) {
        mArchivePropertiesEnabled = enabled;
    }

    /**
     * getStringSet needs API 11, hence the annotation. Indexed entries are loaded first, then
     * legacy ids are appended with the default group id, so they match by id only.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void unarchiveProperties(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

        Set<String> strings = sharedPreferences.getStringSet(SHOWN_NOTIFICATION_KEY, null);

        synchronized (mShownMessagesLock) {
            unarchiveShownMessages(sharedPreferences);

            if (strings != null) {
                for (String idString : strings) {
                    Map<String, String> msgJson = new HashMap<>();
                    msgJson.put("id", idString);
                    msgJson.put("sent", "1");
                    msgJson.put("variant_group_id", EMPTY_VARIANT_GROUP_ID_OR_OLD_SDK);

                    mShownMessages.put(new JSONObject(msgJson));
                }
            }

            try {
                Log.v("unarchiveProperties: \n" + mShownMessages.toString(4));
            } catch (JSONException e) {
                Assert.assertFailed("JSONException:", e);
            }
        }
    }
}
