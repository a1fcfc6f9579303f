package com.fenveto.xiu.network;

import com.fenveto.xiu.dto.SzzxDTOBaseDTO;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit answer to its HttpDelegate: code 0 is a success, any other code or a non-2xx
 * answer an error with its parsed body, and a failed call a network failure.
 */
public class HttpCallback<T extends SzzxDTOBaseDTO> implements Callback<T> {

    private final HttpDelegate<T> mDelegate;

    public HttpCallback(HttpDelegate<T> delegate) {
        mDelegate = delegate;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        mDelegate.onRequestFinish();
        T body = response.body();
        if (body != null && body.code == 0) {
            mDelegate.onRequestSuccess(body);
            return;
        }
        SzzxDTOBaseDTO error = body;
        if (error == null) {
            try {
                error = new Gson().fromJson(response.errorBody().charStream(), SzzxDTOBaseDTO.class);
            } catch (RuntimeException ex) {
                // No body, or not JSON: the HTTP status stands for the code.
            }
        }
        if (error == null) {
            error = new SzzxDTOBaseDTO();
            error.code = response.code();
        }
        mDelegate.onRequestError(error);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        mDelegate.onRequestFinish();
        mDelegate.onNetworkFailure(t instanceof Exception ? (Exception) t : new Exception(t));
    }
}
