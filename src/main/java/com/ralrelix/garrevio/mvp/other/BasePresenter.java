/*
 * Base for presenters that call the server. Each one holds its view, an ApiStores proxy built when
 * the presenter is constructed, and a disposable set that collects every request started through
 * addSubscription. A subclass builds a JSON body with toJSON or toJSONAddIp, signs that same
 * string with getSign, and passes the ApiStores call and an ApiCallback to addSubscription.
 * detachView then drops whatever is still pending.
 */
package com.ralrelix.garrevio.mvp.other;

import com.google.gson.Gson;
import com.ralrelix.garrevio.mvp.model.BaseRequest;
import com.ralrelix.garrevio.retrofit.ApiCallback;
import com.ralrelix.garrevio.retrofit.ApiClient;
import com.ralrelix.garrevio.retrofit.ApiStores;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BasePresenter<V> {
    protected V mvpView;
    /**
     * Built anew for every presenter instance, so each presenter gets its own OkHttp client and
     * cookie interceptors from ApiClient.retrofit.
     */
    protected ApiStores apiStores = ApiClient.retrofit(ApiStores.API_SERVER_URL).create(ApiStores.class);
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter(V mvpView) {
        this.mvpView = mvpView;
    }

    /** Called when the view goes away: pending requests are dropped, so no callback reaches it. */
    public void detachView() {
        if (mCompositeDisposable != null) mCompositeDisposable.clear();
    }

    protected <T> void addSubscription(Observable<T> observable, ApiCallback<T> callback) {
        // Created lazily; detachView only clears it, which keeps the set usable, so later
        // addSubscription calls still run.
        if (mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        // Network work runs on the io scheduler and results are delivered on the main thread, so
        // the callback may touch views directly.
        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(callback));
    }

    /** The "sign" query parameter: MD5 (hex) of the exact data string sent with it. */
    protected String getSign(String json) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(json.getBytes("UTF-8"));
            // Signum 1 keeps the number positive, and %032x left-pads with zeros, so a digest
            // starting with zero bytes still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String toJSON(Object object) {
        return new Gson().toJson(object);
    }

    /** Serialises a request with its cip set to this device's first non-loopback IPv4 address. */
    protected String toJSONAddIp(BaseRequest request) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        request.setCip(address.getHostAddress());
                        return toJSON(request);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return toJSON(request);
    }
}
