/*
 * Declares the user info request as a POST with no body parameters.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOUserInfoAdDTO;

import retrofit2.Call;
import retrofit2.http.POST;

public interface UserInfoService {

    @POST("/app/user/info")
    Call<SzzxDTOUserInfoAdDTO> getUserInfo();

}
