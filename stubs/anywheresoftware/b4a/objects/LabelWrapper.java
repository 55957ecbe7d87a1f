// Stand-in for the Basic4Android runtime: a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
	@Override
	protected TextView newView(Context context) {
		return new TextView(context);
	}

	public void setText(String text) {
		object.setText(text);
	}

	public void setTextSize(float size) {
		object.setTextSize(size);
	}

	public void setTextColor(int color) {
		object.setTextColor(color);
	}

	public void setTypeface(Typeface typeface) {
		object.setTypeface(typeface);
	}

	public void setGravity(int gravity) {
		object.setGravity(gravity);
	}
}
