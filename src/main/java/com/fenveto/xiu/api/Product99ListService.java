/*
 * Retrofit interface for the nine-goods list GET, where each map entry becomes one query
 * parameter.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOHomeProductListDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface Product99ListService {

    @GET("/api/goods/nine/op-goods-list")
    Call<SzzxDTOHomeProductListDTO> getProduct99List(@QueryMap Map<String, Object> options);

}
