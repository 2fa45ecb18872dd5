/*
 * Holds one parsed layout element: c(HashMap) reads string attributes by key and converts each
 * into a typed field, and getters, some under single-letter names, hand those fields to whatever
 * builds the views. Sizes, margins and paddings go through parseSize, which multiplies by r.b;
 * width and height also accept fill_parent and wrap_content; gravity text becomes an array of
 * Gravity or RelativeLayout constants; colors come from hex text. Several parse methods both
 * return a value and store it, so calling them alone also changes the element's state.
 */
package mm.sms.purchasesdk.e;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class d {
    private String  bitmap;
    private Boolean clickable = false;
    private String  content;
    private String  focusedBackground;
    private int     height;
    /**
     * Raw attribute map set by d(HashMap); c(HashMap) parses its argument directly and never reads
     * or writes this field.
     */
    private HashMap attributes = null;
    private String  pressedBackground;
    private String  text;
    private String  background;
    private int     padding;
    private int     paddingLeft;
    private int     paddingRight;
    private int     paddingTop;
    private int     paddingBottom;
    private int     marginLeft;
    private int     marginRight;
    private int     marginTop;
    private int     marginBottom;
    /**
     * Null until parseGravities runs, either directly or through c(HashMap).
     */
    private int     gravities[];
    private int     textSize;
    private int     textColor;
    private int     orientation;
    private int     x;
    private int     y;
    private int     weight;
    private ArrayList items      = null;
    private Boolean   singleLine = false;
    private String  style;
    private int     width;
    private int     margin;
    private float   alpha        = 1.0f;
    
    // upper bound on the number of gravity flags parsed
    private final int maxGravities;

    /**
     * maxGravities limits how many "|"-separated gravity entries are converted.
     */
    public d() {
        maxGravities = 64;
        // Both collections start empty rather than null, so getAttributes and getItems return
        // empty collections before any setter runs.
        attributes = new HashMap();
        items = new ArrayList();
    }

    /**
     * Maps one gravity name by exact, case-sensitive match with no trimming, so "Left" or " left"
     * gives -1. The RelativeLayout values are rule ids for RelativeLayout.LayoutParams.addRule,
     * not Gravity bit flags, so one gravities array can mix both kinds and the reader must know
     * which applies.
     */
    private int gravityConstant(String value) {
        if (value.equals("center")) { return Gravity.CENTER; }

        if (value.equals("top")) { return Gravity.TOP; }

        if (value.equals("bottom")) { return Gravity.BOTTOM; }

        if (value.equals("left")) { return Gravity.LEFT; }

        if (value.equals("right")) { return Gravity.RIGHT; }

        if (value.equals("center_horizontal")) { return Gravity.CENTER_HORIZONTAL; }

        if (value.equals("center_vertical")) { return Gravity.CENTER_VERTICAL; }

        if (value.equals("r_center_vertical")) {
            return RelativeLayout.CENTER_VERTICAL;
        }

        if (value.equals("center_in_parent")) {
            return RelativeLayout.CENTER_IN_PARENT;
        }

        if (value.equals("align_parent_left")) {
            return RelativeLayout.ALIGN_PARENT_LEFT;
        }

        if (value.equals("align_parent_right")) {
            return RelativeLayout.ALIGN_PARENT_RIGHT;
        }

        if (value.equals("align_parent_bottom")) {
            return RelativeLayout.ALIGN_PARENT_BOTTOM;
        }

        if (value.equals("r_center_horizontal")) {
            return RelativeLayout.CENTER_HORIZONTAL;
        }

        return -1;
    }

    /**
     * Null gives 0; otherwise the text must be a plain integer, so "10dp" or "1.5" throws
     * NumberFormatException. The integer is multiplied by r.b and cast to int, so a fractional
     * product is truncated toward zero, not rounded.
     */
    private int parseSize(String value) {
        int v = 0;

        if (value != null) {
            v = (int) (Integer.parseInt(value) * r.b);
        }

        return v;
    }

    public float a() {
        return alpha;
    }

    /**
     * Null or blank gives 1.0f; other text goes to Float.parseFloat, which throws on non-numbers,
     * and the value is not limited to the 0 to 1 range.
     */
    public float a(String alpha) {
        if (alpha == null || alpha.trim().length() <= 0) { return 1.0f; }

        return Float.parseFloat(alpha);
    }

    /**
     * Null gives 0, but an empty string reaches parseInt and throws.
     */
    public int parseWeight(String weight) {
        if (weight == null) {
            return 0;
        } else {
            return Integer.parseInt(weight);
        }
    }

    public Boolean isClickable() {
        return clickable;
    }

    /**
     * Only the exact lowercase text "true" gives true; "TRUE" or " true" give false.
     */
    public Boolean parseClickable(String clickable) {
        if (clickable != null && clickable.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public String getStyle() {
        return style;
    }

    public ArrayList getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so later changes through either reference are seen by both.
     */
    public void a(ArrayList items) {
        this.items = items;
    }

    public int[] getGravities() {
        return gravities;
    }

    /**
     * Null gives {CENTER}. Text without "|" gives one entry. "left|top" gives {LEFT, TOP}. The
     * result is also stored in gravities.
     */
    public int[] parseGravities(String gravity) {

        String[] gravities;

        if (gravity == null) {
            this.gravities = new int[1];
            this.gravities[0] = Gravity.CENTER;

            return this.gravities;
        }

        // A single name skips the split and the maxGravities check, so an unknown name gives {-1}
        // rather than an empty array.
        if (!gravity.contains("|")) {
            this.gravities = new int[1];
            this.gravities[0] = gravityConstant(gravity);

            return this.gravities;
        }

        // The pipe is escaped because split takes a regular expression. Trailing empty parts are
        // dropped by split, so "left|" gives {LEFT}, while "left||top" keeps an empty middle entry
        // that maps to -1.
        gravities = gravity.split("\\|");

        int count = gravities.length;
        this.gravities = new int[count];

        for (int i = 0; i < count; i++) {
            // The array is sized to the full count, so entries past maxGravities stay 0.
            if (i < maxGravities) {
                this.gravities[i] = gravityConstant(gravities[i]);
            }
        }

        return this.gravities;
    }

    public Boolean b() {
        return singleLine;
    }

    public Boolean parseSingleLine(String singleLine) {
        if (singleLine == null || singleLine.trim().length() <= 0) {
            return false;
        }

        if (singleLine.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public HashMap getAttributes() {
        return attributes;
    }

    /**
     * Anything but exactly "vertical", including null, is horizontal. The result is also stored in
     * orientation.
     */
    public int c(String orientation) {
        if (orientation != null) {
            if (orientation.equals("vertical")) {
                this.orientation = LinearLayout.VERTICAL;
            } else {
                this.orientation = LinearLayout.HORIZONTAL;
            }
        } else {
            this.orientation = LinearLayout.HORIZONTAL;
        }

        return this.orientation;
    }

    /**
     * Fills every typed field from the map, looking keys up exactly as spelled here, so source
     * data must use these same names. Each value is cast to String, so a non-String value throws
     * ClassCastException, and a malformed number stops the method part way with earlier fields
     * already overwritten. The map itself is not kept; d(HashMap) stores it.
     */
    public void c(HashMap attributes) {
        this.background = (String) attributes.get("background");
        this.pressedBackground = (String) attributes.get("pressedBG");
        this.focusedBackground = (String) attributes.get("focusedBG");
        this.bitmap = (String) attributes.get("bitmap");
        this.content = (String) attributes.get("content");
        // For a missing height e returns 0 without writing the field, and this assignment then
        // sets height to 0; width below works the same way.
        this.height = e((String) attributes.get("height"));
        this.clickable = parseClickable((String) attributes.get("clickable"));
        this.width = f((String) attributes.get("width"));
        this.margin = parseSize((String) attributes.get("margin"));
        this.marginBottom = parseSize((String) attributes
                .get("margingBottom"));
        this.marginLeft = parseSize((String) attributes
                .get("margingLeft"));
        this.marginRight = parseSize((String) attributes
                .get("margingRight"));
        this.marginTop = parseSize((String) attributes.get("margingTop"));
        // c(String) has already stored the orientation; this assignment writes the same value
        // again.
        this.orientation = c((String) attributes
                .get("orientation"));
        this.padding = parseSize((String) attributes.get("padding"));
        this.paddingBottom = parseSize((String) attributes
                .get("paddingBottom"));
        this.paddingLeft = parseSize((String) attributes
                .get("paddingLeft"));
        this.paddingRight = parseSize((String) attributes
                .get("paddingRight"));
        this.paddingTop = parseSize((String) attributes.get("paddingTop"));
        this.style = (String) attributes.get("stytle");
        this.text = (String) attributes.get("text");
        this.gravities = parseGravities((String) attributes.get("gravity"));
        // Text size is a raw integer, not scaled by r.b as the margins and paddings are.
        this.textSize = g((String) attributes.get("textsize"));
        // A missing text color gives Color.BLACK.
        this.textColor = h((String) attributes.get("textcolor"));
        this.x = parseSize((String) attributes.get("x"));
        this.y = parseSize((String) attributes.get("y"));
        this.weight = parseWeight((String) attributes.get("weight"));
        this.singleLine = parseSingleLine((String) attributes.get("singleline"));
        this.alpha = a((String) attributes.get("alpha"));
    }

    /**
     * Only stores the reference; nothing is parsed until c(HashMap) is called with a map.
     */
    public void d(HashMap attributes) {
        this.attributes = attributes;
    }

    /**
     * "fill_parent" gives -1 and "wrap_content" gives -2, matching the LayoutParams constants.
     * Other values are scaled by parseSize. Null returns 0 without touching height.
     */
    public int e(String height) {
        if (height == null) {
            return 0;
        }

        if (height.trim().equals("fill_parent")) {
            this.height = ViewGroup.LayoutParams.FILL_PARENT;
        } else if (height.trim().equals("wrap_content")) {
            this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            this.height = parseSize(height.trim());
        }

        return this.height;
    }

    public String e() {
        return pressedBackground;
    }

    public int f() {
        return weight;
    }

    /**
     * Same rules as e, but stored in width. Null returns 0 and leaves width unchanged.
     */
    public int f(String width) {
        if (width == null) { return 0; }

        if (width.trim().equals("fill_parent")) {
            this.width = ViewGroup.LayoutParams.FILL_PARENT;
        } else if (width.trim().equals("wrap_content")) {
            this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            this.width = parseSize(width.trim());
        }

        return this.width;
    }

    public String getFocusedBackground() {
        return focusedBackground;
    }

    public int g() {
        return marginLeft;
    }

    /**
     * Null gives 0; other text must be a plain integer or parseInt throws.
     */
    public int g(String textsize) {
        if (textsize != null) {
            return Integer.parseInt(textsize);
        } else {
            return 0;
        }
    }

    /**
     * Blank text is reported as null, so callers need test only for null.
     */
    public String getBitmap() {
        if (this.bitmap != null && this.bitmap.trim().length() > 0) {
            return this.bitmap;
        } else {
            return null;
        }
    }

    public int getBottomPadding() {
        return this.paddingBottom;
    }

    public int getHeight() {
        return height;
    }

    public int getOrientation() {
        return orientation;
    }

    public String getText() {
        return text;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getTopPadding() {
        return paddingTop;
    }

    public int getWidth() {
        return width;
    }

    public int h() {
        return marginRight;
    }

    /**
     * Parses the hex digits after the first "#", or the whole text when there is none, since
     * indexOf then gives -1 and the substring starts at 0. Long.parseLong accepts eight-digit
     * values above Integer.MAX_VALUE, and the cast keeps the low 32 bits as an ARGB int:
     * "#FF0000FF" gives 4278190335, cast to -16776961, opaque blue. Six digits leave alpha at 0,
     * so "#FF0000" is fully transparent red.
     */
    public int h(String colorText) {
        int color = Color.BLACK;

        if (colorText != null && colorText.trim().length() > 0) {
            String colorStr = colorText.substring(colorText.indexOf("#") + 1);
            color = (int) Long.parseLong(colorStr, 16);
        }

        return color;
    }

    public String getContent() {
        return content;
    }

    public int i() {
        return marginTop;
    }

    public String getBackground() {
        return background;
    }

    public int j() {
        return marginBottom;
    }

    public int k() {
        return paddingLeft;
    }

    public int l() {
        return paddingRight;
    }

    /**
     * Text color as produced by h(String) during c(HashMap), or 0 if c never ran.
     */
    public int m() {
        return textColor;
    }
}
