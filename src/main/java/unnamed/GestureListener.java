/*
 * Callback for scale, drag and fling gestures with their positions and velocities.
 */
package unnamed;

public interface GestureListener {
	void onScale(float scale, float focusX, float focusY);
	void onDrag(float diffX, float diffY);
	void onFling(float startX, float startY, float velocityX, float velocityY);
}
