/*
 * Packs many unrelated zero-argument callbacks into one Function0. The classId given at
 * construction picks a switch case. Each case casts the stored receiver to the type it expects,
 * then either performs a side effect and returns Unit, or builds and returns a value. Whoever
 * constructs the object fixes the pairing of classId and receiver type, and a mismatch surfaces as
 * a ClassCastException when invoke runs. The largest case decodes a bitmap in two passes: it reads
 * bounds and EXIF orientation first, then chooses sample size, density scaling and pixel config
 * before the real decode and an optional rotate or flip.
 */
package li.yapp.sdk.core.presentation.view;

import helpers.BufferFactory;
import helpers.CloseHelper;
import helpers.ScriptOps;
import helpers.SvgRenderBounds;
import helpers.ViewModelLazyFactory;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;

import cache.PassThroughCache;
import compat.ParcelableCompat;

import com.google.android.gms.internal.measurement.F1_2;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import memory.Cache;
import memory.LruPool;
import memory.ResourceCache;

import errors.AspectModeException;

import sources.ExceptionSource;
import sources.ViewContextHolder;

import exifstream.StreamAdapter;

import request.RenderOptionKeys;
import request.SvgRenderOptions;
import request.SvgSizeOption;

import size.Precision;
import size.ScaleType;
import size.TargetSize;

import math.MathUtil;

import streams.InputStreamAdapter;
import streams.SourceBuffer;

import app.image.BitmapLoader;
import decode.Drawing;
import decode.ExifInfo;
import decode.SourceProvider;
import app.image.SvgResult;

import exif.ExifReader;

import loader.ContextHolder;

import keys.Option;

import image.Image;
import image.ImageUtils;

import af.SwitchLambda;

import lifecycle.CreationExtras;

import base.ClassPathResource;
import base.Unit;

import fragment.FragmentBase;
import fragment.FragmentManager;
import fragment.HostActivity;

import kotlin.collections.internal.Intrinsics;
import functions.Function0;
import functions.Function1;

import java.io.Serializable;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.core.presentation.viewmodel.NoNavigationBarActivityViewModel$isAppearanceLightStatusBars_delegate$lambda$1$$inlined$map$1;
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.introduction.presentation.model.WelcomeWebData;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment;
import li.yapp.sdk.features.music.presentation.MusicFragment;
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerAdapter;
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog;

import okio.BufferedSource;

public final class FragmentInvokeLambda implements Function0 {
    /**
     * Selects the switch case in invoke. Values 0 to 18 have their own case, and every other
     * value, negative ones included, runs the default branch, which calls getActivity on the
     * receiver.
     */
    public final int classId;
    /**
     * Target of the selected case, cast per case: it must be a YLBaseFragment for 0, a
     * BitmapLoader for 15, an Object[] for 16, and so on.
     */
    public final Object receiver;

    public FragmentInvokeLambda(Object obj, int classId) {
        this.classId = classId;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits in one try, so checked exceptions from class loading, stream reads
        // or decoding can pass through a method that declares none.
        try {
            Unit unit = Unit.INSTANCE;
            Object obj = this.receiver;
            switch (this.classId) {
                // Cases 0, 1, 5, 6 and 8 exist only for their side effect and hand back the shared
                // Unit instance.
                case 0:
                    ((YLBaseFragment) obj).reloadData();
                    return unit;
                case 1:
                    YLRouter.Companion companion = YLRouter.Companion;
                    HostActivity activityRequireActivity = ((YLRootFragment) obj).requireActivity();
                    companion.restartApp(activityRequireActivity);
                    return unit;
                case 2:
                    // Defaults to NOTHING. The usedTriggerTypeName argument replaces it only when
                    // the arguments exist and the stored Serializable really is a
                    // ReviewTrigger.Type, so a missing key or a value of another type never
                    // throws.
                    ReviewTrigger.Type serializable = ReviewTrigger.Type.NOTHING;
                    YappliReviewDialogFragment yappliReviewDialogFragment = (YappliReviewDialogFragment) obj;
                    Bundle arguments = yappliReviewDialogFragment.getArguments();
                    Serializable serializable2 = arguments != null ? arguments.getSerializable("usedTriggerTypeName") : null;
                    ReviewTrigger.Type serializable3 = serializable2 instanceof ReviewTrigger.Type ? (ReviewTrigger.Type) serializable2 : null;
                    if (serializable3 != null) {
                        serializable = serializable3;
                    }
                    // The chosen trigger type is captured in a SwitchLambda and combined with the
                    // fragment's default creation extras; that result, not Unit, is what this case
                    // returns.
                    CreationExtras defaultViewModelCreationExtras = yappliReviewDialogFragment.getDefaultViewModelCreationExtras();
                    return ViewModelLazyFactory.create(defaultViewModelCreationExtras, new SwitchLambda(serializable, 12));
                case 3:
                    WelcomeWebData welcomeWebData;
                    YLWelcomeWebFragment yLWelcomeWebFragment = (YLWelcomeWebFragment) obj;
                    // From API 33 the typed lookup goes through ParcelableCompat; older releases
                    // read the welcome_web_data key with the untyped getParcelable.
                    if (Build.VERSION.SDK_INT >= 33) {
                        welcomeWebData = (WelcomeWebData) ParcelableCompat.getParcelableFromArguments(yLWelcomeWebFragment.requireArguments());
                    } else {
                        welcomeWebData = (WelcomeWebData) yLWelcomeWebFragment.requireArguments().getParcelable("welcome_web_data");
                    }
                    // requireArguments must succeed, but a missing entry is tolerated: callers
                    // then get a WelcomeWebData built from defaults rather than null.
                    if (welcomeWebData != null) {
                        return welcomeWebData;
                    }
                    return new WelcomeWebData(null, null, 3, null);
                case 4:
                    // Each call builds a new adapter bound to the dialog's child fragment manager,
                    // so callers must keep the instance they receive.
                    FragmentManager childFragmentManager = ((YLPhotoPagerDialog) obj).getChildFragmentManager();
                    return new YLPhotoPagerAdapter(childFragmentManager);
                case 5:
                    ((YLAuthViewModel) obj).reloadData();
                    return unit;
                case 6:
                    ((YLShareMenuDialog) obj).secondaryEnabled = false;
                    return unit;
                case 7:
                    // Resolves to an empty string, never null, when the fragment has no arguments
                    // or no BUNDLE_REQUEST_URL entry.
                    Bundle arguments2 = ((MusicFragment) obj).getArguments();
                    String string = "";
                    if (arguments2 != null) {
                        String string2 = arguments2.getString("BUNDLE_REQUEST_URL");
                        if (string2 != null) {
                            string = string2;
                        }
                    }
                    return string;
                // Calls the receiver callback with an empty string and discards whatever it
                // returns.
                case 8:
                    ((Function1) obj).invoke("");
                    return unit;
                case 9:
                    return ScriptOps.load((ClassPathResource) obj);
                case 10:
                    // Sizes an in-memory image cache from the device's per-app memory class. Both
                    // ActivityManager lookups are wrapped so that a failing or absent service
                    // falls back to the default set just before each one.
                    Context context = (Context) ((ContextHolder) obj).context;
                    // Share of the app's memory class given to the cache: 0.2 normally, 0.15 on
                    // devices reporting low RAM.
                    double dRetrieveAutoVariableRamCacheMultiplier = 0.2d;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        Intrinsics.checkNotNull(systemService);
                        if (((ActivityManager) systemService).isLowRamDevice()) {
                            dRetrieveAutoVariableRamCacheMultiplier = 0.15d;
                        }
                    } catch (Exception unused) {
                    }
                    // Both multipliers chosen above lie inside [0.0, 1.0], so with the current
                    // constants this check passes.
                    if (!(0.0d <= dRetrieveAutoVariableRamCacheMultiplier && dRetrieveAutoVariableRamCacheMultiplier <= 1.0d)) {
                        throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                    }
                    LruPool bitmapPool = new LruPool(0);
                    // Memory class in megabytes; it stays 256 when the service lookup fails.
                    int memoryClass = 256;
                    try {
                        Object systemService2 = context.getSystemService(ActivityManager.class);
                        Intrinsics.checkNotNull(systemService2);
                        ActivityManager activityManager = (ActivityManager) systemService2;
                        // When that bit of the application flags is set, the large memory class is
                        // used; otherwise the standard one is used.
                        if ((context.getApplicationInfo().flags & 1048576) != 0) {
                            memoryClass = activityManager.getLargeMemoryClass();
                        } else {
                            memoryClass = activityManager.getMemoryClass();
                        }
                    } catch (Exception unused2) {
                    }
                    // Megabytes times 1048576 gives bytes, then the multiplier applies. For
                    // example, 256 MB at 0.2 gives (long)(0.2 × 268435456) = 53687091 bytes, or
                    // 40265318 at 0.15.
                    long cacheSize = (long) (dRetrieveAutoVariableRamCacheMultiplier * (((long) memoryClass) * 1048576));
                    // A positive size gets a sized cache built on the pool, while zero or less
                    // falls back to a PassThroughCache. The same pool instance is also handed to
                    // the returned ResourceCache.
                    Cache memoryCache = cacheSize > 0 ? new F1_2(cacheSize, bitmapPool) : new PassThroughCache(bitmapPool, 2);
                    return new ResourceCache(memoryCache, bitmapPool);
                case 11:
                    // Wraps the flow returned by observe in the mapping adapter, creating a new
                    // instance on every call.
                    return new NoNavigationBarActivityViewModel$isAppearanceLightStatusBars_delegate$lambda$1$$inlined$map$1(((GetApplicationDesignSettingsUseCase) obj).observe());
                case 12:
                    return Boolean.valueOf(((SplashViewModel) obj).activationManager.isPreviewYappli());
                case 13:
                    // Yields 1.0 only when the soft keyboard is hidden and the bottom bar is
                    // shown; either the keyboard showing or the bar hidden gives 0.0. The
                    // non-short-circuit | runs both getters every time.
                    return Float.valueOf(!(((YLMainViewModel.UiState.Content.Main) obj).getShowSoftKeyboard() | (!((YLMainViewModel.UiState.Content.Main) obj).showBottomBar)) ? 1.0f : 0.0f);
                case 14:
                    YLMainViewModel.UiState.Content.MusicPlayer musicPlayer = (YLMainViewModel.UiState.Content.MusicPlayer) obj;
                    float f10 = 0.0f;
                    // Stays 0.0 while the player is hidden; otherwise it is the inverse of
                    // progress, so progress 0.25 gives 0.75.
                    if (musicPlayer.isVisible) {
                        f10 = 1.0f - musicPlayer.progress;
                    }
                    return Float.valueOf(f10);
                case 15: {
                    // One Options object carries state across both decode passes. The bounds pass
                    // fills outWidth, outHeight, outMimeType and outConfig, and the steps before
                    // the real decode read them.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    BitmapLoader bitmapLoader = (BitmapLoader) obj;
                    BufferedSource bufferedSource = ((SourceProvider) bitmapLoader.source).source();
                    // Wrapping the loader's source in ExceptionSource lets read errors be checked
                    // after each pass instead of being lost inside BitmapFactory.
                    ExceptionSource exceptionSource = new ExceptionSource(bufferedSource);
                    SourceBuffer sourceBuffer = BufferFactory.buffer(exceptionSource);
                    // The bounds-only pass and the EXIF read both go through peek() views, so the
                    // full decode further down reads sourceBuffer itself.
                    options.inJustDecodeBounds = true;
                    SourceBuffer sourceBufferPeek = sourceBuffer.peek();
                    BitmapFactoryInstrumentation.decodeStream(new InputStreamAdapter(sourceBufferPeek, 1), null, options);
                    // Read failures are stored on the wrapping source and rethrown here.
                    Exception boundsException = (Exception) exceptionSource.exception;
                    if (boundsException != null) {
                        throw boundsException;
                    }
                    options.inJustDecodeBounds = false;
                    Paint paint = Drawing.paint;
                    String outMimeType = options.outMimeType;
                    ExifInfo exifInfo;
                    // EXIF orientation is read only for JPEG, WebP, HEIC and HEIF; any other or
                    // unknown type uses ExifInfo.DEFAULT.
                    if (outMimeType != null && (outMimeType.equals("image/jpeg")
                            || outMimeType.equals("image/webp") || outMimeType.equals("image/heic")
                            || outMimeType.equals("image/heif"))) {
                        boolean exifDebug = ExifReader.debugEnabled;
                        SourceBuffer exifPeek = sourceBuffer.peek();
                        InputStreamAdapter exifStream = new InputStreamAdapter(exifPeek, 1);
                        StreamAdapter streamAdapter = new StreamAdapter(exifStream);
                        ExifReader exifReader = new ExifReader(streamAdapter);
                        int orientation = exifReader.getInt(1, "Orientation");
                        // Orientations 2, 4, 5 and 7 are the mirrored ones in the EXIF standard.
                        // Each also carries a rotation in the switch below, so 7 becomes a flip
                        // plus 90 degrees.
                        boolean isFlippedOrientation = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                        int rotation;
                        switch (exifReader.getInt(1, "Orientation")) {
                            case 3:
                            case 4:
                                rotation = 180;
                                break;
                            case 5:
                            case 8:
                                rotation = 270;
                                break;
                            case 6:
                            case 7:
                                rotation = 90;
                                break;
                            default:
                                rotation = 0;
                                break;
                        }
                        exifInfo = new ExifInfo(rotation, isFlippedOrientation);
                    } else {
                        exifInfo = ExifInfo.DEFAULT;
                    }
                    // The EXIF read goes through the same ExceptionSource, so its read errors
                    // surface here even if ExifReader returned normally.
                    Exception exifException = (Exception) exceptionSource.exception;
                    if (exifException != null) {
                        throw exifException;
                    }
                    options.inMutable = false;
                    Option colorSpaceOption = RenderOptionKeys.colorSpace;
                    SvgRenderOptions renderOptions = bitmapLoader.options;
                    // A requested color space is applied only when one is set; otherwise
                    // BitmapFactory keeps its own choice.
                    if ((ColorSpace) ImageUtils.getOption(renderOptions, colorSpaceOption) != null) {
                        options.inPreferredColorSpace = (ColorSpace) ImageUtils.getOption(renderOptions, colorSpaceOption);
                    }
                    options.inPremultiplied = (Boolean) ImageUtils.getOption(renderOptions, RenderOptionKeys.premultiplied);
                    Bitmap.Config config = (Bitmap.Config) ImageUtils.getOption(renderOptions, RenderOptionKeys.bitmapConfig);
                    int rotationDegrees = exifInfo.rotationDegrees;
                    boolean flipped = exifInfo.isFlipped;
                    // Rotated or flipped output is later drawn through a Canvas onto a new bitmap
                    // created with the decoded config, which a HARDWARE config cannot take. That
                    // is why null and HARDWARE are replaced by ARGB_8888 here.
                    if ((flipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 has no alpha channel, so the downgrade applies only to JPEG sources,
                    // only when the option allows it, and only when the config is ARGB_8888.
                    if ((Boolean) ImageUtils.getOption(renderOptions, RenderOptionKeys.allowRgb565) && config == Bitmap.Config.ARGB_8888
                            && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    Bitmap.Config outConfig = options.outConfig;
                    Bitmap.Config rgbaF16 = Bitmap.Config.RGBA_F16;
                    // A source reported as RGBA_F16 keeps that config unless HARDWARE was
                    // requested; in every other case the computed config wins.
                    options.inPreferredConfig = outConfig == rgbaF16 && config != Bitmap.Config.HARDWARE ? rgbaF16
                            : config;
                    int outWidth = options.outWidth;
                    int outHeight;
                    // Size-dependent options are computed only when the bounds pass produced
                    // positive dimensions; otherwise the image is decoded unsampled and unscaled.
                    if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                        // Width and height swap when the image is rotated by a quarter turn.
                        int srcWidth;
                        int srcHeight;
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                            srcWidth = outWidth;
                            srcHeight = outHeight;
                        } else {
                            srcWidth = outHeight;
                            srcHeight = outWidth;
                        }
                        TargetSize maxSize = (TargetSize) ImageUtils.getOption(renderOptions, SvgSizeOption.maxSize);
                        TargetSize targetSize = renderOptions.size;
                        ScaleType scale = renderOptions.scale;
                        // computeSize packs the destination into one long, with width in the high
                        // 32 bits and height in the low 32.
                        long dstSize = SvgRenderBounds.computeSize(srcWidth, srcHeight, targetSize, scale, maxSize);
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xffffffffL);
                        // Per-axis sample sizes are the highest power of two not above the integer
                        // ratio. For a 3000 x 2000 source and a 1000 x 1000 destination, 3000 /
                        // 1000 gives 2 and 2000 / 1000 gives 2; 4000 / 1000 would give 4.
                        int widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight);
                        int scaleOrdinal = scale.ordinal();
                        int sampleSize;
                        // Scale ordinal 0 takes the smaller per-axis sample size and ordinal 1 the
                        // larger; any other ordinal throws AspectModeException. A result below 1
                        // is raised to 1.
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                throw new AspectModeException(23, false);
                            }
                            sampleSize = Math.max(widthSampleSize, heightSampleSize);
                        } else {
                            sampleSize = Math.min(widthSampleSize, heightSampleSize);
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;
                        // Residual scale after sampling: 3000 x 2000 to 1000 x 1000 at sample 2
                        // gives 1000 / 1500 ≈ 0.667 and 1000 / 1000 = 1.0. Ordinal 0 keeps the
                        // larger factor (1.0) and ordinal 1 the smaller (0.667), mirroring the
                        // sample-size choice.
                        double sampled = sampleSize;
                        double widthScale = dstWidth / (srcWidth / sampled);
                        double heightScale = dstHeight / (srcHeight / sampled);
                        int scaleOrdinal2 = scale.ordinal();
                        double scaleFactor;
                        if (scaleOrdinal2 != 0) {
                            if (scaleOrdinal2 != 1) {
                                throw new AspectModeException(23, false);
                            }
                            scaleFactor = Math.min(widthScale, heightScale);
                        } else {
                            scaleFactor = Math.max(widthScale, heightScale);
                        }
                        // With INEXACT precision the image is never enlarged, because the factor
                        // is capped at 1.0.
                        if (renderOptions.precision == Precision.INEXACT && scaleFactor > 1.0) {
                            scaleFactor = 1.0;
                        }
                        boolean isOriginalScale = scaleFactor == 1.0;
                        // The factor is applied through BitmapFactory density scaling, which
                        // multiplies the size by inTargetDensity / inDensity. One side is pinned
                        // to Integer.MAX_VALUE to keep the rounded ratio as precise as an int
                        // allows; for 0.667, inTargetDensity becomes round(2147483647 × 0.667).
                        options.inScaled = !isOriginalScale;
                        if (!isOriginalScale) {
                            if (scaleFactor > 1.0) {
                                options.inDensity = MathUtil.roundToInt(Integer.MAX_VALUE / scaleFactor);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = MathUtil.roundToInt(Integer.MAX_VALUE * scaleFactor);
                            }
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap decodedBitmap;
                    // The real decode consumes sourceBuffer itself. On failure the buffer is
                    // closed with the error attached and the error is rethrown; on success it is
                    // closed with null.
                    try {
                        decodedBitmap = BitmapFactoryInstrumentation.decodeStream(new InputStreamAdapter(sourceBuffer, 1), null, options);
                    } catch (Throwable decodeError) {
                        try {
                            throw decodeError;
                        } finally {
                            CloseHelper.closeFinally(sourceBuffer, decodeError);
                        }
                    }
                    CloseHelper.closeFinally(sourceBuffer, null);
                    // The stored read error is checked before the null test, so an underlying read
                    // failure is reported instead of the generic message below.
                    Exception decodeException = (Exception) exceptionSource.exception;
                    if (decodeException != null) {
                        throw decodeException;
                    }
                    if (decodedBitmap == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    Context renderContext = renderOptions.context;
                    // Stamping the display's dpi on the bitmap matches the density the
                    // BitmapDrawable below is created with.
                    decodedBitmap.setDensity(renderContext.getResources().getDisplayMetrics().densityDpi);
                    if (flipped || rotationDegrees > 0) {
                        // Flip, then rotate about the bitmap center, then shift so the transformed
                        // bounds start at the origin. A 400 x 300 bitmap rotated 90 degrees maps
                        // to left 50, top -50, so it is translated by (-50, 50) into a 300 x 400
                        // target.
                        Matrix matrix = new Matrix();
                        float centerX = decodedBitmap.getWidth() / 2.0F;
                        float centerY = decodedBitmap.getHeight() / 2.0F;
                        if (flipped) {
                            matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                        }
                        if (rotationDegrees > 0) {
                            matrix.postRotate(rotationDegrees, centerX, centerY);
                        }
                        float bitmapWidth = decodedBitmap.getWidth();
                        float bitmapHeight = decodedBitmap.getHeight();
                        RectF bounds = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
                        matrix.mapRect(bounds);
                        float left = bounds.left;
                        if (left != 0.0F || bounds.top != 0.0F) {
                            matrix.postTranslate(-left, -bounds.top);
                        }
                        Bitmap transformedBitmap;
                        // The quarter-turn swap also applies to the target bitmap, and a bitmap
                        // that reports no config gets ARGB_8888.
                        if (rotationDegrees != 90 && rotationDegrees != 270) {
                            int width = decodedBitmap.getWidth();
                            int height = decodedBitmap.getHeight();
                            Bitmap.Config bitmapConfig = decodedBitmap.getConfig();
                            transformedBitmap = Bitmap.createBitmap(width, height,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        } else {
                            int height = decodedBitmap.getHeight();
                            int width = decodedBitmap.getWidth();
                            Bitmap.Config bitmapConfig = decodedBitmap.getConfig();
                            transformedBitmap = Bitmap.createBitmap(height, width,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        }
                        new Canvas(transformedBitmap).drawBitmap(decodedBitmap, matrix, Drawing.paint);
                        // The decoded bitmap is recycled once drawn, leaving only the transformed
                        // copy referenced.
                        decodedBitmap.recycle();
                        decodedBitmap = transformedBitmap;
                    }
                    Resources resources = renderContext.getResources();
                    Image image = ImageUtils.asImage(new BitmapDrawable(resources, decodedBitmap));
                    // Marks the result as resized whenever sampling or density scaling was applied
                    // to the decode.
                    boolean isSampled = options.inSampleSize > 1 || options.inScaled;
                    return new SvgResult(image, isSampled);
                }
                case 16:
                    // Cases 16 and 17 each return a fresh iterator over the receiver array or
                    // Iterable.
                    return Intrinsics.iterator((Object[]) obj);
                case 17:
                    return ((Iterable) obj).iterator();
                case 18:
                    // Returns the receiver itself, only checked to be a ViewContextHolder.
                    return (ViewContextHolder) obj;
                default:
                    return ((FragmentBase) obj).getActivity();
            }
        } catch (Throwable throwable) {
            // The throwable is rethrown unchanged. sneakyThrow never returns, and the throw
            // keyword only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from decoding) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
