// Stand-in for the ad service's banner view, which is not rebuilt here: a plain view that marks
// the ad's place and loads nothing.
package anywheresoftware.b4a.admobwrapper;

import android.content.Context;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<TextView> {
	@Override
	protected TextView newView(Context context) {
		return new TextView(context);
	}

	public void Initialize(BA ba, String eventName, String adUnitId) {
		Initialize(ba, "");
	}

	/**
	 * In this stub LoadAd only sets the text "Ad", while the library's banner requests an ad over
	 * the network.
	 */
	public void LoadAd() {
		object.setText("Ad");
	}
}
