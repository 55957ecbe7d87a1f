// Stand-in for the Basic4Android runtime: wraps a view placed on a BALayout; a non-empty event name
// makes a tap raise "<event>_click" with the view as sender.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public abstract class ViewWrapper<T extends View> {
	public static int lastId;
	protected T object;

	protected abstract T newView(Context context);

	public void Initialize(final BA ba, String eventName) {
		object = newView(ba.context);
		object.setId(++lastId);
		final String event = eventName.toLowerCase(BA.cul) + "_click";
		// Only a tap is wired in this stub; the B4A runtime also raises a LongClick event on a
		// long press.
		if (eventName.length() > 0)
			object.setOnClickListener(v -> ba.raiseEvent(v, event));
	}

	public T getObject() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public void setTag(Object tag) {
		object.setTag(tag);
	}

	public Object getTag() {
		return object.getTag();
	}

	public int getTop() {
		return ((BALayout.LayoutParams) object.getLayoutParams()).top;
	}

	public void setTop(int top) {
		((BALayout.LayoutParams) object.getLayoutParams()).top = top;
		object.requestLayout();
	}

	public int getHeight() {
		return object.getLayoutParams().height;
	}

	public void setHeight(int height) {
		object.getLayoutParams().height = height;
		object.requestLayout();
	}
}
