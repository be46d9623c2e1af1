/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on a TransformListener. create
 * picks an implementation by SDK level: below 5 a single-pointer handler, 5 to 7 one that follows
 * a chosen pointer among several, and 8 or above one that also runs a ScaleGestureDetector. The
 * subclasses form a chain: each applies its own logic to an event and then calls its parent's
 * onTouchEvent, so drag and fling detection lives only in the single-touch base. create sets the
 * listener field after construction, and it must be present before any event arrives.
 */
package cn.xiaoneng.photoview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.FloatMath;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public abstract class TouchHandler {

	public interface TransformListener {
		void onDrag2(float diffX, float diffY);

		void onScale2(float scale, float focusX, float focusY);

		void onFling2(float startX, float startY, float velocityX, float velocityY);
	}

	public static TouchHandler create(Context ctx, TransformListener listener) {
		TouchHandler handler;
		int sdkVersion = Build.VERSION.SDK_INT;
		// Multi-pointer MotionEvent calls need API 5, and ScaleGestureDetector needs API 8.
		if (sdkVersion < 5) {
			handler = new SingleTouchHandler(ctx);
		} else if (sdkVersion < 8) {
			handler = new MultiTouchHandler(ctx);
		} else {
			handler = new ScaleTouchHandler(ctx);
		}
		handler.listener = listener;
		return handler;
	}

	TransformListener listener;

	/**
	 * Reports whether a pinch gesture is under way; only the scale handler can return true.
	 */
	public abstract boolean isInProgress();

	public abstract boolean onTouchEvent(MotionEvent event);

	// Single Touch Handler
	private static class SingleTouchHandler extends TouchHandler {
		// Drag state variables. A move must reach the touch slop to register as drag
		private boolean dragging;
		/**
		 * Until dragging starts these hold the down position, and after that the position of the
		 * last reported drag step.
		 */
		float lastX, lastY;
		final float touchSlop;
		private VelocityTracker velocityTracker;
		final float minFlingVelocity;

		public SingleTouchHandler(Context ctx) {
			ViewConfiguration config = ViewConfiguration.get(ctx);
			minFlingVelocity = config.getScaledMinimumFlingVelocity();
			touchSlop = config.getScaledTouchSlop();
		}

		float getEventX(MotionEvent event) {
			return event.getX();
		}

		float getEventY(MotionEvent event) {
			return event.getY();
		}

		@Override
		public boolean isInProgress() {
			return false;
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Each gesture gets a new tracker, which is recycled on UP or CANCEL.
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(event);
				lastX = getEventX(event);
				lastY = getEventY(event);
				dragging = false;
				break;

			case MotionEvent.ACTION_MOVE:
				float x = getEventX(event), y = getEventY(event);
				float dx = x - lastX, dy = y - lastY;
				// Until the slop is reached lastX/lastY stay at the down point, so the first
				// onDrag2 carries the whole movement since the press. For example, with an 8 px
				// slop a move of (3, 4) is 5 px and reports nothing.
				if (!dragging) {
					// Use Pythagoras to see if drag length reaches the touch slop
					dragging = FloatMath.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
				}

				if (dragging) {
					listener.onDrag2(dx, dy);
					lastX = x;
					lastY = y;

					if (velocityTracker != null) {
						velocityTracker.addMovement(event);
					}
				}
				break;

			case MotionEvent.ACTION_CANCEL:
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}
				break;

			case MotionEvent.ACTION_UP:
				if (dragging && velocityTracker != null) {
					lastX = getEventX(event);
					lastY = getEventY(event);

					// Compute velocity in pixels per second
					velocityTracker.addMovement(event);
					velocityTracker.computeCurrentVelocity(1000);

					final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();

					// If the velocity reaches the minimum fling velocity, perform a fling
					if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
						// The listener receives the velocities negated.
						listener.onFling2(lastX, lastY, -vX, -vY);
					}
				}
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}

				break;
			}
			// Always consumes the event so the rest of the gesture keeps arriving.
			return true;
		}
	}

	@TargetApi(5)
	private static class MultiTouchHandler extends SingleTouchHandler {
		/**
		 * The finger whose coordinates drive dragging. Its index is looked up again on every event
		 * because indices shift as fingers come and go.
		 */
		private int activePointerId = MotionEvent.INVALID_POINTER_ID;
		private int activePointerIndex = 0;

		public MultiTouchHandler(Context ctx) {
			super(ctx);
		}

		@Override
		float getEventX(MotionEvent event) {
			try {
				return event.getX(activePointerIndex);
			} catch (Exception e) {
				// Falls back to the first pointer when the index is invalid; findPointerIndex
				// gives -1 for an unknown id.
				return event.getX();
			}
		}

		@Override
		float getEventY(MotionEvent event) {
			try {
				return event.getY(activePointerIndex);
			} catch (Exception e) {
				return event.getY();
			}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {

			// Masking strips the pointer index bits so that POINTER_UP matches for any finger.
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:
				activePointerId = event.getPointerId(0);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				activePointerId = MotionEvent.INVALID_POINTER_ID;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// If the active pointer went up, continue with the other one
				final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;

				// The index comes from the action's index bits, so an action of 0x0106 is
				// POINTER_UP for index 1.
				final int pointerId = event.getPointerId(pointerIndex);
				if (pointerId == activePointerId) {
					// With two fingers the remaining one is at the other index; moving lastX/lastY
					// to it keeps the next drag step from jumping.
					final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
					activePointerId = event.getPointerId(newPointerIndex);
					lastX = event.getX(newPointerIndex);
					lastY = event.getY(newPointerIndex);
				}
				break;
			}

			// With no active pointer, pointer id 0 is looked up instead.
			activePointerIndex = event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
			return super.onTouchEvent(event);
		}
	}

	@TargetApi(8)
	private static class ScaleTouchHandler extends MultiTouchHandler {
		private final ScaleGestureDetector scaleDetector;
		private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {

			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The scale factor is relative to the previous scale event, and the focus is the
				// midpoint between the fingers.
				listener.onScale2(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}

			@Override
			public boolean onScaleBegin(ScaleGestureDetector detector) {
				// Returning true accepts every pinch from its start.
				return true;
			}

			@Override
			public void onScaleEnd(ScaleGestureDetector detector) {
				// Don't need to do anything here
			}
		};

		public ScaleTouchHandler(Context ctx) {
			super(ctx);
			scaleDetector = new ScaleGestureDetector(ctx, scaleListener);
		}

		@Override
		public boolean isInProgress() {
			return scaleDetector.isInProgress();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			// The detector sees every event first, and the same event then goes on to drag and
			// fling handling.
			scaleDetector.onTouchEvent(event);
			return super.onTouchEvent(event);
		}
	}
}
