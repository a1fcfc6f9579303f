package com.fenveto.xiu.network;

import com.fenveto.xiu.dto.SzzxDTOBaseDTO;

/**
 * Gets the outcome of one request: onRequestFinish first, then exactly one of the others.
 */
public abstract class HttpDelegate<T> {

    public void onRequestFinish() {
    }

    public void onRequestSuccess(T response) {
    }

    /**
     * An answer whose code is not success, or a non-2xx answer.
     */
    public void onRequestError(SzzxDTOBaseDTO error) {
    }

    /**
     * No answer came.
     */
    public void onNetworkFailure(Exception ex) {
    }
}
