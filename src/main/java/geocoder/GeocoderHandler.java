/*
 * Receives geocoder results on any thread and posts them to the main looper, as task 6 for
 * addresses or task 5 for an error message; they go out on the channel only once that looper runs
 * the posted task.
 */
package geocoder;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import app.tasks.TaskRunnable;
import java.util.List;

// Sends a geocoder's answer to the Dart side, on the main looper.
public final class GeocoderHandler implements Geocoder.GeocodeListener {
    public final PigeonHolder pigeonHolder;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public GeocoderHandler(PigeonHolder pigeonHolder) {
        this.pigeonHolder = pigeonHolder;
    }

    @Override
    public void onGeocode(List<Address> addresses) {
        mainHandler.post(new TaskRunnable(6, this, addresses));
    }

    @Override
    public void onError(String errorMessage) {
        mainHandler.post(new TaskRunnable(5, this, errorMessage));
    }
}
