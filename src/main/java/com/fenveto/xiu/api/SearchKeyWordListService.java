/*
 * Retrofit interface for the keyword list GET, which sends the caller's map entries as query
 * parameters.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOKeyWordListDTO;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchKeyWordListService {

    @GET("/api/category/get-top100")
    Call<SzzxDTOKeyWordListDTO> getKeyWordList(@QueryMap Map<String, Object> options);

}
