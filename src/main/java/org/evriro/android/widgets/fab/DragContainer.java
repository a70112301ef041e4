package org.evriro.android.widgets.fab;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.DragEvent;
import android.view.View;
import android.widget.FrameLayout;

public abstract class DragContainer extends FrameLayout {

	/** Required by {@link #beginDrag} */
	static class DragShadow extends View.DragShadowBuilder {
		public DragShadow(View view) {
			super(view);
		}
		@Override
		public void onDrawShadow(Canvas canvas) {
			// No shadow is drawn
		}
	}
	
	private View dragTarget;
	protected float dragY, dragX;
	protected boolean dragging;
	
	public DragContainer(Context context) {
		super(context, null);
	}
	
	
	public DragContainer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DragContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Begins dragging of some content in this ViewGroup. See {@link View#startDrag(
	 * ClipData, View.DragShadowBuilder, Object, int)} for more details about dragging in
	 * general.
	 * 
	 * @param target The view to drag; it becomes the drag target (see
	 * 		{@link #getDragTarget}) and starts the drag.
	 * @param data Drag data
	 * @param localState Local state passed on to the drag events
	 * @param flags Drag flags
	 * @return Whether the dragging has been successfully started
	 */
	public boolean beginDrag(View target, ClipData data, Object localState, int flags) {
		// The target is set before the drag starts, so onDragTargetChanged runs even if startDrag
		// returns false.
		setDragTarget(target);
		return target.startDrag(data, new DragShadow(target), localState, flags);
	}

	private void setDragTarget(View target) {
		dragTarget = target;
		onDragTargetChanged(target);
	}
	
	/**
	 * Called when a new drag target is set. Override if you want to hide it, etc.
	 */
	protected void onDragTargetChanged(View dragTarget) {}

	
	public View getDragTarget() {
		return dragTarget;
	}
	
	@Override
	protected void dispatchDraw(Canvas c) {
		super.dispatchDraw(c);
		// The copy is drawn after the children so it sits on top of them. save/restore keeps the
		// translation from leaking into later drawing.
		if (dragging && dragTarget != null) {
			c.save();
			drawDragTarget(c);
			c.restore();
		}
	}

	
	protected void drawDragTarget(Canvas c) {
		final int height = dragTarget.getHeight();
		final int width = dragTarget.getWidth();
		// Center the drag target on the drag point
		c.translate(dragX - (width / 2), dragY - (height / 2));
		dragTarget.draw(c);
	}
	
	
	protected float getDragX() {
		return dragX;
	}

	
	protected float getDragY() {
		return dragY;
	}
	
	
	@Override
	public boolean dispatchDragEvent(DragEvent e) {
		// Subclasses see every event before the children do. The return value comes only from the
		// normal dispatch.
		handleDragEvent(e);
		return super.dispatchDragEvent(e);
	}
	
	
	/**
	 * Called when this view receives a {@link DragEvent}, before it is dispatched
	 * further. Global drag events can come from any widget in the app, so all
	 * fields may be unset or the action may not be meant for this container
	 * (you may want to check e.g. {@link DragEvent#getLocalState}, 
	 * {@link DragEvent#getClipData} and {@link DragEvent#getClipDescription}).
	 */
	public abstract void handleDragEvent(DragEvent e);
	
	/**
	 * Invalidating this view also hides the drag target while dragging and shows
	 * it otherwise.
	 */
	@Override
	public void invalidate() {
		super.invalidate();
		if (dragTarget != null) {
			// Alpha 0 hides the real view while its copy follows the drag point. dragging must
			// already be updated before invalidate for this to match.
			dragTarget.setAlpha(dragging ? 0 : 1);
		}
	}


	public void setDragX(float x) {
		// Each move redraws, which also refreshes the target's alpha.
		dragX = x;
		invalidate();
	}

	
	public void setDragY(float y) {
		dragY = y;
		invalidate();
	}
}
