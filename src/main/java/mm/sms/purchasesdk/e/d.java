package mm.sms.purchasesdk.e;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class d {
    private String  q_3;
    private Boolean f_4 = false;
    private String  p_3;
    private String  o;
    private int     q;
    private HashMap c = null;
    private String  n;
    private String  a;
    private String  m;
    private int     r_2;
    private int     s;
    private int     t;
    private int     u;
    private int     v;
    private int     e;
    private int     f;
    private int     g;
    private int     h;
    private int     a_4[];
    private int     i;
    private int     j;
    private int     z;
    private int     x;
    private int     y;
    private int     A;
    private ArrayList b      = null;
    private Boolean   g_3 = false;
    private String  l;
    private int     p;
    private int     w;
    private float   a_5        = 1.0f;
    
    // upper bound on the number of gravity flags parsed
    private final int B;

    /**
     * B limits how many "|"-separated gravity entries are converted.
     */
    public d() {
        B = 64;
        c = new HashMap();
        b = new ArrayList();
    }

    /**
     * Maps a name to a Gravity or RelativeLayout constant, so one result array can hold both
     * kinds. An unknown name gives -1.
     */
    private int b(String value) {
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
     * Null gives 0. Otherwise the value is parsed as an integer, scaled by r.b and truncated, e.g.
     * "10" with r.b 1.5 gives 15. Non-numeric text throws NumberFormatException.
     */
    private int d(String value) {
        int v = 0;

        if (value != null) {
            Integer iv = new Integer(value);
            int h = iv.intValue();
            v = (int) (h * r.b);
        } else {
            v = 0;
        }

        return v;
    }

    public float a() {
        return a_5;
    }

    /**
     * Null or blank means fully opaque 1.0. Other text must parse as a float or it throws.
     */
    public float a(String alpha) {
        if (alpha == null || alpha.trim().length() <= 0) { return 1.0f; }

        return new Float(alpha).floatValue();
    }

    public int a_4(String weight) {
        if (weight == null) {
            return 0;
        } else {
            return new Integer(weight).intValue();
        }
    }

    public Boolean a_5() {
        return f_4;
    }

    public Boolean a_6(String clickable) {
        if (clickable != null && clickable.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public String a_7() {
        return l;
    }

    public ArrayList a_8() {
        return b;
    }

    public void a(ArrayList items) {
        this.b = items;
    }

    public int[] a_9() {
        return a_4;
    }

    /**
     * Null gives {CENTER}. Text without "|" gives one entry. "left|top" gives {LEFT, TOP}. The
     * result is also stored in a_4.
     */
    public int[] a_10(String gravity) {

        String[] gravities;

        if (gravity == null) {
            this.a_4 = new int[1];
            this.a_4[0] = Gravity.CENTER;

            return this.a_4;
        }

        if (!gravity.contains("|")) {
            this.a_4 = new int[1];
            this.a_4[0] = b(gravity);

            return this.a_4;
        }

        gravities = gravity.split("\\|");
        b(gravities[0]);

        int count = gravities.length;
        this.a_4 = new int[count];

        for (int i = 0; i < count; i++) {
            // The array is sized to the full count, so entries past B stay 0.
            if (i < B) {
                this.a_4[i] = b(gravities[i]);
            }
        }

        return this.a_4;
    }

    public Boolean b() {
        return g_3;
    }

    public Boolean b_3(String singleLine) {
        if (singleLine == null || singleLine.trim().length() <= 0) {
            return false;
        }

        if (singleLine.equals("true")) {
            return true;
        } else {
            return false;
        }
    }

    public HashMap b_5() {
        return c;
    }

    /**
     * Anything but exactly "vertical", including null, is horizontal. The result is also stored in
     * z.
     */
    public int c(String orientation) {
        if (orientation != null) {
            if (orientation.equals("vertical")) {
                this.z = LinearLayout.VERTICAL;
            } else {
                this.z = LinearLayout.HORIZONTAL;
            }
        } else {
            this.z = LinearLayout.HORIZONTAL;
        }

        return this.z;
    }

    /**
     * Missing keys fall back to each parser's default. Key spellings such as "margingTop" and
     * "stytle" must match the attribute source exactly. Malformed numeric values throw
     * NumberFormatException.
     */
    public void c(HashMap attributes) {
        this.m = (String) attributes.get("background");
        this.n = (String) attributes.get("pressedBG");
        this.o = (String) attributes.get("focusedBG");
        this.q_3 = (String) attributes.get("bitmap");
        this.p_3 = (String) attributes.get("content");
        this.q = e((String) attributes.get("height"));
        this.f_4 = a_6((String) attributes.get("clickable"));
        this.p = f((String) attributes.get("width"));
        this.w = d((String) attributes.get("margin"));
        this.h = d((String) attributes
                .get("margingBottom"));
        this.e = d((String) attributes
                .get("margingLeft"));
        this.f = d((String) attributes
                .get("margingRight"));
        this.g = d((String) attributes.get("margingTop"));
        this.z = c((String) attributes
                .get("orientation"));
        this.r_2 = d((String) attributes.get("padding"));
        this.v = d((String) attributes
                .get("paddingBottom"));
        this.s = d((String) attributes
                .get("paddingLeft"));
        this.t = d((String) attributes
                .get("paddingRight"));
        this.u = d((String) attributes.get("paddingTop"));
        this.l = (String) attributes.get("stytle");
        this.a = (String) attributes.get("text");
        this.a_4 = a_10((String) attributes.get("gravity"));
        this.i = g((String) attributes.get("textsize"));
        this.j = h((String) attributes.get("textcolor"));
        this.x = d((String) attributes.get("x"));
        this.y = d((String) attributes.get("y"));
        this.A = a_4((String) attributes.get("weight"));
        this.g_3 = b_3((String) attributes.get("singleline"));
        this.a_5 = a((String) attributes.get("alpha"));
    }

    public void d(HashMap attributes) {
        this.c = attributes;
    }

    /**
     * "fill_parent" gives -1 and "wrap_content" gives -2, matching the LayoutParams constants.
     * Other values are scaled by d. Null returns 0 without touching q.
     */
    public int e(String height) {
        if (height == null) {
            return 0;
        }

        if (height.trim().equals("fill_parent")) {
            this.q = -1;
        } else if (height.trim().equals("wrap_content")) {
            this.q = -2;
        } else {
            this.q = d(height.trim());
        }

        return this.q;
    }

    public String e() {
        return n;
    }

    public int f() {
        return A;
    }

    /**
     * Same rules as e, but stored in p. Null returns 0 and leaves p unchanged.
     */
    public int f(String width) {
        if (width == null) { return 0; }

        if (width.trim().equals("fill_parent")) {
            this.p = ViewGroup.LayoutParams.FILL_PARENT;
        } else if (width.trim().equals("wrap_content")) {
            this.p = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            this.p = d(width.trim());
        }

        return this.p;
    }

    public String f_4() {
        return o;
    }

    public int g() {
        return e;
    }

    public int g(String textsize) {
        if (textsize != null) {
            return new Integer(textsize).intValue();
        } else {
            return 0;
        }
    }

    /**
     * An empty or whitespace-only bitmap name is returned as null, so callers only test for null.
     */
    public String g_3() {
        if (this.q_3 != null && this.q_3.trim().length() > 0) {
            return this.q_3;
        } else {
            return null;
        }
    }

    public int getBottomPadding() {
        return this.v;
    }

    public int getHeight() {
        return q;
    }

    public int getOrientation() {
        return z;
    }

    public String getText() {
        return a;
    }

    public int getTextSize() {
        return i;
    }

    public int getTopPadding() {
        return u;
    }

    public int getWidth() {
        return p;
    }

    public int h() {
        return f;
    }

    /**
     * Without text the default is opaque black. Everything after the first "#" is read as hex and
     * the low 32 bits are kept, e.g. "#80FF0000" gives 0x80FF0000. "#FF0000" gives 0x00FF0000,
     * which has alpha 0.
     */
    public int h(String colorText) {
        int color = 0xFF000000;

        if (colorText != null && colorText.trim().length() > 0) {
            String colorStr = colorText.substring(colorText.indexOf("#") + 1);
            Long tc = Long.parseLong(colorStr, 16);
            color = tc.intValue();
        }

        return color;
    }

    public String h_3() {
        return p_3;
    }

    public int i() {
        return g;
    }

    public String i_2() {
        return m;
    }

    public int j() {
        return h;
    }

    public int k() {
        return s;
    }

    public int l() {
        return t;
    }

    public int m() {
        return j;
    }
}
