/*
 * Freehand drawing over a zoomable bitmap. The first onMeasure with a non-zero width sizes an
 * off-screen bitmap to about 4,718,592 pixels at the view's aspect ratio, then builds the zoom
 * state, paint and stroke lists. One finger draws a smoothed Path that onDraw shows live. On
 * release the path is offset into bitmap coordinates, painted onto the bitmap and recorded. Two
 * fingers pan the visible window through the ScaleModel instead, and the bitmap is recycled on
 * detach.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public class DraftView extends ZoomView{
    public static int defaultColor = Color.parseColor("#fe0000");
    public static int defaultStrokeWidth = 15;
    /**
     * Pan and zoom model handed to ZoomView through setZoomState.
     */
    private ScaleModel zoomState;
    private float offsetX;
    private float offsetY;
    private Paint paint;
    /**
     * Each view keeps its own lists; setupState replaces both lists when it creates the bitmap.
     */
    private List<DraftStroke> cancelledStrokes;
    private DraftStroke currentStroke;
    private List<DraftStroke> strokes;
    private float scale = 1.0F;
    private int bitmapWidth;
    private int bitmapHeight;
    private Path currentPath;
    private float lastX;
    private float lastY;
    /**
     * Time of the last secondary-finger lift, used so the release that ends a pan doesn't commit a
     * stroke.
     */
    private long lastPointerUpTime;
    private float pendingOffsetX;
    private float pendingOffsetY;
    private int viewWidth;
    private int viewHeight;
    private Point lastPoint;
    private OnEventListener strokeListener;
    private boolean multiTouch = false;
    private Canvas bitmapCanvas;

    public DraftView(Context context, AttributeSet set){
        super(context, set);
    }

    public DraftView(Context context, AttributeSet set, int style){
        super(context, set, style);
    }

    private void setupState(){
        zoomState = new ScaleModel();
        setZoomState(zoomState);
        // panX and panY hold the window centre as a fraction of the bitmap; starting at half the
        // visible fraction puts the window at the left and top edges.
        offsetX = (float)viewWidth / bitmapWidth / 2.0F;
        zoomState.setPanX(offsetX);
        offsetY = (float)viewHeight / bitmapHeight / 2.0F;
        zoomState.setPanY(offsetY);
        // Max zoom is the same factor the bitmap was scaled up from the view size.
        zoomState.setMaxZoom(scale);
        zoomState.notifyObservers();
        ensureBitmap();
        configurePaint();
        strokes = new ArrayList<DraftStroke>();
        cancelledStrokes = new ArrayList<DraftStroke>();
        lastPoint = new Point();
    }

    private void startPath(float x, float y){
        currentPath.moveTo(x, y);
        lastX = x;
        lastY = y;
        lastPoint.set((int)x, (int)y);
    }

    private void ensureBitmap(){
        if(bitmap == null){
            // An existing bitmap is reused; the canvas draws finished strokes straight into it.
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        }
        if(bitmapCanvas == null){
            bitmapCanvas = new Canvas(bitmap);
        }
    }

    private void configurePaint(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(defaultStrokeWidth);
        paint.setColor(defaultColor);
    }

    private void releaseBitmap(){
        if(bitmap != null &&  !bitmap.isRecycled()){
            // Clearing bitmap and zoomState lets a later onMeasure rebuild everything through
            // setupState.
            zoomState = null;
            bitmapCanvas = null;
            bitmap.recycle();
            bitmap = null;
            return;
        } else{
            return;
        }
    }

    protected void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        releaseBitmap();
    }

    private void extendPath(float x, float y){
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(lastY - y);
        // Moves under 4 px on both axes are dropped, so the path doesn't gather tiny segments.
        if(dx >= 4F || dy >= 4F)
        {
            // The last point is the control point and the midpoint is the end: from (0,0), a move
            // to (10,0) curves to (5,0), and the next segment starts there.
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2.0F, (y + lastY) / 2.0F);
            lastX = x;
            lastY = y;
        }
    }

    public void onDraw(Canvas canvas){
        super.onDraw(canvas);
        if(currentPath != null){
        	canvas.drawPath(currentPath, paint);
        }
        return;
    }

    private void finishStroke(){
        // Ends the path at the last accepted point, since extendPath only reaches midpoints.
        currentPath.lineTo(lastX, lastY);
        int hOffset;
        int vOffset;
        hOffset = srcRect.right - dstRect.right;
        vOffset = srcRect.bottom - dstRect.bottom;
        // Shifts view coordinates by the gap between ZoomView's source and destination rects, so
        // the stroke lands on the part of the bitmap being shown; currentStroke holds this same
        // shifted path.
        currentPath.offset(hOffset, vOffset);
        bitmapCanvas.drawPath(currentPath, paint);
        strokes.add(currentStroke);
        if(strokeListener != null){
            strokeListener.onEvent();
        }
        // Clearing the path stops onDraw from drawing the live stroke again.
        currentPath = null;
        return;
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        if(viewWidth != 0 && bitmap == null){
            // Example: a 1080 x 1920 view gives a scale of about 1.508 and a 1629 x 2896 bitmap;
            // this runs only while bitmap is null.
            scale = (float)Math.sqrt(4.718592E06F / (viewWidth * viewHeight));
            bitmapWidth = (int)(scale * viewWidth);
            bitmapHeight = (int)(scale * viewHeight);
            setupState();
        }
    }

    public boolean onTouchEvent(MotionEvent event){
        int action = event.getAction();
        int pointerCount = event.getPointerCount();
        if(pointerCount == 1){
            float x = event.getX();
            float y = event.getY();
            switch(action){
            case MotionEvent.ACTION_DOWN:
                multiTouch = false;
                // Each stroke gets its own copy of the current Paint, and starting a stroke empties
                // cancelledStrokes.
                paint = new Paint(paint);
                cancelledStrokes = new ArrayList<DraftStroke>();
                currentPath = new Path();
                currentStroke = new DraftStroke(this);
                currentStroke.path = currentPath;
                currentStroke.paint = paint;
                startPath(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a second finger has touched in this gesture, one-finger moves no longer
                // extend the stroke.
                if(!multiTouch){
                    extendPath(x, y);
                    invalidate();
                }            
                break;               
            case MotionEvent.ACTION_UP:
                // A lift within 500 ms of a secondary finger's lift ends a pan, so no stroke is
                // committed.
                if(System.currentTimeMillis() - lastPointerUpTime > 500L){
                    finishStroke();
                    invalidate();
                }
                break;
            }
        }
        if(pointerCount >= 2){
            float x;
            float y;
            // getX(0) can throw while pointers change; the event is consumed and ignored.
            try {
				x = event.getX(0);
				y = event.getY(0);
			} catch (IllegalArgumentException e) {
				return true;
			}
            switch(action){
            case MotionEvent.ACTION_POINTER_2_DOWN:
	            	multiTouch = true;
	                // Rebases the pan so the first two-finger move measures from here, not from
	                // the last drawing point.
	                lastX = x;
	                lastY = y;
	                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastPointerUpTime = System.currentTimeMillis();
                break;           
            case MotionEvent.ACTION_MOVE:
                // Finger movement as a fraction of the view width and height, subtracted from the
                // pan centre.
                float dx = ((x - lastX) / getWidth());
                float dy = ((y - lastY) / getHeight());
                offsetX = zoomState.getPanX() - dx;
                float halfWindowX = (float)viewWidth / bitmapWidth / 2.0F;
                // Pan stays strictly inside the bitmap. With a 1080 px view and a 1629 px bitmap,
                // halfWindowX is about 0.3315, so panX must stay between 0.3315 and 0.6685; an
                // out-of-range step leaves that axis unchanged.
                if(offsetX - halfWindowX > 0.0F && offsetX + halfWindowX < 1.0F){
                    pendingOffsetX = offsetX;
                    zoomState.setPanX(pendingOffsetX);
                } 
                offsetY = zoomState.getPanY() - dy;
                float halfWindowY = (float)viewHeight / bitmapHeight / 2.0F;
                if(offsetY - halfWindowY > 0.0F && offsetY + halfWindowY < 1.0F){
                    pendingOffsetY = offsetY;
                    zoomState.setPanY(pendingOffsetY);
                } 
                zoomState.notifyObservers();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_POINTER_2_UP:
                lastPointerUpTime = System.currentTimeMillis();
                break;  
            case MotionEvent.ACTION_POINTER_DOWN:
                System.gc();
            	break;
            default:
                break;

            }
        }
        return true;
    }
    
    public int getCancelPathSize(){
       // Zero before setupState has created the lists.
       return cancelledStrokes == null ? 0 : cancelledStrokes.size();
    }
    
    public Paint getPaint(){
       return paint;
    }
    
    public int getPathSize(){
       return strokes == null ? 0 : strokes.size();
    }
    
    public void setListener(OnEventListener listener){
       strokeListener = listener;
    }
    
    public void setPaint(Paint paint){
        // The next ACTION_DOWN copies this paint, so the change applies from the next stroke on.
        this.paint = paint;
    }
    
}
