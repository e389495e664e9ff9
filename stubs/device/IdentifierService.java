/*
 * Stand-in for the device's identifier service that reports the OAID; Android here has none. It
 * makes an id once per install and keeps it in the app's preferences.
 */
package device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class IdentifierService {
	public static String getOaid(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("identifier_service", Context.MODE_PRIVATE);
		String oaid = prefs.getString("oaid", null);
		if (oaid == null) {
			oaid = UUID.randomUUID().toString();
			prefs.edit().putString("oaid", oaid).commit();
		}
		return oaid;
	}
}
