/*
 * Stand-in for the outside text-drawable library ServiceImageAdapter calls (not served by any
 * registry here), under the name the caller uses: a drawable that fills its bounds with a colour
 * and draws a short text centred in the configured colour and font.
 */
package b.a.a;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class b_2 extends Drawable {

    /** The builder: text colour, font, bold, then the text and fill colour. */
    public static class c_2 {
        private int textColor;
        private Typeface font = Typeface.DEFAULT;
        private boolean bold;

        public c_2 c() {
            return this;
        }

        public c_2 a(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public c_2 a(Typeface font) {
            this.font = font;
            return this;
        }

        public c_2 b() {
            bold = true;
            return this;
        }

        public c_2 a() {
            return this;
        }

        public b_2 a(String text, int color) {
            return new b_2(this, text, color);
        }
    }

    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    private b_2(c_2 builder, String text, int color) {
        this.text = text;
        fill.setColor(color);
        textPaint.setColor(builder.textColor);
        textPaint.setTypeface(builder.font);
        textPaint.setFakeBoldText(builder.bold);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static c_2 a() {
        return new c_2();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        canvas.drawRect(r, fill);
        textPaint.setTextSize(Math.min(r.width(), r.height()) / 2f);
        canvas.drawText(text, r.centerX(), r.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        textPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
