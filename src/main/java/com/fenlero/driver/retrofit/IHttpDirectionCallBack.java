package com.fenlero.driver.retrofit;

import com.fenlero.driver.bean.direction.DirectionResult;

/**
 * Receives the route of HttpDirectionPoints: the result when its status is "OK", otherwise the
 * status text alone.
 */
public interface IHttpDirectionCallBack {

    void onCompleteRequestDirectionPoints(DirectionResult directionResult);

    void onErrorRequestDirectionPoints(String status);
}
