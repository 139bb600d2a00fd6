package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's client, not the real library: start() reads the platform
 * LocationManager's last known fix (and its address from Geocoder, when it gives one) on a
 * background thread and reports it once, on the main thread, to each registered listener. Without
 * a fix or the location permission nothing is reported. stop() ends it.
 */
public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    /**
     * The option is stored but never read, so the coordinate type and scan span have no effect.
     * The Baidu SDK, by contrast, converts fixes to the chosen coordinate type and repeats them at
     * the scan span.
     */
    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Each call reports at most once, from the last known fix rather than a fresh one.
     */
    public void start() {
        started = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final BDLocation bdLocation = lastFix();
                if (bdLocation == null)
                    return;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                            if (started)
                                listener.onReceiveLocation(bdLocation);
                        }
                    }
                });
            }
        }).start();
    }

    public void stop() {
        started = false;
    }

    private BDLocation lastFix() {
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location fix = null;
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (fix == null || l.getTime() > fix.getTime()))
                    fix = l;
            }
            if (fix == null)
                return null;
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(fix.getLatitude());
            bdLocation.setLongitude(fix.getLongitude());
            if (Geocoder.isPresent()) {
                List<Address> addresses = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty())
                    bdLocation.setAddrStr(addresses.get(0).getAddressLine(0));
            }
            return bdLocation;
        } catch (Exception e) {
            return null;
        }
    }
}
