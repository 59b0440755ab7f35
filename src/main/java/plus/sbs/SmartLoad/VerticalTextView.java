/*
 * TextView that draws its text turned a quarter turn counterclockwise. onMeasure measures it as a
 * normal TextView, keeps those sizes and reports them swapped; onDraw uses the kept sizes to move
 * and rotate the canvas.
 */
package plus.sbs.SmartLoad;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class VerticalTextView extends TextView {
    private final Rect textBounds = new Rect();
    private int measuredHeight;
    private int measuredWidth;

    public VerticalTextView(Context context) {
        super(context);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private String getPlainText() {
        return super.getText().toString();
    }

    @Override protected void onDraw(Canvas canvas) {
        canvas.save();
        // With a normal measure of 200 by 40, the view becomes 40 by 200 and the origin moves to
        // (40, 200), its bottom-right corner; after the rotation the text runs upward.
        canvas.translate(measuredHeight, measuredWidth);
        canvas.rotate(-90F);

        TextPaint paint = getPaint();
        paint.setColor(getTextColors().getDefaultColor());

        String text = getPlainText();

        paint.getTextBounds(text, 0, text.length(), textBounds);

        // Only this call paints text, since super.onDraw is not called; 16-pixel-high bounds in a
        // 40 box give a baseline of (16 - 40) / 2 = -12.
        canvas.drawText(text, getCompoundPaddingLeft(), (textBounds.height() - measuredHeight) / 2, paint);

        canvas.restore();
    }

    // Swap the measured width and height so the rotated text fits
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measuredWidth = getMeasuredWidth();
        measuredHeight = getMeasuredHeight();
        setMeasuredDimension(measuredHeight, measuredWidth);
    }
}
