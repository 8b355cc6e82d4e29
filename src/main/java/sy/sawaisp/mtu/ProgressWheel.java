/*
 * Draws a round gauge: a disc inside a ring with thin contours on both ring edges, an arc that
 * grows one degree per step clockwise from the top, and centred text. Colours and widths are read
 * once from the ProgressWheel attributes, and onDraw derives every radius from the view's size.
 * Setters only change a field and redraw through postInvalidate, which may be called off the UI
 * thread.
 */
package sy.sawaisp.mtu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import sy.sawaisp.sawamtu.R;

/**
 * The wheel of the main screen: a filled circle in a rim, a bar that grows from the top one degree
 * per incrementProgress(), and a text in the centre. main drives it from its worker thread, so
 * every change redraws with postInvalidate().
 */
public class ProgressWheel extends View {
	/**
	 * progress is the arc's sweep in degrees, 0 to 359; imgHeigh is the height onMeasure keeps
	 * free below the wheel.
	 */
	int progress =0,imgHeigh =0;
	String text;
	float rimWidth,barWidth,contourSize,radius;
	Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint contourPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Reused by every onDraw, so drawing allocates no rectangle.
	 */
	RectF bounds = new RectF();

	public ProgressWheel(Context context, AttributeSet attrs) {
		super(context, attrs);
		float dp = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
		text = a.getString(R.styleable.ProgressWheel_text);
		if (text == null) text = "";
		textPaint.setColor(a.getColor(R.styleable.ProgressWheel_textColor, 0xFF000000));
		textPaint.setTextSize(a.getDimension(R.styleable.ProgressWheel_textSize, 20 * dp));
		textPaint.setTextAlign(Paint.Align.CENTER);
		barWidth = a.getDimension(R.styleable.ProgressWheel_barWidth, 10 * dp);
		barPaint.setColor(a.getColor(R.styleable.ProgressWheel_barColor, 0xFF2E7D32));
		barPaint.setStyle(Paint.Style.STROKE);
		barPaint.setStrokeWidth(barWidth);
		rimWidth = a.getDimension(R.styleable.ProgressWheel_rimWidth, 10 * dp);
		rimPaint.setColor(a.getColor(R.styleable.ProgressWheel_rimColor, 0xFFCCCCCC));
		rimPaint.setStyle(Paint.Style.STROKE);
		rimPaint.setStrokeWidth(rimWidth);
		circlePaint.setColor(a.getColor(R.styleable.ProgressWheel_circleColor, 0x00000000));
		// The circle fills the rim unless a smaller radius is given.
		radius = a.getDimension(R.styleable.ProgressWheel_radius, Float.MAX_VALUE);
		contourSize = a.getDimension(R.styleable.ProgressWheel_contourSize, dp);
		contourPaint.setColor(a.getColor(R.styleable.ProgressWheel_contourColor, 0xFF404040));
		contourPaint.setStyle(Paint.Style.STROKE);
		contourPaint.setStrokeWidth(contourSize);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A square as wide as it may be, and no higher than the screen less the images and the button below it.
		int side = Math.min(MeasureSpec.getSize(widthMeasureSpec), getResources().getDisplayMetrics().heightPixels - imgHeigh);
		// For example, a width of 1920, a screen height of 1080 and an imgHeigh of 500 give a 580
		// px square; the height spec is not consulted.
		setMeasuredDimension(side, side);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		// A 300 px view with 10 px strokes and a 1 px contour gives r = 150 - 5 - 1 = 144, so no
		// stroke is clipped at the view's edge.
		float r = Math.min(cx, cy) - Math.max(rimWidth, barWidth) / 2 - contourSize;
		bounds.set(cx - r, cy - r, cx + r, cy + r);
		// The default radius, Float.MAX_VALUE, lets the disc reach the rim's inner edge, 139 in
		// that example.
		canvas.drawCircle(cx, cy, Math.min(radius, r - rimWidth / 2), circlePaint);
		canvas.drawCircle(cx, cy, r, rimPaint);
		canvas.drawCircle(cx, cy, r + rimWidth / 2, contourPaint);
		canvas.drawCircle(cx, cy, r - rimWidth / 2, contourPaint);
		// Android angles run clockwise from three o'clock, so -90 starts the bar at the top.
		canvas.drawArc(bounds, -90, progress, false, barPaint);
		// ascent is negative: an ascent of -20 and a descent of 5 put the baseline 7.5 px below
		// the centre, which centres the text vertically.
		canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
	}

	public void incrementProgress() {
		// The 360th call wraps to 0 and empties the bar.
		progress = (progress + 1) % 360;
		postInvalidate();
	}

	public void setText(String text) {
		this.text = text;
		postInvalidate();
	}

	public void setTextColor(int color) {
		textPaint.setColor(color);
		postInvalidate();
	}

	public void stopSpinning() {
		progress = 0;
		postInvalidate();
	}

	public void resetCount() {
		progress = 0;
		setText("");
	}

	public void setImgheigh(int h) {
		imgHeigh = h;
		// onMeasure reads imgHeigh, so a new layout pass is needed to apply it.
		requestLayout();
	}
}
