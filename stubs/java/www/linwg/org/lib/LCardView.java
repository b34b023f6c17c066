// Stand-in for LCardView (www.linwg.org.lib.LCardView): only what this app calls.
package www.linwg.org.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A white rounded card with a soft shadow of shadowColor around it. The shadow is drawn in the
 * view's padding, which is set to the shadow size, so children sit on the card.
 */
public class LCardView extends FrameLayout {
    private final Paint mCardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCardRect = new RectF();
    private final float mCornerRadius;
    private final float mShadowSize;

    public LCardView(Context context) {
        this(context, null);
    }

    public LCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mCornerRadius = 4 * density;
        mShadowSize = 8 * density;
        int padding = (int) mShadowSize;
        setPadding(padding, padding, padding, padding);
        setWillNotDraw(false);
        // Paint shadows need software drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mCardPaint.setColor(Color.WHITE);
        mCardPaint.setShadowLayer(mShadowSize / 2, 0, 0, 0x33000000);
    }

    public void setShadowColor(int color) {
        mCardPaint.setShadowLayer(mShadowSize / 2, 0, 0, color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCardRect.set(mShadowSize, mShadowSize, getWidth() - mShadowSize, getHeight() - mShadowSize);
        canvas.drawRoundRect(mCardRect, mCornerRadius, mCornerRadius, mCardPaint);
        super.onDraw(canvas);
    }
}
