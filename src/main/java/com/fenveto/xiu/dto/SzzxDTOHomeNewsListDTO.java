package com.fenveto.xiu.dto;

/**
 * One page of news, each with its title.
 */
public class SzzxDTOHomeNewsListDTO extends SzzxDTOZHomeListDTO {
}
