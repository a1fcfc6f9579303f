package com.fenveto.xiu.dto;

/**
 * The hot labels of the content host.
 */
public class SzzxDTOKeyWordInfoDTO extends SzzxDTOKeyWordListDTO {
}
