/*
 * A small stand-in for the device's PDF renderer (android.graphics.pdf.PdfRenderer draws with the
 * platform's native PDF library, which Robolectric does not have).
 */
package li.yapp.stub.pdf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * It reads the file's page tree
 * (the /Kids of the first /Pages object, each page's /MediaBox in points) and draws a page as white
 * paper with the strings of its content stream's text operators (Tj), one line each. Registered for
 * every Robolectric run in robolectric.properties.
 */
@Implements(PdfRenderer.class)
public class PdfRendererStandIn {
    /**
     * Lazy and DOTALL: each object ends at its first endobj, even across lines. Only generation-0
     * objects match, and the object number is group 1.
     */
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+0\\s+obj(.*?)endobj", Pattern.DOTALL);
    /**
     * Group 1 is everything between the brackets of a /Kids array, such as "3 0 R 4 0 R".
     */
    private static final Pattern KIDS = Pattern.compile("/Kids\\s*\\[([^\\]]*)\\]");
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+0\\s+R");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private static final Pattern CONTENTS = Pattern.compile("/Contents\\s+(\\d+)\\s+0\\s+R");
    /**
     * A literal string followed by Tj. A backslash escape, such as \), stays inside the string, so
     * an escaped parenthesis does not end it.
     */
    private static final Pattern TEXT = Pattern.compile("\\(((?:\\\\.|[^\\\\)])*)\\)\\s*Tj");

    @RealObject
    private PdfRenderer realRenderer;

    private final List<PageData> pages = new ArrayList<>();
    private boolean closed;
    /** Kept while the renderer lives, as the real renderer keeps its input. */
    private ParcelFileDescriptor input;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // Kept for the renderer's life and not closed here; closing the FileInputStream below
        // closes only that stream's use of the descriptor's file.
        this.input = input;
        String pdf;
        try (InputStream in = new FileInputStream(input.getFileDescriptor())) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // ISO-8859-1 maps each byte to exactly one char, so binary streams survive into the
            // regex scan without decoding errors.
            pdf = out.toString(StandardCharsets.ISO_8859_1);
        }
        if (!pdf.startsWith("%PDF")) throw new IOException("file not in PDF format or corrupted");
        Map<String, String> objects = new HashMap<>();
        Matcher object = OBJECT.matcher(pdf);
        while (object.find()) objects.put(object.group(1), object.group(2));
        String kids = null;
        // The first body found with "/Type /Pages" (exactly one space) and a /Kids array wins; the
        // HashMap's order decides among several.
        for (String body : objects.values()) {
            Matcher k = KIDS.matcher(body);
            if (body.contains("/Type /Pages") && k.find()) {
                kids = k.group(1);
                break;
            }
        }
        if (kids == null) throw new IOException("file not in PDF format or corrupted");
        Matcher ref = REF.matcher(kids);
        // Pages follow the order of /Kids. A reference to a missing object reads as an empty body,
        // giving the default size and no text.
        while (ref.find()) {
            String page = objects.getOrDefault(ref.group(1), "");
            Matcher box = MEDIA_BOX.matcher(page);
            int width = 612;
            int height = 792;
            if (box.find()) {
                // Width and height are the box's spans, rounded. For example, [10 20 110.4 220]
                // gives round(100.4) = 100 by round(200) = 200.
                width = Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
                height = Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
            }
            List<String> lines = new ArrayList<>();
            Matcher contents = CONTENTS.matcher(page);
            if (contents.find()) {
                Matcher text = TEXT.matcher(objects.getOrDefault(contents.group(1), ""));
                while (text.find()) lines.add(text.group(1).replaceAll("\\\\(.)", "$1"));
            }
            pages.add(new PageData(width, height, lines));
        }
    }

    @Implementation
    protected int getPageCount() {
        return pages.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (closed) throw new IllegalStateException("Document already closed");
        if (index < 0 || index >= pages.size()) throw new IllegalArgumentException("Invalid page index");
        // The real Page constructor runs PageStandIn's constructor, which stores only the index;
        // the page data is filled in just after, so a page works only if it comes from openPage.
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
            ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
        PageStandIn shadow = org.robolectric.shadow.api.Shadow.extract(page);
        shadow.data = pages.get(index);
        shadow.index = index;
        return page;
    }

    @Implementation
    protected void close() {
        // Only a flag: openPage throws afterwards, while getPageCount still answers.
        closed = true;
    }

    @Implementation
    protected void finalize() {
    }

    static final class PageData {
        final int width;
        final int height;
        final List<String> lines;

        PageData(int width, int height, List<String> lines) {
            this.width = width;
            this.height = height;
            this.lines = lines;
        }
    }

    /** A page of the stand-in renderer: its size and its drawing. */
    @Implements(PdfRenderer.Page.class)
    public static class PageStandIn {
        PageData data;
        int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return data.width;
        }

        @Implementation
        protected int getHeight() {
            return data.height;
        }

        /** White paper with the page's text lines, scaled from the page's points to the bitmap. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            // Clip first, then transform, so the clip is in bitmap pixels. With no matrix, the
            // page's points are scaled to fill the bitmap: a 612×792 page on a 306×396 bitmap is
            // drawn at 0.5.
            Canvas canvas = new Canvas(destination);
            if (destClip != null) canvas.clipRect(destClip);
            if (transform != null) canvas.concat(transform);
            else canvas.scale(destination.getWidth() / (float) data.width, destination.getHeight() / (float) data.height);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            // In page units: on a 792-point-high page the text is 49.5 high and the first baseline
            // is at 264. Lines start a tenth of the width in and are spaced 74.25 apart, so lines
            // past the page's bottom fall off the paper.
            paint.setTextSize(data.height / 16f);
            float y = data.height / 3f;
            for (String line : data.lines) {
                canvas.drawText(line, data.width / 10f, y, paint);
                y += paint.getTextSize() * 1.5f;
            }
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
