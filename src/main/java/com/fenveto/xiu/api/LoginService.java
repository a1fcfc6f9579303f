/*
 * Declares the phone-and-code login call: the phone number and verify code go as form fields in a
 * POST body, and the reply converts to the user info DTO.
 */
package com.fenveto.xiu.api;

import com.fenveto.xiu.dto.SzzxDTOUserInfoDTO;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    /**
     * 登录（验证码登录）
     *
     * @param phone    手机号
     * @param verifyCode 验证码
     */
    @FormUrlEncoded
    @POST("/app/login/loginByPhone")
    Call<SzzxDTOUserInfoDTO> getLogin(@Field("phoneNo") String phone,
                                      @Field("verifyCode") String verifyCode);


}
