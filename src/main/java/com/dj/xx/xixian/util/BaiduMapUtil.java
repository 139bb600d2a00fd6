/*
 * Wraps the Baidu location SDK behind one shared instance that keeps the context it was first
 * created with. Each getLoction call builds a fresh LocationClient from config() and starts it.
 * The first fix goes to the listener given to that call, and then that client is stopped.
 * stopClient acts on the client field, so it works only after getLoction has run at least once.
 * Until then the field is null.
 */
package com.dj.xx.xixian.util;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dj.xx.xixian.model.Location;

public class BaiduMapUtil {
    private static BaiduMapUtil mapUtil;
    private Context context;

    private Location location;
    private LocationClient locationClient;
    /**
     * The listener can be replaced from outside through this field or setListener, but the
     * callback in getLoction calls the listener captured for its own request.
     */
    public onLocationReceiveListener listener;

    private BaiduMapUtil(Context context) {
        this.context = context;
        location = new Location();
    }

    /**
     * The instance is created lazily and the check is not synchronized. Only the context passed on
     * the first call is kept, and later arguments are ignored.
     */
    public static BaiduMapUtil getInstance(Context context) {
        if (mapUtil == null) {
            mapUtil = new BaiduMapUtil(context);
        }
        return mapUtil;
    }

    /**
     * Each call builds a new LocationClient and replaces the field, so stopClient reaches only the
     * latest one. The callback uses the listener and the client made here, not the fields.
     */
    public void getLoction(final onLocationReceiveListener listener) {
        setListener(listener);
        final LocationClient client = locationClient = new LocationClient(context);
        locationClient.setLocOption(config());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // A null listener is allowed. The fix is then dropped, but the client is still
                // stopped.
                if (listener != null)
                    listener.onReceiveLocationInform(bdLocation);
                // Stopping here after the first callback ends the repeated requests that
                // setScanSpan(1000) would otherwise keep making, so each getLoction call delivers
                // one fix.
                client.stop();
            }
        });
        locationClient.start();
    }

    public void stopClient() {
        // If getLoction has never been called, locationClient is null and this line throws a
        // NullPointerException.
        locationClient.stop();
    }

    /**
     * Each call returns a new option object, so clients never share one configuration instance.
     */
    private LocationClientOption config() {
        LocationClientOption Option = new LocationClientOption();
        //可选，默认高精度，设置定位模式，高精度，低功耗，设备仅使用GPS
        Option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，默认gcj02，设置返回的定位结果坐标系，如果配合百度地图使用，建议设置为bd09ll;
        Option.setCoorType("bd09ll");
        //可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        Option.setScanSpan(1000);
        //可选，设置是否使用gps，默认false，使用gps时，可以提高定位精确度
        Option.setOpenGps(true);
        //可选，默认false，设置是否当gps有效时按照1s1次频率输出gps结果
        Option.setLocationNotify(true);
        //可选，默认false，定位SDK内部是一个service，并放到了独立进程，设置是否在stop的时候杀死这个进程，
        // 默认不杀死
        Option.setIgnoreKillProcess(false);
        //可选，默认false，设置是否收集CRASH信息，默认收集
        Option.SetIgnoreCacheException(false);
        //可选，默认5*60*1000，设置wifi缓存有效期，建议设置在定位间隔的2倍以上
        Option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，默认false，设置是否需要过滤GPS仿真结果，默认需要,
        Option.setEnableSimulateGps(false);
        //可选，默认false，设置是否需要地址信息，默认不需要
        Option.setIsNeedAddress(true);
        return Option;
    }

    /**
     * getLoction calls this for the first location the SDK delivers to that request.
     */
    public interface onLocationReceiveListener {
        void onReceiveLocationInform(BDLocation bdlocation);
    }

    public void setListener(onLocationReceiveListener listener) {
        this.listener = listener;
    }


}
