/*
 * Returns the handler itself as its listener interface, without wrapping.
 */
package geocoding;

import android.location.Geocoder;
import geocoder.GeocoderHandler;

public final class GeocoderUtils {
    public static Geocoder.GeocodeListener toListener(GeocoderHandler handler) {
        return handler;
    }
}
