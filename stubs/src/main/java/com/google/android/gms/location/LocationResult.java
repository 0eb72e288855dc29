// Stand-in for Google Play services' fused location (a host that can't run here): a batch of fixes, oldest first.
package com.google.android.gms.location;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocationResult {

    private final List<Location> ioLocations;

    private LocationResult(List<Location> locations) {
        ioLocations = Collections.unmodifiableList(new ArrayList<>(locations));
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations == null ? Collections.emptyList() : locations);
    }

    /** The newest fix, or null when the batch is empty. */
    public Location getLastLocation() {
        return ioLocations.isEmpty() ? null : ioLocations.get(ioLocations.size() - 1);
    }
}
