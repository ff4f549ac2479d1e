/*
 * Keeps one process-wide cache of the device location, fed by the Google Play services fused
 * location provider. onStart connects a lazily built GoogleApiClient. Once connected, onConnected
 * requests periodic updates if coarse location permission is granted, and each update overwrites
 * the cached location that getLocation returns. onStop removes the updates and then disconnects.
 * The client and request are static and shared by every caller; when Play services are
 * unavailable, each method skips all client work and getLocation returns the cached value, which
 * may be null.
 */
package nl.bririlio.android.nusport.managers;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import nl.bririlio.android.livetimeline.managers.interfaces.LocationManagerInterface;
import nl.bririlio.android.nusport.NUSportApplication;

import timber.log.Timber;

public class LocationManager implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
		LocationListener, LocationManagerInterface {

	/**
	 * Updates arrive about every 30000 ms (30 s), but are accepted as often as every 6000 ms (6 s)
	 * when other apps trigger fixes.
	 */
	private static final long INTERVAL = 30000;
	private static final long FASTEST_INTERVAL = 6000;

	/**
	 * Created on the first getInstance call and reused for the rest of the process.
	 */
	private static LocationManager instance;

	private static GoogleApiClient googleApiClient;
	private static LocationRequest locationRequest;

	/**
	 * Latest known fix, replaced by onLocationChanged or filled once from getLastLocation while
	 * still null.
	 */
	private Location location;
	private PermissionManager permissionManager = new PermissionManager();

	private LocationManager() {}

	public static LocationManager getInstance() {
		if (instance == null) {
			instance = new LocationManager();
		}

		return instance;
	}

	public LocationRequest getLocationRequest() {
		if (locationRequest == null) {
			locationRequest = new LocationRequest();
			locationRequest.setInterval(INTERVAL);
			locationRequest.setFastestInterval(FASTEST_INTERVAL);
			locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
		}

		return locationRequest;
	}

	/**
	 * Connecting is asynchronous; updates start only later, in onConnected, so getLocation right
	 * after onStart may still return null.
	 */
	public void onStart(@NonNull Context context) {
		final GoogleApiClient googleApiClient = getGoogleApiClient(context);
		if (googleApiClient != null) {
			googleApiClient.connect();
		}
	}

	public void onStop(@NonNull Context context) {
		// Updates are removed first because removal needs a connected client; stopLocationUpdates
		// returns early once the client is disconnected.
		stopLocationUpdates();

		final GoogleApiClient googleApiClient = getGoogleApiClient(context);
		if (googleApiClient != null) {
			googleApiClient.disconnect();
		}
	}

	/**
	 * Returns null whenever the Play services status is not SUCCESS, so every caller must check
	 * for null. The client is built once, with this instance as both listeners, using the context
	 * of whichever caller comes first.
	 */
	private GoogleApiClient getGoogleApiClient(@NonNull Context context) {
		if (!isGooglePlayServicesAvailable(context)) {
			return null;
		}

		if (googleApiClient == null) {
			googleApiClient = new GoogleApiClient.Builder(context)
					.addApi(LocationServices.API)
					.addConnectionCallbacks(this)
					.addOnConnectionFailedListener(this)
					.build();
		}

		// startLocationUpdates passes the field directly rather than calling getLocationRequest,
		// so it must exist before the client connects.
		if (locationRequest == null) {
			getLocationRequest();
		}

		return googleApiClient;
	}

	private boolean isGooglePlayServicesAvailable(@NonNull Context context) {
		final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
		final int status = api.isGooglePlayServicesAvailable(context);
		return status == ConnectionResult.SUCCESS;
	}

	private boolean isGpsLocationAllowed() {
		// Only coarse location is checked, and always against the application context rather than
		// the caller's context.
		return permissionManager.hasPermission(NUSportApplication.getAppContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
	}

	@Override
	public Location getLocation(@NonNull Context context) {
		final GoogleApiClient googleApiClient = getGoogleApiClient(context);
		// After the first non-null value, getLastLocation is never asked again; freshness then
		// depends entirely on onLocationChanged.
		if (location == null && googleApiClient != null) {
			location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
		}

		return location;
	}

	// Trigger new location updates at interval
	private void startLocationUpdates() {
		Timber.d("start location updates");

		final GoogleApiClient googleApiClient = getGoogleApiClient(NUSportApplication.getAppContext());
		// Without permission, no request is made and nothing retries later; a new connection is
		// needed to try again.
		if (!isGpsLocationAllowed() || googleApiClient == null) {
			return;
		}

		LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, LocationManager.this);
	}

	// Stop location updates, but don't disconnect the GoogleApiClient object
	private void stopLocationUpdates() {
		Timber.d("stop location updates");

		final GoogleApiClient googleApiClient = getGoogleApiClient(NUSportApplication.getAppContext());
		if (googleApiClient == null || !googleApiClient.isConnected()) {
			return;
		}

		LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, LocationManager.this);
	}

	@Override
	public void onConnectionFailed(@NonNull ConnectionResult result) {
	}

	@Override
	public void onConnected(@Nullable Bundle bundle) {
		startLocationUpdates();
	}

	@Override
	public void onConnectionSuspended(int i) {
	}

	@Override
	public void onLocationChanged(Location location) {
		Timber.d("location changed: " + location.getProvider());
		// Replaces the cached fix that getLocation hands out.
		this.location = location;
	}
}
