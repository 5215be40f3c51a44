/*
 * Runs one small deferred action. The kind number given at construction picks the action, and the
 * target object is cast to the type that action expects. Kind 0 finishes the waiting completer of
 * a Camera2ControlState after the future built by an options update completes. Other kinds release
 * surfaces or outputs, cancel futures, reopen camera devices or adjust views and view models. Kind
 * 18 is the largest: after a layout pass it compares the previous and current UI node maps,
 * reports nodes that vanished and text that changed to a content capture session, and then stores
 * the current nodes as the next baseline.
 */
package camera.control;

import app.core.CaptureCallbackAdapter;
import core.ImageFrame;
import app.core.LatestImageHolder;
import core.PendingRequest;
import app.core.PreviewUseCase;
import app.core.Replacer;
import app.core.SlotHolder;

import insets.InsetsAction;

import futures.PendingFuture;
import futures.ResultCompleter;

import player.PlayerTask;

import checks.NullChecks;

import maps.IntMap;
import maps.MutableIntMap;
import maps.ObjectMap;

import android.util.Size;
import android.view.autofill.AutofillId;

import androidx.recyclerview.widget.SessionRef;

import com.google.android.gms.internal.measurement.MeasurementHandle;
import com.journeyapps.barcodescanner.BarcodeView;

import platform.ComposeHostView;
import platform.NodeEntry;
import platform.NodeSnapshot;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ScheduledFuture;

import li.yapp.sdk.databinding.FragmentPhotoFrameBinding;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment$reloadData$2$timerTask$1;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.photoframe.presentation.view.customview.AutoFitTextureView;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;

import nodes.NodeConfig;
import nodes.NodeProperties;
import nodes.PropertyKey;
import nodes.UiNode;

import camera2.AvailabilityListener;
import camera2.CameraSession;

import signal.Signal;

import lists.ClassPathMerger;

import text.StyledText;

import capturesession.CaptureSessionWrapper;

import textcapture.CaptureEvent;
import textcapture.CaptureEventType;
import textcapture.ContentCaptureTracker;

import surfaces.OutputMap;
import app.photoframe.task.ScrollStateHolder;
import surfaces.SurfaceHandle;
import app.photoframe.task.SurfaceOutputManager;

import app.wrapper.ViewModelHolder;

import video.VideoSurfaceManager;

import playerevents.EventAction;
import playerevents.PlayerEventCollector;

import picker.InputPickerFragment;
import picker.PickerController;

import keystore.AndroidKeystoreClient;

import helpers.BarcodeViewHelper;

import session.SessionCloser;

import scanner.FocusCallback;
import scanner.FocusManager;

import actions.DeferredAction;

import impl.StreamGroup;

/**
 * The kind and the target must match, because each branch of run() casts the target without
 * checking it; a mismatched pair fails with ClassCastException.
 */
public final class CameraTaskRunnable implements Runnable {
    /**
     * Any value not listed in the switch falls to the default branch, which treats the target as a
     * ViewModelHolder.
     */
    public final int kind;
    public final Object target;

    public CameraTaskRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Camera2ControlState camera2ControlState = (Camera2ControlState)this.target;
                // Completes with null and then clears the field. A later update or deactivation
                // then finds no completer and does not fail one that has already finished.
                ResultCompleter completer = camera2ControlState.completer;
                if (completer != null) {
                    completer.complete(null);
                    camera2ControlState.completer = null;
                    return;
                }
                return;
            case 1:
                LatestImageHolder latestImageHolder = (LatestImageHolder)this.target;
                // Clearing pendingTask and taking the cached image both happen under the holder's
                // lock, so a frame is handed to analyze once and the slot is empty afterwards.
                synchronized (latestImageHolder.lock) {
                    latestImageHolder.pendingTask = null;
                    ImageFrame imageFrame = latestImageHolder.cachedImage;
                    if (imageFrame != null) {
                        latestImageHolder.cachedImage = null;
                        latestImageHolder.analyze(imageFrame);
                    }
                }
                return;
            case 2:
                ((PreviewUseCase)this.target).refresh();
                return;
            case 3:
                BarcodeViewHelper.stop((BarcodeView) ((AndroidKeystoreClient)this.target).view);
                return;
            case 4:
                ((MeasurementHandle) ((CaptureCallbackAdapter)this.target).callback).getClass();
                return;
            case 5:
                ((SessionCloser)this.target).finish();
                return;
            case 6:
                FocusManager focusManager = ((FocusCallback)this.target).manager;
                // The focusing flag is cleared before scheduleNext runs, so the next cycle does
                // not see the one that just ended as still running.
                focusManager.focusing = false;
                focusManager.scheduleNext();
                return;
            case 7:
                AvailabilityListener availabilityListener = (AvailabilityListener)this.target;
                // Retries the open without the flag only when the camera state equals 4; in any
                // other state this task does nothing.
                if (availabilityListener.camera.state == 4) {
                    availabilityListener.camera.forceRetryOpen(false);
                    return;
                }
                return;
            case 8:
                SessionRef sessionRef = (SessionRef)this.target;
                // Opens the device only when the session state equals 9; otherwise the task is a
                // no-op.
                if (((CameraSession)sessionRef.session).state == 9) {
                    ((CameraSession)sessionRef.session).openDevice();
                    return;
                }
                return;
            case 9:
                ((PendingFuture)this.target).cancel(true);
                return;
            case 10:
                ((InsetsAction)this.target).invoke();
                return;
            case 11:
                ((InsetsAction)this.target).invoke();
                return;
            case 12:
                // the counter is read here but its value is not used
                int tickCount = YLHomeVerticalFragment$reloadData$2$timerTask$1.counter;
                YLHomeVerticalFragment._access$showNext((YLHomeVerticalFragment)this.target);
                return;
            case 13:
                ((PickerController)this.target).update(false);
                return;
            case 14:
                ((InputPickerFragment)this.target).reload();
                return;
            case 15:
                ((ScheduledFuture)this.target).cancel(true);
                return;
            case 16:
                ((ResultCompleter)this.target).complete(null);
                return;
            case 17:
                ((DeferredAction)this.target).invoke();
                return;
            case 18:
                ContentCaptureTracker tracker = (ContentCaptureTracker)this.target;
                // When the tracker is disabled, nothing runs, and both baselines and
                // changesPending keep their old values.
                if (tracker.isEnabled()) {
                    ComposeHostView hostView = tracker.view;
                    // Measure and layout run before any node map is read, so the maps compared
                    // below follow a fresh layout pass.
                    hostView.measureAndLayout(true);
                    MutableIntMap previousNodes = tracker.previousNodes;
                    int[] previousKeys = previousNodes.keys;
                    long[] previousMetadata = previousNodes.metadata;
                    // walks the occupied slots of the map, eight control bytes per metadata word
                    int lastGroup = previousMetadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = previousMetadata[group];
                            // Only words that pass this mask test are scanned slot by slot; any
                            // other word goes straight to the group step below.
                            if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                // The count is 8 for every group before the last and 7 for the
                                // last. With group 0 and lastGroup 1, the difference is -1, ~(-1)
                                // is 0 and 0 >>> 31 is 0, giving 8. With group equal to lastGroup,
                                // ~0 is -1, -1 >>> 31 is 1, giving 7.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; ++slot) {
                                    // A low byte below 128 marks an occupied slot. After each slot
                                    // the word shifts right by eight bits, so the next slot's byte
                                    // becomes the low byte.
                                    if ((word & 255) < 128) {
                                        // The key index is group * 8 + slot; for example, group 2,
                                        // slot 3 reads key 19.
                                        int nodeId = previousKeys[(group << 3) + slot];
                                        // A node id that was in the previous map but is missing
                                        // from the current one gets a VIEW_DISAPPEAR event stamped
                                        // with the tracker's event time. Each such event is
                                        // followed by one Signal offer on the event channel.
                                        if (!tracker.currentNodes().containsKey(nodeId)) {
                                            tracker.pendingEvents.add(new CaptureEvent(nodeId, tracker.eventTime, CaptureEventType.VIEW_DISAPPEAR, null));
                                            Signal signal = Signal.INSTANCE;
                                            tracker.eventChannel.offer(signal);
                                        }
                                    }
                                    word >>= 8;
                                }
                                // A count below 8 means the last group was just scanned, so the
                                // loop stops.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            // This check also ends the loop when the last group failed the mask
                            // test and its slots were never scanned.
                            if (group == lastGroup) {
                                break;
                            }
                            ++group;
                        }
                    }
                    tracker.compareNodes(hostView.getSemanticsOwner().rootNode(), tracker.previousRoot);
                    IntMap currentNodes = tracker.currentNodes();
                    int[] currentKeys = currentNodes.keys;
                    long[] currentMetadata = currentNodes.metadata;
                    int lastCurrentGroup = currentMetadata.length - 2;
                    if (lastCurrentGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = currentMetadata[group];
                            if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastCurrentGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; ++slot) {
                                    if ((word & 255) < 128) {
                                        int nodeId = currentKeys[(group << 3) + slot];
                                        // A null snapshot means the node was not in the previous
                                        // baseline, so its text is reported without any
                                        // comparison.
                                        NodeSnapshot snapshot = (NodeSnapshot) previousNodes.get(nodeId);
                                        NodeEntry entry = (NodeEntry) currentNodes.get(nodeId);
                                        UiNode node = null;
                                        if (entry != null) {
                                            node = entry.node;
                                        }
                                        // Every key in the current map must have an entry holding
                                        // a node; a missing one throws instead of being skipped.
                                        if (node == null) {
                                            throw Replacer.error("no value for specified key");
                                        }
                                        NodeConfig config = node.config;
                                        int semanticsId = node.id;
                                        ObjectMap props = config.props;
                                        // Branch for a new node: every TEXT property found on it
                                        // is sent to the capture session.
                                        if (snapshot == null) {
                                            Object[] propKeys = props.keys;
                                            long[] propMetadata = props.metadata;
                                            int lastPropGroup = propMetadata.length - 2;
                                            if (lastPropGroup >= 0) {
                                                int propGroup = 0;
                                                while (true) {
                                                    long propWord = propMetadata[propGroup];
                                                    if ((((~propWord) << 7) & propWord & -9187201950435737472L) != -9187201950435737472L) {
                                                        int propSlotCount = 8 - (~(propGroup - lastPropGroup) >>> 31);
                                                        for (int propSlot = 0; propSlot < propSlotCount; ++propSlot) {
                                                            if ((propWord & 255) < 128) {
                                                                PropertyKey key = (PropertyKey)propKeys[(propGroup << 3) + propSlot];
                                                                PropertyKey textKey = NodeProperties.TEXT;
                                                                // Of all the property keys scanned, only the TEXT
                                                                // key causes any action; the rest are walked and
                                                                // ignored.
                                                                if (NullChecks.equal(key, textKey)) {
                                                                    Object value = props.get(textKey);
                                                                    if (value == null) {
                                                                        value = null;
                                                                    }
                                                                    List mutableList = (List) value;
                                                                    // Only the first element of the text list is
                                                                    // reported. If there is no list, or the first
                                                                    // element is null, String.valueOf produces the
                                                                    // four-character string "null".
                                                                    String s = String.valueOf(mutableList != null ? (StyledText) ClassPathMerger.firstOrNull(mutableList) : null);
                                                                    CaptureSessionWrapper session = tracker.session;
                                                                    // Without a capture session nothing is sent, but the
                                                                    // scan still goes on so the baselines are rebuilt
                                                                    // below.
                                                                    if (session != null) {
                                                                        AutofillId autofillId = session.autofillIdFor(semanticsId);
                                                                        // A node id that the session cannot map to an
                                                                        // autofill id stops the whole pass with an error.
                                                                        if (autofillId == null) {
                                                                            throw Replacer.error("Invalid content capture ID");
                                                                        }
                                                                        session.contentSession.notifyViewTextChanged(autofillId, s);
                                                                    }
                                                                }
                                                            }
                                                            propWord >>= 8;
                                                        }
                                                        if (propSlotCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (propGroup == lastPropGroup) {
                                                        break;
                                                    }
                                                    ++propGroup;
                                                }
                                            }
                                        } else {
                                            Object[] propKeys = props.keys;
                                            long[] propMetadata = props.metadata;
                                            int lastPropGroup = propMetadata.length - 2;
                                            if (lastPropGroup >= 0) {
                                                int propGroup = 0;
                                                while (true) {
                                                    long propWord = propMetadata[propGroup];
                                                    if ((((~propWord) << 7) & propWord & -9187201950435737472L) != -9187201950435737472L) {
                                                        int propSlotCount = 8 - (~(propGroup - lastPropGroup) >>> 31);
                                                        for (int propSlot = 0; propSlot < propSlotCount; ++propSlot) {
                                                            if ((propWord & 255) < 128) {
                                                                PropertyKey key2 = (PropertyKey)propKeys[(propGroup << 3) + propSlot];
                                                                PropertyKey textKey2 = NodeProperties.TEXT;
                                                                if (NullChecks.equal(key2, textKey2)) {
                                                                    Object previousValue = snapshot.config.props.get(textKey2);
                                                                    if (previousValue == null) {
                                                                        previousValue = null;
                                                                    }
                                                                    List mutableList2 = (List) previousValue;
                                                                    StyledText previousText = mutableList2 != null ? (StyledText) ClassPathMerger.firstOrNull(mutableList2) : null;
                                                                    Object currentValue = props.get(textKey2);
                                                                    if (currentValue == null) {
                                                                        currentValue = null;
                                                                    }
                                                                    List mutableList3 = (List) currentValue;
                                                                    StyledText currentText = mutableList3 != null ? (StyledText) ClassPathMerger.firstOrNull(mutableList3) : null;
                                                                    // A notification is sent only when the two first
                                                                    // elements differ; if neither side has text, both
                                                                    // are null and nothing is reported.
                                                                    if (!NullChecks.equal(previousText, currentText)) {
                                                                        String s2 = String.valueOf(currentText);
                                                                        CaptureSessionWrapper session2 = tracker.session;
                                                                        if (session2 != null) {
                                                                            AutofillId autofillId2 = session2.autofillIdFor(semanticsId);
                                                                            if (autofillId2 == null) {
                                                                                throw Replacer.error("Invalid content capture ID");
                                                                            }
                                                                            session2.contentSession.notifyViewTextChanged(autofillId2, s2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                            propWord >>= 8;
                                                        }
                                                        if (propSlotCount != 8) {
                                                            break;
                                                        }
                                                    }
                                                    if (propGroup == lastPropGroup) {
                                                        break;
                                                    }
                                                    ++propGroup;
                                                }
                                            }
                                        }
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastCurrentGroup) {
                                break;
                            }
                            ++group;
                        }
                    }
                    // The old baseline is emptied and refilled from the current map, so the next
                    // run compares against the state left by this pass.
                    previousNodes.clear();
                    IntMap latestNodes = tracker.currentNodes();
                    int[] latestKeys = latestNodes.keys;
                    Object[] latestValues = latestNodes.values;
                    long[] latestMetadata = latestNodes.metadata;
                    int lastLatestGroup = latestMetadata.length - 2;
                    if (lastLatestGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = latestMetadata[group];
                            if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastLatestGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; ++slot) {
                                    if ((word & 255L) < 128L) {
                                        int index = (group << 3) + slot;
                                        int nodeId = latestKeys[index];
                                        NodeEntry entry = (NodeEntry) latestValues[index];
                                        // Each baseline entry stores the node together with the
                                        // current node map as it is at this moment.
                                        previousNodes.set(nodeId, new NodeSnapshot(entry.node, tracker.currentNodes()));
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastLatestGroup) {
                                break;
                            }
                            ++group;
                        }
                    }
                    // changesPending is cleared only after both the node baseline and the root
                    // snapshot have been replaced.
                    tracker.previousRoot = new NodeSnapshot(hostView.getSemanticsOwner().rootNode(), tracker.currentNodes());
                    tracker.changesPending = false;
                    return;
                }
                return;
            case 19:
                ((PlayerTask)this.target).perform();
                return;
            case 20:
                ((SurfaceHandle)this.target).close();
                return;
            case 21:
                SurfaceOutputManager surfaceOutputManager = (SurfaceOutputManager)this.target;
                // The flag is set before checkRelease, so the check sees this manager as released.
                surfaceOutputManager.released = true;
                surfaceOutputManager.checkRelease();
                return;
            case 22:
                ((PendingRequest)this.target).release();
                return;
            case 23:
                OutputMap outputMap = (OutputMap)((SlotHolder)this.target).third;
                // A null output map makes this a no-op; otherwise every holder in its values is
                // released.
                if (outputMap != null) {
                    Iterator it = ((Collection)outputMap.values()).iterator();
                    while (it.hasNext()) {
                        ScrollStateHolder scrollStateHolder = (ScrollStateHolder)it.next();
                        scrollStateHolder.release();
                    }
                    return;
                }
                return;
            case 24:
                PlayerEventCollector eventCollector = (PlayerEventCollector)this.target;
                // The event with id 1028 is sent while the listeners are still held, and the
                // listeners are released only afterwards.
                eventCollector.sendEvent(eventCollector.currentEventTime(), 1028, new EventAction(6));
                eventCollector.listeners.release();
                return;
            case 25:
                YLPhotoFrameFragment yLPhotoFrameFragment = (YLPhotoFrameFragment)this.target;
                YLPhotoFrameFragment.Companion companion = YLPhotoFrameFragment.Companion;
                // Orientation 2 is landscape in Android's Configuration. A 1920 by 1080 preview
                // gives an aspect of 1920:1080 in landscape, and the swapped 1080:1920 in any
                // other orientation.
                if (yLPhotoFrameFragment.getResources().getConfiguration().orientation == 2) {
                    FragmentPhotoFrameBinding fragmentPhotoFrameBinding = yLPhotoFrameFragment.binding;
                    NullChecks.checkNotNull(fragmentPhotoFrameBinding);
                    AutoFitTextureView autoFitTextureView = fragmentPhotoFrameBinding.cameraPreview;
                    Object previewSize = yLPhotoFrameFragment.previewSize;
                    // An unset previewSize goes to throwUninitialized, and no aspect ratio is
                    // applied.
                    if (previewSize == null) {
                        NullChecks.throwUninitialized("previewSize");
                        return;
                    }
                    int width = ((Size)previewSize).getWidth();
                    Object previewSize2 = yLPhotoFrameFragment.previewSize;
                    if (previewSize2 == null) {
                        NullChecks.throwUninitialized("previewSize");
                        return;
                    }
                    autoFitTextureView.setAspectRatio(width, ((Size)previewSize2).getHeight());
                    return;
                } else {
                    // Outside landscape, height and width are passed in swapped order.
                    FragmentPhotoFrameBinding fragmentPhotoFrameBinding2 = yLPhotoFrameFragment.binding;
                    NullChecks.checkNotNull(fragmentPhotoFrameBinding2);
                    AutoFitTextureView autoFitTextureView2 = fragmentPhotoFrameBinding2.cameraPreview;
                    Object previewSize3 = yLPhotoFrameFragment.previewSize;
                    if (previewSize3 == null) {
                        NullChecks.throwUninitialized("previewSize");
                        return;
                    }
                    int height = ((Size)previewSize3).getHeight();
                    Object previewSize4 = yLPhotoFrameFragment.previewSize;
                    if (previewSize4 == null) {
                        NullChecks.throwUninitialized("previewSize");
                        return;
                    }
                    autoFitTextureView2.setAspectRatio(height, ((Size)previewSize4).getWidth());
                    return;
                }
            case 26:
                VideoSurfaceManager videoSurfaceManager2 = (VideoSurfaceManager)this.target;
                // Same order as kind 21: the released flag is set first, then the check runs.
                videoSurfaceManager2.released = true;
                videoSurfaceManager2.checkRelease();
                return;
            case 27:
                OutputMap outputMap2 = (OutputMap)((StreamGroup)this.target).outputs;
                // Same walk as kind 23, but over the stream group's outputs; a null map does
                // nothing.
                if (outputMap2 != null) {
                    Iterator it2 = ((Collection)outputMap2.values()).iterator();
                    while (it2.hasNext()) {
                        ScrollStateHolder scrollStateHolder22 = (ScrollStateHolder)it2.next();
                        scrollStateHolder22.release();
                    }
                    return;
                }
                return;
            case 28:
                ((YLPhotoFrameViewModel)this.target).isReady = true;
                return;
            default:
                ((ViewModelHolder)this.target).execute();
        }
    }
}
