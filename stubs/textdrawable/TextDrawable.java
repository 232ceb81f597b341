package textdrawable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for the round letter-logo drawable of a text-drawable library that is not served here:
 * builder() starts one, buildRound(text, colour) makes it a circle filled with that colour, the
 * text centred on it.
 */
public class TextDrawable extends ShapeDrawable {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    private TextDrawable() {
        super(new OvalShape());
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static TextDrawable builder() {
        return new TextDrawable();
    }

    /**
     * Unlike the library, whose builder() returns a separate builder object, here buildRound sets
     * text and colour on the drawable builder() returned.
     */
    public TextDrawable buildRound(String text, int colour) {
        this.text = text;
        getPaint().setColor(colour);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        textPaint.setTextSize(bounds.height() / 2f);
        canvas.drawText(text, bounds.centerX(), bounds.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
