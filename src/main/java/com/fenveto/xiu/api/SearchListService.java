/*
 * Retrofit interface for the search GET, where each map entry becomes a query parameter and the
 * reply converts to the product list DTO.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOHomeProductListDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchListService {

    @GET("/api/goods/get-dtk-search-goods")
    Call<SzzxDTOHomeProductListDTO> getSearchList(@QueryMap Map<String, Object> options);

}
