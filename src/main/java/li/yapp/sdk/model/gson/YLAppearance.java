/*
 * Reads a feed's appearance block with Gson, keeping the field defaults for keys the JSON lacks.
 * The two colour getters turn the text colours into Android colour ints through parseColor, which
 * falls back to black or white.
 */
package li.yapp.sdk.model.gson;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;

/**
 * The appearance block of a feed or of a header/footer: colours, text size, spacing and columns.
 */
public class YLAppearance {
    @SerializedName("text_color")
    public String textColor = "#000000";
    @SerializedName("background_color")
    public String backgroundColor = "#FFFFFF";
    @SerializedName("text_font_size")
    public float textFontSize = 14f;
    /**
     * padding and margin have no serialized name, so the JSON keys are "padding" and "margin".
     */
    public YLMargin padding = new YLMargin();
    public YLMargin margin = new YLMargin();
    @SerializedName("column_number")
    public int columnNumber = 1;

    public int getTextColorAsAndroidColor() {
        return parseColor(textColor, Color.BLACK);
    }

    public int getBackgroundColorAsAndroidColor() {
        return parseColor(backgroundColor, Color.WHITE);
    }

    /**
     * A null, empty or unparseable value gives the fallback instead of throwing. For example,
     * "#FF0000" parses to red, while "abc" makes Color.parseColor throw and the fallback is
     * returned.
     */
    private static int parseColor(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
