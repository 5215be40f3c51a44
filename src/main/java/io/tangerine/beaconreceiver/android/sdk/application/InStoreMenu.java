/*
 * A hidden round button that a broadcast shows or hides, optionally with a ripple effect behind
 * it. The receiver is registered while the view is attached to a window and unregistered on
 * detach. On IN_STORE_ACTION it reads visibility flags, an image URL and a color from the extras,
 * sizes the card, and starts a background download. The downloaded image is cropped to a circle
 * and shown at inStoreButtonSize pixels. Tapping the view sends ACTION_IN_STORE_MENU_EVENT with no
 * extras. inStoreButtonSize is fixed in init, and inStoreButtonImage is written by the receiver
 * and read later by the download task.
 */
package io.tangerine.beaconreceiver.android.sdk.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import li.yapp.sdk.R;
import io.tangerine.beaconreceiver.android.sdk.utils.TGRLog;

import java.net.HttpURLConnection;
import java.net.URL;

public class InStoreMenu extends FrameLayout {
    private RippleBackground mRippleBackground;
    private ImageView mMenuImageView;
    private CardView mCardView;
    public static final String ACTION_IN_STORE_MENU_EVENT = "io.tangerine.beaconreceiver.android.sdk.IntToreMenuEvent";
    public static final String IN_STORE_ACTION = "io.tangerine.beaconreceiver.android.sdk.InStoreMenu";
    /**
     * Pixel size from the is_menu_size attribute, or the R.dimen.is_menu_size default when the
     * attribute is absent.
     */
    private int inStoreButtonSize;
    /**
     * Image URL from the most recent broadcast. A download task reads it when it runs, not when it
     * is created.
     */
    private String inStoreButtonImage;

    public InStoreMenu(Context context) {
        super(context);
        init(context, null, 0);
    }

    public InStoreMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public InStoreMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its defStyle argument, so the value passed here has no effect.
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        try {
            final TypedArray a = context.obtainStyledAttributes(
                    attrs, R.styleable.InStoreMenu);

            inStoreButtonSize = a.getDimensionPixelSize(
                    R.styleable.InStoreMenu_is_menu_size, (int)getResources().getDimension(R.dimen.is_menu_size));
            setVisibility(GONE);
            // Inflating with this as the root adds the layout as a child, and the returned view is
            // this frame, so the lookups below search its children.
            removeAllViews();
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.custom_in_store_menu, this);

            mRippleBackground=(RippleBackground)view.findViewById(R.id.content);
            mMenuImageView = view.findViewById(R.id.in_store_menu_image);
            mCardView = view.findViewById(R.id.card);

            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(ACTION_IN_STORE_MENU_EVENT);
                        getContext().sendBroadcast(intent);
                    } catch (Exception e) {
                        TGRLog.printStackTrace(e);
                    }
                }
            });

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    private final BroadcastReceiver mInStoreButtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();

                if (TextUtils.isEmpty(action)) {
                    return;
                }

                if (IN_STORE_ACTION.equals(action)) {
                    // Missing extras default to false, so a bare broadcast hides the view.
                    boolean isInStoreMenu = intent.getBooleanExtra("store_menu_visibility", false);
                    boolean isInStoreRipple = intent.getBooleanExtra("store_menu_ripple_visibility", false);
                    inStoreButtonImage = intent.getStringExtra("InStoreButtonImage");

                    // The card is grown by 60% of the button size. For example, 100 px gives
                    // addRadius 60, a 160 by 160 card and a ripple radius of 20.
                    int addRadius = (int)(inStoreButtonSize * 0.6f);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(inStoreButtonSize + addRadius, inStoreButtonSize + addRadius);
                    mCardView.setLayoutParams(params);
                    mRippleBackground.setRippleRadius(inStoreButtonSize * 0.2f);

                    if( isInStoreRipple ) {
                        // If the color extra is missing or not parsable, parseColor throws, and
                        // the catch below skips both visibility updates.
                        mRippleBackground.setRippleColor(Color.parseColor(intent.getStringExtra("inStoreRadarColor")));
                    }

                    // The order matters. Hiding the menu first and then enabling the ripple leaves
                    // the view visible with its ripple. When both flags are true, two download
                    // tasks are started.
                    setInStoreMenu(isInStoreMenu);
                    setInStoreMenuRipple(isInStoreRipple);
                }

            } catch (Exception e) {
                TGRLog.printStackTrace(e);
            }
        }
    };

    private void setInStoreMenu(boolean isInStoreMenu) {
        if (isInStoreMenu) {
            setVisibility(VISIBLE);
            new GetStoreMenuImageTask(getContext(), inStoreButtonImage, "in_store_menu_name").execute();
        } else {
            setVisibility(GONE);
            // Hiding the menu also hides the ripple, whatever the ripple flag says.
            mRippleBackground.setVisibility(GONE);
        }
    }

    private void setInStoreMenuRipple(boolean isInStoreMenu) {
        if (isInStoreMenu) {
            setVisibility(VISIBLE);
            mRippleBackground.setVisibility(VISIBLE);
            mRippleBackground.setRippleScale(4);
            mRippleBackground.startRippleAnimation();
            new GetStoreMenuImageTask(getContext(), inStoreButtonImage, "in_store_menu_name").execute();
        } else {
            mRippleBackground.setVisibility(GONE);
        }
    }

    private void showInStoreMenu(final Bitmap bitmap) {
        try {
            // The image view is forced to a square of inStoreButtonSize. FIT_XY stretches the
            // bitmap to fill it.
            mMenuImageView.requestLayout();
            mMenuImageView.getLayoutParams().height = inStoreButtonSize;
            mMenuImageView.getLayoutParams().width = inStoreButtonSize;

            mMenuImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mMenuImageView.setImageBitmap(bitmap);

        } catch (Exception e) {
            TGRLog.printStackTrace(e);
        }
    }

    /**
     * This is an inner (non-static) class, so it reads the outer inStoreButtonImage field and
     * calls the outer getCircularBitmap and showInStoreMenu.
     */
    public class GetStoreMenuImageTask extends AsyncTask<Void, Void, Bitmap> {
        public Context mContext;
        public String menuImageUrl;
        public String imageName;

        public GetStoreMenuImageTask(Context aContext, String aMenuImageUrl, String aImageName) {
            mContext = aContext;
            menuImageUrl = aMenuImageUrl;
            imageName = aImageName;
        }

        @Override
        public Bitmap doInBackground(Void... params) {
            try {
                HttpURLConnection connection = null;

                // A null or malformed URL throws here and is turned into a null result.
                URL url = new URL(inStoreButtonImage);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();

                // decodeStream returns null for data it cannot decode. getCircularBitmap then
                // throws on the null, so the task returns null.
                Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
                return getCircularBitmap(bitmap);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // On a null result the previous image stays in place.
            if(result != null) {
                showInStoreMenu(result);
            }
        }
    }

    /**
     * Center-crops to a square of the shorter side and masks it to a circle. For a 200 by 100
     * input, size is 100 and the bitmap is drawn at (-50, 0). The input bitmap is recycled, so
     * callers must not use it afterwards.
     */
    public Bitmap getCircularBitmap(Bitmap bitmap) {

        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());

        Bitmap outputBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        Rect rect = new Rect(0, 0, size, size);
        RectF rectF = new RectF(rect);

        // The opaque oval is drawn first to act as a mask. SRC_IN then keeps the bitmap's pixels
        // only where the oval was drawn.
        canvas.drawOval(rectF, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, (size-bitmap.getWidth())/2, (size-bitmap.getHeight())/2, paint);

        bitmap.recycle();

        return outputBitmap;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter inStoreButtonFilter = new IntentFilter();
        inStoreButtonFilter.addAction(IN_STORE_ACTION);
        // On API 33 and later, RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from
        // reaching this receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            getContext().registerReceiver(mInStoreButtonReceiver, inStoreButtonFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getContext().registerReceiver(mInStoreButtonReceiver, inStoreButtonFilter);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This pairs with the registration in onAttachedToWindow, so the receiver is live only
        // while the view is attached.
        getContext().unregisterReceiver(mInStoreButtonReceiver);
    }
}
