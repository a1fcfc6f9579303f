package com.fenveto.xiu.dto;

/**
 * What every answer carries: code 0 is success, 10006 means there is no further page, any other
 * code is an error that msg describes.
 */
public class SzzxDTOBaseDTO {
    public int code;
    public String msg;
}
